/*
 * Shows the details of one exam paper and sends the user into it by starting, continuing or
 * redoing an attempt. initData reads the paper settings from the launching intent and labels the
 * paper type. When a PaperBean extra is present it fills the count, time and score views, then
 * asks PaperQuestionPresenter for the question list. onDataLoaded passes that list to
 * handlePaperQuestions, which stores it in DatikaManager, works out spendTime and shows
 * continue/redo only for a saved attempt. Each launch method builds its extras from fields set by
 * these earlier steps and then finishes this screen.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.contract.KaoDianPaperContract;
import com.zalronix.kuaiji.manager.DatikaManager;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.PaperBean;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYKaoDianPaperBean;
import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;
import com.zalronix.kuaiji.listener2.ClickUtils;
import com.zalronix.kuaiji.presenter.KaoDianPaperPresenter;
import com.zalronix.kuaiji.presenter.PaperQuestionPresenter;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.utils.ToastUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

/**
 * Presenters report back through the View2 callbacks onResult, onDataLoaded and showKaoDianPaper.
 */
public class ZYPaperDetailActivity extends BaseActivity implements KaoDianPaperContract.View2 {
    @BindView(R.id.paper_details_name_textview)
    TextView mPaperNameView;
    @BindView(R.id.paper_details_count_textview)
    TextView mPaperCountView;
    @BindView(R.id.paper_details_time_textview)
    TextView mTimeView;
    @BindView(R.id.paper_details_manfen_textview)
    TextView mManFenView;
    @BindView(R.id.paper_continue_button)
    TextView mCotinueButton;
    @BindView(R.id.divider)
    View mDivider;
    /**
     * Created on the first call to loadPaperQuestions(String) and reused after that.
     */
    private KaoDianPaperPresenter questionPresenter;
    private PaperQuestionPresenter paperPresenter;
    /**
     * Starts from the intent extra and is overwritten by the PaperBean extra or by a successful
     * showKaoDianPaper response.
     */
    private int paperId;
    @BindView(R.id.top_title_content_tv)
    TextView mTopTitleView;
    private int kaoshiMoshi;
    @BindView(R.id.paper_mPaperDec)
    TextView paperMPaperDec;
    @BindView(R.id.paper_redo_button)
    View mRedoButton;
    @BindView(R.id.paper_start_button)
    View mStartButton;
    @BindView(R.id.paper_details_kaoshi_type)
    TextView mPaperTypeView;
    private int paperType;
    /**
     * Name of the paper type shown here; the exam screen shows it as its title.
     */
    private String paperTypeName;
    private int lanmuId;
    private String paperName;
    /**
     * Stays 0 unless paperType is 2 and the loaded list holds a parsable remaining time.
     * continuePaper forwards it.
     */
    private int spendTime = 0;
    /**
     * Held as text. handlePaperQuestions reads it as a float, startExam through
     * ViewUtils.parseInteger, and continuePaper with Integer.parseInt falling back to 0.
     */
    private String kaoShiTime;
    private int mode;
    private String updatePaper;
    //是否缓存
    private int isCacheSubject;
    private String paperDec;
    private String manFen;
    private String hegeFen;
    /**
     * Set only from the PaperBean extra, so it stays 0 when the details come from showKaoDianPaper
     * instead.
     */
    private int allCount;
    private boolean hasLoaded = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zypaper_detail;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        Intent intent = getIntent();
        // Missing extras fall back to these defaults: paper type 1, kaoshi moshi 3 and cache flag
        // 1.
        paperType = intent.getIntExtra("key_paper_type", 1);
        lanmuId = intent.getIntExtra("key_lanmuid", 0);
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperName = intent.getStringExtra("key_subject_name");
        kaoshiMoshi = intent.getIntExtra("key_kaoshi_moshi", 3);
        updatePaper = intent.getStringExtra("key_update_paper");
        isCacheSubject = intent.getIntExtra("key_is_cache_subject", 1);

        // A paperType outside 1–4 leaves paperTypeName null and the type label as the layout has
        // it.
        switch (paperType) {
            case 1:
                paperTypeName = "考点精练";
                mPaperTypeView.setText(String.format(mContext.getString(R.string.strPaperDetailType), "考点精练"));
                break;
            case 2:
                paperTypeName = "历年真题";
                mPaperTypeView.setText(String.format(mContext.getString(R.string.strPaperDetailType), "历年真题"));
                break;
            case 3:
                paperTypeName = "模考大赛";
                mPaperTypeView.setText(String.format(mContext.getString(R.string.strPaperDetailType), "模考大赛"));
                break;
            case 4:
                paperTypeName = "模拟试卷";
                mPaperTypeView.setText(String.format(mContext.getString(R.string.strPaperDetailType), "模拟试卷"));
                break;
        }
        mode = intent.getIntExtra("key_mode", 1);
        // This extra is read after the single extras, so its id and name take precedence. Without
        // it the detail views keep their layout text.
        PaperBean serializable = (PaperBean) intent.getSerializableExtra("key_paperbean");
        if (serializable != null) {
            paperId = serializable.getPaperId();
            paperName = serializable.getPaperName();
            mPaperNameView.setText(paperName);
            paperDec = serializable.getPaperDec();
            if (paperDec != null) {
                // Each "<HH>" marker becomes a line break, so "A<HH>B" shows as two lines.
                String dec = paperDec.replace("<HH>", "\n");
                paperMPaperDec.setText(dec);
            }
            Resources resources = getResources();
            allCount = serializable.getAllCount();
            String countFormat = resources.getString(R.string.strPaperDetailCount);
            String timeFormat = resources.getString(R.string.strPaperDetailTime);
            String manfenFormat = resources.getString(R.string.strPaperDetailManFen);
            String count = String.format(countFormat, serializable.getAllCount());
            mPaperCountView.setText(count);
            kaoShiTime = serializable.getTime();
            String time = String.format(timeFormat, serializable.getTime());
            mTimeView.setText(time);
            manFen = serializable.getManFen();
            hegeFen = serializable.getHegeFen();
            String manfen = String.format(manfenFormat, serializable.getManFen(), serializable.getHegeFen());
            mManFenView.setText(manfen);

            updatePaperViews();
        }
        // The question list tells whether an attempt is saved (continue / redo) and fills the cache.
        paperPresenter = new PaperQuestionPresenter(this, this);
        // This runs after the PaperBean block, so it uses that bean's paper id whenever one was
        // given.
        paperPresenter.loadPaperQuestions(paperId, kaoshiMoshi, 0, 0, 0);
    }


    /**
     * Colours from index 5 up to, but not including, the last character. A 10-character result
     * colours indices 5–8. A result shorter than 6 characters gives an end before the start, and
     * setSpan throws.
     */
    private SpannableString spanWithCount(String format, int count) {
        Resources resources = getResources();
        String tim = String.format(format, count);
        SpannableString spannableString = new SpannableString(tim);
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 5, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same as spanWithCount, except the last two characters stay uncoloured. A 10-character result
     * colours indices 5–7.
     */
    private SpannableString spanWithValue(String format, String value) {
        Resources resources = getResources();
        String tim = String.format(format, value);
        SpannableString spannableString = new SpannableString(tim);
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 5, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Assumes a 7-character prefix before value1 and a 3-character gap after it. With value1
     * "100", the first span covers 7–10 and the second runs from 13 up to the last character,
     * which stays uncoloured.
     */
    private SpannableString spanWithTwoValues(String format, String value1, String value2) {
        Resources resources = getResources();
        String tim = String.format(format, value1, value2);
        SpannableString spannableString = new SpannableString(tim);
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 7, 7 + value1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorRemind)), 7 + value1.length() + 3, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Creates the presenter on the first call only, then requests the paper for the current user
     * and the given update time. A user id that is not an integer makes parseInt throw.
     */
    private void loadPaperQuestions(String updateTime) {
        if (questionPresenter == null) {
            questionPresenter = new KaoDianPaperPresenter(this);
        }
        questionPresenter.requestKaoDianPaper(Integer.parseInt(UserSession.getUserId()), updateTime);
    }

    @Override
    public void onResult(Object result, ZYBaseHttpBean baseBean) {

    }


    @OnClick({R.id.top_title_back, R.id.paper_start_button, R.id.paper_redo_button, R.id.paper_continue_button
    })
    public void onClick(View view) {
        // Returns early when ClickUtils reports a fast click, so a quick second tap does not
        // repeat the chosen action.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_title_back:
                // The other registered activities are closed before this one finishes.
                ZYApplicationLike.getInstance().exit();
                finish();
                break;
            case R.id.paper_start_button:
                startExam();
                break;
            case R.id.paper_redo_button:
                redoPaper();
                break;
            case R.id.paper_continue_button:
                continuePaper();
                break;
        }
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean body) {
        // Only a question list is handled; any other body type is ignored.
        if (body instanceof ZYPaperQuestionListBean) {
            hasLoaded = true;
            ZYPaperQuestionListBean list = (ZYPaperQuestionListBean) body;
            handlePaperQuestions(list);
            // Caching happens only when isCacheSubject is 1. An empty or null updatePaper is sent
            // as "0", so a null extra caches under "0".
            if (isCacheSubject == 1) {
                if (TextUtils.isEmpty(updatePaper)) {
                    cacheQuestionList(list, paperType, "0");
                } else {
                    cacheQuestionList(list, paperType, updatePaper);
                }
            }
        }
    }

    private void handlePaperQuestions(ZYPaperQuestionListBean zyPaperQuestionListBean) {
        // The paper's own time limit replaces the list's. Text that is not a number makes
        // Float.valueOf throw, and nothing here catches it.
        if (!TextUtils.isEmpty(kaoShiTime)){
            zyPaperQuestionListBean.setTimeLimit(Float.valueOf(kaoShiTime));
        }
        // Only past-exam papers (type 2) keep the remaining time. "1800" gives 1800, while "30.5"
        // or an empty value gives 0.
        if (paperType == 2) {
            if (!TextUtils.isEmpty(zyPaperQuestionListBean.getShengYuShiJian())) {
                try {
                    spendTime = Integer.parseInt(zyPaperQuestionListBean.getShengYuShiJian());
                } catch (NumberFormatException e) {
                    spendTime = 0;
                }
            } else {
                spendTime = 0;
            }
        }else{
            spendTime = 0;
        }
        DatikaManager.getInstance().saveQuestionList(zyPaperQuestionListBean);
        // Only the exact string "1" counts as a saved attempt. Any other value, null included,
        // hides continue, redo and the divider.
        if ("1".equals(zyPaperQuestionListBean.getIsBaoCun())) {
            mCotinueButton.setVisibility(View.VISIBLE);
            mRedoButton.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mCotinueButton.setVisibility(View.GONE);
            mRedoButton.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showKaoDianPaper(ZYKaoDianPaperBean zyKaoDianPaperBean) {
        // The views are filled only when the result is exactly "true", data is present and the
        // paper id is non-empty. Each other case shows a toast instead.
        if (zyKaoDianPaperBean.getResult().equals("true")) {
            if (zyKaoDianPaperBean.getData() != null) {
                if (!TextUtils.isEmpty(zyKaoDianPaperBean.getData().getPaperId())) {
                    hasLoaded = true;
                    Resources resources = getResources();
                    kaoShiTime = zyKaoDianPaperBean.getData().getKaoShiTime();
                    // The lanmu name is shown here, but the paperName field is left unchanged. The
                    // launch methods therefore still send the name from the intent or the
                    // PaperBean.
                    mPaperNameView.setText(zyKaoDianPaperBean.getData().getLanMuName());
                    // The paper id and ZongTiShu must be integer text, or parseInt throws before
                    // the views are filled.
                    paperId = Integer.parseInt(zyKaoDianPaperBean.getData().getPaperId());
                    String countFormat = resources.getString(R.string.strPaperDetailCount);
                    String timeFormat = resources.getString(R.string.strPaperDetailTime);
                    String manfenFormat = resources.getString(R.string.strPaperDetailManFen);
                    String count = String.format(countFormat, Integer.parseInt(zyKaoDianPaperBean.getData().getZongTiShu()));
                    mPaperCountView.setText(count);
                    String time = String.format(timeFormat, kaoShiTime);
                    mTimeView.setText(time);
                    String fen = String.format(manfenFormat, zyKaoDianPaperBean.getData().getManFen(), zyKaoDianPaperBean.getData().getHeGeFen());
                    mManFenView.setText(fen);
                    String paperDec = zyKaoDianPaperBean.getData().getPaperDec();
                    if (!TextUtils.isEmpty(paperDec)){
                        paperDec = paperDec.replace("<HH>", "\n");
                        paperMPaperDec.setText(paperDec);
                    }
                    updatePaperViews();
                } else {
                    ToastUtils.showToast("试卷出错，请联系班主任");
                }
            } else {
                ToastUtils.showToast(zyKaoDianPaperBean.getErrMsg());
            }
        } else {
            ToastUtils.showToast(zyKaoDianPaperBean.getErrMsg());
        }
    }

    private void updatePaperViews() {
    }

    /**
     * allNum comes from allCount, and ExamId is the user's stored subject from AppPreferences.
     */
    private void startExam() {
        // The exam screen reads paperTypeName as text and time as int minutes. This screen then
        // finishes, so back from the exam does not return here.
        Intent intent = new Intent(mContext, ZYTiKuKaoShiAvtivity.class);
        intent.putExtra("paperName", paperName);
        intent.putExtra("paperId", paperId);
        intent.putExtra("allNum", allCount);
        intent.putExtra("paperTypeName", paperTypeName);
        intent.putExtra("score", manFen);
        intent.putExtra("pass", hegeFen);
        intent.putExtra("ExamId", AppPreferences.getUserKemu());
        intent.putExtra("time", ViewUtils.parseInteger(kaoShiTime));
        intent.putExtra("parsingType", 1);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Resumes the saved attempt in mode 2 with key_redo 0. Type 4 adds key_detele, and type 2 adds
     * key_weiwancehng plus the remaining time. key_tixing takes kaoShiTime as an int: "90" gives
     * 90, while "90.5" or null gives 0.
     */
    private void continuePaper() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 4) {
            intent.putExtra("key_detele", 1);
        }
        if (paperType == 2) {
            intent.putExtra("key_weiwancehng", 2);
            intent.putExtra("key_spendtime", spendTime);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", kaoshiMoshi);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_is_cache_subject", isCacheSubject);

        intent.putExtra("key_redo", 0);
        intent.putExtra("key_update_paper", updatePaper);
        try {
            intent.putExtra("key_tixing", Integer.parseInt(kaoShiTime));
        } catch (NumberFormatException e) {
            intent.putExtra("key_tixing", 0);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Builds the same extras as continuePaper, but with key_redo 1 and without the remaining time
     * or key_tixing.
     */
    private void redoPaper() {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        if (paperType == 4) {
            intent.putExtra("key_detele", 1);
        }
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", paperName);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_lanmuid", lanmuId);
        intent.putExtra("key_kaoshi_moshi", kaoshiMoshi);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_is_cache_subject", isCacheSubject);
        intent.putExtra("key_update_paper", updatePaper);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The registered activities are closed before the default back handling finishes this activity.
        ZYApplicationLike.getInstance().exit();
        super.onBackPressed();
    }

}
