/*
 * Drives a full hand-in of paper 2001 against the local server. An exam is opened, options are
 * tapped, and the paper is submitted through the answer sheet. The report's figures are then
 * compared with the score the server recorded. The wrong-only and all-questions analysis screens
 * are opened from the intents the report starts. Each test logs in and empties the local answer
 * tables first, so answers from one test never reach another test's upload.
 */
package com.zalronix.kuaiji.tiku;

import static com.zalronix.kuaiji.testing.Ui.text;
import static com.zalronix.kuaiji.tiku.TikuScreens.PAPER;
import static com.zalronix.kuaiji.tiku.TikuScreens.examIntent;
import static com.zalronix.kuaiji.tiku.TikuScreens.openExam;
import static com.zalronix.kuaiji.tiku.TikuScreens.page;
import static com.zalronix.kuaiji.tiku.TikuScreens.pager;
import static com.zalronix.kuaiji.tiku.TikuScreens.tapOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiReportAvtivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** Handing a paper in: the report, the answers the server scores, and the analysis pages (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class TikuReportTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Logs the demo user in, because the upload and record calls below are made for a user, then
     * empties the locally stored answers that all tests in the process share.
     */
    @Before
    public void login() {
        server.loginDemo();
        TikuScreens.clearAnswers();
    }

    /**
     * Builds the report from the hand-in intent and blocks until the local server has received the
     * answer upload, so callers can query the server's record straight away.
     */
    private ZYTiKuKaoShiReportAvtivity report(Intent intent) {
        final ZYTiKuKaoShiReportAvtivity report = TikuScreens.start(ZYTiKuKaoShiReportAvtivity.class, intent);
        LocalServerRule.waitUntil(() -> server.server.calls().contains("KuaiJiApi.TiKuV2.NewUpLoadExamAnswer")
                && !report.findViewById(R.id.report_zongshu).toString().isEmpty());
        return report;
    }

    @Test
    public void handInUploadsAnswersAndShowsReport() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        tapOption(exam, 1); // 1001: B, right (2 points)
        tapOption(exam, 0); // 1002: A only, wrong
        ZYTiKuKaoShiReportAvtivity report = report(TikuScreens.handIn(exam));
        // the server scored the upload: 2 of 22 points
        JsonObject record = server.call("KuaiJiApi.TiKuV2.GetUserExamRecordData", "\"PaperId\":" + PAPER)
                .getAsJsonObject("RecordData");
        // Only question 1001 was answered correctly, so the server's MyScore is its 2 points out
        // of the paper's 22.
        assertEquals(2.0, record.get("MyScore").getAsDouble(), 0.001);
        // The report fills its score views after the server replies, so the test waits for the
        // text before comparing exact strings.
        LocalServerRule.waitUntil(() -> text(report, R.id.kaoshi_report_defen).startsWith("2"));
        assertEquals("2.0", text(report, R.id.kaoshi_report_defen));
        assertEquals("22.0", text(report, R.id.kaoshi_report_zongfen));

        // wrong-question analysis: every question but 1001, with the analysis shown
        report.findViewById(R.id.kaoshi_wrong_jiexi).performClick();
        Intent wrong = shadowOf(report).getNextStartedActivity();
        // The wrong-analysis button marks its intent with isWrong 1.
        assertEquals(1, wrong.getIntExtra("isWrong", 0));
        ZYTiKuKaoShiAvtivity review = openExam(wrong);
        // Worked count: the paper's 7 pages minus the one correct question (1001) leaves 6 pages
        // in the wrong-only review.
        assertEquals(6, pager(review).getAdapter().getCount());
        View first = page(review);
        // The first review page is 1002, which shows its answer panel and the user's single answer
        // A.
        assertEquals(View.VISIBLE, first.findViewById(R.id.xuanze_answer_layout).getVisibility());
        assertEquals("A", ((TextView) first.findViewById(R.id.tvMyAnswerContent)).getText().toString());

        // all analysis
        report.findViewById(R.id.kaoshi_all_jiexi).performClick();
        ZYTiKuKaoShiAvtivity all = openExam(shadowOf(report).getNextStartedActivity());
        // All-analysis keeps every one of the 7 pages, including the correct one.
        assertEquals(7, pager(all).getAdapter().getCount());
    }

    @Test
    public void turningTheReportKeepsTheAnswersAndTheScore() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        tapOption(exam, 1); // 1001: B, right (2 points)
        ActivityController<ZYTiKuKaoShiReportAvtivity> report =
                Robolectric.buildActivity(ZYTiKuKaoShiReportAvtivity.class, TikuScreens.handIn(exam)).setup();
        LocalServerRule.waitUntil(() -> text(report.get(), R.id.kaoshi_report_defen).startsWith("2"));
        // Recreating the report runs its upload again, so the wait below expects exactly two
        // upload calls.
        report.recreate();
        LocalServerRule.waitUntil(() -> Collections.frequency(server.server.calls(), "KuaiJiApi.TiKuV2.NewUpLoadExamAnswer") == 2);
        // The local row for 1001 still holds "1", the value saved for the second option. The
        // repeated upload leaves the server's score at 2 instead of adding to it.
        assertEquals("1", TikuScreens.row(1001).USER_ANSWER);
        JsonObject record = server.call("KuaiJiApi.TiKuV2.GetUserExamRecordData", "\"PaperId\":" + PAPER)
                .getAsJsonObject("RecordData");
        assertEquals(2.0, record.get("MyScore").getAsDouble(), 0.001);
    }

    @Test
    public void handInWithNoAnswerGiven() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        ZYTiKuKaoShiReportAvtivity report = report(TikuScreens.handIn(exam));
        JsonObject record = server.call("KuaiJiApi.TiKuV2.GetUserExamRecordData", "\"PaperId\":" + PAPER)
                .getAsJsonObject("RecordData");
        // With nothing answered, the server scores 0.
        assertEquals(0.0, record.get("MyScore").getAsDouble(), 0.001);
        assertEquals("0.0", text(report, R.id.kaoshi_report_defen));
        // Removing ".00" lets both "0%" and "0.00%" pass.
        assertEquals("0%", text(report, R.id.kaoshi_zhengquelv).replace(".00", ""));
        // The wrong-analysis button stays enabled even with no answers.
        assertTrue(report.findViewById(R.id.kaoshi_wrong_jiexi).isEnabled());
    }
}
