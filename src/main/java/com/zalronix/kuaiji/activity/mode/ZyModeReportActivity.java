/*
 * Shows the score report for one mock exam paper. initData reads the paper and record ids from the
 * launching Intent and fills the header from local data. With an existing record and report type 1
 * it asks for the report card directly. Otherwise it first submits the locally stored answers, and
 * showCommitData then asks for the report card with the record id the server returns.
 * showModeReportCard fills in scores, the per-question-type list and the all-correct flag. The
 * buttons open ZYTiKuKaoShiAvtivity to review answers, and onDestroy wipes the paper's stored
 * answers, index and timer.
 */
package com.zalronix.kuaiji.activity.mode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.BaseActivity;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.contract.mode.CommonContract;
import com.zalronix.kuaiji.contract.mode.ModeReportCardContract;
import com.zalronix.kuaiji.customview.MultipleStatusView;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.fragment.FragmentData;
import com.zalronix.kuaiji.httpbean.ModeReportCardBean;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.listener2.NoDoubleClickListener;
import com.zalronix.kuaiji.api2.mode.MockExamPresenter;
import com.zalronix.kuaiji.api2.mode.ModeReportCardPresenter;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiContract;
import com.zalronix.kuaiji.tiku.presenter.ZYTiKuKaoShiPresenter;
import com.zalronix.kuaiji.utils.AgreementUtils;
import com.zalronix.kuaiji.utils.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public class ZyModeReportActivity extends BaseActivity implements CommonContract.View2, ModeReportCardContract.View2, ZYTiKuKaoShiContract.ITiKuKaoShiView {
    /**
     * Asks whether rankings are available; the reply arrives in showCommon.
     */
    private MockExamPresenter rankPresenter;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    /**
     * Key used for locally stored answers, preferences and every request this screen makes.
     */
    private int paperId;
    @BindView(R.id.rvSubjectList)
    RecyclerView rvSubjectList;
    @BindView(R.id.tvModeReportTotalScore)
    TextView tvModeReportTotalScore;
    /**
     * The list that subjectAdapter shows; it stays empty until a report card arrives.
     */
    ArrayList<ModeReportCardBean.ResultDataBean.PeiZhiListBean> subjectList;
    private CommonAdapter<ModeReportCardBean.ResultDataBean.PeiZhiListBean> subjectAdapter;
    @BindView(R.id.tvModeTitle)
    TextView tvModeTitle;
    @BindView(R.id.tvJoinPeople)
    TextView tvJoinPeople;
    @BindView(R.id.tvModeTime)
    TextView tvModeTime;
    @BindView(R.id.tvAverageScore)
    TextView tvAverageScore;
    @BindView(R.id.tvHighScore)
    TextView tvHighScore;
    @BindView(R.id.tvBeyondPeople)
    TextView tvBeyondPeople;
    @BindView(R.id.llLookJieXi)
    LinearLayout llLookJieXi;
    @BindView(R.id.tvHighTitle)
    TextView tvHighTitle;
    @BindView(R.id.tvAverageTitle)
    TextView tvAverageTitle;
    @BindView(R.id.tvScoreType)
    TextView tvScoreType;
    @BindView(R.id.tvLookRank)
    TextView tvLookRank;
    private String paperName;
    private ModeReportCardPresenter reportPresenter;
    /**
     * Duration text for the header; the Intent read can replace the "0" default with null, which
     * showPaperInfo turns back into "0".
     */
    private String examTime = "0";
    private String paperTypeName;
    /**
     * Record id from the "rId" extra; 0 means no record, which always leads to a new submission.
     */
    private int recordId;
    private int examId;
    /**
     * Stays false until a report card sets it; when true, the wrong-answers button shows a message
     * instead of opening the review.
     */
    private boolean allCorrect = false;
    /**
     * Worked out from local answers for the header, then replaced on screen by the server's score
     * text.
     */
    private double totalScore;
    /**
     * Decides which argument order commitExam passes to ZYTiKuKaoShiPresenter; 0 takes the first
     * form.
     */
    private int paperTypeId;
    private int subjectId;
    /**
     * Only the value 1, together with a positive recordId, skips submitting the answers.
     */
    private int reportType = 0;

    @Override
    public void initData() {
        // The list and presenters are created before initSubjectList and the first request,
        // because the adapter wraps subjectList and the callbacks use reportPresenter.
        rankPresenter = new MockExamPresenter(this);
        subjectList = new ArrayList<>();
        Intent intent = getIntent();
        paperName = intent.getStringExtra("paperName");
        paperTypeName = intent.getStringExtra("paperTypeName");
        paperId = intent.getIntExtra("paperId", 0);
        examTime = intent.getStringExtra("time");
        paperTypeId = getIntent().getIntExtra("PaperTypeId", 0);
        // Reads the locally stored answers, which must happen before onDestroy clears them.
        totalScore = ExamDataHelper.calculatePaperScore(mContext, paperId);
        examId = getIntent().getIntExtra("ExamId", 0);
        subjectId = getIntent().getIntExtra("SubjectId", 0);

        recordId = intent.getIntExtra("rId", 0);
        reportType = intent.getIntExtra("typeReport", 0);
        reportPresenter = new ModeReportCardPresenter(this);
        showPaperInfo();
        // Shows zero participants until the report card supplies the real count.
        tvJoinPeople.setText(String.format(getResources().getString(R.string.modeJoinPeople), "0"));
        initSubjectList();
        // 已有记录时直接获取成绩单，否则先交卷
        if (recordId > 0&&reportType==1) {
            reportPresenter.requestModeReportCard(paperId + "", recordId + "");
        } else {
            commitExam();
        }
    }

    private void commitExam() {
        // The current local time is sent as the end time; the start time comes from
        // AppPreferences.
        String time = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss").format(new Date(System.currentTimeMillis()));
        JSONArray buildAnswerJson = ExamDataHelper.buildAnswerJson(mContext, paperId);
        // With paperTypeId 0 the constructor gets subjectId then 0 in its last two number slots;
        // otherwise it gets paperTypeId then subjectId.
        if (paperTypeId == 0) {
            ZYTiKuKaoShiPresenter presenter = new ZYTiKuKaoShiPresenter(
                    AppPreferences.getStartTimeValue(), time,
                    paperId, buildAnswerJson, examId, subjectId, 0, this);
            // The record id goes as a string, and the server's reply is handled in showCommitData.
            presenter.commitTiKuKaoShi("", "0", "0", recordId + "");
        } else {
            ZYTiKuKaoShiPresenter presenter = new ZYTiKuKaoShiPresenter(
                    AppPreferences.getStartTimeValue(), time,
                    paperId, buildAnswerJson, examId, paperTypeId, subjectId, this);
            presenter.commitTiKuKaoShi("", "0", "0", recordId + "");
        }
    }

    private void showPaperInfo() {
        // Fills the header from Intent data so something shows before the server replies.
        tvModeTitle.setText(paperName);
        tvModeReportTotalScore.setText(totalScore + "");
        // getStringExtra returns null when the "time" extra is absent, so this restores the "0"
        // default.
        if (examTime == null) {
            examTime = "0";
        }
        tvModeTime.setText(String.format(getResources().getString(R.string.modeTime), examTime));
        tvLookRank.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ///排名
                rankPresenter.requestCommon(paperId + "");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zy_mode_report;
    }

    @OnClick({R.id.ivBack, R.id.tvLookAllPars, R.id.tvLookErrorPars})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvLookErrorPars:
                // Before the report card arrives allCorrect is false, so this button opens the
                // wrong-answer review.
                if (allCorrect) {
                    showInfo("您太棒了，全答对了！=^_^=");
                } else {
                    // The "isWrong" extra is 1 from the wrong-answers button and 2 from the
                    // all-answers button.
                    openExamPage(1);
                }
                break;
            case R.id.tvLookAllPars:
                openExamPage(2);

                break;

        }
    }

    private void openExamPage(int mIsWrong) {
        Intent intent = new Intent(mContext, ZYTiKuKaoShiAvtivity.class);
        intent.putExtra("paperName", paperName);
        intent.putExtra("isWrong", mIsWrong);//传送标志
        intent.putExtra("paperId", paperId);
        intent.putExtra("rId", recordId);
        intent.putExtra("paperTypeName", paperTypeName);
        // typeTiKu is always 1 from this screen, while typeReport passes on the value this screen
        // received.
        intent.putExtra("typeTiKu", 1);
        intent.putExtra("typeReport", reportType);
        intent.putExtra("ExamId", examId);
        startActivity(intent);
    }

    public void initSubjectList() {
        rvSubjectList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps the subjectList object itself, so adding items later and calling
        // notifyDataSetChanged updates the list on screen.
        subjectAdapter = new CommonAdapter<ModeReportCardBean.ResultDataBean.PeiZhiListBean>(mContext, subjectList, R.layout.report_mode_item) {
            @Override
            protected void bindData(@NotNull ViewHolder holder, ModeReportCardBean.ResultDataBean.PeiZhiListBean item, int position) {
                TextView subjectTypeName = (TextView) holder.getView(R.id.subject_type_name);
                TextView subjectTypeCount = (TextView) holder.getView(R.id.subject_type_count);
                TextView subjectTypeRight = (TextView) holder.getView(R.id.subject_type_right);
                subjectTypeName.setText(item.getTiXingName());
                subjectTypeRight.setText(item.getZhengQueTiShu() + "");
                // Together with the correct-count view this reads as a fraction, for example 8
                // next to "/10".
                subjectTypeCount.setText("/" + item.getZongTiShu());

            }
        };
        rvSubjectList.setAdapter(subjectAdapter);
    }

    @Override
    protected void onDestroy() {
        // Clears this paper's stored answers, question index and timer, so a later attempt starts
        // fresh; this runs before super.onDestroy.
        ExamDataHelper.clearPaper(mContext, paperId);
        AppPreferences.setIndexValue(paperId, 0);
        AppPreferences.setTimeValue(paperId, 0);
        super.onDestroy();
    }

    @Override
    public void showCommon(ZYCommonBean bean, String question) {
        // The result is compared as the text "false"; any other value, including null, opens the
        // ranking list.
        if ("false".equals(bean.getResult())) {
            TipDialog.newInstance("温馨提示", "模考大赛结束后，次日公布排行榜， 敬请期待哦~", "", "好的").setConfirmListener(new TipDialog.DialogClickListener() {
                @Override
                public void click() {
                }
            }).show(getSupportFragmentManager());
        } else {
            AgreementUtils.startRankList(mContext, question, null, null);
        }
    }

    @Override
    public void showFragmentData(FragmentData.FragmentDataItem item) {

    }

    @Override
    public void showData(ZYTiKuKaoShi zyTiKuKaoShi, int operationType) {

    }

    @Override
    public void showCommitData(ZYTiKuKaoShi data, int operationType) {
        // Asks for the report card with the record id from the commit reply, not the recordId
        // field.
        reportPresenter.requestModeReportCard(paperId + "", data.getRecordData().getRId());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showModeReportCard(ModeReportCardBean bean) {
        // Only the first result entry is used; an empty or missing list leaves the screen as
        // showPaperInfo set it.
        if (ListUtils.isNotEmpty(bean.getResultData())) {
            ModeReportCardBean.ResultDataBean resultDataBean = bean.getResultData().get(0);
            // Value 2 shows the content, hides the answer-analysis section and shows a notice; 3
            // shows the empty state; any other value leaves the status view as it is. The fields
            // below are filled in every case.
            if (resultDataBean.getIsShowFenShuDaAn() == 2) {
                multipleStatusView.showContent();
                llLookJieXi.setVisibility(View.GONE);
                TipDialog.newInstance("温馨提示", "请查看您的成绩单，如果想要查看答案解析，请联系您的班主任~", "", "好的").setConfirmListener(new TipDialog.DialogClickListener() {
                    @Override
                    public void click() {
                    }
                }).show(getSupportFragmentManager());
            } else if (resultDataBean.getIsShowFenShuDaAn() == 3) {
                multipleStatusView.showEmpty();
            }
            tvModeTitle.setText(resultDataBean.getPaperName());
            // A score with "%", such as "85%", is an accuracy rate, so the unit label is hidden
            // and the titles switch to the accuracy wording.
            if (resultDataBean.getFenShu().contains("%")) {
                tvScoreType.setVisibility(View.GONE);
                tvHighTitle.setText("最高正确率");
                tvAverageTitle.setText("平均正确率");
            }
            tvHighScore.setText(resultDataBean.getZuiGaoFen() + "");
            tvAverageScore.setText(resultDataBean.getPingJunFen() + "");
            tvModeReportTotalScore.setText(resultDataBean.getFenShu());
            tvBeyondPeople.setText(resultDataBean.getChaoYueRenShu());
            tvModeTime.setText(String.format(getResources().getString(R.string.modeTime), resultDataBean.getYongShiTime() + ""));
            tvJoinPeople.setText(String.format(getResources().getString(R.string.modeJoinPeople), resultDataBean.getCanYuRenShu() + ""));
            if (ListUtils.isNotEmpty(resultDataBean.getPeiZhiList())) {
                // Appends to the list the adapter shows, then redraws it.
                subjectList.addAll(resultDataBean.getPeiZhiList());
                subjectAdapter.notifyDataSetChanged();
            }
            allCorrect = resultDataBean.isIsTrue();
            // A paper name from the Intent is kept; only a missing one is taken from the server,
            // and openExamPage then sends it on.
            if (TextUtils.isEmpty(paperName)) {
                paperName = resultDataBean.getPaperName();
            }
        }
    }
}
