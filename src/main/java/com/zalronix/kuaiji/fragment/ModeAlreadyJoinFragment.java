/*
 * Lists the exams the user has already joined, using the BeforeModeBean handed over in the
 * fragment arguments. newInstance stores the key and the bean, initView wires an adapter to an
 * empty list, and loadData fills that list from the first data element's joined entries or shows
 * the empty state. Tapping an entry opens the subject report, and the adapter's "again" action
 * opens the paper detail, sometimes after a tip dialog. Both actions stop with the expired-exam
 * toast when the entry's isGuoQi is "0".
 */
package com.zalronix.kuaiji.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYPaperDetailActivity;
import com.zalronix.kuaiji.activity.ZYSubjectReportActivity;
import com.zalronix.kuaiji.adapter.BeforeModeProgressAdapter;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.httpbean.BeforeModeBean;
import com.zalronix.kuaiji.httpbean.PaperBean;
import com.zalronix.kuaiji.listener.OnTreeItemClickListener;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.ToastUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ModeAlreadyJoinFragment extends BaseFragment {


    /**
     * The key is stored as an int, so a null or non-decimal key throws NumberFormatException here,
     * before the fragment is shown. The bean goes in as a Serializable and getBean reads it back.
     */
    public static ModeAlreadyJoinFragment newInstance(String key, BeforeModeBean bean) {
        Bundle bundle = new Bundle();
        ModeAlreadyJoinFragment fragment = new ModeAlreadyJoinFragment();
        bundle.putInt("key", Integer.valueOf(key));
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Reads the int that newInstance stored; openPaperDetail passes it on as the lanmuid extra.
     */
    private int getKey() {
        assert getArguments() != null;
        return getArguments().getInt("key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mode_already_join;
    }

    /**
     * This list is shared with the adapter. initView must create it before loadData adds to it, or
     * loadData throws NullPointerException.
     */
    private ArrayList<BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean> items;
    BeforeModeProgressAdapter adapter;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    private BeforeModeBean getBean() {
        assert getArguments() != null;
        return (BeforeModeBean) getArguments().getSerializable("bean");
    }

    @BindView(R.id.rvModeTest)
    RecyclerView recyclerView;

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showData(Object data, Object extra) {

    }

    @Override
    public void initView() {
        items = new ArrayList<>();
        // The adapter keeps this list reference, so loadData only has to add entries and call
        // notifyDataSetChanged.
        adapter = new BeforeModeProgressAdapter(mContext, items, R.layout.item_mode_participation);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.getItemClickListener(new OnTreeItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) o;
                // The value "0" ends the tap here, and no report opens.
                if ("0".equals(bean.getIsGuoQi())) {
                    ToastUtils.showToast(getString(R.string.string_expire_exam));
                    return;
                }
                openReport(bean);
            }
        });
        adapter.setAgainListener(new OnTreeItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) o;
                if ("0".equals(bean.getIsGuoQi())) {
                    ToastUtils.showToast(getString(R.string.string_expire_exam));
                    return;
                }
                // The flag defaults to true, so the tip appears on every "again" tap until the
                // user presses the confirm button once. Both buttons go on to openPaperDetail.
                boolean isShow = (boolean) SpUtils.get(mContext, "modeISsShowTip", true);
                if (isShow) {
                    // Confirm is the left "不再提示" button, cancel the right "知道了".
                    TipDialog.newInstance(true, "提示",
                            "本次做题记录到，我的做题记录查看",
                            "不再提示", "知道了")
                            .setConfirmListener(new TipDialog.DialogClickListener() {
                                @Override
                                public void click() {
                                    // Storing false sends every later tap straight to the else
                                    // branch.
                                    SpUtils.put(mContext, "modeISsShowTip", false);
                                    BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean bean = (BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean) o;
                                    openPaperDetail(bean);
                                }
                            }).setCancelListener(new TipDialog.DialogClickListener() {
                        @Override
                        public void click() {
                            openPaperDetail(bean);
                        }
                    }).show(getChildFragmentManager());
                } else {
                    openPaperDetail(bean);
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the first data element is read, so getData() must hold at least one element or
        // get(0) throws. An empty joined list shows the empty state and leaves the adapter empty.
        if (ListUtils.isNotEmpty(getBean().getData().get(0).getYiCanYu())) {
            items.addAll(getBean().getData().get(0).getYiCanYu());
            adapter.notifyDataSetChanged();
        } else {
            multipleStatusView.showEmpty();
        }
    }

    //试卷详情
    private void openPaperDetail(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean data) {
        PaperBean paperBean = new PaperBean();
        // The count and the paper id are numeric strings; parseId throws NumberFormatException on
        // anything else.
        paperBean.setAllCount(parseId(data.getKaoShiTiShu()));
        paperBean.setPaperDec(data.getPaperDec());
        // Any non-zero isTrue counts as done, so "2" gives true and "0" gives false.
        paperBean.setDone(!(parseId(data.getIsTrue()) == 0));
        paperBean.setHegeFen(data.getHeGeFen());
        paperBean.setManFen(data.getManFen());
        paperBean.setPaperId(parseId(data.getPaperId()));
        paperBean.setPaperName(data.getPaperName());
        paperBean.setTime(data.getKaoShiTime());
        // The comparison ignores case, so "TRUE" also counts; a null isrem gives false.
        paperBean.setTuiJian("true".equalsIgnoreCase(data.getIsrem()));
        paperBean.setIsBaoCun(data.getIsBaoCun());
        paperBean.setZuoTiMoShi(data.getZuoTiMoShi());
        paperBean.setYiZuoTiMuShu(data.getYiZuoTiMuShu());
        Intent intent = new Intent(mContext, ZYPaperDetailActivity.class);
        // The paper detail uses paper type 3 with mode 4 and exam mode 4, while openReport uses
        // mode 2 and exam mode 3.
        intent.putExtra("key_paper_type", 3);
        intent.putExtra("key_lanmuid", getKey());
        intent.putExtra("key_mode", 4);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_paperbean", paperBean);
        intent.putExtra("key_mokao_time", getElapsedMinutes(data.getStratTime()));
        mContext.startActivity(intent);
    }

    private void openReport(BeforeModeBean.ZYDryCompeBeanExanListBean.DataBean dataBean) {
        Intent intent = new Intent(mContext, ZYSubjectReportActivity.class);
        intent.putExtra("key_baocun", dataBean.getIsBaoCun());
        // The paper id and the directory id are parsed directly, so a non-numeric value throws
        // before the activity starts.
        intent.putExtra("key_paper_id", Integer.parseInt(dataBean.getPaperId()));

        intent.putExtra("key_paper_name", dataBean.getPaperName());

        intent.putExtra("key_paper_type", 3);

        intent.putExtra("key_mode", 2);
        intent.putExtra("key_rid", dataBean.getRId());

        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_lanmuid", Integer.parseInt(dataBean.getDirectoryId()));
        mContext.startActivity(intent);
    }

    private int parseId(String id) {
        return Integer.parseInt(id);
    }

    //考试用时（分钟）
    private String getElapsedMinutes(String startDate) {
        // Example: a start time 150 seconds ago gives 150000 ms, then 150000/1000/60 = 2, because
        // integer division truncates. A start time in the future gives a negative count.
        long s = System.currentTimeMillis() - parseTimeMillis(startDate);
        long min = s / 1000 / 60;
        return String.valueOf(min);
    }

    private long parseTimeMillis(String date) {
        // The pattern has no separator between day and hour, so the string must follow it exactly.
        // A new formatter is built on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/ddHH:mm:ss");
        // This is returned when parsing fails, so an unreadable start time gives an elapsed time
        // of about 0 minutes.
        Date now = new Date(System.currentTimeMillis());

        try {
            now = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now.getTime();
    }
}
