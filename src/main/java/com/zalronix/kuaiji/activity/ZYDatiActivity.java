/*
 * Builds every question page in code and keeps the given answers in one map keyed by SbjId. Choice
 * clicks and text boxes write that map, and both the answer sheet and the upload read it. init
 * reads the intent extras, starts the timer and asks PaperQuestionPresenter for the paper. Replies
 * arrive in onDataLoaded: a question list fills `questions`, seeds answers from each LastAnswer
 * and sets the pager. An upload reply shows its message and closes the screen. Mode 3 is review:
 * the timer is hidden, input is disabled and the answer and explanation are shown.
 */
package com.zalronix.kuaiji.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.TimeView;
import com.zalronix.kuaiji.datika.adapter.AnswerAdapter;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.httpbean.ZYBaseHttpBean;
import com.zalronix.kuaiji.httpbean.ZYPaperQuestionListBean;
import com.zalronix.kuaiji.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.kuaiji.manager.DatikaManager;
import com.zalronix.kuaiji.presenter.AnswerUploadPresenter;
import com.zalronix.kuaiji.presenter.PaperQuestionPresenter;
import com.zalronix.kuaiji.tiku.utils.ZYSeekBarLockDialog;
import com.zalronix.kuaiji.utils.ImageUrlUtils;
import com.zalronix.kuaiji.utils.ShareHelper;
import com.zalronix.kuaiji.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Answers a paper of the question list (chapter practice, past, mock and simulated papers) page by
 * page. The questions come from GetExamPaperQuestionList; the answer sheet (ZYDatikaActivity, for
 * tests ZYTestDaTiKaActivity) jumps to a question (2002) or hands in (2003); the answers go up with
 * UpLoadExamAnswer, as a saved attempt when leaving with answers given.
 */
public class ZYDatiActivity extends BaseActivity {
    ViewPager mDatiViewPager;
    ProgressBar mDatiProgressBar;
    TextView mProgressTextView;
    TimeView mTimeView;
    RelativeLayout mGuideLayout;
    ImageView ivPop;
    ImageView ivBack;
    ImageView ivCard;
    ImageView ivShare;
    RelativeLayout rlAll;
    RelativeLayout rlBar;

    private int paperId;
    /**
     * Paper types of 3 or more open the test answer sheet; the default is 1.
     */
    private int paperType;
    /**
     * Mode 3 is review: the timer is hidden, clicks and text input are ignored, and Back closes
     * the screen without uploading.
     */
    private int mode;
    private int kaoshiMoshi;
    /** Exam time in minutes (key_tixing); 0 counts up. */
    private int timeLimit;
    private String updatePaper;
    /**
     * Set back by the seconds already spent, so a continued attempt reports its earlier time as
     * well.
     */
    private long startTime;
    private final List<QuestionsBean> questions = new ArrayList<>();
    /**
     * The loaded paper as a Gson tree, kept so showDatika can copy it with the current answers.
     */
    private JsonElement paperJson;
    /** SbjId -> answer: option letters ("AC") or text. */
    private final Map<Integer, String> answers = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        paperId = intent.getIntExtra("key_paper_id", 0);
        paperType = intent.getIntExtra("key_paper_type", 1);
        mode = intent.getIntExtra("key_mode", 2);
        kaoshiMoshi = intent.getIntExtra("key_kaoshi_moshi", 1);
        updatePaper = intent.getStringExtra("key_update_paper");
        timeLimit = intent.getIntExtra("key_tixing", 0);
        int spent = intent.getIntExtra("key_spendtime", 0);
        // With 120 seconds spent, for example, the start lies 120000 ms before now.
        startTime = System.currentTimeMillis() - spent * 1000L;
        if (mode == 3) {
            mTimeView.setVisibility(View.GONE);
        } else if (timeLimit > 0) {
            // The countdown continues from the time already spent. When it ends, the paper is
            // handed in automatically, and onDry shows the minutes left as a warning.
            mTimeView.startCountDown(timeLimit, spent, 1);
            mTimeView.setOnFinishListener(new TimeView.OnFinishListener() {
                @Override
                public void onFinish() {
                    handIn();
                }

                @Override
                public void onDry(int time) {
                    showInfo("距离考试结束还剩" + time + "分钟");
                }
            });
        } else {
            mTimeView.startCountUp(spent);
        }
        // The swipe guide shows once.
        if (!(boolean) SpUtils.get(this, "dati_guide_shown", false)) {
            mGuideLayout.setVisibility(View.VISIBLE);
            mGuideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGuideLayout.setVisibility(View.GONE);
                    SpUtils.put(ZYDatiActivity.this, "dati_guide_shown", true);
                }
            });
        }
        mDatiViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showProgress(position);
            }
        });
        // The redo extra defaults to 0; the paper arrives in onDataLoaded.
        new PaperQuestionPresenter(this, this).loadPaperQuestions(paperId, kaoshiMoshi,
                intent.getIntExtra("key_redo", 0), 0, 0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dati_time_textview:
                // Review mode has no timer to lock.
                if (mode == 3) {
                    break;
                }
                // The timer stays paused while the lock dialog is up. Unlocking resumes the
                // countdown from the spent time, or restarts counting up from it.
                mTimeView.pause();
                new ZYSeekBarLockDialog(this).showLockDialog(new ZYSeekBarLockDialog.OnSeekBarLockListener() {
                    @Override
                    public void onSeekBarUnLock() {
                        if (timeLimit > 0) {
                            mTimeView.resumeCountDown(mTimeView.getSpendTime());
                        } else {
                            mTimeView.startCountUp(mTimeView.getSpendTime());
                        }
                    }
                });
                break;
            case R.id.ivMenu:
                PopupMenu menu = new PopupMenu(this, ivPop);
                // The menu has a single item, so any item click reports an error.
                menu.getMenu().add("纠错");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(android.view.MenuItem item) {
                        reportError();
                        return true;
                    }
                });
                menu.show();
                break;
            case R.id.top_title_back:
                onBackPressed();
                break;
            case R.id.dati_datika_view:
                showDatika();
                break;
            case R.id.dati_share_view:
                new ShareHelper(this);
                break;
        }
    }

    /** Reports an error in the question shown. */
    void reportError() {
        if (!questions.isEmpty()) {
            // Sends the paper id with the SbjId of the question on the current page.
            new AnswerUploadPresenter(this).submitPaper(paperId, questions.get(mDatiViewPager.getCurrentItem()).getSbjId());
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with answers given saves the attempt; it is continued from the paper's page.
        if (mode != 3 && !answers.isEmpty()) {
            // upload(1) does not close the screen here; the activity closes when the upload reply
            // reaches onDataLoaded.
            upload(1);
        } else {
            finish();
        }
    }

    private void showDatika() {
        // Before the questions load there is nothing to show on the sheet.
        if (paperJson == null) {
            return;
        }
        // The sheet reads the questions with the answers given so far as their LastAnswer.
        JsonObject copy = paperJson.deepCopy().getAsJsonObject();
        // deepCopy leaves paperJson holding the server's values, so each opening of the sheet
        // starts from them again.
        for (JsonElement item : copy.getAsJsonArray("Data")) {
            String answer = answers.get(item.getAsJsonObject().get("SbjId").getAsInt());
            // A question cleared since loading gets "" here, replacing the LastAnswer the server
            // sent.
            item.getAsJsonObject().addProperty("LastAnswer", answer == null ? "" : answer);
        }
        // The sheet reads the list from the DatikaManager singleton, so it must be stored before
        // the sheet starts.
        DatikaManager.getInstance().saveQuestionList(new Gson().fromJson(copy, ZYPaperQuestionListBean.class));
        Intent intent = new Intent(this, paperType >= 3 ? ZYTestDaTiKaActivity.class : ZYDatikaActivity.class);
        intent.putExtra("key_mode", mode);
        intent.putExtra("key_view_error", false);
        intent.putExtra("key_wrong_question", mode == 3 ? "0" : "1");
        // The request code is not checked in onActivityResult; only the result code decides what
        // happens.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2002 && data != null) {
            int sbjId = data.getIntExtra("key_subject_id", 0);
            // The loop doesn't break, so if an SbjId repeats, the last match wins; with no match,
            // the page stays unchanged.
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getSbjId() == sbjId) {
                    mDatiViewPager.setCurrentItem(i);
                }
            }
        } else if (resultCode == 2003) {
            handIn();
        }
    }

    private void handIn() {
        // Pausing first keeps the spent time from growing before upload reads it.
        mTimeView.pause();
        upload(0);
    }

    /** Uploads every answer given; isBaoCun 1 saves the attempt, 0 hands the paper in. */
    private void upload(int isBaoCun) {
        JSONArray list = new JSONArray();
        try {
            // A HashMap gives no fixed order, so the list may not follow question order.
            for (Map.Entry<Integer, String> entry : answers.entrySet()) {
                list.put(new JSONObject().put("SbjId", entry.getKey()).put("Answer", entry.getValue()));
            }
        } catch (JSONException e) {
            // keys and values are plain ints and strings
        }
        // The upload carries the start and end times in ms, the seconds spent from the timer, and,
        // last, the number of questions answered.
        new AnswerUploadPresenter(this).uploadAnswers(paperId, startTime, System.currentTimeMillis(), list,
                (int) mTimeView.getSpendTime(), isBaoCun, kaoshiMoshi, answers.size());
    }

    @Override
    public void onDataLoaded(ZYBaseHttpBean bean) {
        if (bean instanceof ZYPaperQuestionListBean) {
            ZYPaperQuestionListBean paper = (ZYPaperQuestionListBean) bean;
            paperJson = new Gson().toJsonTree(paper);
            questions.clear();
            if (paper.getData() != null) {
                questions.addAll(paper.getData());
            }
            // Seeding from LastAnswer brings back a saved attempt's answers and makes Back save
            // again.
            for (QuestionsBean question : questions) {
                if (!TextUtils.isEmpty(question.getLastAnswer())) {
                    answers.put(question.getSbjId(), question.getLastAnswer());
                }
            }
            cacheQuestionList(paper, paperType, updatePaper);
            mDatiProgressBar.setMax(questions.size());
            mDatiViewPager.setAdapter(new QuestionPagerAdapter());
            // The page listener does not fire for the first page, so progress is set here by hand.
            showProgress(0);
        } else if (bean instanceof ZYUploadExamAnswersBean) {
            showInfo(bean.getErrMsg());
            // Both a save and a hand-in end here, which closes the screen.
            finish();
        } else if (bean != null) {
            showInfo(bean.getErrMsg());
        }
    }

    private void showProgress(int position) {
        // For the fifth of 20 questions (position 4), the bar shows 5 and the text "5/20"; an
        // empty paper shows "0/0".
        mDatiProgressBar.setProgress(questions.isEmpty() ? 0 : position + 1);
        mProgressTextView.setText((questions.isEmpty() ? 0 : position + 1) + "/" + questions.size());
    }

    /** The options of a choice question: {"Label","Text"} objects, or plain texts labelled A, B, ... */
    private static List<String[]> choices(QuestionsBean question) {
        List<String[]> out = new ArrayList<>();
        // A null or non-List value gives no options, so the page shows none.
        if (!(question.getSbjChoice() instanceof List)) {
            return out;
        }
        for (Object item : (List<?>) question.getSbjChoice()) {
            // The default label comes from position: the third item gets 'A' + 2, "C". A Map's
            // Label replaces it, and a missing Text gives "".
            String label = String.valueOf((char) ('A' + out.size()));
            String text = String.valueOf(item);
            if (item instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) item;
                label = map.get("Label") == null ? label : String.valueOf(map.get("Label"));
                text = map.get("Text") == null ? "" : String.valueOf(map.get("Text"));
            }
            out.add(new String[]{label, text});
        }
        return out;
    }

    /** One page per question: number and type, content, options or a text box, and in review the answer. */
    private class QuestionPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view is also its key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final QuestionsBean question = questions.get(position);
            // Pages are rebuilt whenever instantiated and dropped in destroyItem, so their state
            // must come from answers, not from the views.
            ScrollView page = new ScrollView(context);
            final LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            // Padding is in pixels.
            body.setPadding(32, 24, 32, 24);
            page.addView(body);
            body.addView(text(question.getTiHao() + ". 【" + question.getSbjTypeName() + "】", Color.parseColor("#333333")));
            RecyclerView content = new RecyclerView(context);
            content.setLayoutManager(new LinearLayoutManager(context));
            content.setAdapter(new AnswerAdapter(context, new ImageUrlUtils(), question.getSbjContentList()));
            body.addView(content);
            // Types below 5 get tappable option rows; every other type gets a text box.
            if (question.getSbjType() < 5) {
                for (final String[] choice : choices(question)) {
                    final TextView option = text(choice[0] + ". " + choice[1], Color.parseColor("#333333"));
                    // The label tag is how markChosen finds the option rows; the other children of
                    // body carry no tag.
                    option.setTag(choice[0]);
                    option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose(question, choice[0], body);
                        }
                    });
                    body.addView(option);
                }
                // Marks the options again from the stored answer when a page is rebuilt.
                markChosen(question, body);
            } else {
                EditText input = new EditText(context);
                input.setHint("请输入答案");
                // The text is restored before the watcher is added, so restoring it writes nothing
                // back.
                input.setText(answers.get(question.getSbjId()));
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Emptying the box removes the entry, so the question no longer counts as
                        // answered in the upload or on the sheet.
                        if (s.length() > 0) {
                            answers.put(question.getSbjId(), s.toString());
                        } else {
                            answers.remove(question.getSbjId());
                        }
                    }
                });
                input.setEnabled(mode != 3);
                body.addView(input);
            }
            if (mode == 3) {
                body.addView(text("答案：" + question.getAnswer(), Color.parseColor("#3A7BF7")));
                RecyclerView explain = new RecyclerView(context);
                explain.setLayoutManager(new LinearLayoutManager(context));
                explain.setAdapter(new AnswerAdapter(context, new ImageUrlUtils(), question.getExplainList()));
                body.addView(explain);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * setTextSize without a unit uses sp.
     */
    private TextView text(String value, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(8, 16, 8, 16);
        return view;
    }

    /**
     * Single choice and judgement (types 1, 3) take one option and go on to the next page;
     * multiple choice (2, 4) toggles the option, letters kept in order.
     */
    private void choose(QuestionsBean question, String label, LinearLayout body) {
        // Clicks in review mode change nothing.
        if (mode == 3) {
            return;
        }
        int type = question.getSbjType();
        if (type == 2 || type == 4) {
            // A TreeSet keeps the letters sorted: choosing C, then A gives "AC", and pressing A
            // again leaves "C".
            TreeSet<String> chosen = new TreeSet<>();
            String old = answers.get(question.getSbjId());
            if (old != null) {
                // The old answer is split into single-character letters.
                for (char c : old.toCharArray()) {
                    chosen.add(String.valueOf(c));
                }
            }
            if (!chosen.remove(label)) {
                chosen.add(label);
            }
            // Deselecting the last letter removes the entry rather than storing "".
            if (chosen.isEmpty()) {
                answers.remove(question.getSbjId());
            } else {
                answers.put(question.getSbjId(), TextUtils.join("", chosen));
            }
            markChosen(question, body);
        } else {
            answers.put(question.getSbjId(), label);
            markChosen(question, body);
            // Moves to the next page unless this is the last question.
            if (mDatiViewPager.getCurrentItem() < questions.size() - 1) {
                mDatiViewPager.setCurrentItem(mDatiViewPager.getCurrentItem() + 1);
            }
        }
    }

    private void markChosen(QuestionsBean question, LinearLayout body) {
        String answer = answers.get(question.getSbjId());
        for (int i = 0; i < body.getChildCount(); i++) {
            View child = body.getChildAt(i);
            if (child.getTag() instanceof String) {
                // Matching is by containment, so the answer "AC" marks both the A and C rows.
                boolean chosen = answer != null && answer.contains((String) child.getTag());
                child.setBackgroundResource(chosen ? R.drawable.ti_ku_choice_select_bg_day : R.drawable.ti_ku_choice_bg_day);
            }
        }
    }
}
