/*
 * Follows a bought package from its recordings list to the player and back. It checks the
 * expandable list of subjects and class types, then clicks a class type and captures the
 * ZYPlayActivity intent. Robolectric only records started activities, so the player is built by
 * hand from that intent. The first lesson, the lesson list and the papers are checked. A pause
 * after a seek must reach the server, so that a second launch with the same intent resumes there.
 */
package com.zalronix.kuaiji.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.AlreadyBugActivity;
import com.zalronix.kuaiji.activity.ZYPlayActivity;
import com.zalronix.kuaiji.adapter.RecordingAdapter;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A bought package's recordings by subject and class type (AlreadyBugActivity), and playing them
 * (ZYPlayActivity): the lesson's papers, and the position sent by the heartbeat and resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void aClassTypeOfAPackageOpensItsLessonsAndResumesWhereLeft() {
        server.loginDemo();
        Application app = RuntimeEnvironment.getApplication();
        Intent bought = new Intent(app, AlreadyBugActivity.class).putExtra("key_package_id", "4001")
                .putExtra("key_paper_name", "精讲班");
        final AlreadyBugActivity list = Robolectric.buildActivity(AlreadyBugActivity.class, bought).setup().get();
        final ExpandableListView subjects = list.findViewById(R.id.exlListView);
        // Two subject groups arrive from the server; each group's children are its class types.
        LocalServerRule.waitUntil(() -> subjects.getExpandableListAdapter().getGroupCount() == 2);
        RecordingAdapter adapter = (RecordingAdapter) subjects.getExpandableListAdapter();
        assertEquals("初级会计实务", adapter.getGroup(0).getSubjectName());
        assertEquals("习题强化", adapter.getChild(0, 1).getClassTypeName());
        // Group 0 must be expanded for flat position 1 to be its first child; flat position 0 is
        // the group header itself.
        subjects.expandGroup(0);
        subjects.performItemClick(null, 1, 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(ZYPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1195", play.getStringExtra("subjectID"));
        assertEquals("1", play.getStringExtra("classTypeId"));
        assertEquals("4001", play.getStringExtra("key_package_id"));

        // The captured intent is launched here, since Robolectric started nothing from the click.
        ActivityController<ZYPlayActivity> first = Robolectric.buildActivity(ZYPlayActivity.class, play).setup();
        final ZYPlayActivity player = first.get();
        LocalServerRule.waitUntil(() -> FreeClassPlayTest.player(player) != null);
        assertEquals(server.server.baseUrl() + "media/lesson-5001.mp3", FreeClassPlayTest.playing(player));
        RecyclerView lessons = player.findViewById(R.id.play_lessons);
        assertEquals(2, lessons.getAdapter().getItemCount());
        final RecyclerView papers = player.findViewById(R.id.rvSubject);
        // Papers arrive in their own request after the lessons, so they get their own wait.
        LocalServerRule.waitUntil(() -> papers.getAdapter().getItemCount() == 1);
        // Each paper row is itself a TextView.
        assertEquals("初级会计实务模拟试卷（一）", ((TextView) Ui.row(papers, 0)).getText().toString());

        // leaving sends the position reached; the next visit starts there
        FreeClassPlayTest.player(player).seekTo(600);
        // Pausing alone must send the position; the wait checks the server has stored it under
        // lesson 5001 before the activity is torn down.
        first.pause();
        LocalServerRule.waitUntil(() -> server.server.store().account(LocalServerRule.DEMO_PHONE)
                .getAsJsonObject("playPosition").has("5001"));
        first.stop().destroy();
        // A fresh player built from the same intent must start within 100 ms of 600.
        final ZYPlayActivity again = Robolectric.buildActivity(ZYPlayActivity.class, play).setup().get();
        LocalServerRule.waitUntil(() -> FreeClassPlayTest.player(again) != null);
        assertEquals(600, FreeClassPlayTest.player(again).getCurrentPosition(), 100);
    }
}
