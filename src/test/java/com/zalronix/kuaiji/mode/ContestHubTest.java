/*
 * Tests the contest hub opened for exam 1193, against the local server seeded with the contests
 * that Contests names by paper id. Each test builds the hub through open(), then finds rows by
 * title inside the modeRv list and waits for a row's button label. Labels change only after the
 * list reloads from the server. Tip dialogs and the reminder are found through the activity's
 * fragment manager. Tests that reseed restart the server with edited times before opening, and
 * reseed also logs the demo user in, so they skip loginDemo.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.mode.BeforeModeTestActivity;
import com.zalronix.kuaiji.activity.mode.TheTopicTimeActivity;
import com.zalronix.kuaiji.activity.mode.ZYDryCompetitionActivity;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.customview.nicedialog.NiceDialogFragment;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The contest hub: the list with book / cancel / challenge, its time rules and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class ContestHubTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private ZYDryCompetitionActivity hub;
    private ViewGroup list;

    /**
     * Call only after login or reseed; list is bound to the modeRv list of the new hub.
     */
    private void open() {
        Intent intent = new Intent().putExtra("ExamId", 1193);
        hub = Robolectric.buildActivity(ZYDryCompetitionActivity.class, intent).setup().get();
        list = hub.findViewById(R.id.modeRv);
    }

    /** The action button of the row of paperName, once it shows label. */
    private TextView button(String paperName, String label) {
        // Row and button are looked up again on every poll, because a reload can rebind rows
        // between polls.
        LocalServerRule.waitUntil(() -> {
            View row = row(list, paperName);
            return row != null && text(row, label) != null;
        });
        // Looks the button up once more after the wait and returns it.
        return text(row(list, paperName), label);
    }

    @Test
    public void bookCancelAndChallenge() {
        server.loginDemo();
        open();
        assertNotNull(button("初级会计实务模考大赛（第1期）", "考试结束"));
        FragmentManager fm = hub.getSupportFragmentManager();

        click(button("初级会计实务模考大赛（第3期）", "预约"));
        LocalServerRule.waitUntil(() -> tip(fm) != null);
        assertTrue(tipText(tip(fm)).contains("模考开始前会通知您"));
        // The right button closes the booking tip; the booking is already held by the server.
        tipClick(tip(fm), false);
        // the server now holds the booking: the reloaded row offers to cancel it
        click(button("初级会计实务模考大赛（第3期）", "取消预约"));
        LocalServerRule.waitUntil(() -> tip(fm) != null);
        tipClick(tip(fm), true); // "残忍取消"
        assertNotNull(button("初级会计实务模考大赛（第3期）", "预约"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        click(button("经济法基础模考大赛（第2期）", "立即挑战"));
        // Challenging the running contest starts the timed exam with the exam id as an int and the
        // paper id as a String.
        Intent start = startedOrFail(hub, TheTopicTimeActivity.class);
        assertEquals(1193, start.getIntExtra("ExamId", 0));
        assertEquals("3002", start.getStringExtra("paperId"));
    }

    @Test
    public void challengeRefusedAfterEntryWindowAndRetakeAsked() throws Exception {
        // The seed is edited before the server restarts: RUNNING moved to an hour ago with a
        // 30-minute entry limit, and ENDED moved to ten minutes ago with one finished paper of the
        // demo user.
        reseed(server, seed -> {
            startAt(seed, RUNNING, -60, 30); // began an hour ago, entry closes after 30 minutes
            startAt(seed, ENDED, -10, 0);    // running, no entry limit, already taken once
            taken(seed, ENDED, 6);
        });
        open();
        FragmentManager fm = hub.getSupportFragmentManager();

        click(button("经济法基础模考大赛（第2期）", "立即挑战"));
        LocalServerRule.waitUntil(() -> tip(fm) != null);
        assertTrue(tipText(tip(fm)).contains("大赛已经开始30分钟"));
        tipClick(tip(fm), false);
        // A refused challenge starts nothing once the tip is closed.
        assertNull(next(hub));

        click(button("初级会计实务模考大赛（第1期）", "立即挑战"));
        LocalServerRule.waitUntil(() -> tip(fm) != null);
        TipDialog retake = tip(fm);
        assertTrue(tipText(retake).contains("要重新挑战吗"));
        tipClick(retake, false); // "再次挑战"
        // After the retake is confirmed, the exam starts for paper 3001.
        assertEquals("3001", startedOrFail(hub, TheTopicTimeActivity.class).getStringExtra("paperId"));
    }

    @Test
    public void reminderAndPastContests() {
        server.loginDemo();
        open();
        // tvModeTips opens the reminder; closing it through ivClose removes its view, so
        // reminder() returns null again.
        click(hub.findViewById(R.id.tvModeTips));
        FragmentManager fm = hub.getSupportFragmentManager();
        LocalServerRule.waitUntil(() -> reminder(fm) != null);
        click(reminder(fm).getView().findViewById(R.id.ivClose));
        LocalServerRule.waitUntil(() -> reminder(fm) == null);

        click(hub.findViewById(R.id.tvModeEnd));
        assertEquals(1193, startedOrFail(hub, BeforeModeTestActivity.class).getIntExtra("ExamId", 0));
        // Opening past contests leaves the hub open.
        assertFalse(hub.isFinishing());
    }

    /**
     * Returns the first NiceDialogFragment that has a view, or null.
     */
    private static Fragment reminder(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NiceDialogFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
