/*
 * Shows a paged list of messages fetched through a MessagePresenter, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. requestNews asks the presenter for page pageIndex of pageSize
 * items, and the presenter answers through showMessageList. That method adopts the page index and
 * page count the server returns, clears the shared newsList when page 1 comes back, appends the
 * new items and redraws the adapter. hideProgress ends any refresh or load-more that is running.
 * Tapping a row either starts an exam paper or opens a detail screen, then sends the row's tableId
 * to the presenter and sets the row's status to 4 locally, which hides its notice dot.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.contract.MessageContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.httpbean.InsertMessAgeBean;
import com.zalronix.kuaiji.httpbean.MessageNewListBean;
import com.zalronix.kuaiji.httpbean.ZYMessageList;
import com.zalronix.kuaiji.presenter.MessagePresenter;
import com.zalronix.kuaiji.utils.NetworkUtils;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.glide.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ZYMessageCenterActivity extends BaseActivity implements MessageContract.View2 {
    @BindView(R.id.ptr_framelayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStatusLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private MessagePresenter presenter;
    /**
     * 1-based number of the page to request. Refresh resets it to 1, load-more raises it, and each
     * response overwrites it with the page index the server reports.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last response. It stays 0 until a response arrives, so a load-more
     * before then ends at once with "no more data".
     */
    private int totalPages;
    CommonAdapter<MessageNewListBean.ResultDataBean.NewsListBean> adapter;
    /**
     * The list handed to the adapter. showMessageList and the click handler change it in place and
     * then rely on notifyDataSetChanged to show the change.
     */
    private List<MessageNewListBean.ResultDataBean.NewsListBean> newsList = new ArrayList<>();
    /**
     * Reassigned on every bind, so it only holds the dot of the row bound last.
     */
    private ImageView noticeImage;
    /**
     * tableId of the message tapped last, passed to presenter.deleteMessage.
     */
    private int tableId;
    private int pendingIndex;
    private int pendingPosition;
    /**
     * Set by onPause and cleared by onResume only once the page-1 reload has been sent.
     */
    private boolean paused;

    @Override
    public int getLayoutId() {
        return R.layout.acticity_message_center;
    }

    @Override
    public void initData() {
        initRefreshListener();
        mStatusLayout.setEmptyText(getResources().getString(R.string.str_no_notifications));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // First request, with pageIndex still 1.
        requestNews();

        adapter = new CommonAdapter<MessageNewListBean.ResultDataBean.NewsListBean>(this, R.layout.item_news_layout, newsList) {
            @Override
            protected void convert(ViewHolder viewHolder, MessageNewListBean.ResultDataBean.NewsListBean item, final int position) {
                bindNewsItem(viewHolder, item, position);
            }

            protected void bindNewsItem(ViewHolder holder, MessageNewListBean.ResultDataBean.NewsListBean bean, final int position) {
                LinearLayout LinearLayout = (LinearLayout) holder.getView(R.id.llBg);

                // A positive paperId marks an exam entry. The click handler uses the same test to
                // choose between starting the exam and opening the detail screen.
                if(bean.getPaperId() > 0){
                    LinearLayout.setBackgroundResource(R.drawable.mode_common_bg);
                }else {
                    LinearLayout.setBackgroundResource(R.drawable.common_white_bg);
                }

                holder.setText(R.id.news_title_view, bean.getTitle());

                holder.setText(R.id.news_content_view, bean.getSubtitle());

                holder.setText(R.id.news_time_view, bean.getTime());

                noticeImage = (ImageView) holder.itemView.findViewById(R.id.ivMsgNotice);
                // Status 4 is what the click handler assigns after a tap. INVISIBLE hides the dot
                // but keeps its space, so the row layout does not shift.
                if (bean.getStatus() == 4) {
                    noticeImage.setVisibility(View.INVISIBLE);
                } else {
                    noticeImage.setVisibility(View.VISIBLE);
                }

                // Rows whose user name and image URL are both empty show only the plain title and
                // time views. Other rows show the avatar, name, title and time instead. Both
                // branches set every view's visibility, because a recycled holder keeps whatever
                // the previous row left.
                if (!ListUtils.isNotEmpty(bean.getQUserName()) && !ListUtils.isNotEmpty(bean.getQUserImgUrl())) {
                    holder.setVisible(R.id.ivHead, false);
                    holder.setVisible(R.id.tvName, false);
                    holder.setVisible(R.id.tvTitle, false);
                    holder.setVisible(R.id.tvTime, false);
                    holder.setVisible(R.id.news_title_view, true);
                    holder.setVisible(R.id.news_time_view, true);
                } else {
                    holder.setVisible(R.id.ivHead, true);
                    holder.setVisible(R.id.tvName, true);
                    holder.setVisible(R.id.tvTitle, true);
                    holder.setVisible(R.id.tvTime, true);
                    holder.setVisible(R.id.news_title_view, false);
                    holder.setVisible(R.id.news_time_view, false);
                    // Names longer than 4 characters are cut to their first 4 plus "...". For
                    // example, a 6-character name becomes 4 characters and "...". A null name
                    // skips this test and is passed to setText as is.
                    if(bean.getQUserName() != null && bean.getQUserName().length() > 4){
                        holder.setText(R.id.tvName, bean.getQUserName().substring(0,4) + "...");
                    }else {
                        holder.setText(R.id.tvName, bean.getQUserName());
                    }
                    holder.setText(R.id.tvTitle, bean.getTitle());
                    holder.setText(R.id.tvTime, bean.getTime());
                    GlideUtils.loadHeadImage(mContext, bean.getQUserImgUrl(), (ImageView)holder.getView(R.id.ivHead));
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Ignores positions outside newsList, which can happen when the list changed after
                // the row was laid out.
                if (position < 0 || position >= newsList.size()) {
                    return;
                }
                MessageNewListBean.ResultDataBean.NewsListBean ben = newsList.get(position);

                // Exam entries follow three outcomes. If endTime has passed, an info message is
                // shown. If a limit other than "0" is set and ListUtils.isWithinMinutes rejects
                // the start time, a tip dialog is shown. Otherwise the mock exam starts with the
                // paperId as a string. A limit of "0" skips the minute check entirely.
                if(ben.getPaperId() > 0){
                    if (isExamEnded(ben.getCreateTime(), ben.getEndTime())) {
                        showInfo("考试已结束");
                    } else {
                        // A limit that Integer.parseInt cannot read throws NumberFormatException,
                        // which ends here with no dialog and no exam. The tableId and status steps
                        // below still run.
                        try {
                            if (!"0".equals(ben.getKaoShiShiJianXianZhi()) && !ListUtils.isWithinMinutes(ben.getStratTime(), Integer.parseInt(ben.getKaoShiShiJianXianZhi()))) {
                                TipDialog.newInstance("温馨提示", "很抱歉~\n大赛已经开始" + ben.getKaoShiShiJianXianZhi() + "分钟,无法进入考试,您可以等考试结束后进行补考~", "", "好的").setConfirmListener(new TipDialog.DialogClickListener() {
                                    @Override
                                    public void click() {
                                    }
                                }).show(getSupportFragmentManager());
                            }else {
                                AgreementUtils.startMockExam(context, 0, ben.getPaperId()+"");
                            }
                        }catch (Exception e){

                        }
                    }

                }else {
                    // Non-exam messages open ZYConsultationDetailsActivity. The message content
                    // goes in as the "Url" extra and the share value as "FenXiang".
                    Intent toContent = new Intent(ZYMessageCenterActivity.this, ZYConsultationDetailsActivity.class);
                    toContent.putExtra("Title","消息详情");
                    toContent.putExtra("Url", ben.getContent());
                    toContent.putExtra("FenXiang",ben.getContentFenXiang());
                    startActivity(toContent);
                }

                // Both branches reach this point. The adapter is not notified here, so the hidden
                // dot only appears after the next notifyDataSetChanged, for example from
                // showInsertResult or the reload in onResume.
                tableId = ben.getTableId();
                presenter.deleteMessage(tableId);
                try {
                    newsList.get(position).setStatus(4);

                }catch (Exception e){

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageIndex 2 and totalPages 3, page 3 is requested; at 3 of 3 the footer
                // switches to "no more data". Offline, the index is not raised, and requestNews
                // shows a toast and ends the load, so the next attempt asks for the same page.
                if (pageIndex < totalPages) {
                    if (NetworkUtils.isNetworkAvailable(ZYMessageCenterActivity.this)) {
                        pageIndex++;
                    }
                    requestNews();
                } else {
                    mPtrFrameLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        mRecyclerView.setAdapter(adapter);

        findViewById(R.id.top_title_right_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initRefreshListener() {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showMessageList clear the list before appending.
                // resetNoMoreData re-enables load-more after an earlier "no more data".
                pageIndex = 1;
                mPtrFrameLayout.resetNoMoreData();
                requestNews();
            }
        });
    }

    /**
     * Compares the current time with endTime: "ended" once now is at or after endTime. endTime
     * must match "yyyy/MM/ddHH:mm:ss", with no space between day and hour. If it fails to parse,
     * the result stays true, so the exam counts as ended.
     */
    public  boolean isExamEnded(String createTime, String endTime) {
        boolean end = true;

        DateFormat df = new SimpleDateFormat("yyyy/MM/ddHH:mm:ss", Locale.CHINA);
        try {
            Date dt2 = new Date();
            Date dt1 = df.parse(endTime);
            if (dt2.getTime() - dt1.getTime() < 0) {
                end = false;
            } else {
                end = true;
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return end;
    }

    private void refreshEmptyState() {

    }

    /**
     * Needs a network connection; without one, a toast is shown and the refresh or load-more ends.
     * The presenter is created on the first request, so it stays null until a request has been made.
     */
    private void requestNews(){
        if (NetworkUtils.isNetworkAvailable(ZYMessageCenterActivity.this)) {
            if (presenter == null) {
                presenter = new MessagePresenter(this);
            }
            // The answer comes back through showMessageList, and the refresh ends through
            // hideProgress.
            presenter.setMessageStatus(pageIndex, pageSize);
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    }

    @Override
    public void showMessageList(MessageNewListBean msgList) {
        // A null response shows the empty view and leaves newsList and the paging fields
        // unchanged.
        if (msgList == null) {
            mStatusLayout.showEmpty();
        } else {
            MessageNewListBean.ResultDataBean resultData = msgList.getResultData();
            if (resultData != null) {
                // Example: a refresh after 3 pages of 10 returns page 1, so the 30 rows are
                // cleared and replaced by 10.
                pageIndex = resultData.getPageIndex();
                totalPages = resultData.getTotalPage();
                if (pageIndex == 1) {
                    newsList.clear();
                }
                newsList.addAll(resultData.getNewsList());
                if (pageIndex == 1) {
                    refreshEmptyState();
                    if (newsList.size() > 0) {
                        adapter.notifyDataSetChanged();
                        mStatusLayout.showContent();
                    } else {
                        // An empty first page shows the empty view on a light grey background.
                        mStatusLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
                        mStatusLayout.showEmpty();
                    }
                } else {
                    // Later pages only redraw; the content/empty state chosen for page 1 stays as
                    // it is.
                    adapter.notifyDataSetChanged();
                }
            } else {
                mStatusLayout.showEmpty();
            }
        }
    }

    /** Besides the dialog, ends a pull-to-refresh or load-more in progress, so the next one can start. */
    @Override
    public void hideProgress() {
        super.hideProgress();
        mPtrFrameLayout.finishRefresh();
        mPtrFrameLayout.finishLoadMore();
    }

    @Override
    public void showMessageItems(List<ZYMessageList.DataBean> dataBeans) {

    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(Object data, Object extra) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen returns from a pause, the list is reloaded from page 1. The flag stays
        // set while no presenter exists, so the reload waits for a later resume.
        if (paused) {
            if (presenter != null) {
                mPtrFrameLayout.resetNoMoreData();
                // Asks for page 1 without touching the pageIndex field. showMessageList then sets
                // pageIndex from the response and clears the list.
                presenter.setMessageStatus(1, pageSize);
                paused = false;
            }
        }
        // 友盟用户统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void showInsertResult(InsertMessAgeBean insertResult) {
        try{
            // Redraws every row, so statuses set to 4 by the click handler show up. Any exception
            // from the redraw is swallowed.
            adapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

}
