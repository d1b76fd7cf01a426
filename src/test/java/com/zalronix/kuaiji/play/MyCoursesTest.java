/*
 * Opens the my-courses screen as the demo user and checks both of its tabs. On the purchased tab
 * an expired package gives a toast and starts nothing, while a valid one opens AlreadyBugActivity
 * with its id and name. On the live tab the row's image opens ZYLivePlaybackActivity. Each list
 * fills asynchronously, so the tests wait for the expected row count before any click.
 */
package com.zalronix.kuaiji.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.AlreadyBugActivity;
import com.zalronix.kuaiji.activity.ZYLivePlaybackActivity;
import com.zalronix.kuaiji.activity.ZYMyCurriculumActivity;
import com.zalronix.kuaiji.flycotablayout.SlidingTabLayout;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My courses (ZYMyCurriculumActivity): the purchased packages and the live courses in two tabs; an
 * expired package is refused; live playback opens the live host.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void purchasedCoursesOpenAndAnExpiredOneIsRefused() {
        server.loginDemo();
        final ZYMyCurriculumActivity activity = Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.slTab);
        assertEquals("已购课程", tabs.getTitleView(0).getText().toString());
        assertEquals("已购直播", tabs.getTitleView(1).getText().toString());
        // One pager page per tab, two in all.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.my_class_viewpager)).getAdapter().getCount());
        final RecyclerView courses = activity.findViewById(R.id.rvCourse);
        // Two purchased packages are seeded; row 1 is the expired one.
        LocalServerRule.waitUntil(() -> courses.getAdapter().getItemCount() == 2);

        // 4002 (冲刺班) ran out 3 days ago
        Ui.row(courses, 1).performClick();
        assertEquals("该课程已过期", ShadowToast.getTextOfLatestToast());
        // The refusal must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 0 is package 4001, which is still valid; its full name travels as key_paper_name.
        Ui.row(courses, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlreadyBugActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4001", open.getStringExtra("key_package_id"));
        assertEquals("精讲班初级会计实务+经济法基础", open.getStringExtra("key_paper_name"));
    }

    @Test
    public void liveCoursesTabListsThemAndOpensPlayback() {
        server.loginDemo();
        final ZYMyCurriculumActivity activity = Robolectric.buildActivity(ZYMyCurriculumActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.my_class_viewpager)).setCurrentItem(1);
        // Idling creates the second page before its list is looked up by id through the whole
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView lives = activity.findViewById(R.id.live_listview);
        LocalServerRule.waitUntil(() -> lives.getAdapter().getItemCount() == 1);
        // The click goes to the row's image view, which is what starts playback.
        Ui.click(activity.findViewById(R.id.live_tioimage));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZYLivePlaybackActivity.class.getName(), open.getComponent().getClassName());
        // The directory id travels as a string extra.
        assertEquals("3", open.getStringExtra("key_directory_id"));
    }
}
