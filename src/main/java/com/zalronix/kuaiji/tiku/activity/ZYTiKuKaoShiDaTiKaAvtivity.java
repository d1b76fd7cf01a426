/*
 * Shows an exam answer sheet: a vertical list with one row per question type, each row a grid of
 * numbered cells coloured by answer state, from which the user can jump back to a question or
 * submit the paper. Data comes either from a serialized ZYTiKuKaoShi passed as "kaoshi_data",
 * which the main-thread handler groups by type name, or, when that extra is absent, from the local
 * question store through ExamDataHelper. Tapping a cell returns result code 2 with the question id
 * under "datika_sbjId" and closes the screen. The record grid adapter clears the shared mIsFinish
 * flag while drawing unanswered cells. The submit button reads that flag to decide whether to
 * confirm before handPaper forwards the intent extras to a report screen.
 */
package com.zalronix.kuaiji.tiku.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.mode.ZyModeReportActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.utils.AlertDialog;
import com.zalronix.kuaiji.tiku.utils.ZYMyGridView;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zalronix.kuaiji.utils.ZYMyRecyclerView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cell taps report back through setResult and finish rather than opening the question screen, so
 * the chosen question only reaches a caller that started this activity for a result.
 */
public class ZYTiKuKaoShiDaTiKaAvtivity extends AppCompatActivity {

    private Context mContext;

    /**
     * Read from the "isJieXi" extra. When set, the record grid scores cells from the answers
     * stored on each bean instead of the local question store; for top-level cells this also needs
     * isKaoShi to be false.
     */
    private boolean isJiXi;

    @BindView(R.id.dtk_back)
    ImageView backImage;

    @BindView(R.id.dtk_title)
    TextView titleText;

    @BindView(R.id.kaoshi_datika_list)
    ZYMyRecyclerView datikaListView;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.body)
    LinearLayout body;

    @BindView(R.id.rlALl)
    RelativeLayout rlALl;

    /**
     * Created in initView, so it is null only before that runs; onDestroy and
     * MyRecordGridApapter.getView both check for null before using it.
     */
    private CustomProgressDialog customProgress;// 加载动画

    /**
     * These and the following report fields are read only when "showSubmit" is 0; otherwise they
     * stay at their defaults when handPaper forwards them.
     */
    private int subjectId;
    private int paperTypeId;
    private int recordCount;

    private int examId;

    private boolean day;

    private int kaoshiNum;

    private int pass;//分数线

    private int rId;

    private String paperType;

    private String mLocation;

    /**
     * Selects which extras handPaper forwards: the type, relation and record-count extras when
     * true, or paper id, rId, score, pass and isErrorRecord when false.
     */
    private boolean isNotCanCommit;

    private String time;
    private int typeId;
    private int typeRelationId;
    private String typeSubjectId;
    /**
     * Day/night mode read once in onCreate. initView and both grid adapters colour everything from
     * it, while the unfinished-submit dialog reads the mode again at click time.
     */
    private boolean isDay;

    /**
     * When true, the submit button stays hidden even if "showSubmit" is 0.
     */
    private boolean isErrorRecord;

    //试卷总分
    private double score;


    /**
     * mSubjectType comes from "typeTiKu" (default 0). A value of 1 routes submission to
     * ZyModeReportActivity and lets the record grid score cells from bean answers.
     * mLookParsingType defaults to 1 and is forwarded only to the other report screen.
     */
    private int mSubjectType, mLookParsingType;

    /**
     * Starts true and is only ever set to false, by MyRecordGridApapter.getView when it draws an
     * unanswered cell. MyGridApapter never touches it, so on the local-store path submission never
     * asks for confirmation.
     */
    private boolean mIsFinish = true;

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause to be called in pairs for each
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The dialog is attached to this activity's window, so it is dismissed before teardown.
        if (customProgress != null) {
            customProgress.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Non-null only when the caller passed "kaoshi_data". It then selects the record path and is
     * also forwarded to the exam report screen.
     */
    private ZYTiKuKaoShi kuKaoshi;

    /**
     * In the scoring branches that read the local store, true grades cells right or wrong, while
     * false only marks them answered (status 0).
     */
    private boolean isKaoShi;

    /**
     * Row adapter for the record path. showRecordData creates it before message 1 is posted,
     * because the handler fills its backing list and then notifies it.
     */
    private com.zhy.adapter.recyclerview.CommonAdapter<ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> mCommonAdapter;


    /**
     * One list per question type, in first-seen order. It backs mCommonAdapter and is filled only
     * by handler message 1.
     */
    private List<ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> sbjList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoshi_datika_layout);
        mContext = this;
        // Read once here; every later colour choice except the confirm dialog's alpha uses this
        // value.
        isDay = ChangeModeHelper.getIsDay(mContext);
        //默认字体黑色，false为白色字体
        if (isDay) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.ti_ku_content_bg_color_night)
                    .fitsSystemWindows(true)
                    .init();
        }
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Reports the app start to the Umeng push agent.
        mPushAgent.onAppStart();

        // initView binds views through ButterKnife, so it must run after setContentView.
        initView();
    }

    /**
     * Built with the no-argument constructor during field initialisation, so it runs on the main
     * thread's looper. Its messages are handled after onCreate returns, once the list adapter is
     * attached.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Builds the type groups from the record. For example, question types [X, Y,
                    // X] yield two rows: X:[q1, q3] first, then Y:[q2].
                    Map<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> entrySet = getTiKuTypeData(kuKaoshi);
                    for (Map.Entry<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> entrySet1 : entrySet.entrySet()) {
                        // A null entry ends handling early, so message 2 is not sent and the list
                        // is not refreshed.
                        if (entrySet1 == null) {
                            return;
                        }
                        sbjList.add(entrySet1.getValue());
                    }
                    // The refresh is queued as its own message, so notifyDataSetChanged runs after
                    // this handler call has returned.
                    handler.sendEmptyMessage(2);
                    break;
                case 2:
                    mCommonAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Binds views, chooses the data path from the intent, reads the submission extras, applies
     * night colours and wires the submit button. ButterKnife must bind first because every later
     * step touches bound view fields.
     */
    private void initView() {
        ButterKnife.bind(this);

        customProgress = new CustomProgressDialog(this);

        Intent intent = getIntent();
        // When present, this record takes priority over the local question store loaded below.
        kuKaoshi = (ZYTiKuKaoShi) intent.getSerializableExtra("kaoshi_data");

        final int paperId = intent.getIntExtra("paperId", 0);
        final String paperName = intent.getStringExtra("paperName");
        final String paperTypeName = intent.getStringExtra("paperTypeName");
        boolean isWrong = intent.getBooleanExtra("isWrong", false);
        isKaoShi = intent.getBooleanExtra("isKaoShi", false);
        // The field is filled from the "isJieXi" extra, default false.
        isJiXi = intent.getBooleanExtra("isJieXi", false);

        mSubjectType = intent.getIntExtra("typeTiKu", 0);
        mLookParsingType = intent.getIntExtra("parsingType", 1);

        datikaListView.setLayoutManager(new LinearLayoutManager(mContext));
        datikaListView.setItemAnimator(new DefaultItemAnimator());

        // Loaded on every open, but used only when no "kaoshi_data" was passed and the map has at
        // least one group. An empty map leaves the list without any adapter.
        Map<Integer, ArrayList<ChooseTikuData>> questions = ExamDataHelper.getQuestionsGroupedBySubject(mContext, paperId, isWrong);
        if (kuKaoshi != null) {
            // Hidden from MyRecordGridApapter.getView, when a record grid draws its last cell.
            customProgress.show();
            // showRecordData must run before message 1 is sent, because the handler writes into
            // sbjList and notifies mCommonAdapter, and both are created there.
            showRecordData();
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        } else if (questions.size() > 0) {
            showData(questions);
        }

        // A "showSubmit" of 0, which is also the default, shows the submit button and loads every
        // value handPaper forwards. Any other value hides the button and leaves those fields at
        // zero or null.
        int shouYeIsShow = intent.getIntExtra("showSubmit", 0);
        if (shouYeIsShow == 0) {
            btnSubmit.setVisibility(View.VISIBLE);
            kaoshiNum = intent.getIntExtra("allNum", 0);
            time = intent.getStringExtra("time");
            examId = getIntent().getIntExtra("ExamId", 0);
            subjectId = getIntent().getIntExtra("SubjectId", 0);
            paperTypeId = getIntent().getIntExtra("PaperTypeId", 0);
            mLocation = intent.getStringExtra("location");
            isNotCanCommit = intent.getBooleanExtra("isNotCanCommit", false);
            typeId = intent.getIntExtra("TypeId", 0);
            typeRelationId = intent.getIntExtra("TypeRelationId", 0);
            typeSubjectId = intent.getStringExtra("typeSubjectId");
            recordCount = intent.getIntExtra("RecordCount", 0);
            isErrorRecord = intent.getBooleanExtra("isErrorRecord", false);
            rId = intent.getIntExtra("rId", 0);
            paperType = intent.getStringExtra("paperType");
            score = intent.getDoubleExtra("score", 0.00);
            pass = intent.getIntExtra("pass", 0);
            // Error-record review hides submission even though its extras were read.
            if (isErrorRecord) {
                btnSubmit.setVisibility(View.GONE);
            }
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        // Night mode recolours the background, header, list and button. Day mode only swaps the
        // close icon and keeps the layout's own colours.
        if (!isDay) {
            rlALl.setBackgroundColor(mContext.getResources().getColor(R.color.ti_ku_datika_bg_night));
            body.setBackgroundColor(mContext.getResources().getColor(R.color.ti_ku_datika_bg_night));
            backImage.setImageResource(R.drawable.ic_qa_close_night);
            titleText.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_night));
            datikaListView.setBackgroundColor(Color.parseColor("#0E0E0F"));
            btnSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.tiku_datika_submit_bg_n));
            btnSubmit.setTextColor(mContext.getResources().getColor(R.color.ti_ku_8F8F8F));
        } else {
            backImage.setImageResource(R.drawable.ic_qa_close);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIsFinish depends on which record cells have been drawn by the time of the tap.
                if (mIsFinish) {
                    handPaper(paperName, paperTypeName, paperId);
                } else {
                    // The dialog alpha follows the mode read at click time: 1 in day mode and 0.6
                    // at night.
                    AlertDialog builder;
                    if (ChangeModeHelper.getIsDay(mContext)) {
                        builder = new AlertDialog(mContext).builder()
                                .setAllAlpha(1f);
                    } else {
                        builder = new AlertDialog(mContext).builder()
                                .setAllAlpha(0.6f);
                    }
                    // The negative button submits anyway; the positive button only closes the
                    // dialog so answering can continue.
                    builder.setTitle("确定提交试卷吗？")
                            .setMsg("试题还没有完成，确定提交吗？")
                            .setNegativeButton("提交", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    handPaper(paperName, paperTypeName, paperId);
                                }
                            }).setbtnNesColor("#666666")
                            .setPositiveButton("继续答题", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show(true);
                }
            }
        });
    }

    /**
     * 提交试卷
     */
    private void handPaper(String paperName, String paperTypeName, int paperId) {
        // Chooses the report screen by mSubjectType, copies the submission extras onto the intent,
        // starts it and finishes this screen. paperName, paperTypeName and paperId are captured
        // from the launch intent in initView.
        Intent intent1;
        // Type 1 goes to the mode report and clears the saved mode exam paper. Every other type
        // goes to the exam report with the parsing type and the record, which is null on the
        // local-store path.
        if (mSubjectType == 1) {
            intent1 = new Intent(mContext,
                    ZyModeReportActivity.class);
            // submitting the mock exam ends it, as in the exam screen's handPaper
            AppPreferences.clearModeExamPaper();
        } else {
            intent1 = new Intent(
                    mContext,
                    ZYTiKuKaoShiReportAvtivity.class);
            intent1.putExtra("parsingType", mLookParsingType);
            intent1.putExtra("kaoshi_data", kuKaoshi);
        }
        // These extras go to either report screen.
        intent1.putExtra("allNum", kaoshiNum);
        intent1.putExtra("time", time);
        intent1.putExtra("ExamId", examId);
        intent1.putExtra("SubjectId", subjectId);
        intent1.putExtra("PaperTypeId", paperTypeId);
        intent1.putExtra("location", mLocation);
        // isNotCanCommit picks one of two extra sets; paperName and paperTypeName are sent in
        // both.
        if (isNotCanCommit) {
            intent1.putExtra("TypeId", typeId);
            intent1.putExtra("TypeRelationId", typeRelationId);
            intent1.putExtra("typeSubjectId", typeSubjectId);
            intent1.putExtra("RecordCount", recordCount);
            intent1.putExtra("paperName", paperName);
            intent1.putExtra("paperTypeName", paperTypeName);
        } else {
            intent1.putExtra("paperId", paperId);
            intent1.putExtra("rId", rId);
            intent1.putExtra("paperType", paperType);
            intent1.putExtra("paperName", paperName);
            intent1.putExtra("paperTypeName", paperTypeName);
            intent1.putExtra("score", score);
            intent1.putExtra("pass", pass);
            intent1.putExtra("isErrorRecord", isErrorRecord);
        }
        // This screen finishes right after starting the report, so pressing back on the report
        // does not return here.
        startActivity(intent1);
        finish();
        ZYApplicationLike.getInstance().removeDatiAct();
    }

    /**
     * The header close icon finishes without calling setResult, so the caller gets no selected
     * question. The exit animation matches the other close paths.
     */
    @OnClick(R.id.dtk_back)
    public void onClick(View v) {
        finish();
        overridePendingTransition(0, R.anim.login_activity_finish);
    }

    /**
     * Creates the record-path row adapter over the still-empty sbjList and attaches it. Rows
     * appear once handler message 1 fills the list and message 2 notifies the adapter.
     */
    public void showRecordData() {
        sbjList = new ArrayList<>();
        mCommonAdapter = new com.zhy.adapter.recyclerview.CommonAdapter<ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>>(mContext, R.layout.activity_kaoshi_datika_item, sbjList) {
            @Override
            protected void convert(final ViewHolder holder, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> tiKuKaoShiBeanArrayList, final int allpos) {
                final TextView txt = (TextView) holder.getView(R.id.datika_type_text);
                // Each row takes its title from its first question's type name, so every group
                // list must be non-empty.
                txt.setText(tiKuKaoShiBeanArrayList.get(0).getSbjTypeName());// 题型名称
                if (!isDay) {
                    txt.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_night));
                }
                // If any question in the group has sub-questions, the grid shows the flattened
                // sub-questions of all of them instead of the top-level questions, and questions
                // without sub-questions get no cell. For example, three questions with 2, 0 and 3
                // sub-questions give five cells.
                boolean iSubjects = false;
                ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> xiaoTiList = new ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>();
                for (int i = 0; i < tiKuKaoShiBeanArrayList.size(); i++) {
                    ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiZti = tiKuKaoShiBeanArrayList.get(i);
                    if (zyTiKuKaoShiZti.getSbjSubContentList().size() > 0) {
                        xiaoTiList.addAll(zyTiKuKaoShiZti.getSbjSubContentList());
                        iSubjects = true;
                    }
                }
                final boolean finalIsXiaoTi = iSubjects;
                MyRecordGridApapter adapter;
                if (!finalIsXiaoTi) {
                    adapter = new MyRecordGridApapter(tiKuKaoShiBeanArrayList);
                } else {
                    adapter = new MyRecordGridApapter(true, xiaoTiList);
                }

                ZYMyGridView gridView = (ZYMyGridView) holder.getView(R.id.datika_gridview);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
                        Intent intent = new Intent(ZYTiKuKaoShiDaTiKaAvtivity.this,
                                ZYTiKuKaoShiAvtivity.class);
                        TextView answerTextView = (TextView) arg1.findViewById(R.id.datika_gridview_answer);
                        // The id is taken from the same list the adapter shows, so pos maps to the
                        // tapped cell in both modes.
                        intent.putExtra(
                                "datika_sbjId",
                                !finalIsXiaoTi ? tiKuKaoShiBeanArrayList.get(pos)
                                        .getSbjId() : xiaoTiList.get(pos).getSbjId());

                        // Result code 2 sends the chosen question id back under "datika_sbjId",
                        // then the screen closes with the shared exit animation.
                        ZYTiKuKaoShiDaTiKaAvtivity.this.setResult(2, intent);
                        ZYTiKuKaoShiDaTiKaAvtivity.this.finish();
                        overridePendingTransition(0, R.anim.login_activity_finish);
                    }
                });
            }
        };
        datikaListView.setAdapter(mCommonAdapter);
    }

    /**
     * Groups the record's questions by type name, keeping first-seen order through LinkedHashMap.
     * It also numbers each question's currentTiMu from 1 by list position: types [X, Y, X] give
     * X:[q1, q3] and Y:[q2], with currentTiMu values 1, 2 and 3. The work grows as groups times
     * questions.
     */
    private Map<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> getTiKuTypeData(ZYTiKuKaoShi tiKuKaoShi) {
        Map<String, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean>> mTiKuTypeData = new LinkedHashMap<>();
        // Used as an ordered set of distinct type names; each key and its value are the same
        // string.
        Map<String, String> mSbjType = new LinkedHashMap<>();

        for (int i = 0; i < tiKuKaoShi.getQuestions().size(); i++) {
            tiKuKaoShi.getQuestions().get(i).setcurrentTiMu(i + 1);
            mSbjType.put(tiKuKaoShi.getQuestions().get(i).getSbjTypeName(), tiKuKaoShi.getQuestions().get(i).getSbjTypeName());
        }
        for (Map.Entry<String, String> stringStringEntry : mSbjType.entrySet()) {
            ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> mSbjList = new ArrayList<>();
            for (int i = 0; i < tiKuKaoShi.getQuestions().size(); i++) {
                ZYTiKuKaoShi.ZYTiKuKaoShiBean zyTiKuKaoShiQuestion = tiKuKaoShi.getQuestions().get(i);
                // Null questions are left out of every group.
                if (zyTiKuKaoShiQuestion == null || stringStringEntry == null) {
                    continue;
                }
                // TextUtils.equals treats two null names as equal, so questions with no type name
                // form their own group under a null key.
                if (TextUtils.equals(zyTiKuKaoShiQuestion.getSbjTypeName(), stringStringEntry.getValue())) {
                    mSbjList.add(zyTiKuKaoShiQuestion);
                }
            }
            mTiKuTypeData.put(stringStringEntry.getValue(), mSbjList);
        }
        return mTiKuTypeData;
    }

    /**
     * 按题型展示答题卡数据
     */
    public void showData(Map<Integer, ArrayList<ChooseTikuData>> questions) {
        // Turns each map entry into one row, in the map's iteration order; the map's integer key
        // is not used.
        Iterator<Map.Entry<Integer, ArrayList<ChooseTikuData>>> iterator = questions.entrySet().iterator();

        final List<ArrayList<ChooseTikuData>> mQuestionList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<Integer, ArrayList<ChooseTikuData>> next = iterator.next();
            // A null entry stops here, before any adapter is attached.
            if (next == null) {
                return;
            }
            mQuestionList.add(next.getValue());
        }

        com.zhy.adapter.recyclerview.CommonAdapter<ArrayList<ChooseTikuData>> adapter = new com.zhy.adapter.recyclerview.CommonAdapter<ArrayList<ChooseTikuData>>(
                mContext, R.layout.activity_kaoshi_datika_item, mQuestionList) {

            @Override
            protected void convert(ViewHolder viewHolder1,
                                   final ArrayList<ChooseTikuData> gridList, final int pos) {
                final TextView txt = (TextView) viewHolder1.getView(R.id.datika_type_text);
                // An empty group keeps its row but gets neither a title nor a grid adapter.
                if (gridList.size() == 0) {
                    return;
                }
                txt.setText(gridList.get(0).SUBJECT_TYPE_NAME);// 题型名称

                MyGridApapter apapter = new MyGridApapter(gridList);
                ZYMyGridView gridView = (ZYMyGridView) viewHolder1.getView(R.id.datika_gridview);
                gridView.setAdapter(apapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int pos1, long id) {
                        Intent intent = new Intent(ZYTiKuKaoShiDaTiKaAvtivity.this,
                                ZYTiKuKaoShiAvtivity.class);
                        TextView answerTextView = (TextView) arg1.findViewById(R.id.datika_gridview_answer);
                        // Returns the tapped item's SERVER_ID under the same extra name the record
                        // path uses.
                        intent.putExtra("datika_sbjId", gridList.get(pos1).SERVER_ID); // 传回题目ID
                        ZYTiKuKaoShiDaTiKaAvtivity.this.setResult(2, intent);
                        ZYTiKuKaoShiDaTiKaAvtivity.this.finish();
                        overridePendingTransition(0, R.anim.login_activity_finish);
                    }
                });

            }
        };
        // The adapter is wrapped in LoadMoreWrapper from the same library, but no load-more view
        // or listener is set here.
        com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<ArrayList<ChooseTikuData>> mTypeAdapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(adapter);
        datikaListView.setAdapter(mTypeAdapter);
    }

    /**
     * Cell grid for one type group on the record path. Its mode is fixed at construction:
     * top-level questions in List, or flattened sub-questions in xiaoTiList. Only the list for the
     * active mode is set and the other stays null. getView also clears the shared mIsFinish flag
     * and hides the progress dialog.
     */
    private class MyRecordGridApapter extends BaseAdapter {
        private ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> List;
        private ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> xiaoTiList;
        private boolean isXiaoTi = false;
        private LayoutInflater inflater;

        /**
         * Top-level mode. A null list becomes an empty one, so getCount returns 0.
         */
        private MyRecordGridApapter(ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> List) {
            if (List != null) {
                this.List = List;
            } else {
                this.List = new ArrayList<>();
            }
            this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Sub-question mode when isxiaoTi is true. A null list becomes an empty one.
         */
        private MyRecordGridApapter(boolean isxiaoTi, ArrayList<ZYTiKuKaoShi.ZYTiKuKaoShiBean> xiaoTiList) {
            if (xiaoTiList != null) {
                this.xiaoTiList = xiaoTiList;
            } else {
                this.xiaoTiList = new ArrayList<>();
            }
            this.isXiaoTi = isxiaoTi;
            this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (isXiaoTi) {
                return xiaoTiList.size();
            } else {
                return List.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (isXiaoTi) {
                return xiaoTiList.get(position);
            } else {
                return List.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The grid reuses cell views, so every path below sets text, size, background and
            // colour instead of relying on the inflated defaults.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_kaoshi_datika_gridview_item, null);
            }
            TextView answerText = ((TextView) convertView.findViewById(R.id.datika_gridview_answer));
            // 题号状态：-1 默认，0 已答，1 答对，2 答错
            int status = -1;
            // num is the question's display number from the local store, not its position in the
            // grid.
            int num;
            if (!isXiaoTi) {
                //没有小题
                num = ExamDataHelper.getCurrentIndex(mContext, List.get(position).getSbjId());
                // Review outside exam mode scores from the bean alone. An empty user answer keeps
                // status -1 and clears mIsFinish. Types 4 and below are wrong when the key is
                // empty or differs, and right otherwise. Higher types are right unless the answer
                // is "未作答", which keeps -1.
                if (isJiXi && !isKaoShi) {
                    // 如果是解析
                    if (TextUtils.isEmpty(List.get(position).getUserAnswer())) { //未答
                        mIsFinish = false;
                    } else {
                        if (List.get(position).getSbjType() <= 4) {
                            if (TextUtils.isEmpty(List.get(position).getAnswer()) || !List.get(position).getUserAnswer().equals(List.get(position).getAnswer())) {
                                status = 2;
                            } else {
                                status = 1;
                            }
                        } else {
                            if (!List.get(position).getUserAnswer().equals("未作答")) {
                                status = 1;
                            }
                        }
                    }
                } else {
                    // The local store is read unless this is subject type 1 with an answer already
                    // on the bean. Type 1 beans that carry an answer use the bean-based rules in
                    // the else branch.
                    if (mSubjectType != 1 || TextUtils.isEmpty(List.get(position).getUserAnswer())) {
                        ChooseTikuData chooseTikuData = ExamDataHelper.getQuestionDetail(mContext, List.get(position).getSbjId());
                        // 如果是作答中
                        boolean isDanTi = chooseTikuData.SUBJECT_TYPE <= 4 && !TextUtils.equals(chooseTikuData.USER_ANSWER, "-1");
                        boolean isDuoTi = chooseTikuData.SUBJECT_TYPE > 4 && !TextUtils.isEmpty(chooseTikuData.USER_ANSWER);
                        if (chooseTikuData.USER_ANSWER == null || (!isDanTi && !isDuoTi)) {
                            // 未答
                            mIsFinish = false;
                        } else {
                            // In exam mode, types 4 and below are right when
                            // ExamDataHelper.formatAnswerLetters(USER_ANSWER, false) equals
                            // TIMU_ANSWER, and wrong otherwise. Any answered higher type counts as
                            // right.
                            if (isKaoShi) {
                                if ((chooseTikuData.SUBJECT_TYPE <= 4 && TextUtils
                                        .equals(ExamDataHelper.formatAnswerLetters(chooseTikuData.USER_ANSWER, false), chooseTikuData.TIMU_ANSWER)) || isDuoTi) {
                                    status = 1;
                                } else {
                                    // 答错了
                                    status = 2;
                                }
                            } else {
                                // Outside exam mode, an answered question is only marked answered
                                // and is not graded.
                                status = 0;
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(List.get(position).getUserAnswer())) { // 未作答
                            mIsFinish = false;
                        } else {
                            if (List.get(position).getSbjType() <= 4) {
                                if (TextUtils.isEmpty(List.get(position).getAnswer()) || !List.get(position).getUserAnswer().equals(List.get(position).getAnswer())) {
                                    status = 2;
                                } else {
                                    status = 1;
                                }
                            } else {
                                if (!List.get(position).getUserAnswer().equals("未作答")) {
                                    status = 1;
                                }
                            }
                        }
                    }
                }
            } else {
                //当有小题时
                ZYTiKuKaoShi.ZYTiKuKaoShiBean sub = xiaoTiList.get(position);
                num = ExamDataHelper.getCurrentIndex(mContext, sub.getSbjId());
                // Sub-questions in review use the bean whatever isKaoShi is. For types 4 and
                // below, "未作答" keeps -1; any other answer is right only when it equals the key.
                if (isJiXi) {
                    if (TextUtils.isEmpty(sub.getUserAnswer())) { // 未答
                        mIsFinish = false;
                    } else {
                        if (sub.getSbjType() <= 4) {
                            if (!sub.getUserAnswer().equals("未作答")) {
                                if (!sub.getUserAnswer().equals(sub.getAnswer())) {
                                    status = 2;
                                } else {
                                    status = 1;
                                }
                            }
                        } else {
                            if (!sub.getUserAnswer().equals("未作答")) {
                                status = 1;
                            }
                        }
                    }
                } else {
                    // Subject type 1 with an answer on the bean follows the same bean rules as
                    // review.
                    if (mSubjectType == 1 && !TextUtils.isEmpty(sub.getUserAnswer())) {
                        if (sub.getSbjType() <= 4) {
                            if (!sub.getUserAnswer().equals("未作答")) {
                                if (!sub.getUserAnswer().equals(sub.getAnswer())) {
                                    status = 2;
                                } else {
                                    status = 1;
                                }
                            }
                        } else {
                            if (!sub.getUserAnswer().equals("未作答")) {
                                status = 1;
                            }
                        }
                    } else {
                        ChooseTikuData chooseTikuData = ExamDataHelper.getQuestionDetail(mContext, sub.getSbjId());
                        boolean isDanTi = chooseTikuData.SUBJECT_TYPE <= 4 && !TextUtils.equals(chooseTikuData.USER_ANSWER, "-1");
                        boolean isDuoTi = chooseTikuData.SUBJECT_TYPE > 4 && !TextUtils.isEmpty(chooseTikuData.USER_ANSWER);
                        if (chooseTikuData.USER_ANSWER == null || (!isDanTi && !isDuoTi)) {
                            mIsFinish = false;
                        } else {
                            if (isKaoShi) {
                                // 未作答或答案为-1时保持默认状态
                                if (!TextUtils.equals(sub.getUserAnswer(), "未作答") && !chooseTikuData.USER_ANSWER.equals("-1")) {
                                    if ((chooseTikuData.SUBJECT_TYPE <= 4 && TextUtils
                                            .equals(ExamDataHelper.formatAnswerLetters(chooseTikuData.USER_ANSWER, false), chooseTikuData.TIMU_ANSWER)) || isDuoTi) {
                                        status = 1;
                                    } else {
                                        // 答错了
                                        status = 2;
                                    }
                                }
                            } else {
                                // Outside exam mode, an answered sub-question is only marked
                                // answered.
                                status = 0;
                            }
                        }
                    }
                }
            }
            // Text size shrinks with the number of digits: 7 shows at 14sp, 42 at 13sp and 105 at
            // 12sp.
            if (num < 10) {
                answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else if (num < 100) {
                answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            } else {
                answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
            answerText.setText(String.valueOf(num));
            // status is always -1, 0, 1 or 2 here, so one case always sets both values.
            int bgRes = 0;
            int txtColor = 0;
            switch (status) {
                case -1:
                    bgRes = isDay ? R.drawable.datika_tihao_shape : R.drawable.datika_tihao_shape_n; // 默认状态
                    txtColor = mContext.getResources().getColor(isDay ? R.color.ti_ku_title_color_day : R.color.ti_ku_datika_choice_night);
                    break;
                case 0:
                    bgRes = isDay ? R.drawable.datika_tihao_yida_shape : R.drawable.datika_tihao_yida_shape_n;
                    txtColor = mContext.getResources().getColor(isDay ? R.color.background_white : R.color.ti_ku_datika_choice_night);
                    break;
                case 1:
                    bgRes = isDay ? R.drawable.datika_tihao_right_shape : R.drawable.datika_tihao_right_shape_n;
                    txtColor = mContext.getResources().getColor(isDay ? R.color.background_white : R.color.ti_ku_datika_choice_night);
                    break;
                case 2:
                    bgRes = isDay ? R.drawable.datika_tihao_wrong_shape : R.drawable.datika_tihao_wrong_shape_n;
                    txtColor = mContext.getResources().getColor(isDay ? R.color.background_white : R.color.ti_ku_datika_choice_night);
                    break;
            }
            answerText.setBackgroundResource(bgRes);
            answerText.setTextColor(txtColor);
            // 最后一项加载完成后停止动画
            if (position == getCount() - 1 && customProgress != null) {
                // Each grid has its own last position, so the first group to draw its final cell
                // hides the dialog.
                customProgress.hide();
            }
            return convertView;
        }
    }

    /**
     * Cell grid for one group on the local-store path. It shows CURRENT_INDEX and marks each cell
     * answered or default, using day colours only and never touching mIsFinish.
     */
    private class MyGridApapter extends BaseAdapter {
        private ArrayList<ChooseTikuData> List;
        private LayoutInflater inflater;

        private MyGridApapter(ArrayList<ChooseTikuData> List) {
            // The list is stored as given, so the caller must pass a non-null list.
            this.List = List;
            this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return List.size();
        }

        @Override
        public Object getItem(int position) {
            return List.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_kaoshi_datika_gridview_item, null);
            }
            TextView answerText = ((TextView) convertView.findViewById(R.id.datika_gridview_answer));
            answerText.setText("" + (List.get(position).CURRENT_INDEX));
            // Answered means not "-1" for types 4 and below, and non-empty for higher types.
            // USER_ANSWER is read directly, so each item needs a non-null value.
            if ((List.get(position).SUBJECT_TYPE <= 4 && !List.get(position).USER_ANSWER.equals("-1")) || (List.get(position).SUBJECT_TYPE > 4 && !List.get(position).USER_ANSWER.equals(""))) {
                answerText.setBackgroundResource(R.drawable.datika_tihao_yida_shape);
                answerText.setTextColor(getResources().getColor(R.color.background_white));
            } else {
                answerText.setBackgroundResource(R.drawable.datika_tihao_shape); // 默认状态
                answerText.setTextColor(getResources().getColor(R.color.text_gray_9));
            }
            return convertView;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works like the close icon: it finishes without a result, uses the same exit
        // animation, and returns true so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(0, R.anim.login_activity_finish);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
