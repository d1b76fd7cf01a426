/*
 * Robolectric tests for answering a paper in the exam screen. They cover page-by-page answering of
 * each question type, the self-score check on a composite's sub-question, opening at a reported
 * sub-question, reading a paper bean twice, and the answer sheet's jump and hand-in. Each test
 * logs in as demo with stored answers cleared, opens the exam activity for PAPER through
 * TikuScreens and checks answers in the local question rows via row(id). After switching pager
 * pages, the tests idle the main looper so the new page is bound before they read or write its
 * views.
 */
package com.zalronix.kuaiji.tiku;

import static com.zalronix.kuaiji.tiku.TikuScreens.PAPER;
import static com.zalronix.kuaiji.tiku.TikuScreens.examIntent;
import static com.zalronix.kuaiji.tiku.TikuScreens.openExam;
import static com.zalronix.kuaiji.tiku.TikuScreens.page;
import static com.zalronix.kuaiji.tiku.TikuScreens.pager;
import static com.zalronix.kuaiji.tiku.TikuScreens.row;
import static com.zalronix.kuaiji.tiku.TikuScreens.tapOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.customview.TimeView;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiDaTiKaAvtivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiReportAvtivity;
import com.zalronix.kuaiji.tiku.bean.ZYTiKuKaoShi;
import com.zalronix.kuaiji.tiku.utils.ZYSeekBarLockDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Answering a paper in the exam screen (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class TikuExamTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void login() {
        server.loginDemo();
        TikuScreens.clearAnswers();
    }

    @Test
    public void answerPaperPageByPage() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        // The counter counts questions, not pages: here 7 pages stand against 9 questions, because
        // the composite on the last page carries sub-questions such as 10071 to 10073.
        assertEquals(7, pager(exam).getAdapter().getCount());
        assertEquals("/9", ((TextView) exam.findViewById(R.id.kaoshi_num)).getText().toString());
        // a 120-minute countdown
        TimeView timer = exam.findViewById(R.id.kaoshi_time);
        // Either prefix passes, so the check holds whether or not a second has ticked since
        // opening; the message shows the actual text.
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("01:59") || timer.getText().toString().startsWith("02:00"));
        // its text has room under its icon in the toolbar
        assertTrue(timer.getHeight() - timer.getCompoundPaddingTop() - timer.getCompoundPaddingBottom() >= timer.getTextSize());

        // single choice: B is stored as option index 1 and the next page opens
        tapOption(exam, 1);
        // A single choice advances to page 1, and option index 1 is stored as "1".
        assertEquals(1, pager(exam).getCurrentItem());
        assertEquals("1", row(1001).USER_ANSWER);
        // multiple choice: saved at once
        tapOption(exam, 0);
        tapOption(exam, 2);
        // The two picks on the multiple-choice page are stored at once as "0,2", without leaving
        // the page.
        assertEquals("0,2", row(1002).USER_ANSWER);
        // fill-in: the text is saved when the page is left
        pager(exam).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        EditText text = page(exam).findViewById(R.id.kaoshi_answer_edittext);
        text.setText("借贷记账法");
        // Leaving page 4 for page 5 is what saves the fill-in text into row 1005.
        pager(exam).setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("借贷记账法", row(1005).USER_ANSWER);
        // composite: a sub-question's answer is kept with its parent page
        pager(exam).setCurrentItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager subPages = page(exam).findViewById(R.id.kaoshi_item_viewpage);
        // The first option of the first sub-question page is tapped; after moving back to page 5,
        // row 10071 still holds "0".
        RecyclerView subOptions = subPages.getChildAt(0).findViewById(R.id.kaoshi_xuanze_option_list);
        Ui.click(subOptions.getChildAt(0));
        pager(exam).setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", row(10071).USER_ANSWER);

        // tapping the timer pauses it behind the lock dialog
        timer.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ZYSeekBarLockDialog);
    }

    @Test
    public void subQuestionSelfScoreThatIsNoNumberIsRefused() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        pager(exam).setCurrentItem(6); // 1007, composite
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager subPages = page(exam).findViewById(R.id.kaoshi_item_viewpage);
        // Without animation, the sub-pager's scroll position is final before the layout pass.
        subPages.setCurrentItem(2, false); // 10073, short answer, full score 4
        TikuScreens.layout(exam);
        View sub = null;
        // Child order need not match page order, so the visible sub-page is the child whose left
        // edge equals the pager's scroll offset.
        for (int i = 0; i < subPages.getChildCount(); i++) {
            if (subPages.getChildAt(i).getLeft() == subPages.getScrollX()) {
                sub = subPages.getChildAt(i);
            }
        }
        ((EditText) sub.findViewById(R.id.kaoshi_answer_edittext)).setText("借：原材料 10");
        ((EditText) sub.findViewById(R.id.kaoshi_answer_xiaoti_scor_edittext)).setText(".");
        sub.findViewById(R.id.zipin_button).performClick();
        assertEquals("请输入自评分", ShadowToast.getTextOfLatestToast());
        assertNull(row(10073).USER_SCORE);
    }

    @Test
    public void openingAtAReportedSubQuestionOnFirstLoad() { // no rows of the paper are stored yet
        Intent intent = examIntent(PAPER);
        // isReport 1 with report_sbjId 10072 must open on composite page 6 with its sub-pager on
        // index 1, the second sub-question.
        intent.putExtra("isReport", 1);
        intent.putExtra("report_sbjId", 10072);
        ZYTiKuKaoShiAvtivity exam = openExam(intent);
        assertEquals(6, pager(exam).getCurrentItem());
        assertEquals(1, ((ViewPager) page(exam).findViewById(R.id.kaoshi_item_viewpage)).getCurrentItem());
    }

    @Test
    public void aPaperReadTwiceKeepsItsListsAsLoaded() {
        // Builds a paper bean from JSON with one expend item, one video item and one composite
        // question holding one sub-question.
        ZYTiKuKaoShi paper = new Gson().fromJson("{\"ExpendData\":[\"a\"],\"VideoData\":[\"v\"],"
                + "\"ResultData\":[{\"SbjId\":7,\"SbjSubContentList\":[{\"SbjId\":71}]}]}", ZYTiKuKaoShi.class);
        // getExpendData is called twice; the second call must still give [a, v], the expend list
        // followed by the video list, with no item doubled.
        paper.getExpendData();
        assertEquals(Arrays.asList("a", "v"), paper.getExpendData());
        ZYTiKuKaoShi.ZYTiKuKaoShiBean composite = paper.getQuestions().get(0);
        // Setting the sub-question list to itself must leave its size at 1.
        composite.setSbjSubContentList(composite.getSbjSubContentList());
        assertEquals(1, composite.getSbjSubContentList().size());
    }

    @Test
    public void answerSheetJumpsAndHandsIn() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        tapOption(exam, 1); // 1001 right
        exam.findViewById(R.id.img_datika).performClick();
        Intent sheetIntent = shadowOf(exam).getNextStartedActivityForResult().intent;
        ZYTiKuKaoShiDaTiKaAvtivity sheet = TikuScreens.start(ZYTiKuKaoShiDaTiKaAvtivity.class, sheetIntent);
        TikuScreens.layout(sheet);
        // the first group (单选题) holds one answered cell
        GridView firstGrid = TikuScreens.find(sheet.findViewById(R.id.kaoshi_datika_list), GridView.class);
        assertEquals("1", ((TextView) firstGrid.getChildAt(0).findViewById(R.id.datika_gridview_answer)).getText().toString());

        // a cell of the judgement group jumps there
        RecyclerView groups = sheet.findViewById(R.id.kaoshi_datika_list);
        GridView third = (GridView) groups.getChildAt(2).findViewById(R.id.datika_gridview);
        // performItemClick on the first cell of the third group makes the sheet end with result
        // code 2; delivering it moves the exam pager to page 2.
        third.performItemClick(third.getChildAt(0), 0, 0);
        assertEquals(2, shadowOf(sheet).getResultCode());
        shadowOf(exam).receiveResult(sheetIntent, 2, shadowOf(sheet).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager(exam).getCurrentItem());

        // handing in with questions open asks first, then opens the report
        sheet = TikuScreens.start(ZYTiKuKaoShiDaTiKaAvtivity.class, sheetIntent);
        TikuScreens.layout(sheet);
        // Submitting with questions still open shows a confirmation; confirming starts the report
        // screen and also finishes the exam screen.
        sheet.findViewById(R.id.btn_submit).performClick();
        TikuScreens.clickDialogButton("提交");
        Intent report = shadowOf(sheet).getNextStartedActivity();
        assertEquals(ZYTiKuKaoShiReportAvtivity.class.getName(), report.getComponent().getClassName());
        assertTrue(exam.isFinishing());
    }

}
