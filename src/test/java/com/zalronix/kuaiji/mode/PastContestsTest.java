/*
 * Drives the past-contests screens against the local server held by LocalServerRule, with contest
 * state reseeded through the Contests helpers before each scenario. The first test builds
 * BeforeModeTestActivity and finds its joined and not-joined tab fragments among the support
 * fragments. It then waits for rows by paper title and checks which screen each row button starts.
 * The second test fetches the joined papers through ExamInfoPresenter with a Rec-recorded view and
 * hands that bean to ModeAlreadyJoinFragment in a bare host activity. It then checks the expired
 * toast, the report launch and the retake tip, whose dismissal is stored through SpUtils.
 */
package com.zalronix.kuaiji.mode;

import static com.zalronix.kuaiji.mode.Contests.*;
import static com.zalronix.kuaiji.testing.Ui.click;
import static com.zalronix.kuaiji.testing.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYPaperDetailActivity;
import com.zalronix.kuaiji.activity.ZYSubjectReportActivity;
import com.zalronix.kuaiji.activity.mode.BeforeModeTestActivity;
import com.zalronix.kuaiji.activity.mode.TheTopicTimeActivity;
import com.zalronix.kuaiji.activity.mode.ZYModeRankActivity;
import com.zalronix.kuaiji.contract.SharedContract;
import com.zalronix.kuaiji.fragment.ModeAlreadyJoinFragment;
import com.zalronix.kuaiji.fragment.mode.ModeJoinFragment;
import com.zalronix.kuaiji.fragment.mode.ModeNoJoinFragment;
import com.zalronix.kuaiji.httpbean.BeforeModeBean;
import com.zalronix.kuaiji.presenter.ExamInfoPresenter;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Rec;
import com.zalronix.kuaiji.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Past contests: the joined / not joined tabs, and the papers already joined with report or retake. */
@RunWith(RobolectricTestRunner.class)
public class PastContestsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own rule and
     * server; server.server exposes the names of the calls the server received.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Both tab fragments show their papers in a view with id rvModeBefore; getView is only
     * non-null once the hosting activity is set up, so call this after setup.
     */
    private static ViewGroup list(Fragment page) {
        return page.getView().findViewById(R.id.rvModeBefore);
    }

    /**
     * Rows are filled from the server asynchronously, so this polls until a row with the given
     * paper title exists, then looks it up once more to return it.
     */
    private static View waitRow(ViewGroup list, String paper) {
        LocalServerRule.waitUntil(() -> row(list, paper) != null);
        return row(list, paper);
    }

    @Test
    public void joinedAndNotJoinedTabs() throws Exception {
        // ENDED is seeded as taken with score 6, and UPCOMING is moved so that its window lies in
        // the past and it stays untaken; this puts ENDED only in the joined tab and UPCOMING only
        // in the not-joined tab.
        reseed(server, seed -> {
            taken(seed, ENDED, 6);
            startAt(seed, UPCOMING, -300, 30); // ended two hours ago, not taken
        });
        AppCompatActivity tabs = Robolectric.buildActivity(BeforeModeTestActivity.class,
                new Intent().putExtra("ExamId", 1193)).setup().get();
        // Either stays null if the activity has not attached the matching fragment, and the list
        // lookups below would then throw.
        Fragment joined = null, notJoined = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModeJoinFragment) joined = f;
            if (f instanceof ModeNoJoinFragment) notJoined = f;
        }
        // A taken paper shows in the joined tab with its medal icon and its score, and the untaken
        // paper must be absent from that tab.
        View row = waitRow(list(joined), "初级会计实务模考大赛（第1期）");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ig).getVisibility()); // second: a medal
        assertEquals("6分", ((TextView) row.findViewById(R.id.tvModeScore)).getText().toString());
        assertNull(row(list(joined), "初级会计实务模考大赛（第3期）"));
        // The ranking screen receives paperId as an int extra, but the pre-exam screen receives it
        // as a String, so each is read with the matching getter; the wrong getter would return the
        // default value instead.
        click(row.findViewById(R.id.tvItemLook)); // 查看记录: the ranking
        assertEquals(ENDED, startedOrFail(tabs, ZYModeRankActivity.class).getIntExtra("paperId", 0));
        click(row.findViewById(R.id.tvItemAgainDo)); // 再做一次
        assertEquals("3001", startedOrFail(tabs, TheTopicTimeActivity.class).getStringExtra("paperId"));

        // The untaken, already-ended paper appears only in the not-joined tab, where the make-up
        // button opens the pre-exam screen for it.
        View missed = waitRow(list(notJoined), "初级会计实务模考大赛（第3期）");
        assertNull(row(list(notJoined), "初级会计实务模考大赛（第1期）"));
        click(missed.findViewById(R.id.tvItemBuKao));
        assertEquals("3003", startedOrFail(tabs, TheTopicTimeActivity.class).getStringExtra("paperId"));
        click(missed.findViewById(R.id.tvLookRank)); // ended: the server has published it
        // This ranking launch is polled for before it is read, because it does not start at once
        // on the click.
        LocalServerRule.waitUntil(() -> org.robolectric.Shadows.shadowOf(tabs).peekNextStartedActivity() != null);
        assertEquals(UPCOMING, startedOrFail(tabs, ZYModeRankActivity.class).getIntExtra("paperId", 0));
    }

    @Test
    public void alreadyJoinedReportAndRetake() throws Exception {
        // Two taken papers: RUNNING with score 4, which the report below must show, and ENDED with
        // score 6.
        reseed(server, seed -> {
            taken(seed, RUNNING, 4);
            taken(seed, ENDED, 6);
        });
        // the joined papers as the app fetches them
        Rec rec = new Rec();
        // The fragment is given the same bean the app would fetch, so the presenter runs first and
        // the test waits for its showData answer.
        new ExamInfoPresenter(rec.view(SharedContract.View2.class)).onSelected(1193);
        BeforeModeBean joined = rec.await("showData").bean(BeforeModeBean.class);

        // A plain AppCompatActivity hosts the fragment; commitNow attaches it synchronously, so
        // getView is non-null on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ModeAlreadyJoinFragment page = ModeAlreadyJoinFragment.newInstance("1193", joined);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewGroup list = page.getView().findViewById(R.id.rvModeTest);

        // an ended contest has expired here: neither report nor retake
        click(waitRow(list, "初级会计实务模考大赛（第1期）").findViewById(R.id.tvBeforeModeSee));
        assertEquals("该考试已过期", ShadowToast.getTextOfLatestToast());
        assertNull(next(host));

        // For the running contest, the report button passes the paper id as key_paper_id, and
        // building that report screen loads the saved score.
        View row = waitRow(list, "经济法基础模考大赛（第2期）");
        click(row.findViewById(R.id.tvBeforeModeSee));
        Intent see = startedOrFail(host, ZYSubjectReportActivity.class);
        assertEquals(RUNNING, see.getIntExtra("key_paper_id", 0));
        AppCompatActivity report = Robolectric.buildActivity(ZYSubjectReportActivity.class, see).setup().get();
        TextView score = report.findViewById(R.id.tvModeReportTotalScore);
        LocalServerRule.waitUntil(() -> score.getText().toString().equals("4"));
        // The report only reads results, so no NewUpLoadExamAnswer call may reach the server.
        assertFalse(server.server.calls().contains("KuaiJiApi.TiKuV2.NewUpLoadExamAnswer"));

        // retake: the tip once; "不再提示" keeps it from showing again
        click(row.findViewById(R.id.tvBeforeModeAgain));
        // The tip is looked up through tip in the page's child fragment manager, and it only
        // appears some time after the click.
        FragmentManager fm = page.getChildFragmentManager();
        LocalServerRule.waitUntil(() -> tip(fm) != null);
        // tipClick with true answers the tip with 不再提示; the default true passed to SpUtils.get
        // means a missing key would read as still showing.
        tipClick(tip(fm), true);
        assertFalse((Boolean) SpUtils.get(host, "modeISsShowTip", true));
        // Dismissing the tip still opens the paper detail, with paper type 3 and the serialized
        // paper bean.
        Intent detail = startedOrFail(host, ZYPaperDetailActivity.class);
        assertEquals(3, detail.getIntExtra("key_paper_type", 0));
        assertNotNull(detail.getSerializableExtra("key_paperbean"));
        // The second retake finds the preference false, so no tip waits and the detail screen
        // starts straight away.
        click(row.findViewById(R.id.tvBeforeModeAgain));
        assertTrue(startedOrFail(host, ZYPaperDetailActivity.class).hasExtra("key_paperbean"));
    }
}
