/*
 * Checks the mock contest report as it opens after hand-in: no record id is passed, so the screen
 * first uploads the answers. handIn waits until the join count leaves zero and asserts that the
 * upload call was recorded. The tests then read report values and the analysis section, which the
 * contest's IsShowFenShuDaAn value can hide. The ranking button shows a tip while the contest runs
 * and starts the rank screen once it has ended. Seeds are edited through Contests.reseed before
 * the report opens.
 */
package com.zalronix.kuaiji.mode;

import static com.zalronix.kuaiji.mode.Contests.*;
import static com.zalronix.kuaiji.testing.Ui.click;
import static com.zalronix.kuaiji.testing.Ui.next;
import static com.zalronix.kuaiji.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.mode.ZYModeRankActivity;
import com.zalronix.kuaiji.activity.mode.ZyModeReportActivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After hand-in: the report card, its analysis gate and review, and the leaderboard once published. */
@RunWith(RobolectricTestRunner.class)
public class ModeReportTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /** The report as the exam screen opens it after hand-in (no record id yet: it submits first). */
    private AppCompatActivity handIn(int paperId, String paperName) {
        // The extras match what the exam screen passes after hand-in; time is the used time as
        // "00:20:00".
        Intent intent = new Intent().putExtra("paperName", paperName).putExtra("paperId", paperId)
                .putExtra("ExamId", 1193).putExtra("time", "00:20:00");
        AppCompatActivity report = Robolectric.buildActivity(ZyModeReportActivity.class, intent).setup().get();
        TextView people = report.findViewById(R.id.tvJoinPeople);
        // A join count other than "参与人数：0" is the sign that the report data has arrived.
        LocalServerRule.waitUntil(() -> !people.getText().toString().equals("参与人数：0"));
        // The upload must have been recorded by the time the report data shows.
        assertTrue(server.server.calls().contains("KuaiJiApi.TiKuV2.NewUpLoadExamAnswer"));
        return report;
    }

    @Test
    public void reportCardReviewAndUnpublishedRanking() {
        server.loginDemo();
        AppCompatActivity report = handIn(RUNNING, "经济法基础模考大赛（第2期）");
        assertEquals("参与人数：2", text(report, R.id.tvJoinPeople)); // another student and the demo user
        assertEquals("0", text(report, R.id.tvModeReportTotalScore));
        assertEquals("5", text(report, R.id.tvHighScore));
        assertTrue(((RecyclerView) report.findViewById(R.id.rvSubjectList)).getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, report.findViewById(R.id.llLookJieXi).getVisibility());
        for (int id : new int[]{R.id.tvLookErrorPars, R.id.tvLookAllPars}) { // each label shows on its fill
            TextView button = report.findViewById(id);
            // Ui.fill gives the button's fill colour; the text colour must differ from it.
            assertNotEquals(Ui.fill(button), button.getCurrentTextColor());
        }

        click(report.findViewById(R.id.tvLookAllPars));
        Intent review = startedOrFail(report, ZYTiKuKaoShiAvtivity.class);
        // The review is opened with isWrong 2, typeTiKu 1 and the contest's paper id.
        assertEquals(2, review.getIntExtra("isWrong", 0));
        assertEquals(1, review.getIntExtra("typeTiKu", 0));
        assertEquals(RUNNING, review.getIntExtra("paperId", 0));

        // the contest is still running: the ranking is not published yet
        click(report.findViewById(R.id.tvLookRank));
        FragmentManager fm = report.getSupportFragmentManager();
        LocalServerRule.waitUntil(() -> tip(fm) != null);
        assertTrue(tipText(tip(fm)).contains("次日公布排行榜"));
        // While the ranking is unpublished, only a tip shows and no screen starts.
        assertNull(next(report));
    }

    @Test
    public void analysisHiddenWhenContestSaysSo() throws Exception {
        // Setting IsShowFenShuDaAn to 2 on the running contest makes the report hide the analysis
        // section and show a tip.
        reseed(server, seed -> contest(seed, RUNNING).addProperty("IsShowFenShuDaAn", 2));
        AppCompatActivity report = handIn(RUNNING, "经济法基础模考大赛（第2期）");
        assertEquals(View.GONE, report.findViewById(R.id.llLookJieXi).getVisibility());
        FragmentManager fm = report.getSupportFragmentManager();
        LocalServerRule.waitUntil(() -> tip(fm) != null);
        assertTrue(tipText(tip(fm)).contains("请联系您的班主任"));
    }

    @Test
    public void leaderboardOnceContestEnded() throws Exception {
        // Adds a finished paper scoring 6 for the demo user on the ended contest, so the ranking
        // holds three entries.
        reseed(server, seed -> taken(seed, ENDED, 6));
        AppCompatActivity report = handIn(ENDED, "初级会计实务模考大赛（第1期）");
        click(report.findViewById(R.id.tvLookRank));
        // Waits with peek, which does not consume; startedOrFail then takes the intent and checks
        // its target.
        LocalServerRule.waitUntil(() -> org.robolectric.Shadows.shadowOf(report).peekNextStartedActivity() != null);
        Intent intent = startedOrFail(report, ZYModeRankActivity.class);
        assertEquals(ENDED, intent.getIntExtra("paperId", 0));

        Activity rank = Robolectric.buildActivity(ZYModeRankActivity.class, intent).setup().get();
        RecyclerView list = rank.findViewById(R.id.rvModeRank);
        // Waits for both the rows and the demo user's own rank, which can arrive separately.
        LocalServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 3
                && text(rank, R.id.tvMyRank).length() > 0);
        // the first finished paper counts: 7 (王同学), the demo user's 6, then 5
        assertEquals("学霸榜第2名", text(rank, R.id.tvMyRank));
        assertEquals("小会计", text(rank, R.id.tvMyNickname));
        assertEquals("6", text(rank, R.id.tvMyScore));
        // Contests.row finds a row by title in a RecyclerView, since it only needs a ViewGroup.
        assertTrue(Contests.row(list, "王同学") != null);
    }
}
