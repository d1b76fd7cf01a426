/*
 * Displays a paper that arrives in the launching intent or is loaded through
 * ZYTiKuKaoShiPresenter, and keeps the page, the counter, the collect icon and the delete button
 * in step with the page on screen. Loaded questions are written as local records on a one-thread
 * pool in the order they were queued. Each record carries its 1-based position and a running
 * display label, and those records later drive the counter, the answer-card return and the report
 * jump. Collecting goes through ZYShouCanPresenter and deleting through
 * ZYTiKuKaoShiFaKaoPresenter, whose showPsperState callback removes the question and rewrites the
 * records. The pager adapter is given mHandler, and menu switches for night mode and font size
 * restyle the bars and redraw the pages.
 */
package com.zalronix.kuaiji.tiku.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhouwei.library.CustomPopWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AnswerUtils;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.customview.CustomProgressDialog;
import com.zalronix.kuaiji.customview.TimeView;
import com.zalronix.kuaiji.httpbean.ZYCommonBean;
import com.zalronix.kuaiji.listener2.NoDoubleClickListener;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.tiku.adapter.ZYKaoShiViewPageAdapter;
import com.zalronix.kuaiji.tiku.bean.ZYShouCan;
import com.zalronix.kuaiji.tiku.bean.ZYTExamPaperState;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.contract.ZYSbjErrorContract;
import com.zalronix.kuaiji.tiku.contract.ZYShouCanContract;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiContract;
import com.zalronix.kuaiji.tiku.contract.ZYTiKuKaoShiFaKaoContract;
import com.zalronix.kuaiji.tiku.event.UploadErrorEvent;
import com.zalronix.kuaiji.tiku.presenter.ZYSbjErrorPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYShouCanPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYTiKuKaoShiFaKaoPresenter;
import com.zalronix.kuaiji.tiku.presenter.ZYTiKuKaoShiPresenter;
import com.zalronix.kuaiji.tiku.utils.AlertDialog;
import com.zalronix.kuaiji.tiku.utils.AudioController;
import com.zalronix.kuaiji.tiku.utils.PoolUtil;
import com.zalronix.kuaiji.tiku.utils.TiKuSwitch;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeController;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Read-only review screen for a paper's questions, shown one per ViewPager page. It also mirrors
 * every question into local records through ExamDataHelper, and the collect icon, navigation and
 * counters are all driven from those records.
 */
public class ZYTiKuKaoShiRecordAvtivity extends AppCompatActivity implements ZYSbjErrorContract.ISbjErrorView, ZYShouCanContract.IShouCanView, ZYTiKuKaoShiContract.ITiKuKaoShiView, ZYTiKuKaoShiFaKaoContract.ITiKuKaoShiView {
    private StatusBarUtils translucentStatus;
    private final String TAG = "ZYTiKuKaoShiRecordAvtivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_kaoshi_topbar2)
    Toolbar toolbar;
    @BindView(R.id.kaoshi_time)
    TimeView kaoshiTImeText;
    @BindView(R.id.kaoshi_num)
    TextView kaoshiNumText;
    @BindView(R.id.kaoshi_count)
    TextView kaoshiCountText;
    @BindView(R.id.kaoshi_paper_name)
    TextView paperNameText;
    @BindView(R.id.kaoshi_viewpage)
    ViewPager kaoshiViewPage;
    @BindView(R.id.layout_kaoshi_count)
    RelativeLayout kaoshiLayout;
    @BindView(R.id.img_datika)
    ImageView imgDatika;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tvSlideTips)
    TextView tvSlideTips;
    @BindView(R.id.title2)
    LinearLayout title2;

    /**
     * Built in initView with either paperId or examRecordId, depending on whether the
     * collected-questions load or the history load is chosen there.
     */
    private ZYTiKuKaoShiPresenter tiKuKaoShiPresenter;
    private ZYTiKuKaoShi kuKaoshi;
    private ZYKaoShiViewPageAdapter mAdapter;
    private CustomPopWindow customPopWindow;

    private AudioController mAudioControl;
    private SimpleDateFormat sdf;

    private int AllTIme;
    private int kaoshiTIme;
    private boolean isPuse;
    private boolean isShouCang;
    private boolean isAllRecord;//试卷中的所有记录
    /**
     * Paper id stamped as PAPER_ID on each local record and sent with the load, collect, delete
     * and error-report requests.
     */
    private int paperId;

    private int isReport;//从报告界面跳转
    /**
     * Question to jump to once showData has run with isReport equal to 1; the default 0 turns the
     * jump off.
     */
    private int reportSbjId;
    private ZYTiKuKaoShiFaKaoPresenter presenter;
    /**
     * Question named by the delete request. It is set from the shown page only when that page's
     * delete button becomes visible, or from currentItem by handler code 12.
     */
    private int finalSbjId;
    /**
     * Total with each parent question counted as its sub-questions instead of itself; it is shown
     * after "/" and passed to the answer card as allNum.
     */
    private int kaoshiNum;
    /**
     * Index of the shown page in the top-level question list. It is not the number shown in the
     * counter, which comes from the records.
     */
    private int currentItem;
    private int score;
    private int pass;
    private int kaoshiCount;
    /**
     * The "rid" intent extra, sent unchanged with every delete request.
     */
    private String finalRid;
    private int isWrongJiXi;
    /**
     * Running display label handed to the record writes. It is advanced inside the pool tasks, so
     * it counts up in the order the single pool thread runs them.
     */
    private int currentIndexLabel;
    private int examId;
    private Context mContext;
    private String mSubjectId;
    private String paperName;
    private String paperTypeName;
    private int mDaYiSbjId;
    /**
     * The "parsingType" extra, which defaults to 1 and is only handed to the adapter constructor.
     */
    private int mLookParsingType;
    private TextView tvCollect;
    AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoshi_layout);
        mContext = this;
        //状态栏处理
        translucentStatus = new StatusBarUtils(this);
        translucentStatus.setStatusBarColor(R.color.text_gray_3);

        // ButterKnife.bind must run before initView, which uses the bound views at once. EventBus
        // registration comes last and is undone in onDestroy.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, with no confirmation; onDestroy then calls
        // ExamDataHelper.clearPaper for this paper.
        finish();
    }


    /**
     * Reads the sbjId of the top-level question on page currentItem, so on a parent page it gives
     * the parent's id and not a sub-question's. It returns 0 when there is no paper or it has no
     * questions.
     */
    @SuppressLint("LongLogTag")
    private int getSbjId() {
        int sbjId = 0;
        if (kuKaoshi != null && kuKaoshi.getQuestions().size() > 0) {
            sbjId = kuKaoshi.getQuestions().get(currentItem).getSbjId();
            Log.e(TAG, "currentItem" + currentItem);
            Log.e(TAG, "sbjId" + sbjId);
        }
        return sbjId;
    }

    //初始化
    protected void initView() {
        imgCollect.setVisibility(View.VISIBLE);

        customProgress = new CustomProgressDialog(this);
        isPuse = false;
        // kaoshi_data is the paper shown before any load finishes. rid and paperId go with each
        // delete request, and examRecordId is only used to build the history presenter below.
        Intent intent = getIntent();
        kuKaoshi = (ZYTiKuKaoShi) intent.getSerializableExtra("kaoshi_data");
        reportSbjId = intent.getIntExtra("report_sbjId", 0);
        isReport = intent.getIntExtra("isReport", 0);
        isShouCang = intent.getBooleanExtra("isShouCang", false);
        isAllRecord = intent.getBooleanExtra("isAllRecord", false);
        paperId = intent.getIntExtra("paperId", 0);
        finalRid = intent.getStringExtra("rid");
        int examRecordId = intent.getIntExtra("examRecordId", 0);
        paperName = getIntent().getStringExtra("paperName");
        paperTypeName = getIntent().getStringExtra("paperTypeName");
        examId = getIntent().getIntExtra("ExamId", 0);
        // An isWrong value of 1 both requests the wrong-only history below and makes
        // showPsperState keep only locally recorded error questions.
        isWrongJiXi = intent.getIntExtra("isWrong", 0);
        mLookParsingType = intent.getIntExtra("parsingType", 1);

        paperNameText.setText(paperTypeName);
        mAudioControl = new AudioController(this);
        //初始化一个Viewpage适配器
        mAdapter = new ZYKaoShiViewPageAdapter(mContext, null, paperId, mAudioControl, examId, "",
                0, 0, false, mLookParsingType);
        mAdapter.isVisableJiXi(true);
        mAdapter.isDeletePaper(true);
        // handleMessage below acts on what codes 1, 4, 12 and HANDLE_TIMER.
        mAdapter.setmHandler(mHandler);

        // Keeps one page on each side of the shown page built; 1 is also the smallest limit
        // ViewPager accepts.
        kaoshiViewPage.setOffscreenPageLimit(1);
        kaoshiViewPage.setAdapter(mAdapter);
        kaoshiViewPage.addOnPageChangeListener(mOnPageChangeListener);
        // Styles the bars for the stored day or night mode. The collect icon it sets here depends
        // on a local record for the first question already existing.
        changeTitleAndMenu(ChangeModeHelper.getIsDay(mContext));

        ChangeModeHelper.setWholeBg(this, kaoshiViewPage);
        ChangeModeHelper.setCollectImgNormalIc(this, imgCollect);

        if (kuKaoshi != null && kuKaoshi.getQuestions() != null) {
            // Each parent with n sub-questions replaces its own count with n. For example, 3
            // questions where the second has 4 sub-questions give 3 - 1 + 4 = 6, shown as "/6".
            // getSbjSubContentList must not be null for any question here.
            kaoshiNum = kuKaoshi.getQuestions().size();
            for (int i = 0; i < kuKaoshi.getQuestions().size(); i++) {
                ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = kuKaoshi.getQuestions().get(i);
                if (tiKuKaoShiBean.getSbjSubContentList().size() > 0) {
                    kaoshiNum--;
                    kaoshiNum += tiKuKaoShiBean.getSbjSubContentList().size();
                }
            }

            String num = "/" + String.valueOf(kaoshiNum);
            // Exam id 1844 adds the "番" suffix to both counters. The same test appears in showData
            // and onPageSelected, so the three places have to change together.
            if (examId == 1844) {
                kaoshiNumText.setText(num + "番");
                kaoshiCountText.setText("1番");
            } else {
                kaoshiNumText.setText(num);
                kaoshiCountText.setText("1");
            }
            delete_tv.setVisibility(View.GONE);
            // The delete button shows only for AnswerUtils.DELETE_EXAM_ID when the first
            // question's isActive is "1", and only then is finalSbjId primed with that question's
            // id.
            if (examId == AnswerUtils.DELETE_EXAM_ID) {
                if (TextUtils.equals("1", kuKaoshi.getQuestions().get(0).getIsActive())) {
                    delete_tv.setVisibility(View.VISIBLE);
                    finalSbjId = kuKaoshi.getQuestions().get(0).getSbjId();
                }
            }
            if (isReport == 0) {
                mAdapter.setKaoShiQuestionList(kuKaoshi.getQuestions());
            }

        }
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenuPop();
            }
        });

        imgDatika.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showDaTiKa();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter == null) {
                    presenter = new ZYTiKuKaoShiFaKaoPresenter(ZYTiKuKaoShiRecordAvtivity.this);
                }
                presenter.setPaperState(paperId + "", finalRid, finalSbjId + "");
            }
        });
        imgCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏
                if (mShouCanPresenter == null) {
                    mShouCanPresenter = new ZYShouCanPresenter(ZYTiKuKaoShiRecordAvtivity.this);
                }
                // The local record's SHOUCANG_ID decides the action: above 0 means already
                // collected, so it is cancelled by that id; otherwise a collect request goes out
                // for the current question with paperId and 1. The icon and record change only in
                // the success callbacks.
                int shouCanId = ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID;
                if (shouCanId > 0) {
                    mShouCanPresenter.canelShouCan(shouCanId);
                } else {
                    mShouCanPresenter.getShouCan(getSbjId(), paperId, 1);
                }
            }
        });
        kaoshiViewPage.setPadding(0, 0, 0, 0);
        // The int extra "IsShouCang", read apart from the boolean isShouCang above, chooses
        // between loading the collected questions of paperId and loading exam history by
        // examRecordId. Both results arrive in showData.
        if (getIntent().getIntExtra("IsShouCang", 0) == 1) {
            tiKuKaoShiPresenter = new ZYTiKuKaoShiPresenter(paperId, this);
            tiKuKaoShiPresenter.getShouCang(paperId);
        } else {
            tiKuKaoShiPresenter = new ZYTiKuKaoShiPresenter(examRecordId, this);
            tiKuKaoShiPresenter.getKaoShiHistory(paperId, isWrongJiXi == 1 ? true : false);
        }


    }

    /**
     * Opens the answer card with request code 1 and the whole paper. onActivityResult reacts only
     * to result code 2 from it, reading the chosen question id from "datika_sbjId".
     */
    private void showDaTiKa() {
        Intent intent = new Intent(this, ZYTiKuKaoShiDaTiKaAvtivity.class);
        intent.putExtra("isJieXi", true);
        intent.putExtra("isWrong", false);
        intent.putExtra("paperName", paperName);
        intent.putExtra("paperId", paperId);
        intent.putExtra("allNum", kaoshiNum);
        intent.putExtra("kaoshiTime", kaoshiTIme);
        intent.putExtra("time", "");
        intent.putExtra("paperTypeName", paperTypeName);
        intent.putExtra("score", score);
        intent.putExtra("pass", pass);
        intent.putExtra("kaoshi_data", kuKaoshi);
        intent.putExtra("showSubmit", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * A new popup is built on every tap. Its rows are styled from the stored day or night and
     * font-size modes before any listener is attached.
     */
    private void showMenuPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dati_menu_pop, null);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();
        if (Build.VERSION.SDK_INT >= 19) {
            // The showAsDropDown overload with a gravity argument exists only from API 19. Older
            // devices use the plain anchor form without the offsets.
            customPopWindow.showAsDropDown(imgMenu, -customPopWindow.getWidth() - 10, 70, Gravity.END);
        } else {
            customPopWindow.showAsDropDown(imgMenu);
        }

        LinearLayout llPop = (LinearLayout) contentView.findViewById(R.id.ll_pop);
        final TiKuSwitch tiku_switch = (TiKuSwitch) contentView.findViewById(R.id.tiku_switch);

        final LinearLayout llTextsize = (LinearLayout) contentView.findViewById(R.id.ll_textsize);
        final TextView tv_size1 = (TextView) contentView.findViewById(R.id.tv_size1);
        final TextView tv_size2 = (TextView) contentView.findViewById(R.id.tv_size2);
        final TextView tv_size3 = (TextView) contentView.findViewById(R.id.tv_size3);
        // tvCollect is stored in a field and must be assigned before setMenu runs, because setMenu
        // colours it directly.
        tvCollect = (TextView) contentView.findViewById(R.id.tv_collect);
        final ImageView img_share = (ImageView) contentView.findViewById(R.id.img_share);
        final TextView tv_share = (TextView) contentView.findViewById(R.id.tv_share);
        final TextView tv_jiexi = (TextView) contentView.findViewById(R.id.tv_jiexi);
        View ll_jiexi = contentView.findViewById(R.id.ll_jiexi);
        ll_jiexi.setVisibility(View.GONE);

        // The switch is on for night mode, so it starts from the inverse of getIsDay.
        tiku_switch.initState(!ChangeModeHelper.getIsDay(mContext));
        setMenu(llPop, tiku_switch, llTextsize, img_share, tv_share, tv_jiexi, tv_size1, tv_size2, tv_size3);

        tiku_switch.getState(new TiKuSwitch.StateChange() {
            @Override
            public void stateChange(boolean isNight) {
                // Night is stored as change mode 2 and day as 1; setCurrentLayout tests for 2 when
                // choosing the status bar colour. The popup and the title bar are restyled before
                // the adapter redraws its pages in the new mode.
                if (isNight) {
                    ChangeModeHelper.setChangeMode(mContext, 2);
                    setMenu(llPop, tiku_switch, llTextsize, img_share, tv_share, tv_jiexi, tv_size1, tv_size2, tv_size3);
                    changeTitleAndMenu(false);
                } else {
                    ChangeModeHelper.setChangeMode(mContext, 1);
                    setMenu(llPop, tiku_switch, llTextsize, img_share, tv_share, tv_jiexi, tv_size1, tv_size2, tv_size3);
                    changeTitleAndMenu(true);
                }
                ChangeModeController.showAnimation(ZYTiKuKaoShiRecordAvtivity.this);
                updateAdapter();
                ChangeModeHelper.setWholeBg(ZYTiKuKaoShiRecordAvtivity.this, kaoshiViewPage);
            }
        });
        tv_size1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Font sizes are stored as modes 1 to 3. The chosen label is highlighted, and
                // notifyDataSetChanged lets the pages pick up the new size.
                ChangeModeHelper.setFondSizeMode(mContext, 1);
                setTextSize(tv_size1, tv_size2, tv_size3);
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_size2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeModeHelper.setFondSizeMode(mContext, 2);
                setTextSize(tv_size2, tv_size1, tv_size3);
                mAdapter.notifyDataSetChanged();
            }
        });
        tv_size3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeModeHelper.setFondSizeMode(mContext, 3);
                setTextSize(tv_size3, tv_size1, tv_size2);
                mAdapter.notifyDataSetChanged();
            }
        });
        contentView.findViewById(R.id.ll_collect).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZYShouCanPresenter presenter = new ZYShouCanPresenter(ZYTiKuKaoShiRecordAvtivity.this);
                int shouCanId = ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID;
                if (shouCanId > 0) {
                    presenter.canelShouCan(shouCanId);
                } else {
                    presenter.getShouCan(getSbjId(), paperId, 1);
                }
            }
        });
        contentView.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
    }

    /**
     * The first argument is the chosen size label and gets the highlight colour for the current
     * mode; the other two get the plain colour.
     */
    private void setTextSize(TextView defaultTv, TextView tv1, TextView tv2) {
        if (ChangeModeHelper.getIsDay(mContext)) {
            defaultTv.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            tv1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            tv2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
        } else {
            defaultTv.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            tv1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            tv2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
        }
    }

    private void updateAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Colours every popup row for the stored mode, then highlights the label that matches the
     * stored font-size mode. A mode outside 1 to 3 leaves no label highlighted.
     */
    private void setMenu(LinearLayout llPop, TiKuSwitch ti, LinearLayout llTextSize, ImageView imgShare, TextView tvShare, TextView tv_jiexi,
                         TextView tv1, TextView tv2, TextView tv3) {
        if (ChangeModeHelper.getIsDay(mContext)) {
            ti.setDay(true);
            llPop.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_10_stroke_white));
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            imgShare.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_share));
            tvShare.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            llTextSize.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tv_jiexi.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            tv1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            tv2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            tv3.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            if (1 == ChangeModeHelper.getFondSizeMode(mContext)) {
                tv1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            } else if (2 == ChangeModeHelper.getFondSizeMode(mContext)) {
                tv2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            } else if (3 == ChangeModeHelper.getFondSizeMode(mContext)) {
                tv3.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            }
        } else {
            ti.setDay(false);
            llPop.setBackground(mContext.getResources().getDrawable(R.drawable.bg_circle_10_bg_1f1f1f));
            tvCollect.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
            imgShare.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_share_n));
            tvShare.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
            llTextSize.setBackgroundColor(Color.parseColor("#292929"));
            tv_jiexi.setTextColor(mContext.getResources().getColor(R.color.ti_ku_answer_my_title_color_night));
            tv1.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            tv2.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            tv3.setTextColor(mContext.getResources().getColor(R.color.ti_ku_content_color_night));
            if (1 == ChangeModeHelper.getFondSizeMode(mContext)) {
                tv1.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            } else if (2 == ChangeModeHelper.getFondSizeMode(mContext)) {
                tv2.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            } else if (3 == ChangeModeHelper.getFondSizeMode(mContext)) {
                tv3.setTextColor(mContext.getResources().getColor(R.color.color_font_grey));
            }
        }
    }

    /**
     * isDay chooses the day or night icon set and colours for the bar and counters. The collect
     * icon is decided separately, from the current question's local record.
     */
    private void changeTitleAndMenu(boolean isDay) {
        // The size check guards getSbjId's index; with no questions the normal icon is shown.
        if (kuKaoshi != null && kuKaoshi.getQuestions().size() > 0 && ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID > 0) {
            ChangeModeHelper.setCollectImgSelectIc(this, imgCollect);
        } else {
            ChangeModeHelper.setCollectImgNormalIc(this, imgCollect);
        }
        if (isDay) {
            imgDatika.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_sheet));
            imgMenu.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_more));
            imgBack.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_return));
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_timer);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            kaoshiTImeText.setCompoundDrawables(null, drawable, null, null);
            kaoshiTImeText.setTextColor(this.getResources().getColor(R.color.ti_ku_title_color_day));
            toolbar.setBackgroundColor(0xFFFFFFFF);
            kaoshiNumText.setTextColor(getResources().getColor(R.color.ti_ku_answer_my_title_color_day));
            kaoshiCountText.setTextColor(this.getResources().getColor(R.color.ti_ku_title_color_day));
            kaoshiLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ti_ku_content_bg_color_day));
            paperNameText.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_day));
            tvSlideTips.setTextColor(mContext.getResources().getColor(R.color.ti_ku_left_slide_color_day));
        } else {
            imgDatika.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_sheet_n));
            imgMenu.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_more_n));
            imgBack.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_return_n));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_timer_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            kaoshiTImeText.setCompoundDrawables(null, drawable, null, null);
            kaoshiTImeText.setTextColor(this.getResources().getColor(R.color.text_gray_6));
            toolbar.setBackgroundColor(Color.parseColor("#141414"));
            kaoshiNumText.setTextColor(getResources().getColor(R.color.text_gray_6));
            kaoshiCountText.setTextColor(Color.parseColor("#8F8C8C"));
            kaoshiLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ti_ku_content_bg_color_night));
            paperNameText.setTextColor(mContext.getResources().getColor(R.color.ti_ku_title_color_night));
            tvSlideTips.setTextColor(mContext.getResources().getColor(R.color.ti_ku_left_slide_color_night));
        }
    }

    //设置当前
    private void setCurrentItem() {
        // Advances one page, triggered by handler message 1. It does nothing on the last page;
        // kaoshiNum also counts sub-questions, so the pages are counted from the question list.
        if (currentItem < kuKaoshi.getQuestions().size() - 1) {
            currentItem++;
            kaoshiViewPage.setCurrentItem(currentItem);
        }
    }


    //显示加载框
    @Override
    public void showProgress() {
        // customProgress is created at the start of initView, before either load presenter exists,
        // so these callbacks find it set.
        customProgress.show();
    }

    //隐藏加载框
    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showCommitData(ZYTiKuKaoShi data, int allTime) {
    }

    /**
     * Runs after a delete request succeeds; a null result does nothing. The deleted question is
     * dropped, the total is recounted, and every remaining question is written again to the local
     * records with fresh positions and labels.
     */
    @Override
    public void showPsperState(ZYTExamPaperState remove) {
        if (remove != null) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_LONG).show();
            List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> list = kuKaoshi.getQuestions();
            for (int j = 0; j < list.size(); j++) {
                if (finalSbjId == list.get(j).getSbjId()) {
                    kuKaoshi.getQuestions().remove(j);
                    mAdapter.notifyDataSetChanged();
                }
            }
            List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> list1 = new ArrayList<>();
            // In wrong-analysis mode, only questions whose ids appear in the local error list for
            // paperId are rewritten. A parent keeps just its sub-questions in that list and is
            // dropped when none remain.
            if (isWrongJiXi == 1) {
                ArrayList<Integer> questionsId = ExamDataHelper.getErrorSbjIds(mContext, paperId);
                for (int i = 0; i < kuKaoshi.getQuestions().size(); i++) {
                    ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = kuKaoshi.getQuestions().get(i);
                    if (tiKuKaoShiBean.getSbjSubContentList().size() == 0) {
                        if (questionsId.contains(tiKuKaoShiBean.getSbjId())) {
                            list1.add(tiKuKaoShiBean);
                        }
                    } else {
                        List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> bjList1 = new ArrayList<>();
                        for (int j = 0; j < tiKuKaoShiBean.getSbjSubContentList().size(); j++) {
                            ZYTiKuKaoShi.ZYTiKuKaoShiBean sbjSub = tiKuKaoShiBean.getSbjSubContentList().get(j);
                            if (questionsId.contains(sbjSub.getSbjId())) {
                                bjList1.add(sbjSub);
                            }
                        }
                        if (bjList1.size() > 0) {
                            tiKuKaoShiBean.setSbjSubContentList(bjList1);
                            list1.add(tiKuKaoShiBean);
                        }
                    }
                }

            } else {
                list1 = kuKaoshi.getQuestions();
            }
            mAdapter.notifyDataSetChanged();
            // The total restarts from the remaining top-level count, and each parent in list1 with
            // n sub-questions adds n - 1 below.
            kaoshiNum = kuKaoshi.getQuestions().size();
            // Labels are renumbered from 1, so the counter matches the paper after the gap left by
            // the deleted question.
            currentIndexLabel = 0;
            for (int i = 0; i < list1.size(); i++) {
                if (ZYTiKuKaoShiRecordAvtivity.this.isFinishing()) {
                    return;
                }
                final ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = list1.get(i);
                final int finalI = i;
                // The writes run on the pool in queue order. If the activity is finishing, queuing
                // stops part-way and the tasks already queued still run.
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        currentIndexLabel += 1;
                        insertRecordTiKu(tiKuKaoShiBean, finalI + 1, currentIndexLabel);
                    }
                });
                if (tiKuKaoShiBean.getSbjSubContentList().size() > 0) {
                    kaoshiNum--;
                    kaoshiNum += tiKuKaoShiBean.getSbjSubContentList().size();
                    final List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subContentBeenList = tiKuKaoShiBean.getSbjSubContentList();
                    for (int i1 = 0; i1 < subContentBeenList.size(); i1++) {
                        if (ZYTiKuKaoShiRecordAvtivity.this.isFinishing()) {
                            return;
                        }
                        final int finalJ = i1;
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                final ZYTiKuKaoShi.ZYTiKuKaoShiBean bean = subContentBeenList.get(finalJ);
                                if (finalJ != 0) {
                                    currentIndexLabel += 1;
                                }
                                insertRecordXiaoTi(bean, finalJ + 1, currentIndexLabel, tiKuKaoShiBean.getSbjId());
                            }
                        });
                    }
                }
            }
            // When the last question was deleted the total is 0, and the screen closes before the
            // lookup at currentItem below could index an empty list.
            if (kaoshiNum == 0) {
                finish();
                return;
            }
            String num = "/" + String.valueOf(kaoshiNum);
            kaoshiNumText.setText(num);

            delete_tv.setVisibility(View.GONE);
            // After removal, the delete button and finalSbjId follow whatever question now sits at
            // currentItem (the last page may have been the one deleted).
            currentItem = Math.min(currentItem, kuKaoshi.getQuestions().size() - 1);
            if (TextUtils.equals("1", kuKaoshi.getQuestions().get(currentItem).getIsActive())) {
                delete_tv.setVisibility(View.VISIBLE);
            }
            finalSbjId = kuKaoshi.getQuestions().get(currentItem).getSbjId();
        }
    }

    /**
     * The new id from the server is saved on the current question's local record, so later taps on
     * the collect icon send a cancel.
     */
    @Override
    public void shouCangSuccess(ZYShouCan shouCan) {
        ChangeModeHelper.setCollectImgSelectIc(mContext, imgCollect);
        ExamDataHelper.setShouCangId(mContext, getSbjId(), shouCan.getShouCanDate().getShouCangId());
        Toast.makeText(mContext, shouCan.getShouCanDate().getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The saved id is reset to 0, so the next tap on the collect icon sends a collect request
     * again.
     */
    @Override
    public void shouCangCanel(ZYShouCan shouCan) {
        ChangeModeHelper.setCollectImgNormalIc(mContext, imgCollect);
        ExamDataHelper.setShouCangId(mContext, getSbjId(), 0);
        Toast.makeText(mContext, shouCan.geterrMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Presenter result for either load. The parameter shadows the field: unqualified kuKaoshi is
     * the loaded paper, while this.kuKaoshi is the paper the pager shows. The two are the same
     * only after the isAllRecord branch.
     */
    @Override
    public void showData(ZYTiKuKaoShi kuKaoshi, int allTime) {
        if (kuKaoshi == null || kuKaoshi.getQuestions() == null || kuKaoshi.getQuestions().size() == 0) {
            return;
        }
        // This initial icon comes from the loaded first question's own collect id and not from a
        // local record, because its record may not be written yet.
        if (kuKaoshi.getQuestions().get(0).getShouCangId() > 0) {
            ChangeModeHelper.setCollectImgSelectIc(mContext, imgCollect);
        } else {
            ChangeModeHelper.setCollectImgNormalIc(mContext, imgCollect);
        }
        List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> questions = kuKaoshi.getQuestions();
        kaoshiNum = questions.size();
        kuKaoshi.setQuestions(questions);
        if (kuKaoshi == null || kuKaoshi.getQuestions() == null || kuKaoshi.getQuestions().size() == 0) {
            return;
        }
        // The subject id is taken from the first question only.
        mSubjectId = kuKaoshi.getQuestions().get(0).getESubjectID();

        for (int i = 0; i < kuKaoshi.getQuestions().size(); i++) {
            if (ZYTiKuKaoShiRecordAvtivity.this.isFinishing()) {
                return;
            }
            final ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = kuKaoshi.getQuestions().get(i);
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    currentIndexLabel += 1;
                    insertRecordTiKu(tiKuKaoShiBean, finalI + 1, currentIndexLabel);
                }
            });

            if (tiKuKaoShiBean.getSbjSubContentList().size() > 0) {
                kaoshiNum--;
                kaoshiNum += tiKuKaoShiBean.getSbjSubContentList().size();
                final List<ZYTiKuKaoShi.ZYTiKuKaoShiBean> subContentBeenList = tiKuKaoShiBean.getSbjSubContentList();
                for (int j = 0; j < subContentBeenList.size(); j++) {
                    if (ZYTiKuKaoShiRecordAvtivity.this.isFinishing()) {
                        return;
                    }
                    final int finalJ = j;
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            final ZYTiKuKaoShi.ZYTiKuKaoShiBean bean = subContentBeenList.get(finalJ);
                            // The first sub-question keeps its parent's label and each later one
                            // adds 1. For example, a plain question gets 1, a parent with 3
                            // sub-questions gets 2 and its sub-questions 2, 3 and 4, and the next
                            // question gets 5.
                            if (finalJ != 0) {
                                currentIndexLabel += 1;
                            }
                            insertRecordXiaoTi(bean, finalJ + 1, currentIndexLabel, tiKuKaoShiBean.getSbjId());
                        }
                    });
                }

            }
        }

        // Only in the all-records mode does the loaded paper replace the one from the intent and
        // reach the adapter, together with the counters and the delete button for page 0.
        if (isAllRecord) {
            this.kuKaoshi = kuKaoshi;
            mAdapter.setKaoShiQuestionList(kuKaoshi.getQuestions());

            String num = "/" + String.valueOf(kaoshiNum);
            if (examId == 1844) {
                kaoshiNumText.setText(num + "番");
                kaoshiCountText.setText("1番");
            } else {
                kaoshiNumText.setText(num);
                kaoshiCountText.setText("1");
            }
            delete_tv.setVisibility(View.GONE);
            if (examId == AnswerUtils.DELETE_EXAM_ID) {
                if (TextUtils.equals("1", kuKaoshi.getQuestions().get(0).getIsActive())) {
                    delete_tv.setVisibility(View.VISIBLE);
                    finalSbjId = kuKaoshi.getQuestions().get(0).getSbjId();
                }
            }
            // Hands the adapter page index 0, the counter text "1", the "/total" text and the
            // first question's isActive flag.
            mAdapter.setCountNum(0, "1", num, kuKaoshi.getQuestions().get(0).getIsActive());
        }
        // The count bar is hidden on parent pages, which carry their own sub-question layout. The
        // test uses this.kuKaoshi, which may still be the intent paper.
        if (this.kuKaoshi != null && this.kuKaoshi.getQuestions().size() > 0
                && this.kuKaoshi.getQuestions().get(currentItem).getSbjSubContentList().size() > 0) {
            kaoshiLayout.setVisibility(View.GONE);
        } else {
            kaoshiLayout.setVisibility(View.VISIBLE);
        }
        // Report entry jumps to the reported question using the stored 1-based sbjNum. For a
        // sub-question, the page comes from the parent's sbjNum and the sub-item from its own. For
        // example, sub-question 2 of parent 5 gives page 4 and sub-item 1. The record writes
        // queued on the pool above are finished before the records are read here.
        if (isReport == 1 && reportSbjId > 0) {
            PoolUtil.awaitQueued(pool);
            mAdapter.setKaoShiQuestionList(this.kuKaoshi.getQuestions());
            ChooseTikuData record = ExamDataHelper.getQuestionDetail(mContext, reportSbjId);
            if (record.ISXIAOTI == 0) {
                currentItem = Integer.valueOf(record.CURRENT_TIMU) - 1;
                kaoshiViewPage.setCurrentItem(currentItem);
            } else {
                int xiaoTiId = Integer.valueOf(record.CURRENT_TIMU) - 1;
                currentItem = Integer.valueOf(ExamDataHelper.getQuestionDetail(mContext, record.PARENT_ID).CURRENT_TIMU) - 1;
                kaoshiViewPage.setCurrentItem(currentItem);
                mAdapter.setXiaoTiItem(currentItem, xiaoTiId);
            }
        }

        // The header shows the first question's type name, replacing the paperTypeName set in
        // initView.
        if (this.kuKaoshi != null && this.kuKaoshi.getQuestions().size() > 0) {
            paperNameText.setText(this.kuKaoshi.getQuestions().get(0).getSbjTypeName());
        }

    }

    @Override
    public void showData(ZYTiKuKaoShi kuKaoshi) {

    }

    @Override
    public void showSuccessRemove(ZYCommonBean bean) {

    }

    @Override
    public void showInfo(String info) {
        // Null or empty messages are dropped without a toast.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String errMessage) {
        //退出登录
        AppPreferences.exitLogin(mContext, errMessage, 2);
    }

    /**
     * A single worker thread, so the queued record writes run one at a time in the order they were
     * submitted. This is what keeps currentIndexLabel sequential.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(1);

    /**
     * Runs on the pool thread. newNum becomes CURRENT_TIMU, the 1-based position in the list being
     * written, and oldNum becomes CURRENT_INDEX, the display label that getCurrentIndex later
     * returns for the counter.
     */
    private void insertRecordTiKu(ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean, int newNum, int oldNum) {
        ChooseTikuData tiku = new ChooseTikuData();
        tiku.SERVER_ID = tiKuKaoShiBean.getSbjId();
        // Integer.parseInt throws NumberFormatException unless the stored subject id is a decimal
        // number.
        tiku.SUBJECT_ID = Integer.parseInt(AppPreferences.getSubjectId());
        tiku.PAPER_ID = paperId;
        tiku.SUBJECT_TYPE = tiKuKaoShiBean.getSbjType();
        tiku.SHOUCANG_ID = tiKuKaoShiBean.getShouCangId();
        tiku.SHICHANG = (int) kaoshiTIme;
        tiku.CURRENT_TIMU = newNum;
        tiku.CURRENT_INDEX = oldNum;
        tiku.SUBJECT_NAME = tiKuKaoShiBean.getSbjTypeName();
        tiku.SUBJECT_TYPE_NAME = tiKuKaoShiBean.getSbjTypeName();
        // Questions with sbjType up to 4 start with USER_ANSWER "-1" and all others with an empty
        // string.
        if (tiKuKaoShiBean.getSbjType() <= 4) {
            tiku.USER_ANSWER = "-1";
        } else {
            tiku.USER_ANSWER = "";
        }
        tiku.TIMU_ANSWER = tiKuKaoShiBean.getAnswer();
        tiku.SCORE = tiKuKaoShiBean.getScore();
        tiku.ISXIAOTI = 0;
        tiku.USER = AppPreferences.getUserGroupId();
        // Rows are keyed by server question id: a question already recorded, for instance from an
        // earlier load, is updated instead of inserted twice.
        if (!ExamDataHelper.isExist(mContext, tiKuKaoShiBean.getSbjId())) {
            tiku.insert4(mContext);
        } else {
            tiku.update4(mContext);
        }
    }

    /**
     * Runs on the pool thread for one sub-question. newNum is its 1-based position within its
     * parent, and sbjId is stored as PARENT_ID. The jump code uses that id to look up the parent's
     * page.
     */
    private void insertRecordXiaoTi(final ZYTiKuKaoShi.ZYTiKuKaoShiBean bean, final int newNum, final int oldNum, int sbjId) {
        ChooseTikuData tiku = new ChooseTikuData();
        tiku.PARENT_ID = sbjId;
        tiku.SERVER_ID = bean.getSbjId();
        tiku.SUBJECT_ID = Integer.parseInt(AppPreferences.getSubjectId());
        tiku.PAPER_ID = paperId;
        tiku.SUBJECT_TYPE = bean.getSbjType();
        tiku.SHICHANG = (int) kaoshiTIme;
        tiku.CURRENT_TIMU = newNum;
        tiku.CURRENT_INDEX = oldNum;
        // Sub-question records take the subject name from preferences, not from the question's
        // type name.
        tiku.SUBJECT_NAME = AppPreferences.getSubjectName();
        if (bean.getSbjType() <= 4) {
            tiku.USER_ANSWER = "-1";
        } else {
            tiku.USER_ANSWER = "";
        }
        tiku.TIMU_ANSWER = bean.getAnswer();
        tiku.SCORE = bean.getScore();
        tiku.ISXIAOTI = 1;
        tiku.USER = AppPreferences.getUserGroupId();
        if (!ExamDataHelper.isExist(mContext, bean.getSbjId())) {
            tiku.insert4(mContext);
        } else {
            tiku.update4(mContext);
        }
    }

    /**
     * Updates the header and count bar for the page at currentItem. In night mode it also
     * recolours the status bar, with one colour for parent pages and another for plain ones.
     */
    private void setCurrentLayout(int currentItem) {
        if (kuKaoshi != null) {
            ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = kuKaoshi.getQuestions().get(currentItem);
            paperNameText.setText(tiKuKaoShiBean.getSbjTypeName());
            if (tiKuKaoShiBean.getSbjSubContentList().size() > 0) {
                kaoshiLayout.setVisibility(View.GONE);
                if (ChangeModeHelper.getChangeMode(mContext) == 2) {
                    translucentStatus.setStatusBarColor(R.color.text_gray_3);
                }
            } else {
                kaoshiLayout.setVisibility(View.VISIBLE);
                if (ChangeModeHelper.getChangeMode(mContext) == 2) {
                    translucentStatus.setStatusBarColor(R.color.night_kaoshi_bg);
                }
            }
        }
    }

    /**
     * Created in initView; it must exist before any presenter calls showProgress.
     */
    private CustomProgressDialog customProgress;

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        @SuppressLint("SetTextI18n")
        public void onPageScrolled(int i, float v, int i1) {
            // Tracks the first sub-question of the page at currentItem, or the page's own question
            // when it has none. It updates continuously during a drag, before onPageSelected
            // changes currentItem.
            if (ListUtils.isNotEmpty(kuKaoshi.getQuestions().get(currentItem).getSbjSubContentList())) {
                mDaYiSbjId = kuKaoshi.getQuestions().get(currentItem).getSbjSubContentList().get(0).getSbjId();
            } else {
                mDaYiSbjId = kuKaoshi.getQuestions().get(currentItem).getSbjId();
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onPageSelected(final int i) {
            // Audio on the page being left is paused before the controller is pointed at the new
            // page index.
            if (mAudioControl != null) {
                mAudioControl.onPause();
                mAudioControl.setPosition(i);
            }
            final ZYTiKuKaoShi.ZYTiKuKaoShiBean tiKuKaoShiBean = kuKaoshi.getQuestions().get(i);
            // The counter shows the label stored when the records were written, so on a parent
            // page it is the first sub-question's number.
            int kaoshiCount = ExamDataHelper.getCurrentIndex(mContext, tiKuKaoShiBean.getSbjId());

            if (examId == 1844) {
                kaoshiCountText.setText(String.valueOf(kaoshiCount) + "番");
            } else {
                kaoshiCountText.setText(String.valueOf(kaoshiCount));
            }
            // This must be checked before currentItem is updated below. When moving back onto a
            // parent with more than one sub-question, the counter shows its last sub-question's
            // label. For example, label 2 with 3 sub-questions shows 2 + 3 - 1 = 4.
            if (currentItem > i) {
                if (kuKaoshi.getQuestions().get(i).getSbjSubContentList() != null && kuKaoshi.getQuestions().get(i).getSbjSubContentList().size() > 1) {
                    mAdapter.setXiaoTiItem(i, kuKaoshi.getQuestions().get(i).getSbjSubContentList().size());
                    if (examId == 1844) {
                        kaoshiCountText.setText(kaoshiCount + kuKaoshi.getQuestions().get(i).getSbjSubContentList().size() - 1 + "番");
                    } else {
                        kaoshiCountText.setText(String.valueOf(kaoshiCount + kuKaoshi.getQuestions().get(i).getSbjSubContentList().size() - 1));
                    }
                }
            }
            currentItem = i;
            if (ExamDataHelper.getQuestionDetail(mContext, getSbjId()).SHOUCANG_ID > 0) {
                ChangeModeHelper.setCollectImgSelectIc(mContext, imgCollect);
            } else {
                ChangeModeHelper.setCollectImgNormalIc(mContext, imgCollect);
            }

            // The button is hidden first and then shown only for the delete exam with an active
            // question; finalSbjId keeps its old value when it stays hidden.
            delete_tv.setVisibility(View.GONE);
            if (examId == AnswerUtils.DELETE_EXAM_ID) {
                if (TextUtils.equals("1", tiKuKaoShiBean.getIsActive())) {
                    delete_tv.setVisibility(View.VISIBLE);
                    finalSbjId = tiKuKaoShiBean.getSbjId();
                }
            }
            if (kuKaoshi != null) {
                paperNameText.setText(tiKuKaoShiBean.getSbjTypeName());
                if (kuKaoshi.getQuestions().size() > 0 && kuKaoshi.getQuestions().get(i).getSbjSubContentList().size() > 0) {
                    kaoshiLayout.setVisibility(View.GONE);
                } else {
                    kaoshiLayout.setVisibility(View.VISIBLE);
                }
                setCurrentLayout(currentItem);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    /**
     * Runs on the main thread that created it. Code 1 advances one page, 4 updates the counter for
     * the question id in arg1, 12 deletes the page at currentItem, and HANDLE_TIMER keeps the
     * dwell count.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("LongLogTag")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setCurrentItem();
                    break;
                case HANDLE_TIMER:  //停留计时，满300次弹出疑问对话框
                    mStopTime++;
                    // Any pending tick is removed before the next one is posted one second later,
                    // so this path never leaves more than one queued. After 300 ticks, about five
                    // minutes, the doubt dialog shows and the count restarts.
                    this.removeMessages(HANDLE_TIMER);
                    this.sendMessageDelayed(this.obtainMessage(HANDLE_TIMER), 1000);
                    if (mStopTime >= 300) {
                        showDoubtDialog();
                        mStopTime = 0;
                    }
                    break;
                // The counter takes the stored label of the question in arg1, without the suffix
                // used for exam 1844.
                case 4:
                    mDaYiSbjId = msg.arg1;
                    int kaoshiCount = ExamDataHelper.getCurrentIndex(mContext, msg.arg1);
                    Log.e(TAG, "回调" + kaoshiCount);
                    kaoshiCountText.setText(kaoshiCount + "");
                    String number = "/" + String.valueOf(kaoshiNum);
                    break;
                // Unlike the delete button, this path checks neither the exam id nor isActive. It
                // names whatever top-level question sits at currentItem.
                case 12:
                    if (kuKaoshi != null && kuKaoshi.getQuestions().size() > 0) {
                        finalSbjId = kuKaoshi.getQuestions().get(currentItem).getSbjId();
                        if (presenter == null) {
                            presenter = new ZYTiKuKaoShiFaKaoPresenter(ZYTiKuKaoShiRecordAvtivity.this);
                        }
                        presenter.setPaperState(paperId + "", finalRid, finalSbjId + "");
                    }
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from request 1 carries the chosen question id, and the jump uses its
        // record. For example, a plain question at CURRENT_TIMU 3 opens page 2, and sub-question 3
        // of a parent at CURRENT_TIMU 2 opens page 1 with sub-item 2.
        if (resultCode == 2 && requestCode == 1) {
            int sbjId = data.getIntExtra("datika_sbjId", -1);
            ChooseTikuData record = ExamDataHelper.getQuestionDetail(mContext, sbjId);
            if (record.ISXIAOTI == 0) {
                currentItem = Integer.valueOf(record.CURRENT_TIMU) - 1;
                kaoshiViewPage.setCurrentItem(currentItem);
            } else {
                int xiaotiId = Integer.valueOf(record.CURRENT_TIMU) - 1;
                currentItem = Integer.valueOf(ExamDataHelper.getQuestionDetail(mContext, record.PARENT_ID).CURRENT_TIMU) - 1;
                kaoshiViewPage.setCurrentItem(currentItem);
                mAdapter.setXiaoTiItem(currentItem, xiaotiId);
            }
        }
    }


    /**
     * Runs only for configuration changes the activity declares it handles; other changes recreate
     * the activity. The page, time and a "yyyy-MM-dd HH:mm:ss" save time are stored first.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppPreferences.savePaperPosition(paperId, currentItem);
        AppPreferences.savePaperTime(paperId, kaoshiTIme);
        Long time = System.currentTimeMillis();//当前系统时间
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
        ExamDataHelper.setPaperSaveTime(mContext, paperId, str);
        mAdapter.clearView();
        // The shown sub-question is read before the adapter is refreshed, so the same page and
        // sub-item can be restored afterwards.
        int xiaoTiItem = mAdapter.getCurrentXiaoTiItem();
        mAdapter.notifyDataSetChanged();
        mAdapter.setCount(currentItem);
        mAdapter.setXiaoTiItem(currentItem, xiaoTiItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Audio stops when the screen leaves the foreground; it is released only in onDestroy.
        if (mAudioControl != null) {
            mAudioControl.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Handler messages are removed before the activity is torn down, which also stops the
        // HANDLE_TIMER chain. The pool is closed first, so no queued record write comes after the
        // paper is cleared.
        PoolUtil.closePool(pool);
        ExamDataHelper.clearPaper(mContext, paperId);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

        // The adapter and audio are released after super.onDestroy; EventBus is unregistered only
        // if registration happened.
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        if (mAudioControl != null) {
            mAudioControl.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 此方法用于显示试卷有疑问对话框
     */
    private void showDoubtDialog() {
        // Any earlier dialog is hidden before a new one is built. Both buttons only hide the
        // dialog.
        if (mDialog != null) {
            mDialog.hide();
        }
        mDialog = new AlertDialog(mContext).builder();
        mDialog.setTitle("对试题还有疑问？\n点击按钮，快向老师提问吧").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.hide();
            }
        }).setPositiveButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.hide();
            }
        }).setCancelable(true).show(true);
    }

    //停留计时消息
    public final int HANDLE_TIMER = 1000;
    /**
     * Seconds counted by HANDLE_TIMER ticks; reset to 0 each time the doubt dialog appears.
     */
    public int mStopTime = 0;
    ZYSbjErrorPresenter mSbjErrorPresenter;
    ZYShouCanPresenter mShouCanPresenter;

    /**
     * Delivered on the main thread. The error presenter is built on first use and reused; it sends
     * paperId together with the event's sbjD.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upLoadErrorTitle(UploadErrorEvent uploadEvent) {
        if (null == mSbjErrorPresenter) {
            mSbjErrorPresenter = new ZYSbjErrorPresenter(this);
        }
        mSbjErrorPresenter.getSbjErrorData(paperId, uploadEvent.sbjD);
    }

    private void showShare() {

    }
}
