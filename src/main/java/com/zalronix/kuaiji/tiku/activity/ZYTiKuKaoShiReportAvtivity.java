/*
 * Builds the result report for a finished mock exam paper. It reads the paper's identity, total,
 * pass mark and review mode from the launching Intent, then computes the score, accuracy, progress
 * and per-category counts from ExamDataHelper. It uploads the answers through
 * ZYTiKuKaoShiPresenter when a login key and network are present. The presenter calls back into
 * the view methods, and showCommitData replaces the local figures with the server's record. The
 * buttons reopen ZYTiKuKaoShiAvtivity in a review mode, carrying the same paper extras forward.
 */
package com.zalronix.kuaiji.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiContract;
import com.zalronix.kuaiji.tiku.presenter.ZYTiKuKaoShiPresenter;
import com.zalronix.kuaiji.tiku.utils.DatiKaPointView;
import com.zalronix.kuaiji.tiku.utils.ZYScrollLinearLayoutManager;
import com.zalronix.kuaiji.utils.NetworkUtils;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.StatusBarUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * 该类是模拟考试成绩报告Activity
 */
public class ZYTiKuKaoShiReportAvtivity extends AppCompatActivity implements ZYTiKuKaoShiContract.ITiKuKaoShiView {
    //上下文对象
    private Context mContext;
    //考试名称
    private String paperName;
    //试题ID
    private int paperId;
    /**
     * Read from the "rId" extra; passed as a string in the last argument of commitTiKuKaoShi and
     * forwarded to the review screen.
     */
    private int rId;
    //试题类别
    private String paperTypeName;
    //试题类别Code
    private String paperType;
    //题目总数
    private int kaoshiNum;
    //考试时间
    private String time;
    //总分
    private double score;
    //得分
    private double reportDeFen;
    /**
     * Shows the locally calculated score first, then the server's myScore once an upload reply
     * arrives.
     */
    @BindView(R.id.kaoshi_report_defen)
    TextView reportDeFenText;
    //正确率text
    @BindView(R.id.kaoshi_zhengquelv)
    TextView kaoshiZhengquelv;
    //考试时长
    private int kaoshiTIme;
    /**
     * Shows the "time" extra as given; showCommitData later replaces it with the server's take
     * time as HH:mm:ss.
     */
    @BindView(R.id.report_time)
    TextView reportTimeText;
    //及格线
    private int pass;
    @BindView(R.id.report_jige)
    TextView reportJige;
    /**
     * Bound to report_zongshu; holds the question count from the "allNum" extra or from the server
     * record.
     */
    @BindView(R.id.report_zongshu)
    TextView kaoshi_count;
    //总分
    @BindView(R.id.kaoshi_report_zongfen)
    TextView reportZongFenText;
    //考试分类
    @BindView(R.id.kaoshi_report_list)
    RecyclerView reportListView;

    @BindView(R.id.report_top_layout)
    LinearLayout reportTopLy;
    //样式调整
    private StatusBarUtils translucentStatus;
    /**
     * From the "location" extra; passed as the first argument to commitTiKuKaoShi.
     */
    private String mLocation;
    /**
     * Progress is set on a 0 to 240 scale derived from score over total.
     */
    @BindView(R.id.point_view)
    DatiKaPointView pointView;

    //提交数据所需数据ID
    private int examId;
    /**
     * Along with paperTypeId, chooses how commitShiJuan orders the presenter's constructor
     * arguments.
     */
    private int subjectId;
    private int paperTypeId;

    //考试数据
    private ZYTiKuKaoShi kuKaoshi;


    @BindView(R.id.llReport)
    LinearLayout llReport;
    @BindView(R.id.rlNoParsing)
    RelativeLayout rlNoParsing;
    @BindView(R.id.llParsing)
    LinearLayout llParsing;
    /**
     * Defaults to 1 when the extra is absent; 2 hides llParsing, 3 hides the whole report and
     * shows rlNoParsing, and the value is forwarded as "parsingType".
     */
    private int mLookParsingType;//3表示暂无解析
    /**
     * Shown and hidden by the presenter through showProgress and hideProgress.
     */
    private CustomProgressDialog customProgress;
    private String reportTime;
    private int typeId;
    private int typeRelationId;
    private String typeSubjectId;
    /**
     * True only when both typeId and typeRelationId are positive; then onClick forwards the four
     * type extras to the review screen.
     */
    private boolean isNotCanCommit = false;
    private int recordCount;
    /**
     * When true, the all-questions review also receives the kaoshi_data object.
     */
    private boolean isErrorRecord = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoshi_report_layout);
        mContext = this;
        // Must follow setContentView, because each view is looked up as required and a missing one
        // throws; initView runs after it because it writes into the bound views.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        //界面调整
        initView();
    }

    private void initView() {
        customProgress = new CustomProgressDialog(this);
        Intent intent = getIntent();
        mLocation = intent.getStringExtra("location");
        kuKaoshi = (ZYTiKuKaoShi) intent.getSerializableExtra("kaoshi_data");
        paperId = intent.getIntExtra("paperId", 0);
        rId = intent.getIntExtra("rId", 0);
        paperName = intent.getStringExtra("paperName");
        paperTypeName = intent.getStringExtra("paperTypeName");
        paperType = intent.getStringExtra("paperType");
        kaoshiNum = intent.getIntExtra("allNum", 0);
        time = intent.getStringExtra("time");
        score = intent.getDoubleExtra("score", 0);
        pass = intent.getIntExtra("pass", 0);
        mLookParsingType = intent.getIntExtra("parsingType", 1);
        // A missing or non-positive "score" extra falls back to the paper total stored locally.
        if (score <= 0) {
            score = ExamDataHelper.getPaperTotalScore(mContext, paperId);
        }
        examId = getIntent().getIntExtra("ExamId", 0);
        subjectId = getIntent().getIntExtra("SubjectId", 0);
        paperTypeId = getIntent().getIntExtra("PaperTypeId", 0);

        //填充数据
        // 总分
        reportZongFenText.setText(String.valueOf(score));
        // The first opening for a paper stores its time as yyyy-MM-dd HH:mm:ss; later openings
        // keep that first value.
        Long now = System.currentTimeMillis();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createdAt1 = format1.format(new Date(now));
        String reportTime = AppPreferences.getReportTimeValue(paperId);
        //用来保存答案上传时间
        if (TextUtils.isEmpty(reportTime)) {
            AppPreferences.setReportTimeValue(paperId, createdAt1);
        }
        //所有题目数量
        kaoshi_count.setText(String.valueOf(kaoshiNum));
        //计算及格线

        if (pass == 0) {
            // With no pass mark given, 60% of the total is used and truncated, e.g. 75.5 gives
            // 45.3, shown as "45".
            reportJige.setText(String.valueOf((int)(score * 0.6)));
        } else {
            reportJige.setText("" + pass);
        }
        //设置考试用时
        reportTimeText.setText(time);
        //具体考试成绩
        reportDeFen = ExamDataHelper.calculatePaperScore(mContext, paperId);
        //答对的题数
        double correctCount = ExamDataHelper.getCorrectCount(mContext, paperId);
        //答对的总分
        reportDeFenText.setText(String.valueOf(reportDeFen));
        //四舍五入的正确率
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // This guard keeps the division from running with a zero question count; e.g. 17 correct
        // of 20 formats as "85.0%".
        if (correctCount <= 0 || kaoshiNum <= 0) {
            kaoshiZhengquelv.setText("0%");
        } else {
            kaoshiZhengquelv.setText(decimalFormat.format((correctCount / kaoshiNum) * 100) + "%");
        }

        // Score fraction scaled to 240 and truncated, e.g. 60 of 100 gives 144.
        int goal = (int) ((reportDeFen / score) * 240);
        pointView.setCurrentProgress(goal);

        typeId = getIntent().getIntExtra("TypeId", 0);
        typeRelationId = getIntent().getIntExtra("TypeRelationId", 0);
        typeSubjectId = getIntent().getStringExtra("typeSubjectId");
        recordCount = getIntent().getIntExtra("RecordCount", 0);

        isErrorRecord = getIntent().getBooleanExtra("isErrorRecord", false);

        ZYScrollLinearLayoutManager manager = new ZYScrollLinearLayoutManager(mContext);
        // The list shows every category without scrolling itself.
        manager.setScrollEnabled(false);
        reportListView.setLayoutManager(manager);
        reportListView.setItemAnimator(new DefaultItemAnimator());
        // The per-category list is only built when the "kaoshi_data" extra was supplied.
        if (kuKaoshi != null) {
            showRecordData();
        }

        if (typeId > 0 && typeRelationId > 0) {
            isNotCanCommit = true;
        } else {
            isNotCanCommit = false;
        }
        // Without a login key or network nothing is uploaded, and the local figures stay on
        // screen.
        if (!TextUtils.isEmpty(AppPreferences.getUserAuthKey()) && NetworkUtils.isNetworkAvailable(mContext)) {
            commitShiJuan();
        }
        // 更新试卷点击状态
        ExamDataHelper.updateIsClick(mContext, 1, paperId);

        // Applied after everything above is filled in, so mode 3 hides the report but still
        // computes, uploads and marks the paper.
        if (mLookParsingType == 3) {
            llReport.setVisibility(View.GONE);
            rlNoParsing.setVisibility(View.VISIBLE);
        } else if (mLookParsingType == 2) {
            llParsing.setVisibility(View.GONE);
        }
    }

    /**
     * 上传考试试卷内容
     */
    private void commitShiJuan() {
        // The upload time uses a different pattern from the time stored in initView. The answer
        // JSON is built from local data, so this must run before onDestroy clears the paper.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        String createdAt = format.format(new Date(System.currentTimeMillis()));
        JSONArray jsonarry = ExamDataHelper.buildAnswerJson(mContext, paperId);
        // When paperTypeId is 0, subjectId goes in the sixth constructor argument and 0 in the
        // seventh; otherwise paperTypeId goes sixth and subjectId seventh.
        if (paperTypeId == 0) {
            new ZYTiKuKaoShiPresenter(AppPreferences.getStartTimeValue(), createdAt,
                    paperId, jsonarry, examId, subjectId, 0, this).commitTiKuKaoShi(mLocation, "0", "0", rId + "");
        } else {
            new ZYTiKuKaoShiPresenter(AppPreferences.getStartTimeValue(), createdAt,
                    paperId, jsonarry, examId, paperTypeId, subjectId, this).commitTiKuKaoShi(mLocation, "0", "0", rId + "");


        }
    }

    /**
     * The review intent is built first; back finishes without starting it, and the other three
     * buttons fall through to the shared extras below.
     */
    @OnClick({R.id.report_back, R.id.kaoshi_wrong_jiexi, R.id.kaoshi_all_jiexi, R.id.tvLookAnswer})
    public void onClick(View view) {
        Intent intent = new Intent(this, ZYTiKuKaoShiAvtivity.class);
        switch (view.getId()) {
            case R.id.report_back:
                finish();
                return;
            case R.id.kaoshi_wrong_jiexi:
                intent.putExtra("isWrong", 1);
                //判断是否为全对，是全对的话不能点击错题解析
                if (score == reportDeFen) {
                    Toast.makeText(mContext, "您太棒了，全答对了！=^_^=", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.kaoshi_all_jiexi:
                intent.putExtra("isWrong", 2);
                if (isErrorRecord) {
                    intent.putExtra("kaoshi_data", kuKaoshi);
                }
                break;
            case R.id.tvLookAnswer:
                intent.putExtra("isWrong", 1);
                break;
        }

        if (isNotCanCommit) {
            intent.putExtra("TypeId", typeId);
            intent.putExtra("TypeRelationId", typeRelationId);
            intent.putExtra("RecordCount", recordCount);
            intent.putExtra("typeSubjectId", typeSubjectId);
        }

        // Every review launch gets these paper extras; SubjectId and PaperTypeId are not among
        // them.
        intent.putExtra("paperName", paperName);
        intent.putExtra("paperId", paperId);
        intent.putExtra("rId", rId);
        intent.putExtra("allNum", kaoshiNum);
        intent.putExtra("paperType", paperType);
        intent.putExtra("paperTypeName", paperTypeName);
        intent.putExtra("score", score);
        intent.putExtra("pass", pass);
        intent.putExtra("ExamId", examId);
        intent.putExtra("parsingType", mLookParsingType);

        startActivity(intent);
    }

    /**
     * 展示数据
     */
    public void showRecordData() {
        // 试题分类回答情况
        List<ChooseTikuData> mDetails = ExamDataHelper.getSubjectGroups(
                mContext, paperId);
        // The adapter binds subject groups from local data, and each bound row queries
        // ExamDataHelper again for its counts.
        CommonAdapter<ChooseTikuData> adapter = new CommonAdapter<ChooseTikuData>(
                mContext, R.layout.activity_report_item, mDetails) {
            @Override
            protected void convert(ViewHolder holder,
                                   ChooseTikuData chooseTikuData, int position) {
                TextView subjectTypeName = holder.getView(R.id.subject_type_name);
                TextView subjectTypeCount = holder.getView(R.id.subject_type_count);
                TextView subjectTypeRight = holder.getView(R.id.subject_type_right);
                subjectTypeName.setText(chooseTikuData.SUBJECT_NAME);
                // Index 0 is the count answered right and index 1 the category's question
                // count, e.g. "8" and "/10".
                List<Integer> allAndRight = ExamDataHelper.getScoreStats(mContext, paperId, chooseTikuData.SUBJECT_NAME);
                subjectTypeRight.setText(String.valueOf(allAndRight.get(0)));
                subjectTypeCount.setText("/" + String.valueOf(allAndRight.get(1)));
            }
        };
        reportListView.setAdapter(adapter);

    }

    @Override
    public void showProgress() {
        customProgress.show();
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showData(ZYTiKuKaoShi data, int earlier) {

    }


    /**
     * With no record in the reply, the locally computed figures stay as they are.
     */
    @Override
    public void showCommitData(ZYTiKuKaoShi shi, int operationType) {
        if (shi.getRecordData() == null) {
            return;
        }

        ZYTiKuKaoShi.RecordData recordData = shi.getRecordData();
        reportZongFenText.setText("" + recordData.getSumScore());
        reportDeFenText.setText("" + recordData.getMyScore());
        kaoshi_count.setText(recordData.getQuestionCount());
        reportJige.setText("" + recordData.getPassScore());
        Double takeTime = recordData.getTakeTime();
        // Take time is in seconds. Formatting it as a GMT+0 clock gives the duration, e.g. 3725
        // gives 01:01:05; a duration of 24 hours or more wraps.
        Date date = new Date((long) (takeTime * 1000));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        String allTime = sdf.format(date);
        reportTimeText.setText(allTime);
        // The server accuracy shows two decimals, where the local value showed one.
        DecimalFormat df = new DecimalFormat("0.00");
        kaoshiZhengquelv.setText(df.format(recordData.getAccuracy()) + "%");
    }

    @Override
    public void showInfo(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String message) {
        // A rejected login hands the message to AppPreferences with mode 2 to show the login flow.
        AppPreferences.startLoginWithToast(mContext, message, 2);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Local answers, the question index and the timer for this paper are cleared when the
        // activity is destroyed, unless it is recreated for a configuration change. The next
        // attempt starts empty, and nothing read from local data here is available afterwards.
        if (!isChangingConfigurations()) {
            ExamDataHelper.clearPaper(mContext, paperId);
            AppPreferences.setIndexValue(paperId, 0);
            AppPreferences.setTimeValue(paperId, 0);
        }
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
