/*
 * Exercises the on-device answer store through the registered content provider: question rows are
 * written with ChooseTikuData, paper rows with PaperRecord, and both are read, scored and cleared
 * with ExamDataHelper. The user in AppPreferences scopes what is read back. Tests switch the group
 * id or the user id mid-test to show that rows under another user stay hidden and untouched. setUp
 * sets the user and empties both tables and the question cache, because the database lives for the
 * whole process. question() inserts a row and answer() updates its user answer by server id.
 */
package com.zalronix.kuaiji.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.service.QuestionRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The local answer store as the exam screens use it: ChooseTikuData rows and ExamDataHelper,
 * through ZYTiKuProvider registered in the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalAnswerStoreTest {
    /**
     * Every question row and the paper row in these tests share this paper id.
     */
    private static final int PAPER = 501;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The user must be set before any row is written, because question() stamps each row with
        // AppPreferences.getUser().
        AppPreferences.setUserGroupId("g1");
        AppPreferences.setUserId("u1");
        // the database helper is process-wide; start each test from empty tables
        context.getContentResolver().delete(ChooseTikuContract.CONTENT_URI, null, null);
        context.getContentResolver().delete(ChooseTikuTypeContract.CONTENT_URI, null, null);
        // clearQuestions also empties the per-user question cache that
        // paperQuestionCacheIsKeptPerUser fills, including other users' entries.
        ExamDataHelper.clearQuestions(context);
    }

    /** One question row as ZYTiKuKaoShiAvtivity.insertAllTiKu writes it. */
    private void question(int id, int type, String rightAnswer, String score, String typeName) {
        ChooseTikuData row = new ChooseTikuData();
        row.SERVER_ID = id;
        row.PAPER_ID = PAPER;
        row.SUBJECT_TYPE = type;
        // Derived from the id; for id 1 both values are 1, which the first test reads back.
        row.CURRENT_TIMU = id % 100;
        row.CURRENT_INDEX = id % 100;
        row.SUBJECT_NAME = typeName;
        row.SUBJECT_TYPE_NAME = typeName;
        // Types 1 to 4 start unanswered as "-1"; the other types start with an empty answer.
        row.USER_ANSWER = type <= 4 ? "-1" : "";
        row.TIMU_ANSWER = rightAnswer;
        row.SCORE = score;
        row.USER = AppPreferences.getUser();
        row.insert4(context);
    }

    private void answer(int id, String answer) {
        ChooseTikuData row = new ChooseTikuData();
        row.SERVER_ID = id;
        row.USER_ANSWER = answer;
        // Only SERVER_ID and USER_ANSWER are set, so the update is located by server id alone.
        row.updateUserAnswer(context);
    }

    @Test
    public void answerIsReadBackUnderItsUserOnly() {
        question(1, 1, "B", "2", "单选题");
        answer(1, "1");
        assertTrue(ExamDataHelper.isExist(context, 1));
        ChooseTikuData read = ExamDataHelper.getQuestionDetail(context, 1);
        assertEquals("1", read.USER_ANSWER);
        assertEquals(PAPER, read.PAPER_ID);
        assertEquals(1, read.CURRENT_TIMU);

        AppPreferences.setUserGroupId("g2");
        // Under group g2 the same server id is hidden. getQuestionDetail still returns a row
        // object, with a null answer, rather than null.
        assertFalse(ExamDataHelper.isExist(context, 1));
        assertEquals(null, ExamDataHelper.getQuestionDetail(context, 1).USER_ANSWER);
        // Answering under g2 does not reach g1's row: after switching back, the answer is still
        // "1".
        answer(1, "0");
        AppPreferences.setUserGroupId("g1");
        assertEquals("1", ExamDataHelper.getQuestionDetail(context, 1).USER_ANSWER);
    }

    @Test
    public void paperIsScoredSavedAndCleared() throws JSONException {
        question(1, 1, "B", "2", "单选题");
        question(2, 2, "AC", "3", "多选题");
        question(3, 5, "", "5", "简答题");
        answer(1, "1");
        answer(2, "0");
        answer(3, "my text");
        ChooseTikuData scored = new ChooseTikuData();
        scored.SERVER_ID = 3;
        scored.USER_SCORE = "4";
        // The essay question's score is set by hand, since it has no right answer to compare with.
        scored.updateUserScore(context);

        // Total 10 is the sum of the three question scores, 2 + 3 + 5.
        assertEquals(10.0, ExamDataHelper.getPaperTotalScore(context, PAPER), 0.001);
        // Scored 6 is 2 for question 1 (stored answer "1" matches right answer "B"), 0 for
        // question 2 (stored "0" against "AC"), plus the hand-set 4 for question 3.
        assertEquals(6.0, ExamDataHelper.calculatePaperScore(context, PAPER), 0.001);
        assertEquals(2.0, ExamDataHelper.getCorrectCount(context, PAPER), 0.001);
        // Only question 2 is reported as wrong.
        assertEquals(Arrays.asList(2), ExamDataHelper.getErrorSbjIds(context, PAPER));
        assertEquals(3, ExamDataHelper.getSubjectGroups(context, PAPER).size());
        assertEquals(Arrays.asList(0, 1), ExamDataHelper.getScoreStats(context, PAPER, "多选题"));
        assertEquals("单选题", ExamDataHelper.getQuestionsGroupedBySubject(context, PAPER, false).get(1).get(0).SUBJECT_TYPE_NAME);
        JSONArray answers = ExamDataHelper.buildAnswerJson(context, PAPER);
        assertEquals(3, answers.length());
        // The first entry sends the letter B for the stored index "1".
        assertTrue(answers.getString(0).contains("\"Answer\":\"B\""));

        // the paper-list row keeps its save time and state
        PaperRecord paper = new PaperRecord();
        paper.serverId = PAPER;
        paper.localPath = "/papers/501";
        paper.user = AppPreferences.getUserGroupId();
        paper.insert5(context);
        ExamDataHelper.setPaperSaveTime(context, PAPER, "2024-01-02 03:04:05");
        // Save time and state are read back straight from the paper table's time and isdoing
        // columns below.
        ExamDataHelper.setPaperStatus(context, 1, PAPER);
        assertEquals("/papers/501", ExamDataHelper.getLocalPath(context, PAPER));
        android.database.Cursor c = context.getContentResolver().query(ChooseTikuTypeContract.CONTENT_URI, null,
                "server_id=?", new String[]{String.valueOf(PAPER)}, null);
        assertTrue(c.moveToFirst());
        assertEquals("2024-01-02 03:04:05", c.getString(c.getColumnIndex("time")));
        assertEquals(1, c.getInt(c.getColumnIndex("isdoing")));
        c.close();

        // Clearing the paper removes its question rows, so the total score drops back to 0.
        ExamDataHelper.clearPaper(context, PAPER);
        assertFalse(ExamDataHelper.isExist(context, 1));
        assertEquals(0.0, ExamDataHelper.getPaperTotalScore(context, PAPER), 0.001);
    }

    @Test
    public void handingInWithNoAnswerSendsNothing() {
        question(1, 1, "B", "2", "单选题");
        question(3, 5, "", "5", "简答题");
        // Question 1 still holds "-1" and question 3 holds "", so nothing counts as answered: no
        // entries are sent and the score is 0.
        assertEquals(0, ExamDataHelper.buildAnswerJson(context, PAPER).length());
        assertEquals(0.0, ExamDataHelper.calculatePaperScore(context, PAPER), 0.001);
    }

    @Test
    public void paperQuestionCacheIsKeptPerUser() {
        QuestionsBean bean = new com.google.gson.Gson().fromJson(
                "{\"SbjId\":7,\"SbjType\":1,\"SbjTypeName\":\"单选题\",\"Answer\":\"A\",\"Score\":\"1\"}", QuestionsBean.class);
        ExamDataHelper.savePaperQuestion(context, bean, 1, 0, PAPER, 2, 9, null, "1", null, "600", 60f, null, "t1", null, null);
        // The update is read back below as answer "0" and remaining time "500".
        ExamDataHelper.updateQuestionAnswer(context, 7, PAPER, "500", "1", "1", "0", 12, "0");
        List<QuestionRecord> cached = ExamDataHelper.getPaperQuestions(context, PAPER, 2, 0);
        assertEquals(1, cached.size());
        assertEquals("0", cached.get(0).userAnswer);
        assertEquals("500", cached.get(0).paperShengyuTime);
        // "t1" is the same value that was passed to savePaperQuestion.
        assertTrue(ExamDataHelper.hasPaperQuestionsAt(context, PAPER, "t1"));

        AppPreferences.setUserId("u2");
        // The cache is keyed by user, so u2 sees none of u1's rows.
        assertEquals(0, ExamDataHelper.getPaperQuestions(context, PAPER, 2, 0).size());
        ExamDataHelper.clearQuestions(context);
        AppPreferences.setUserId("u1");
        // clearQuestions, run while u2 was set, still removed u1's cached rows.
        assertEquals(0, ExamDataHelper.getPaperQuestions(context, PAPER, 2, 0).size());
    }

    @Test
    public void aPaperSavedTwiceIsStoredOnceUnderItsLocalId() {
        ZYHistoricalTest.DataBean paper = new Gson().fromJson("{\"PaperId\":2001,\"PaperName\":\"真题\",\"State\":\"继续做题\"}",
                ZYHistoricalTest.DataBean.class);
        ExamDataHelper.savePaper(context, paper, 1, 7);
        ExamDataHelper.savePaper(context, paper, 1, 7);
        // The second save of the same paper does not add a row.
        assertEquals(1, ExamDataHelper.getPapers(context, 1, 7).size());
    }
}
