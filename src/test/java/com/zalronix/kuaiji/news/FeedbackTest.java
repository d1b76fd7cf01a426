/*
 * Tests ZYFeedBackActivity against the local server: before each test, open logs in the demo user
 * and builds the screen, and each test types text and presses the title bar's save button. The
 * outcome is read from the toast, from whether the screen finishes, and from the server's record
 * of the AddYiJianFanKui call.
 */
package com.zalronix.kuaiji.news;

import static com.zalronix.kuaiji.testing.LocalServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYFeedBackActivity;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Help and feedback: a text is sent; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The server method the submit calls; both tests look for this name in the server's call log.
     */
    private static final String SEND = "JianZaoApi.JZSUserInfoV4.AddYiJianFanKui";

    @Rule
    public LocalServerRule server = new LocalServerRule();
    private ZYFeedBackActivity screen;

    @Before
    public void open() {
        server.loginDemo();
        screen = Robolectric.buildActivity(ZYFeedBackActivity.class).setup().get();
    }

    @Test
    public void feedbackIsSent() {
        ((EditText) screen.findViewById(R.id.activity_feed_et)).setText("希望增加更多真题解析");
        screen.findViewById(R.id.top_title_right_save).performClick();
        // Sending is asynchronous, and the screen finishes only after the submit completes, with
        // result code 1004 and a success toast.
        waitUntil(() -> screen.isFinishing());
        assertEquals(1004, shadowOf(screen).getResultCode());
        assertTrue(server.server.calls().contains(SEND));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        ((EditText) screen.findViewById(R.id.activity_feed_et)).setText("   ");
        screen.findViewById(R.id.top_title_right_save).performClick();
        assertEquals("反馈页面不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(server.server.calls().contains(SEND));
    }
}
