/*
 * Drives the course tab fragment inside a bare AppCompatActivity against the local test server.
 * The demo user is logged in and subject 1193 is stored before the fragment is added. Setup waits
 * until both child pages, the trial list and the live list, have views, then keeps those root
 * views for the tests. page() finds them by walking each top-level fragment's child fragments.
 * Lists load from the server asynchronously, so each test waits for known text through Views
 * before clicking or asserting.
 */
package com.zalronix.kuaiji.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.FreeClassPlayActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.fragment.CourseItemFragment;
import com.zalronix.kuaiji.fragment.CourseItemFragment2;
import com.zalronix.kuaiji.fragment.ZYCourseFragment;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The course tab of MainActivity: free trial lessons and live classes, reloaded on the subject
 * switch; booking and cancelling a live class.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private AppCompatActivity host;
    private View trials;
    private View lives;

    @Before
    public void showCourseTab() {
        // The login and the stored subject are set before the activity and fragment exist, so both
        // are in place when the fragment first loads.
        server.loginDemo();
        AppPreferences.setUserKemu(1193);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously; its child pages and their data still arrive
        // later, which the wait below covers.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZYCourseFragment()).commitNow();
        // Until both pages have created views, page() returns null, and trials or lives would stay
        // null.
        LocalServerRule.waitUntil(() -> page(CourseItemFragment.class) != null && page(CourseItemFragment2.class) != null);
        trials = page(CourseItemFragment.class);
        lives = page(CourseItemFragment2.class);
    }

    /**
     * Searches one level of nesting only: the child fragments of each fragment in the activity's
     * manager. Returns the view of the first fragment of the given type whose view exists, or
     * null.
     */
    private View page(Class<? extends Fragment> type) {
        // The returned text is unused; the call lays out the whole window at the test screen size
        // before the search.
        Views.texts(host.getWindow().getDecorView());
        for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return f.getView();
                }
            }
        }
        return null;
    }

    @Test
    public void trialAndLiveListsReloadOnSubjectSwitch() {
        // Waits for a known row in each list, because both load from the server after setup has
        // finished.
        LocalServerRule.waitUntil(() -> Views.texts(trials).contains("会计概述（试听）")
                && Views.texts(lives).contains("初级实务直播公开课：会计要素"));
        // Views.texts joins the shown texts with "|", so this checks a title followed directly by
        // the next shown text of that row.
        assertTrue(Views.texts(lives).contains("经济法基础直播答疑|初级会计职称"));

        // A trial lesson opens the trial player with the lesson's subject and exam.
        Views.clickRow(trials, "会计概述（试听）");
        // getNextStartedActivity consumes the recorded intent; a second call returns the next one
        // or null.
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(FreeClassPlayActivity.class.getName(), play.getComponent().getClassName());
        // The subject id comes from the lesson (1195), while the directory id carries the stored
        // subject 1193 as a String.
        assertEquals(1195, play.getIntExtra("key_free_subjectid", 0));
        assertEquals("1193", play.getStringExtra("key_directory_id"));

        // The question-bank tab switches to the intermediate level.
        AppPreferences.setUserKemu(1512);
        // The stored subject is changed before the broadcast is sent, so it already holds 1512
        // when the pages react to the broadcast.
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent("com.kuaiji,kemu").putExtra("message", 1512));
        LocalServerRule.waitUntil(() -> Views.texts(trials).contains("中级实务·总论（试听）"));
        // No public live class for that level.
        LocalServerRule.waitUntil(() -> Views.texts(lives).contains("老师正在加急制作，稍等呀~"));
    }

    @Test
    public void bookAndCancelALiveClass() {
        // Waits until a button reads exactly "预约"; withText lays the page out again on each poll.
        LocalServerRule.waitUntil(() -> Views.withText(lives, "预约") != null);
        Views.withText(lives, "预约").performClick();
        // Booked on the server: the reloaded row offers cancelling.
        LocalServerRule.waitUntil(() -> Views.withText(lives, "取消预约") != null);
        // The booking shows a tip dialog; tipDialog idles the UI first so that its view exists.
        View booked = tipDialog();
        assertTrue(Views.texts(booked).contains("预约成功"));
        booked.findViewById(R.id.tip_dialog_right).performClick();

        Views.withText(lives, "取消预约").performClick();
        // The cancel dialog: its left button ("取消") cancels the booking.
        tipDialog().findViewById(R.id.tip_dialog_left).performClick();
        // Cancelling reloads the row asynchronously, so the test waits for the label to switch
        // back before checking the toast.
        LocalServerRule.waitUntil(() -> Views.withText(lives, "预约") != null);
        assertEquals("取消预约", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Looks up the fragment tagged "TipDialog" in the activity's own manager after idling; if none
     * was added, getView is called on null and the test fails there.
     */
    private View tipDialog() {
        Ui.idle();
        return host.getSupportFragmentManager().findFragmentByTag("TipDialog").getView();
    }
}
