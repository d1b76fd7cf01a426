/*
 * Checks the live-lesson list on the main screen's courses tab against two seeded classes.
 * liveList logs in, fixes the user's level, opens the courses tab and its second page, and picks
 * the page whose list uses LiveListAdapter. The tests tell the two rows apart by name instead of
 * by position, then check the refusal toast, the started host activity and the status label.
 */
package com.zalronix.kuaiji.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.MainActivity;
import com.zalronix.kuaiji.activity.ZYSeeding2Activity;
import com.zalronix.kuaiji.adapter.LiveListAdapter;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Live lessons on the courses tab: one within its time window opens the live host, one tapped
 * before it starts is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLessonsTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * Kept so the tests can read which activities were started from it.
     */
    private Activity main;

    /** Opens the courses tab's live page as the seeded user and waits for its two classes. */
    private RecyclerView liveList() {
        server.loginDemo();
        AppPreferences.setUserKemu(1193); // 初级会计职称, the level of the seeded live classes
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tab_group)).getChildAt(1).performClick();
        // The pager holding the course pages; page 1 is the live page.
        ViewPager coursePages = main.findViewById(R.id.my_class_viewpager);
        coursePages.setCurrentItem(1);
        // Idling lets the pager create and lay out its pages before their lists are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = null;
        // Every page child is expected to hold a shiting_list, and only the live page's list has a
        // LiveListAdapter; if several matched, the last would win.
        for (int i = 0; i < coursePages.getChildCount(); i++) {
            RecyclerView list = coursePages.getChildAt(i).findViewById(R.id.shiting_list);
            if (list.getAdapter() instanceof LiveListAdapter) {
                found = list;
            }
        }
        final RecyclerView lives = found;
        // If no page matched, lives is null and the poll fails instead of finding a row count.
        LocalServerRule.waitUntil(() -> lives.getAdapter().getItemCount() == 2);
        return lives;
    }

    @Test
    public void aLiveLessonOpensOnlyWithinItsWindow() {
        RecyclerView lives = liveList();
        int soon = -1;
        int now = -1;
        // Only the row whose name contains 会计要素 is the class that has not started; the other is
        // within its window.
        for (int i = 0; i < 2; i++) {
            String name = ((TextView) Ui.row(lives, i).findViewById(R.id.zhibo_name)).getText().toString();
            if (name.contains("会计要素")) {
                soon = i;
            } else {
                now = i;
            }
        }
        Ui.row(lives, soon).performClick();
        assertEquals("直播尚未开始", ShadowToast.getTextOfLatestToast());
        // A refused tap must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        Ui.row(lives, now).performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(ZYSeeding2Activity.class.getName(), room.getComponent().getClassName());
        assertEquals("6002", room.getStringExtra("Num"));
    }

    @Test
    public void aLessonThatHasEndedShowsTheEndedLabel() {
        RecyclerView lives = liveList();
        // Picks whichever of the first two rows is not the 会计要素 one, as the test above does.
        int now = Ui.text(Ui.row(lives, 0), R.id.zhibo_name).contains("会计要素") ? 1 : 0;
        assertEquals("直播中", Ui.text(Ui.row(lives, now), R.id.live_status_view));
        LiveListAdapter adapter = (LiveListAdapter) lives.getAdapter();
        // Moving the end time into the past and rebinding shows the label is worked out from the
        // times when the row binds, not when the list loads.
        adapter.getMData().get(now).setEndTime("2000-01-01 00:00:00"); // it has ended since the list loaded
        adapter.notifyDataSetChanged();
        assertEquals("已结束", Ui.text(Ui.row(lives, now), R.id.live_status_view));
        assertEquals(adapter.getMData().get(now).getLiveClassName(), Ui.text(Ui.row(lives, now), R.id.zhibo_name));
    }
}
