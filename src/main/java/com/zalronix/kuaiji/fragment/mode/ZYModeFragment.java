/*
 * Shows the papers of one mock-exam directory and carries out each paper's action. It uses the
 * MockExamPresenter from the presenter package, whose loadMockExamList answers through the
 * one-argument showData with the paper list. PaperListAdapter reports a row action as a label
 * string, and onItemAction switches on it to book, cancel a booking after confirmation, or start
 * the exam with time-window and retake checks. Booking and cancelling both call signUpMockExam,
 * whose answer comes back through the two-argument showData; that shows feedback and reloads the
 * list. The presenter is created in initView and must exist before onResume or a refresh calls
 * loadPageData.
 */
package com.zalronix.kuaiji.fragment.mode;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.fragment.BaseFragment;
import com.zalronix.kuaiji.httpbean.ZYModeBean;
import com.zalronix.kuaiji.mode.adapter.PaperListAdapter;
import com.zalronix.kuaiji.presenter.MockExamPresenter;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

public class ZYModeFragment extends BaseFragment {
    /**
     * Bound views are set to null on unbind, which is why showData and hideProgress check them for
     * null.
     */
    @BindView(R.id.modeRv)
    RecyclerView modeRv;
    @BindView(R.id.multiply)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.modeRefresh)
    SmartRefreshLayout modeRefresh;


    /**
     * Created only in initView; loadPageData uses it without a null check.
     */
    private MockExamPresenter presenter;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<ZYModeBean.ResultDataBean.PaperListBean> paperList;
    private PaperListAdapter adapter;

    public static ZYModeFragment newInstance(int directoryId, String directoryName) {
        Bundle bundle = new Bundle();
        ZYModeFragment fragment = new ZYModeFragment();

        // The directory id is stored under "ExamId", so getExamId returns it and sends it as the
        // exam id.
        bundle.putInt("ExamId", directoryId);
        bundle.putString("ExamName", directoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Java assertions are off unless enabled, so null arguments make getInt throw a
     * NullPointerException, which the catch turns into the fallback 4.
     */
    private int getExamId() {
        try {
            assert getArguments() != null;
            return getArguments().getInt("ExamId");
        } catch (Exception e) {
        }
        return 4;
    }

    /**
     * With assertions off, null arguments throw a NullPointerException here; a missing key returns
     * null.
     */
    private String getExamName() {
        assert getArguments() != null;
        return getArguments().getString("ExamName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zymode;
    }

    @Override
    public void initView() {
        paperList = new ArrayList<>();

        presenter = new MockExamPresenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        modeRv.setLayoutManager(manager);
        adapter = new PaperListAdapter(context, paperList, R.layout.item_mode);
        modeRv.setAdapter(adapter);
        // action is matched against fixed Chinese labels in onItemAction, so the adapter must pass
        // exactly those strings.
        adapter.setListener((bean, position, action) -> {
            onItemAction(bean, position, action);
        });
        // The whole list comes in one response, so only pull-to-refresh is enabled.
        modeRefresh.setEnableLoadMore(false);
        // Each pull calls loadPageData again. The list also reloads on every onResume.
        modeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadPageData();
                // Resets the footer's no-more-data state after each pull.
                refreshlayout.setNoMoreData(false);
            }
        });

    }

    private void onItemAction(ZYModeBean.ResultDataBean.PaperListBean bean, int position, String action) {

        // A null action would make the String switch throw a NullPointerException; an unknown
        // label matches no case and does nothing.
        switch (action) {
            // 模考大赛 预约
            case "预约":
                // "0" books the paper, while showCancelDialog sends "1" to cancel; the result
                // arrives in the two-argument showData.
                presenter.signUpMockExam("0",getExamId() + "", bean
                        .getPaperId());
                break;
            // 模考大赛 取消预约
            case "取消预约":
                showCancelDialog(bean);
                break;
            // 模考大赛 立即挑战
            case "立即挑战":

                // 考试时间限制  不等于 0   进入有时间限制的模考挑战
                if (bean.getKaoShiShiJianXianZhi() != 0) {
                    // 判断是否还能进入考试
                    if (ListUtils.isWithinMinutes(bean.getStratTime(), bean.getKaoShiShiJianXianZhi())) {
                        // isTrue "1" means the user has taken this paper already, so a retake must
                        // be confirmed first.
                        if ("1".equals(bean.getIsTrue())) {
                            TipDialog.newInstance("温馨提示",
                                    "您已参加该挑战了，要重新挑战吗？ 重新挑战的成绩不计入排名~",
                                    "取消", "再次挑战")
                                    .setCancelListener(new TipDialog.DialogClickListener() {
                                        @Override
                                        public void click() {
                                        }
                                    }).setConfirmListener(new TipDialog.DialogClickListener() {
                                @Override
                                public void click() {
                                    // Runs only when "再次挑战" is confirmed; the cancel listener does
                                    // nothing.
                                    AgreementUtils.startMockExam(context, getExamId(), bean.getPaperId() + "");
                                    AppPreferences.setUserSubject(ViewUtils.parseInteger(bean.getDirectoryId()));
                                }
                            }).show(getActivity().getSupportFragmentManager());
                        } else {
                            // A first attempt inside the time window starts at once with no
                            // dialog.
                            AgreementUtils.startMockExam(context, getExamId(), bean.getPaperId() + "");
                        }
                    } else {
                        // The message quotes the limit: with a limit of 30, the text reads
                        // "大赛已经开始30分钟,".
                        TipDialog.newInstance("温馨提示", "很抱歉~" +
                                "\n大赛已经开始" + bean.getKaoShiShiJianXianZhi() + "分钟," +
                                "无法进入考试,您可以等考试结束后进行补考~", "", "好的")
                                .setConfirmListener(new TipDialog.DialogClickListener() {
                                    @Override
                                    public void click() {
                                    }
                                }).show(getActivity().getSupportFragmentManager());

                    }
                } else {
                    // With a limit of 0 there is no time-window check; only the retake
                    // confirmation applies.
                    if ("1".equals(bean.getIsTrue())) {
                        TipDialog.newInstance("温馨提示",
                                "您已参加该挑战了，要重新挑战吗？ 重新挑战的成绩不计入排名~",
                                "取消", "再次挑战")
                                .setCancelListener(new TipDialog.DialogClickListener() {
                                    @Override
                                    public void click() {

                                    }
                                }).setConfirmListener(new TipDialog.DialogClickListener() {
                            @Override
                            public void click() {
                                AgreementUtils.startMockExam(context, getExamId(), bean.getPaperId() + "");
                            }
                        }).show(getActivity().getSupportFragmentManager());
                    } else {
                        AgreementUtils.startMockExam(context, getExamId(), bean.getPaperId() + "");
                    }
                }
                break;
            // The finished state is matched but has no action, just like an unknown label.
            case "考试结束":
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, which also covers the first load.
        loadPageData();
    }

    private void loadPageData() {
        // The exam id is sent as a String, so 4 becomes "4".
        presenter.loadMockExamList(getExamId() + "", true);
    }


    /**
     * Cancelling needs confirmation. Only the left "残忍取消" button sends signUpMockExam with "1". The
     * right button just closes.
     */
    private void showCancelDialog(ZYModeBean.ResultDataBean.PaperListBean bean) {

        TipDialog.newInstance("确定取消吗？",
                "好可惜呀~\n您可能会错过一场精彩的大赛挑战哦~", "残忍取消", "不取消")
                .setCancelListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {
                        presenter.signUpMockExam("1", getExamId() + "", bean
                                .getPaperId());
                    }
                }).setConfirmListener(new TipDialog.DialogClickListener() {
            @Override
            public void click() {

            }
        }).show(getActivity().getSupportFragmentManager());
    }

    /**
     * Shown by the two-argument showData when a booking succeeds; its button has no action of its
     * own.
     */
    private void showBookedDialog() {

        TipDialog.newInstance("预约成功",
                "恭喜您~ \n模考开始前会通知您，请及时参与挑战哦~", "", "好的")
                .setConfirmListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {

                    }
                }).show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showData(Object obj) {

        // Other object types are ignored here, and the refresh spinner is then left to
        // hideProgress.
        if (obj instanceof ZYModeBean.ResultDataBean) {
            ZYModeBean.ResultDataBean data = (ZYModeBean.ResultDataBean) obj;
            if (modeRefresh != null) {
                modeRefresh.finishRefresh();
            }
            // An empty list shows the empty state without clearing the old rows from paperList.
            if (ListUtils.isNotEmpty(data.getPaperList())) {
                if (multipleStatusView != null) {
                    multipleStatusView.showContent();
                }
                paperList.clear();
                paperList.addAll(data.getPaperList());
                adapter.notifyDataSetChanged();
            } else {
                if (multipleStatusView != null)
                    multipleStatusView.showEmpty();
            }
        }
    }

    @Override
    public void showData(Object obj, Object typeObj) {
        // A non-String type is ignored. "1" means a cancel succeeded and any other String means a
        // booking succeeded; both reload the list so the row buttons show the new state.
        if (typeObj instanceof String) {
            // 模考大赛   预约
            if (((String) typeObj).equals("1")) {
                // The cancel message is shown only while context is non-null.
                if (context != null) {
                    showInfo("取消成功");
                }

            } else {
                showBookedDialog();
            }
            loadPageData();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Ends both refresh and load-more states when the request finishes, whatever its outcome.
        if (modeRefresh != null) {
            modeRefresh.finishRefresh();
            modeRefresh.finishLoadMore();
        }
    }
}
