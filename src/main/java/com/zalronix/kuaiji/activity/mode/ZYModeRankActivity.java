/*
 * Shows the ranking board for one paper, given by the int paperId extra, with a header for the
 * user's own rank and a paged ranking list. initData sends two presenter requests, one for the
 * user's own rank and one for page 1 of the list. Both answers come back through showModeRank and
 * are told apart by type. Loading more requests the next page and appends it, and an empty page
 * marks the list as finished. hideProgress also closes the load-more footer.
 */
package com.zalronix.kuaiji.activity.mode;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.BaseActivity;
import com.zalronix.kuaiji.mode.adapter.ModeRankAdapter;
import com.zalronix.kuaiji.contract.mode.ModeRankContract;
import de.hdodenhof.circleimageview.CircleImageView;
import com.zalronix.kuaiji.httpbean.ModeRankBean;
import com.zalronix.kuaiji.api2.mode.ModeRankPresenter;
import com.zalronix.kuaiji.utils.DensityUtils;
import com.zalronix.kuaiji.utils.ImageUrlUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.glide.GlideUtils;

import java.util.ArrayList;

public class ZYModeRankActivity extends BaseActivity implements ModeRankContract.View2 {


    ArrayList<ModeRankBean.ResultDataBean> rankList;
    ModeRankAdapter adapter;
    private ModeRankPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_zymode_rank;
    }

    @BindView(R.id.rvModeRank)
    RecyclerView rvModeRank;
    @BindView(R.id.refreshModeRank)
    SmartRefreshLayout refreshModeRank;

    @BindView(R.id.ivMyRank)
    CircleImageView ivUserHead;
    @BindView(R.id.tvMyNickname)
    TextView tvMyNickname;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.tvMyTime)
    TextView tvMyTime;
    @BindView(R.id.tvMyRank)
    TextView tvMyRank;
    @BindView(R.id.ll_body)
    LinearLayout llBody;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private int paperId;
    /**
     * Page number of the last requested list page, starting at 1; each load-more raises it before
     * sending the request.
     */
    private int pageIndex = 1;
    /**
     * Once set to true it stays true, so every later list response is appended instead of
     * replacing the list.
     */
    private boolean isLoadMore = false;


    @Override
    public void initData() {
        rankList = new ArrayList<>();

        paperId = getIntent().getIntExtra("paperId", 0);

        rvModeRank.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares rankList, so responses change that list and then notify the adapter.
        adapter = new ModeRankAdapter(mContext, rankList, R.layout.mode_rank_item);
        rvModeRank.setAdapter(adapter);

        presenter = new ModeRankPresenter(this);
        //我的排名
        presenter.requestModeRank(paperId + "");
        //排行榜列表
        presenter.requestModeRankByType(paperId + "", pageIndex);

        refreshModeRank.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                pageIndex++;
                presenter.requestModeRankByType(paperId + "", pageIndex);
            }
        });

        // Nested scrolling is turned off so the list does not dispatch nested-scroll events to its
        // parent views.
        rvModeRank.setNestedScrollingEnabled(false);

    }


    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showModeRank(int type, ModeRankBean bean) {
        // For type 0, the first item of resultData is the user's own entry. Any other type is
        // handled as a page of the ranking list.
        if (type == 0) {
            if (ListUtils.isNotEmpty(bean.getResultData())) {
                ModeRankBean.ResultDataBean dataBean = bean.getResultData().get(0);
                String fullUrl = ImageUrlUtils.getImageUrl(dataBean.getTouXiangImg());
                GlideUtils.loadImage(mContext, fullUrl, ivUserHead);
                tvMyNickname.setText(dataBean.getUserName());
                tvMyScore.setText(dataBean.getFenShu() + "");
                tvMyTime.setText(dataBean.getYongShi() + "");
                // Ranks above 100 are not shown exactly: rank 137 shows the 100+ text, while rank
                // 42 shows 42.
                if (dataBean.getPaiMing() > 100) {
                    tvMyRank.setText("学霸榜第100+名");
                } else {
                    tvMyRank.setText("学霸榜第" + dataBean.getPaiMing() + "名");
                }
            } else {
                // With no own entry, the header parts are hidden and the body is placed 150dp from
                // the top with 15dp side margins, converted to pixels for the screen density.
                llTop.setVisibility(View.GONE);
                rlTop.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 150), DensityUtils.dp2px(mContext, 15), 0);
                llBody.setLayoutParams(layoutParams);
            }
        } else {
            if (refreshModeRank != null) {
                // Closes the footer first, so its loading state ends whether or not the page has
                // data.
                refreshModeRank.finishLoadMore();
            }
            if (isLoadMore) {
                if (ListUtils.isNotEmpty(bean.getResultData())) {
                    rankList.addAll(bean.getResultData());
                    adapter.notifyDataSetChanged();
                } else {
                    if (refreshModeRank != null) {
                        // An empty page means the end has been reached, so the footer stops
                        // offering further loads.
                        refreshModeRank.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // Until load-more has been used, each list response replaces the current contents.
                rankList.clear();
                rankList.addAll(bean.getResultData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Also ends any load-more in progress, so the footer does not stay in its loading state
        // once progress is hidden.
        if (refreshModeRank != null) {
            refreshModeRank.finishLoadMore();
        }
    }
}
