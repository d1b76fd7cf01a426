/*
 * Checks TheTopicTimeActivity, the pre-exam page, against the local server. open builds the page
 * for exam 1193 with the paper id as a String, then polls until the title arrives from the server.
 * One test starts the running paper and checks the extras handed to ZYTiKuKaoShiAvtivity. The
 * other reseeds a paper to start soon and opens one that starts days away, checking whether the
 * countdown shows and that neither button starts anything.
 */
package com.zalronix.kuaiji.mode;

import static com.zalronix.kuaiji.mode.Contests.*;
import static com.zalronix.kuaiji.testing.Ui.click;
import static com.zalronix.kuaiji.testing.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.mode.TheTopicTimeActivity;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.testing.LocalServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The pre-exam page: paper summary, the start window with its countdown, starting the timed paper. */
@RunWith(RobolectricTestRunner.class)
public class PreExamTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /**
     * The title is empty until the server answers, so waiting on it means the paper summary has
     * loaded before any assertion reads it.
     */
    private Activity open(int paperId) {
        Intent intent = new Intent().putExtra("ExamId", 1193).putExtra("paperId", String.valueOf(paperId));
        Activity page = Robolectric.buildActivity(TheTopicTimeActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tvTitle);
        LocalServerRule.waitUntil(() -> title.getText().length() > 0);
        return page;
    }

    @Test
    public void startsTimedPaperOnceStarted() {
        server.loginDemo();
        Activity page = open(RUNNING);
        assertEquals("经济法基础模考大赛（第2期）", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("总题数：4题", ((TextView) page.findViewById(R.id.tvAllTitleCount)).getText().toString());
        assertTrue(((RecyclerView) page.findViewById(R.id.rvIntroduce)).getAdapter().getItemCount() > 0);

        // With the paper already running, the button starts the timed exam and finishes this page,
        // so going back does not return to it.
        click(page.findViewById(R.id.tvButton));
        Intent exam = startedOrFail(page, ZYTiKuKaoShiAvtivity.class);
        assertEquals(1, exam.getIntExtra("typeTiKu", 0));
        assertEquals(RUNNING, exam.getIntExtra("paperId", 0));
        assertEquals(1193, exam.getIntExtra("ExamId", 0));
        assertEquals(60, exam.getIntExtra("time", 0));
        assertEquals("经济法基础模考大赛（第2期）", exam.getStringExtra("paperName"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void countdownBeforeStartAndRefusedWhenFarAway() throws Exception {
        // startAt moves UPCOMING's start a short way ahead, close enough for the countdown to
        // show, and pressing start then only toasts.
        reseed(server, seed -> startAt(seed, UPCOMING, 10, 30));
        Activity soon = open(UPCOMING);
        assertEquals(View.VISIBLE, soon.findViewById(R.id.timeModeStart).getVisibility());
        click(soon.findViewById(R.id.tvButton));
        assertEquals("考试还未开始", ShadowToast.getTextOfLatestToast());
        assertNull(next(soon));

        // Paper 3101 starts too far ahead: the countdown stays INVISIBLE, and the button starts
        // nothing.
        Activity far = open(3101); // starts in three days
        assertEquals(View.INVISIBLE, far.findViewById(R.id.timeModeStart).getVisibility());
        click(far.findViewById(R.id.tvButton));
        assertNull(next(far));
    }
}
