/*
 * Robolectric tests for display settings and menus of the exam screen: night mode, font size, the
 * show-analysis switch, the one-time newbie guides, the options menu and audio for listening
 * questions. Each test logs in as demo, clears stored answers and opens the exam screen on a paper
 * through TikuScreens. Checks read both view state and the settings behind it, through
 * ChangeModeHelper, AppPreferences and the "NewbieGuide" shared preferences. Day or night is
 * stored state, so the tests flip it and then read it back from the context.
 */
package com.zalronix.kuaiji.tiku;

import static com.zalronix.kuaiji.tiku.TikuScreens.PAPER;
import static com.zalronix.kuaiji.tiku.TikuScreens.examIntent;
import static com.zalronix.kuaiji.tiku.TikuScreens.openExam;
import static com.zalronix.kuaiji.tiku.TikuScreens.page;
import static com.zalronix.kuaiji.tiku.TikuScreens.pager;
import static com.zalronix.kuaiji.tiku.TikuScreens.row;
import static com.zalronix.kuaiji.tiku.TikuScreens.tapOption;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.tiku.activity.ZYTiKuKaoShiAvtivity;
import com.zalronix.kuaiji.tiku.utils.changeskin.ChangeModeHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;

/** Night mode, font size, the analysis switch, the guides, the menus and the listening audio (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class TikuDisplayTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void login() {
        server.loginDemo();
        TikuScreens.clearAnswers();
    }

    /**
     * Clicks the menu icon and returns the content view of the newest popup window; one returned
     * view serves several clicks within a test.
     */
    private static View popup(ZYTiKuKaoShiAvtivity exam) {
        Ui.click(exam.findViewById(R.id.img_menu));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void nightModeFontSizeAndAnalysisSwitch() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        Context context = exam;
        View menu = popup(exam);
        // The right part of the tiku_switch row toggles day and night; after it, the paper title
        // must use the night title colour.
        menu.findViewById(R.id.tiku_switch).findViewById(R.id.ll_right).performClick();
        assertFalse(ChangeModeHelper.getIsDay(context));
        assertEquals(context.getResources().getColor(R.color.ti_ku_title_color_night),
                ((TextView) exam.findViewById(R.id.kaoshi_paper_name)).getCurrentTextColor());
        // tv_size3 selects font size mode 3, as read back from ChangeModeHelper.
        menu.findViewById(R.id.tv_size3).performClick();
        assertEquals(3, ChangeModeHelper.getFondSizeMode(context));

        // with the analysis switch on, an answer stays on its page and shows the analysis
        ((Switch) menu.findViewById(R.id.tb_analysis_night)).setChecked(true);
        // Checking the switch writes the preference at once, so AppPreferences reports it on
        // without another click.
        assertTrue(AppPreferences.isShowAnalysis());
        // Option 0 is stored as "0"; with the switch on, the page stays at 0 and shows the
        // analysis layout instead of advancing.
        tapOption(exam, 0);
        assertEquals(0, pager(exam).getCurrentItem());
        assertEquals("0", row(1001).USER_ANSWER);
        assertEquals(View.VISIBLE, page(exam).findViewById(R.id.xuanze_answer_layout).getVisibility());
    }

    @Test
    public void pickedOptionReadableByDayAndNight() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        pager(exam).setCurrentItem(1); // multiple choice: a pick stays on its page
        tapOption(exam, 0);
        // Checked once in day mode and again after switching to night: the picked option must stay
        // readable in both.
        assertReadable(exam);
        popup(exam).findViewById(R.id.tiku_switch).findViewById(R.id.ll_right).performClick();
        assertFalse(ChangeModeHelper.getIsDay(exam));
        assertReadable(exam);
    }

    /**
     * Compares each text colour with the fill colour behind it as read by Ui.fill, since equal
     * colours would hide the text; only the first option row of the current page is checked.
     */
    private static void assertReadable(ZYTiKuKaoShiAvtivity exam) {
        View option = ((RecyclerView) page(exam).findViewById(R.id.kaoshi_xuanze_option_list)).getChildAt(0);
        TextView label = option.findViewById(R.id.kaoshi_answer_a);
        TextView text = option.findViewById(R.id.kaoshi_choice_content);
        assertNotEquals(Ui.fill(label), label.getCurrentTextColor());
        assertNotEquals(Ui.fill(option.findViewById(R.id.item_choice_linera)), text.getCurrentTextColor());
    }

    @Test
    public void guidesShowOnceInTurn() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        ViewGroup decor = (ViewGroup) exam.getWindow().getDecorView();
        // The guides come in this order; each is already marked 1 in the NewbieGuide preferences
        // while shown, and tapping the top-most decor child dismisses it so the next can appear.
        String[] labels = {"tiku_guide_num", "tiku_guide_time", "tiku_guide_datika", "tiku_guide_menu"};
        for (String label : labels) {
            assertEquals(label, 1, exam.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt(label, 0));
            Ui.click(decor.getChildAt(decor.getChildCount() - 1)); // tap the guide away
        }
        // a second paper shows none again
        int children = decor.getChildCount();
        ZYTiKuKaoShiAvtivity second = openExam(examIntent(PAPER));
        ViewGroup decor2 = (ViewGroup) second.getWindow().getDecorView();
        assertEquals(1, second.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE).getInt("tiku_guide_num", 0));
        assertTrue(children >= 1 && decor2.getChildCount() == 1);
    }

    @Test
    public void menusReportAnErrorAndSwitchTheMode() {
        ZYTiKuKaoShiAvtivity exam = openExam(examIntent(PAPER));
        // The PopupMenu serves only as a holder of a Menu, so the activity can fill it in
        // onCreateOptionsMenu and its items can be selected directly.
        PopupMenu holder = new PopupMenu(exam, exam.findViewById(R.id.img_menu));
        exam.onCreateOptionsMenu(holder.getMenu());
        MenuItem error = holder.getMenu().findItem(R.id.menu_error);
        // menu_error sends an error report; the wait passes once the server's call log contains
        // the upload call.
        exam.onOptionsItemSelected(error);
        LocalServerRule.waitUntil(() -> server.server.calls().contains("Android.WangXiao.UpLoadTExamSubjectError"));
        // menu_mode toggles the theme: the first selection switches to night and the second
        // switches back to day.
        exam.onOptionsItemSelected(holder.getMenu().findItem(R.id.menu_mode));
        assertFalse(ChangeModeHelper.getIsDay(exam));
        exam.onOptionsItemSelected(holder.getMenu().findItem(R.id.menu_mode));
        assertTrue(ChangeModeHelper.getIsDay(exam));
    }

    @Test
    public void listeningQuestionPlaysItsAudio() throws Exception {
        // 2103 经济法听力模拟试卷（一）: one listening question (1521) with the server's audio
        Intent intent = examIntent(2103);
        // Paper 2103 is opened with ExamId 1512.
        intent.putExtra("ExamId", 1512);
        ZYTiKuKaoShiAvtivity exam = openExam(intent);
        View page = page(exam);
        // The listening page shows the audio view, titled with the recording label.
        assertEquals(View.VISIBLE, page.findViewById(R.id.kaoshi_xiaoti_item_audio).getVisibility());
        assertEquals("案例录音", ((TextView) page.findViewById(R.id.exo_title)).getText().toString());
        Ui.click(page.findViewById(R.id.play));
        // The played address is read by reflection from field curUri of the adapter's
        // mAudioControl; it must be the server's media path for question 1521, and the server must
        // serve it as audio/mpeg.
        String url = ReflectionHelpers.getField(ReflectionHelpers.getField(pager(exam).getAdapter(), "mAudioControl"), "curUri");
        assertEquals(server.server.baseUrl() + "media/listen-1521.mp3", url);
        assertEquals("audio/mpeg", new URL(url).openConnection().getContentType());
        // Play and pause swap visibility: after play the pause view shows, and after pause the
        // play view shows again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.pause).getVisibility());
        Ui.click(page.findViewById(R.id.pause));
        assertEquals(View.VISIBLE, page.findViewById(R.id.play).getVisibility());
    }
}
