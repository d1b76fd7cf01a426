/*
 * Robolectric tests for the answer tools of the exam screen, run against a local server rule:
 * attaching a picture to a short answer and uploading it on self-scoring, collecting and
 * uncollecting through the top menu popup, reporting an analysis error, deleting a question, and
 * the error book. Each test starts from the demo login with stored answers cleared, opens the exam
 * activity through TikuScreens helpers and drives its views directly. It then checks both the
 * local question row read by row(id) and what the server returns or logged as calls. Assertions
 * that depend on a server reply come after LocalServerRule.waitUntil, so they see the finished
 * state.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Photos on a subjective answer, collect, report an error, delete a question, the error book (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class TikuAnswerToolsTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before every test so each one starts logged in as the demo user with no stored answers,
     * keeping the row() checks free of answers left by earlier tests.
     */
    @Before
    public void login() {
        server.loginDemo();
        TikuScreens.clearAnswers();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoOnSubjectiveAnswerIsUploaded() throws Exception {
        // The shadow application grants the storage permission up front, so the image flow below
        // does not depend on a runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        // Idling the main looper after the jump lets the pager bind the sixth page before
        // page(exam) reads its views.
        pager(exam).setCurrentItem(5); // 1006, short answer
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(exam);
        // Tapping the add-image view opens a source dialog; the album button must start a
        // GET_CONTENT request for a result, which the test captures so it can answer it itself.
        Ui.click(page.findViewById(R.id.ivAddImg));
        TikuScreens.clickDialogButton("从相册选择");
        Intent pick = shadowOf(exam).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.GET_CONTENT", pick.getAction());
        // a picture on the device
        File picture = new File(folder.newFolder("storage", "emulated", "0"), "answer.png");
        // A 20 x 20 PNG is written so that its width can later be told apart from the server's own
        // 160 x 90 images.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns RESULT_OK with a file Uri as the pick result; after the looper idles, DATA0 of
        // row 1006 must hold the file's local path.
        shadowOf(exam).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picture.getPath(), row(1006).DATA0);

        // answering with a self-score hands the picture up (native graphics decode it); the stored
        // path becomes its address on the server
        page = page(exam);
        ((EditText) page.findViewById(R.id.kaoshi_answer_edittext)).setText("可靠性、相关性");
        ((EditText) page.findViewById(R.id.kaoshi_answer_xiaoti_scor_edittext)).setText("3");
        // The self-score button starts the upload; the wait passes once DATA0 has been replaced by
        // an address containing "upload".
        page.findViewById(R.id.zipin_button).performClick();
        LocalServerRule.waitUntil(() -> row(1006).DATA0 != null && row(1006).DATA0.contains("upload"));
        String url = row(1006).DATA0;
        // The URL is passed as the assertion message so a failure shows the stored address.
        assertTrue(url, url.startsWith(server.server.baseUrl() + "img/upload/"));
        // the server holds the picture itself (its own images are 160 x 90)
        try (InputStream in = new URL(url).openStream()) {
            // Decoding the served bytes and getting width 20 shows the server kept the uploaded
            // picture and not one of its own.
            assertEquals(20, BitmapFactory.decodeStream(in).getWidth());
        }
        // The self-score typed above ("3") is stored as a string in USER_SCORE.
        assertEquals("3", row(1006).USER_SCORE);
    }

    @Test
    public void collectAndUncollect() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        // The menu icon opens a popup; the clickable item is the parent of the label view, so the
        // label's parent gets the click.
        exam.findViewById(R.id.img_menu).performClick();
        View collect = Ui.findText(popup(), "收藏");
        ((View) collect.getParent()).performClick();
        // SHOUCANG_ID of row 1001 turns positive once collected and returns to 0 once uncollected;
        // the server's favourite list is checked after each change.
        LocalServerRule.waitUntil(() -> row(1001).SHOUCANG_ID > 0);
        assertEquals(1, favorites().size());

        // Second pass: the popup now shows the collected label, and clicking it uncollects and
        // shows a toast.
        exam.findViewById(R.id.img_menu).performClick();
        ((View) Ui.findText(popup(), "已收藏").getParent()).performClick();
        LocalServerRule.waitUntil(() -> row(1001).SHOUCANG_ID == 0);
        assertEquals(0, favorites().size());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Asks the server for the collected questions of subject 1195, page 1 with up to 100 entries,
     * which is enough for the few favourites these tests make.
     */
    private JsonArray favorites() {
        return server.call("KuaiJiApi.TiKu.GetCollectSubjects", "\"SubjectId\":1195,\"PageIndex\":1,\"PageSize\":100")
                .getAsJsonArray("ResultData");
    }

    /**
     * Idles the main looper first so the popup opened by the last click exists, then returns the
     * content view of the newest popup window.
     */
    private static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void reportAnErrorInTheAnalysis() {
        // Opens the same paper with the extra isWrong = 2, the mode in which this test expects the
        // llFeedBack view on the page.
        Intent intent = examIntent(PAPER);
        intent.putExtra("isWrong", 2);
        ZYTiKuKaoShiAvtivity review = openExam(intent);
        page(review).findViewById(R.id.llFeedBack).performClick();
        LocalServerRule.waitUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The server's call log shows the report arrived under this API name.
        assertTrue(server.server.calls().contains("Android.WangXiao.UpLoadTExamSubjectError"));
    }

    @Test
    public void deleteAQuestionWhereAllowed() {
        Intent intent = examIntent(PAPER);
        // With ExamId 1844 the delete view is visible; a delete shrinks the pager from 7 pages to
        // 6, the counter from "/9" to "/8", and the activity stays open.
        intent.putExtra("ExamId", 1844);
        ZYTiKuKaoShiAvtivity exam = openExam(intent);
        TextView delete = exam.findViewById(R.id.delete_tv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        LocalServerRule.waitUntil(() -> pager(exam).getAdapter().getCount() == 6);
        assertEquals("/8", ((TextView) exam.findViewById(R.id.kaoshi_num)).getText().toString());
        assertFalse(exam.isFinishing());
    }

    @Test
    public void errorBookPracticeAndRemoveMastered() {
        // a handed-in paper puts its wrong answers into the error book
        server.call("KuaiJiApi.TiKuV2.NewUpLoadExamAnswer", "\"PaperId\":" + PAPER
                + ",\"IsSave\":\"0\",\"AnswerList\":[{\"SbjId\":1001,\"Answer\":\"A\"},{\"SbjId\":1003,\"Answer\":\"A\"}]");
        // The extras describe an error-book session for subject 1195: isErrorRecord true and
        // allNum 2, matching the two pages asserted just after opening.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYTiKuKaoShiAvtivity.class);
        intent.putExtra("paperName", "初级会计实务");
        intent.putExtra("paperTypeName", "初级会计实务");
        intent.putExtra("paperId", 1195);
        intent.putExtra("allNum", 2);
        intent.putExtra("isErrorRecord", true);
        intent.putExtra("rId", 0);
        intent.putExtra("ExamId", 1193);
        intent.putExtra("SubjectId", 1195);
        intent.putExtra("parsingType", 1);
        ZYTiKuKaoShiAvtivity book = openExam(intent);
        assertEquals(2, pager(book).getAdapter().getCount());
        // answering (the right option, B) shows the analysis in place
        tapOption(book, 1);
        // In this mode a right answer keeps the pager on page 0 instead of advancing; USER_ANSWER
        // stores the option index, so B becomes "1".
        assertEquals(0, pager(book).getCurrentItem());
        assertEquals("1", row(1001).USER_ANSWER);
        assertEquals(View.VISIBLE, page(book).findViewById(R.id.xuanze_answer_layout).getVisibility());
        // mastered: removed from the book through the menu, here and on the server
        book.findViewById(R.id.img_menu).performClick();
        ((View) Ui.findText(popup(), "移除错题").getParent()).performClick();
        // Removal shows locally as the pager dropping from 2 pages to 1, and the server's error
        // list for subject 1195 then holds a single entry.
        LocalServerRule.waitUntil(() -> pager(book).getAdapter().getCount() == 1);
        assertEquals(1, server.call("KuaiJiApi.TiKu.GetErrorSubjects", "\"SubjectId\":1195,\"PageIndex\":1,\"PageSize\":100")
                .getAsJsonArray("ResultData").size());
    }
}
