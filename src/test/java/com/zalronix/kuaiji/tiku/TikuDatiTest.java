/*
 * Robolectric tests for the question-list answering screen and its two answer-sheet screens, run
 * against the local server after a demo login. The helper open() starts ZYDatiActivity for paper
 * 2001 with a chosen paper type, waits for the pager to fill and lays it out. With type 2 the
 * sheet button starts ZYDatikaActivity, and with type 4 it starts ZYTestDaTiKaActivity. Results
 * travel between the screens by hand: the sheet's result code and intent are read from its shadow
 * and delivered to the answering screen with receiveResult. The server's exam record list for exam
 * 1193 then shows what was uploaded or saved.
 */
package com.zalronix.kuaiji.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYDatiActivity;
import com.zalronix.kuaiji.activity.ZYDatikaActivity;
import com.zalronix.kuaiji.activity.ZYTestDaTiKaActivity;
import com.zalronix.kuaiji.manager.DatikaManager;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The question-list answering screen and its answer sheets (ZYDatiActivity, ZYDatikaActivity, ZYTestDaTiKaActivity). */
@RunWith(RobolectricTestRunner.class)
public class TikuDatiTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void login() {
        server.loginDemo();
    }

    /**
     * Fills the launch extras the screen reads, with only the paper type varying; the wait makes
     * sure the adapter holds questions before layout, because the tests look up option views
     * inside the pager.
     */
    private static ZYDatiActivity open(int paperType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYDatiActivity.class);
        intent.putExtra("key_paper_id", 2001);
        intent.putExtra("key_paper_name", "2024年初级会计实务真题（一）");
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 1);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_tixing", 120);
        ZYDatiActivity dati = TikuScreens.start(ZYDatiActivity.class, intent);
        final ViewPager pager = dati.findViewById(R.id.dati_viewpage);
        LocalServerRule.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        TikuScreens.layout(dati);
        return dati;
    }

    @Test
    public void answerJumpFromTheSheetAndHandIn() {
        ZYDatiActivity dati = open(2);
        ViewPager pager = dati.findViewById(R.id.dati_viewpage);
        // The progress text reads current over total: question 1 of 9.
        assertEquals("1/9", ((TextView) dati.findViewById(R.id.dati_progress_textview)).getText().toString());
        // single choice: B, then the next page
        Ui.click(Ui.findText(pager, "B. 会计核算"));
        // A single-choice pick moves the pager from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());

        // the sheet counts what is answered and sends a chosen question back
        dati.findViewById(R.id.dati_datika_view).performClick();
        // Only the started request is captured; the sheet is then started separately with that
        // same intent so its views can be driven.
        Intent sheetIntent = shadowOf(dati).getNextStartedActivityForResult().intent;
        assertEquals(ZYDatikaActivity.class.getName(), sheetIntent.getComponent().getClassName());
        // With one of nine questions answered, DatikaManager counts 8 unanswered.
        assertEquals(8, DatikaManager.getInstance().getUnansweredCount());
        ZYDatikaActivity sheet = TikuScreens.start(ZYDatikaActivity.class, sheetIntent);
        TikuScreens.layout(sheet);
        RecyclerView groups = sheet.findViewById(R.id.datika_recyclerview);
        // The child at index 2 is the third group of the sheet; tapping the first cell of its
        // inner list selects that question.
        RecyclerView judgement = groups.getChildAt(2).findViewById(R.id.item_datika_recyclerview);
        judgement.getChildAt(0).performClick();
        // The sheet finishes with result code 2002 for a jump; delivering it to the answering
        // screen moves the pager to page index 2.
        assertEquals(2002, shadowOf(sheet).getResultCode());
        shadowOf(dati).receiveResult(sheetIntent, 2002, shadowOf(sheet).getResultIntent());
        assertEquals(2, pager.getCurrentItem());

        // handing in from the sheet uploads the answers
        shadowOf(dati).receiveResult(sheetIntent, 2003, null);
        LocalServerRule.waitUntil(dati::isFinishing);
        JsonObject record = server.call("KuaiJiApi.TiKu.GetExamRecordList", "\"ExamId\":1193")
                .getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("查看报告", record.get("State").getAsString());
        assertEquals("2", record.get("MyScore").getAsString());
    }

    @Test
    public void testsUseTheirOwnSheetAndLeavingSaves() {
        // Paper type 4 makes the sheet button start the test sheet instead of ZYDatikaActivity.
        ZYDatiActivity dati = open(4);
        dati.findViewById(R.id.dati_datika_view).performClick();
        Intent sheetIntent = shadowOf(dati).getNextStartedActivityForResult().intent;
        assertEquals(ZYTestDaTiKaActivity.class.getName(), sheetIntent.getComponent().getClassName());
        ZYTestDaTiKaActivity sheet = TikuScreens.start(ZYTestDaTiKaActivity.class, sheetIntent);
        assertEquals("答题卡", ((TextView) sheet.findViewById(R.id.top_title_content_tv)).getText().toString());
        // nothing answered: submitting asks first
        Ui.click(sheet.findViewById(R.id.datika_commit_answer_btn));
        // With nothing answered, the sheet asks for confirmation; confirming returns result 2003,
        // the same hand-in code the other sheet sends.
        TikuScreens.clickDialogButton("交卷");
        assertEquals(2003, shadowOf(sheet).getResultCode());

        // leaving with an answer saves the attempt
        ViewPager pager = dati.findViewById(R.id.dati_viewpage);
        // Answering one question and tapping back finishes the screen, and the server then lists
        // the attempt as resumable with Num of at least 1.
        Ui.findText(pager, "A. 会计预测").performClick();
        dati.findViewById(R.id.top_title_back).performClick();
        LocalServerRule.waitUntil(dati::isFinishing);
        JsonObject record = server.call("KuaiJiApi.TiKu.GetExamRecordList", "\"ExamId\":1193")
                .getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("继续做题", record.get("State").getAsString());
        assertTrue(record.get("Num").getAsInt() >= 1);
    }
}
