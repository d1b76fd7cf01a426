/*
 * Robolectric tests for saved and past attempts: save-and-leave then resume, the read-only record
 * screen for a handed-in paper, opening a record at a reported sub-question, collected questions,
 * and drilling one question type. Each test logs in as demo with stored answers cleared.
 * handedIn() produces a submitted attempt, and recordIntent() turns the server's history row into
 * the extras the record screen needs. Local rows, AppPreferences progress and the server's exam
 * record list for exam 1193 are checked together.
 */
package com.zalronix.kuaiji.tiku;

import static com.zalronix.kuaiji.tiku.TikuScreens.PAPER;
import static com.zalronix.kuaiji.tiku.TikuScreens.examIntent;
import static com.zalronix.kuaiji.tiku.TikuScreens.openExam;
import static com.zalronix.kuaiji.tiku.TikuScreens.pager;
import static com.zalronix.kuaiji.tiku.TikuScreens.row;
import static com.zalronix.kuaiji.tiku.TikuScreens.tapOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiRecordAvtivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Save and leave, resume; past records and collected questions read-only; drill by type (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class TikuRecordTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void login() {
        server.loginDemo();
        TikuScreens.clearAnswers();
    }

    @Test
    public void saveLeaveAndResume() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        tapOption(exam, 1); // 1001: B
        // Advancing the main looper by 30 seconds lets the exam clock run, so the saved spend time
        // is at least 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Ui.click(exam.findViewById(R.id.img_back));
        // Back asks how to leave; the save-and-leave button finishes the screen and stores page
        // index 1 and the elapsed time for PAPER.
        TikuScreens.clickDialogButton("保存退出");
        LocalServerRule.waitUntil(exam::isFinishing);
        assertEquals(1, AppPreferences.getCurrentIndex(PAPER));
        assertTrue(AppPreferences.getSpendTime(PAPER) >= 30);

        // the history lists the saved attempt; resuming restores answer and page from the server
        JsonObject saved = server.call("KuaiJiApi.TiKu.GetExamRecordList", "\"ExamId\":1193")
                .getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("继续做题", saved.get("State").getAsString());
        // Local answers and the saved page are wiped, so a restored answer and page can only come
        // from the server's saved record.
        TikuScreens.clearAnswers();
        AppPreferences.setCurrentIndex(PAPER, 0);
        Intent resume = new Intent(RuntimeEnvironment.getApplication(), ZYTiKuKaoShiAvtivity.class);
        resume.putExtra("paperName", saved.get("PaperName").getAsString());
        resume.putExtra("paperId", PAPER);
        // IsSave "1" plus the record id and last question id from the history row make the screen
        // load the saved attempt; row 1001 then gets "1" back and the pager returns to page 1.
        resume.putExtra("IsSave", "1");
        resume.putExtra("ExamRecordId", saved.get("RId").getAsString());
        resume.putExtra("LastQuestionIndex", saved.get("LastId").getAsString());
        resume.putExtra("parsingType", "1");
        ZYTiKuKaoShiAvtivity again = openExam(resume);
        LocalServerRule.waitUntil(() -> "1".equals(row(1001).USER_ANSWER));
        assertEquals(1, pager(again).getCurrentItem());
    }

    /** Answers 1001 with A (wrong), hands the paper in and returns the record the history lists. */
    private JsonObject handedIn() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        tapOption(exam, 0); // 1001: A, wrong
        // TikuScreens.handIn yields the intent for the report screen, which is started here; the
        // wait then confirms the answer upload reached the server.
        TikuScreens.start(com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiReportAvtivity.class, TikuScreens.handIn(exam));
        LocalServerRule.waitUntil(() -> server.server.calls().contains("KuaiJiApi.TiKuV2.NewUpLoadExamAnswer"));
        return server.call("KuaiJiApi.TiKu.GetExamRecordList", "\"ExamId\":1193")
                .getAsJsonArray("Data").get(0).getAsJsonObject();
    }

    /**
     * Builds the record-screen extras from a history row: RId is passed both as the int
     * examRecordId and as the string rid.
     */
    private static Intent recordIntent(JsonObject done) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYTiKuKaoShiRecordAvtivity.class);
        intent.putExtra("isAllRecord", true);
        intent.putExtra("paperName", done.get("PaperName").getAsString());
        intent.putExtra("paperId", PAPER);
        intent.putExtra("examRecordId", Integer.parseInt(done.get("RId").getAsString()));
        intent.putExtra("isReport", 1);
        intent.putExtra("rid", done.get("RId").getAsString());
        return intent;
    }

    @Test
    public void pastRecordIsReadOnly() {
        JsonObject done = handedIn();
        assertEquals("查看报告", done.get("State").getAsString());

        ZYTiKuKaoShiRecordAvtivity record = TikuScreens.start(ZYTiKuKaoShiRecordAvtivity.class, recordIntent(done));
        // The record screen is ready once its pager holds all 7 pages.
        LocalServerRule.waitUntil(() -> pager(record).getAdapter().getCount() == 7);
        View page = TikuScreens.page(record);
        // the analysis shows the answer given; a tap changes nothing
        assertEquals("A", ((TextView) page.findViewById(R.id.tvMyAnswerContent)).getText().toString());
        // Tapping option B on a past record neither moves the page nor changes the shown answer
        // from A.
        TikuScreens.tapOption(record, 1);
        assertEquals(0, pager(record).getCurrentItem());
        assertEquals("A", ((TextView) TikuScreens.page(record).findViewById(R.id.tvMyAnswerContent)).getText().toString());
    }

    @Test
    public void recordOpensAtAReportedSubQuestionOnFirstLoad() {
        Intent intent = recordIntent(handedIn());
        intent.putExtra("report_sbjId", 10072);
        TikuScreens.clearAnswers(); // no rows of the paper are stored yet
        ZYTiKuKaoShiRecordAvtivity record = TikuScreens.start(ZYTiKuKaoShiRecordAvtivity.class, intent);
        // The wait on SERVER_ID of row 10073 shows that the record screen has stored the
        // composite's sub-questions itself before layout.
        LocalServerRule.waitUntil(() -> row(10073).SERVER_ID == 10073);
        TikuScreens.layout(record);
        assertEquals(7, pager(record).getAdapter().getCount());
        // Expected landing: page 6, sub-page 1, the position of sub-question 10072.
        assertEquals(6, pager(record).getCurrentItem());
        assertEquals(1, ((ViewPager) TikuScreens.page(record).findViewById(R.id.kaoshi_item_viewpage)).getCurrentItem());
    }

    @Test
    public void collectedQuestionsAndDrillByType() {
        // Collects question 1002 through the API first, so the collected view opens with one page
        // titled with that question's type.
        server.call("Android.WangXiao.ShiTiShouCang", "\"RelationId\":1002,\"PaperId\":" + PAPER + ",\"Type\":1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYTiKuKaoShiRecordAvtivity.class);
        intent.putExtra("isAllRecord", true);
        intent.putExtra("paperTypeName", "初级会计实务");
        intent.putExtra("paperName", "初级会计实务");
        intent.putExtra("paperId", 1195);
        intent.putExtra("IsShouCang", 1);
        intent.putExtra("isReport", 1);
        intent.putExtra("isShouCang", true);
        intent.putExtra("parsingType", 1);
        intent.putExtra("ExamId", 1193);
        ZYTiKuKaoShiRecordAvtivity collected = TikuScreens.start(ZYTiKuKaoShiRecordAvtivity.class, intent);
        LocalServerRule.waitUntil(() -> pager(collected).getAdapter().getCount() == 1);
        assertEquals("多选题", ((TextView) collected.findViewById(R.id.kaoshi_paper_name)).getText().toString());

        // drill: the judgement questions of a chapter
        Intent drill = examIntent(0);
        drill.putExtra("TypeId", 3);
        drill.putExtra("TypeRelationId", 11951);
        drill.putExtra("RecordCount", 10);
        drill.putExtra("typeSubjectId", "1195");
        ZYTiKuKaoShiAvtivity exam = openExam(drill);
        assertEquals(1, pager(exam).getAdapter().getCount());
        assertEquals("判断题", ((TextView) exam.findViewById(R.id.kaoshi_paper_name)).getText().toString());
        assertTrue(server.server.calls().contains("Android.WangXiao.GetTiXingExamQuestionList"));
    }
}
