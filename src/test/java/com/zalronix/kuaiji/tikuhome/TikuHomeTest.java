/*
 * Drives the question-bank screens with Robolectric against the local server. Each test builds one
 * activity and polls with waitUntil until the lists filled from server replies have their expected
 * rows. It then clicks a row, banner or tool and checks the component and extras of the intent
 * that screen starts. Login state, saved or handed-in attempts, favourites and the ad list are set
 * up through server calls before the screen is built. The home tests rely on setUp choosing kemu
 * 1193 first. The started helper keeps an intent seen in one poll so a later poll still returns
 * it.
 */
package com.zalronix.kuaiji.tikuhome;

import static com.zalronix.kuaiji.testing.Ui.count;
import static com.zalronix.kuaiji.testing.Ui.next;
import static com.zalronix.kuaiji.testing.Ui.nextClass;
import static com.zalronix.kuaiji.testing.Ui.row;
import static com.zalronix.kuaiji.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.MainActivity;
import com.zalronix.kuaiji.activity.ZYChapterActivity;
import com.zalronix.kuaiji.activity.ZYCollectSubjectActivity;
import com.zalronix.kuaiji.activity.ZYCourseDetailsActivity;
import com.zalronix.kuaiji.activity.ZYDatiActivity;
import com.zalronix.kuaiji.activity.ZYErrorSubjectActivity;
import com.zalronix.kuaiji.activity.ZYHistoricalTestActivity;
import com.zalronix.kuaiji.activity.ZYLoginActivity;
import com.zalronix.kuaiji.activity.ZYPaperDetailActivity;
import com.zalronix.kuaiji.activity.ZYYearTopicActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.fragment.HomeErJianFragment;
import com.zalronix.kuaiji.fragment.HomeOneJianFragment;
import com.zalronix.kuaiji.fragment.QuestionsItemFragmen;
import com.zalronix.kuaiji.fragment.ZYQuestionsFragment;
import com.zalronix.kuaiji.fragment.ZYSubjectFragment;
import com.zalronix.kuaiji.fragment.ZYTestHistoryFragment;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiRecordAvtivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The question-bank tab and its lists against the local server: subject switch, subject home
 * (banner, past-paper progress, knowledge points, tools), chapter practice, paper lists, paper
 * summary, answer history, error book and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class TikuHomeTest {
    /**
     * Every call the screens make, and the direct calls used to seed answers and favourites, go to
     * this local server.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The click guard is static and outlives a test, so it is zeroed here. Presetting kemu 1193
     * makes MainActivity open on that subject's home, which the home tests expect at pager item 0.
     */
    @Before
    public void setUp() {
        Home.resetClickGuard();
        AppPreferences.setUserKemu(1193);
    }

    /**
     * Created, started and resumed, so the question tab's fragments and their first server
     * requests already exist when it returns.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void switchSubjectBroadcastsAndLoadsTheOtherHome() {
        final List<Integer> sent = new ArrayList<>();
        // The receiver is registered before MainActivity is built, so it also records any
        // broadcast sent while the activity starts. That is why the assertion below reads only the
        // last value.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getIntExtra("message", 0));
            }
        }, new IntentFilter("com.kuaiji,kemu"));
        MainActivity main = main();
        ZYQuestionsFragment tab = Home.find(main.getSupportFragmentManager(), ZYQuestionsFragment.class);
        ViewPager pager = tab.getView().findViewById(R.id.vpHome);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // The kemu is checked right after setCurrentItem, so it is stored synchronously on the
        // page change, unlike the progress title, which waits for the server.
        assertEquals(1512, (int) AppPreferences.getUserKemu());
        final View second = Home.find(main.getSupportFragmentManager(), HomeErJianFragment.class).getView();
        // 1512 has one past paper (2101).
        LocalServerRule.waitUntil(() -> "已做0套/共1套".equals(text(second, R.id.tvHomeHistoryTitle)));
        assertEquals(1512, (int) sent.get(sent.size() - 1));
    }

    @Test
    public void subjectHomeShowsBannerProgressAndStartsADrillPaper() {
        // Logged in, because the drill-paper and tool paths below differ for a logged-out user, as
        // toolButtonWhenLoggedOutGoesToLogin shows.
        server.loginDemo();
        MainActivity main = main();
        final View home = Home.find(main.getSupportFragmentManager(), HomeOneJianFragment.class).getView();
        final ExpandableListView points = home.findViewById(R.id.expandale_list);
        // Both conditions are polled together: the past-paper title "0 of 2 done" and the two
        // knowledge-point groups come from separate replies.
        LocalServerRule.waitUntil(() -> "已做0套/共2套".equals(text(home, R.id.tvHomeHistoryTitle))
                && points.getExpandableListAdapter().getGroupCount() == 2);

        // Banner 9001 (course ad) opens its package.
        Home.tapFirstBanner((ViewGroup) home.findViewById(R.id.banner));
        Intent course = next(main);
        assertEquals(ZYCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(4001, course.getIntExtra("packageId", 0));

        // A chapter of 初级会计实务 builds a drill paper and opens the exam screen.
        Home.tapFirstChild(points);
        // The chapter tap first asks the server to build a drill paper and starts the exam screen
        // only from the reply. The intent is therefore polled through started, and pending holds
        // it.
        LocalServerRule.waitUntil(() -> started(main) != null);
        Intent exam = pending;
        assertEquals(ZYTiKuKaoShiAvtivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("考点精练", exam.getStringExtra("paperTypeName"));
        assertEquals(1193, exam.getIntExtra("ExamId", 0));
        // The drill paper's id and time are generated by the server, so only their being positive
        // is checked.
        assertTrue(exam.getIntExtra("paperId", 0) > 0 && exam.getIntExtra("time", 0) > 0);
        // Opening the chapter also stores its subject (1195) as the user's current subject.
        assertEquals(1195, (int) AppPreferences.getUserSubject());

        // Tools open with the subject's column.
        Ui.click(home.findViewById(R.id.rl_error));
        Intent errors = next(main);
        assertEquals(ZYErrorSubjectActivity.class.getName(), errors.getComponent().getClassName());
        assertEquals(1193, errors.getIntExtra("columnID", 0));
    }

    @Test
    public void anAdWithoutImageDoesNotShiftBannerTaps() throws Exception {
        server.reseed(seed -> { // an imageless 1193 ad before 9001 is not shown
            JsonArray ads = new JsonArray();
            ads.add(JsonParser.parseString("{\"TableId\":9010,\"WeiZhi\":\"1193\",\"NewTitle\":\"无图\",\"NewImage\":\"\","
                    + "\"NewSrc\":\"/page/article/7003\",\"AdType\":\"0\",\"HuoDongTypeId\":\"0\",\"TargetId\":\"\"}"));
            ads.addAll(seed.getAsJsonArray("ads"));
            seed.add("ads", ads);
        });
        MainActivity main = main();
        View home = Home.find(main.getSupportFragmentManager(), HomeOneJianFragment.class).getView();
        Home.tapFirstBanner((ViewGroup) home.findViewById(R.id.banner));
        Intent course = next(main);
        assertEquals(ZYCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(4001, course.getIntExtra("packageId", 0));
    }

    @Test
    public void toolButtonWhenLoggedOutGoesToLogin() {
        MainActivity main = main();
        View home = Home.find(main.getSupportFragmentManager(), HomeOneJianFragment.class).getView();
        Ui.click(home.findViewById(R.id.rl_record));
        assertEquals(ZYLoginActivity.class.getName(), nextClass(main));
    }

    @Test
    public void chapterPracticeStartsAChapterPaper() {
        server.loginDemo();
        Intent intent = new Intent(app, ZYChapterActivity.class).putExtra("key_paper_type", 1);
        ZYChapterActivity chapters = Robolectric.buildActivity(ZYChapterActivity.class, intent).setup().get();
        final TabLayout tabs = chapters.findViewById(R.id.year_topic_tablayout);
        LocalServerRule.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("初级会计实务", tabs.getTabAt(0).getText().toString());
        QuestionsItemFragmen page = Home.find(chapters.getSupportFragmentManager(), QuestionsItemFragmen.class);
        final ExpandableListView list = page.getView().findViewById(R.id.rvChapter);
        LocalServerRule.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        Home.tapFirstChild(list);
        // As on the home screen, the paper is built by a server reply, so the test polls until
        // started returns the intent.
        LocalServerRule.waitUntil(() -> started(chapters) != null);
        assertEquals(ZYDatiActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("第一章 会计概述", pending.getStringExtra("key_paper_name"));
        assertEquals(1, pending.getIntExtra("key_paper_type", 0));
        assertTrue(pending.getIntExtra("key_paper_id", 0) > 0);
    }

    /**
     * Holds the last intent started returns. JUnit builds a new test instance per test, so it
     * starts out null in each test.
     */
    private Intent pending;

    /** The activity started last from this one, kept once seen (a reply starts it later). */
    private Intent started(Activity activity) {
        Intent intent = next(activity);
        if (intent != null) {
            pending = intent;
        }
        return pending;
    }

    @Test
    public void pastPaperListOpensTheSummaryAndStartsThePaper() {
        server.loginDemo();
        Intent intent = new Intent(app, ZYYearTopicActivity.class).putExtra("type", 2);
        ZYYearTopicActivity years = Robolectric.buildActivity(ZYYearTopicActivity.class, intent).setup().get();
        final RecyclerView list = years.findViewById(R.id.rvFound);
        LocalServerRule.waitUntil(() -> count(list) == 1);
        View first = row(list, 0);
        assertEquals("2024年初级会计实务真题（一）", text(first, R.id.paper_name_textview));
        first.performClick();
        Intent detail = next(years);
        assertEquals(2, detail.getIntExtra("key_paper_type", 0));

        // No local question cache: its worker thread would outlive the test.
        detail.putExtra("key_is_cache_subject", 0);
        ZYPaperDetailActivity summary = Robolectric.buildActivity(ZYPaperDetailActivity.class, detail).setup().get();
        assertEquals("考试时间：120分钟", text(summary.getWindow().getDecorView(), R.id.paper_details_time_textview));
        assertEquals("满分：22分，及格：13分", text(summary.getWindow().getDecorView(), R.id.paper_details_manfen_textview));
        Ui.click(summary.findViewById(R.id.paper_start_button));
        Intent exam = next(summary);
        assertEquals(ZYTiKuKaoShiAvtivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(2001, exam.getIntExtra("paperId", 0));
        assertEquals("历年真题", exam.getStringExtra("paperTypeName"));
        assertEquals(120, exam.getIntExtra("time", 0));
    }

    @Test
    public void pastPaperWhenLoggedOutGoesToLogin() {
        Intent intent = new Intent(app, ZYYearTopicActivity.class).putExtra("type", 2);
        ZYYearTopicActivity years = Robolectric.buildActivity(ZYYearTopicActivity.class, intent).setup().get();
        final RecyclerView list = years.findViewById(R.id.rvFound);
        LocalServerRule.waitUntil(() -> count(list) == 1);
        row(list, 0).performClick();
        assertEquals(ZYLoginActivity.class.getName(), nextClass(years));
    }

    @Test
    public void paperSummaryContinuesASavedAttempt() {
        server.loginDemo();
        Home.answer(server, true);
        Intent intent = new Intent(app, ZYYearTopicActivity.class).putExtra("type", 2);
        ZYYearTopicActivity years = Robolectric.buildActivity(ZYYearTopicActivity.class, intent).setup().get();
        final RecyclerView list = years.findViewById(R.id.rvFound);
        LocalServerRule.waitUntil(() -> count(list) == 1);
        row(list, 0).performClick();
        Intent detail = next(years).putExtra("key_is_cache_subject", 0);
        final ZYPaperDetailActivity summary = Robolectric.buildActivity(ZYPaperDetailActivity.class, detail).setup().get();
        // Both buttons appear only after the record reply, so the test waits for continue first.
        LocalServerRule.waitUntil(() -> summary.findViewById(R.id.paper_continue_button).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.paper_redo_button).getVisibility());
        Ui.click(summary.findViewById(R.id.paper_continue_button));
        Intent dati = next(summary);
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        assertEquals(2001, dati.getIntExtra("key_paper_id", 0));
        // The -1 defaults make these checks fail if an extra is missing rather than passing on a
        // default of 0. key_is_cache_subject must carry over the 0 set on the summary's intent.
        assertEquals(0, dati.getIntExtra("key_redo", -1));
        assertEquals(0, dati.getIntExtra("key_is_cache_subject", 1));
        assertEquals(0, dati.getIntExtra("key_lanmuid", -1));
    }

    @Test
    public void historyShowsReportOrResumes() {
        server.loginDemo();
        Home.answer(server, false);
        Home.answer(server, true);
        Intent intent = new Intent(app, ZYHistoricalTestActivity.class).putExtra("columnID", 1193);
        ZYHistoricalTestActivity history = Robolectric.buildActivity(ZYHistoricalTestActivity.class, intent).setup().get();
        final RecyclerView list = Home.find(history.getSupportFragmentManager(), ZYTestHistoryFragment.class)
                .getView().findViewById(R.id.test_history_list_recyclerview);
        LocalServerRule.waitUntil(() -> count(list) == 2);
        // Newest first: the saved attempt, then the handed-in one.
        assertEquals("继续做题", text(row(list, 0), R.id.tv_state));
        row(list, 1).performClick();
        Intent report = next(history);
        assertEquals(ZYTiKuKaoShiRecordAvtivity.class.getName(), report.getComponent().getClassName());
        // rid is sent as a string, so it is parsed before the positive check.
        assertTrue(Integer.parseInt(report.getStringExtra("rid")) > 0);
        row(list, 0).performClick();
        Intent resume = next(history);
        assertEquals(ZYTiKuKaoShiAvtivity.class.getName(), resume.getComponent().getClassName());
        // The saved row resumes the exam with IsSave "1" instead of opening a report.
        assertEquals("1", resume.getStringExtra("IsSave"));
        assertEquals(2001, resume.getIntExtra("paperId", 0));
    }

    @Test
    public void examPaperListOfASubject() {
        server.loginDemo();
        Intent intent = new Intent(app, ZYHistoricalTestActivity.class).putExtra("columnID", 1193);
        ZYHistoricalTestActivity history = Robolectric.buildActivity(ZYHistoricalTestActivity.class, intent).setup().get();
        ((ViewPager) history.findViewById(R.id.year_topic_viewpager)).setCurrentItem(1);
        final RecyclerView list = Home.find(history.getSupportFragmentManager(), ZYSubjectFragment.class)
                .getView().findViewById(R.id.subject_list_recyclerview);
        LocalServerRule.waitUntil(() -> count(list) == 1);
        View first = row(list, 0);
        assertEquals("2024年初级会计实务真题（一）", text(first, R.id.paper_name_textview));
        first.performClick();
        Intent detail = next(history);
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2001, detail.getIntExtra("key_paper_id", 0));
    }

    @Test
    public void errorBookPerSubject() {
        server.loginDemo();
        Home.answer(server, false);
        Intent intent = new Intent(app, ZYErrorSubjectActivity.class).putExtra("columnID", 1193);
        ZYErrorSubjectActivity errors = Robolectric.buildActivity(ZYErrorSubjectActivity.class, intent).setup().get();
        final RecyclerView list = errors.findViewById(R.id.rvCollect);
        LocalServerRule.waitUntil(() -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("初级会计实务", text(first, R.id.tv_subject_name));
        assertEquals("1题", text(first, R.id.tv_subject_count));
        first.performClick();
        Intent exam = next(errors);
        assertEquals(ZYTiKuKaoShiAvtivity.class.getName(), exam.getComponent().getClassName());
        assertTrue(exam.getBooleanExtra("isErrorRecord", false));
        assertEquals(1195, exam.getIntExtra("SubjectId", 0));
    }

    @Test
    public void collectedQuestionsPerSubject() {
        server.loginDemo();
        // Favourites question 1001 of paper 2001 directly on the server before the screen loads.
        server.call("JianZaoApi.JZSTiKuV4.ShiTiShouCang", "\"RelationId\":1001,\"PaperId\":2001");
        Intent intent = new Intent(app, ZYCollectSubjectActivity.class).putExtra("columnID", 1193);
        ZYCollectSubjectActivity collected = Robolectric.buildActivity(ZYCollectSubjectActivity.class, intent).setup().get();
        final RecyclerView list = collected.findViewById(R.id.rvCollect);
        LocalServerRule.waitUntil(() -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("1题", text(first, R.id.tv_subject_count));
        first.performClick();
        Intent record = next(collected);
        assertEquals(ZYTiKuKaoShiRecordAvtivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1, record.getIntExtra("IsShouCang", 0));
        // The favourites row sends 1195 in paperId, the same value the error book sends as
        // SubjectId.
        assertEquals(1195, record.getIntExtra("paperId", 0));
    }
}
