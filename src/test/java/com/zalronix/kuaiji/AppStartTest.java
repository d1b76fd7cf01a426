/*
 * Starts the app under Robolectric with the local server rule in place. The tests check the
 * Application class and its delegate, the four tabs and their pager, and the first-start agreement
 * dialog and its stored acceptance. They also check that the course tab lists server content for
 * the default subject. Each test builds MainActivity with setup(), which runs create, start and
 * resume.
 */
package com.zalronix.kuaiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.kuaiji.activity.MainActivity;
import com.zalronix.kuaiji.golbal.ZYApplication;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app starts: the manifest's Application (Tinker) hands over to ZYApplicationLike, and the
 * launcher MainActivity shows its tabs and, on first start, the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The rule is applied around each test, so every test talks to the local server.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void applicationComesFromManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ZYApplication);
        // The instance exists only once the manifest's Application has handed startup over.
        assertNotNull(ZYApplicationLike.getInstance());
    }

    @Test
    public void mainActivityShowsTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.main_tab_group);
        // Labels are given in tab order, so the i-th RadioButton must carry the i-th label.
        String[] labels = {"题库", "课程", "发现", "我的"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertNotNull(activity.findViewById(R.id.vpHome)); // the question bank page
        // Clicking the fourth tab, index 3, must move the pager to page 3.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());

        // First start: the agreement; accepting it is stored (and starts the SDKs that wait for it).
        AlertDialog agreement = null;
        // Every dialog shown so far is listed; the last AlertDialog still showing is taken as the
        // agreement.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                agreement = (AlertDialog) dialog;
            }
        }
        assertNotNull(agreement);
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the flag is stored before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is read with a Boolean default of false, so it is true only if accepting the
        // agreement stored it.
        assertTrue((Boolean) SpUtils.get(activity, "isShowAgreement", false));
        assertFalse(agreement.isShowing());
    }

    @Test
    public void firstStartCourseTabListsTheTrialsOfTheShownSubject() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No subject chosen yet: the question bank shows 中级会计职称.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpHome)).getCurrentItem());
        RadioGroup tabs = activity.findViewById(R.id.main_tab_group);
        // Index 1 is the 课程 tab, per the labels above.
        tabs.getChildAt(1).performClick();
        View screen = activity.getWindow().getDecorView();
        // Polls until the trial course title from the local server appears, laying the screen out
        // again on each pass so newly bound list rows can be found.
        LocalServerRule.waitUntil(() -> {
            Ui.layout(screen, 1920);
            return Ui.findText(screen, "中级实务·总论（试听）") != null;
        });
    }
}
