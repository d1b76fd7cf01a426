/*
 * Exercises the free-lesson player against the local server. Each test fixes the network type
 * through a shadowed ConnectivityManager and launches FreeClassPlayActivity with the same
 * free-lesson extras. It then waits for the asynchronously built player, the confirm dialog or the
 * server call it expects. Positions are read back from SpUtils under the user table id followed by
 * the lesson id, and watch time from the demo account's study object in the server store. player
 * and playing are package-level so RecordingsTest can reuse them on ZYPlayActivity, which looks up
 * the same zplayer_video view.
 */
package com.zalronix.kuaiji.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.FreeClassPlayActivity;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;
import com.zalronix.kuaiji.utils.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Free trial lessons (FreeClassPlayActivity): the list and playing in ZPlayer, the resume position,
 * the trial counter, the mobile-data confirm, sharing, and the watch time kept and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeClassPlayTest {

    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test runs logged in, so the user table id and the server account exist before
        // launch.
        server.loginDemo();
    }

    /**
     * Replaces the active network with a connected one of the given ConnectivityManager type; the
     * activity then either plays at once or asks first.
     */
    static void setNetwork(int type) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                true, NetworkInfo.State.CONNECTED));
    }

    static Player player(android.app.Activity activity) {
        // Null until the activity has built its player, which is why tests poll for it.
        return ((PlayerView) activity.findViewById(R.id.zplayer_video)).getPlayer();
    }

    static String playing(android.app.Activity activity) {
        // Reads the uri of the current media item; with nothing loaded getCurrentMediaItem gives
        // null, so call this only after player() is non-null.
        return player(activity).getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private ActivityController<FreeClassPlayActivity> launch() {
        Intent intent = new Intent(app, FreeClassPlayActivity.class)
                .putExtra("key_free_subjectid", 1195).putExtra("key_free_name", "会计概述")
                .putExtra("key_directory_id", "1193").putExtra("ViewsNumber", 312);
        // setup runs create, start and resume, so the requests have already started when the
        // controller is returned.
        return Robolectric.buildActivity(FreeClassPlayActivity.class, intent).setup();
    }

    @Test
    public void onWifiTheFirstLessonPlaysFromTheSavedPosition() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // The key the activity saves the position under: user table id followed by lesson id 5001,
        // with the value in milliseconds.
        String key = AppPreferences.getUserTableId() + "5001";
        SpUtils.put(app, key, 400);
        final ActivityController<FreeClassPlayActivity> controller = launch();
        final FreeClassPlayActivity activity = controller.get();
        LocalServerRule.waitUntil(() -> player(activity) != null);
        // the first use: the play site arrives with the package settings, never "null://null"
        assertEquals(server.server.baseUrl() + "media/lesson-5001.mp3", playing(activity));
        // The player may have moved on slightly, so the position must be within 100 ms of the
        // saved 400.
        assertEquals(400, player(activity).getCurrentPosition(), 100);
        assertEquals("继续上一次播放", ShadowToast.getTextOfLatestToast());
        RecyclerView lessons = activity.findViewById(R.id.zplayer_lessons);
        assertEquals(1, lessons.getAdapter().getItemCount());
        // The trial counter is uploaded asynchronously, so the test waits for the server to log
        // that call.
        LocalServerRule.waitUntil(() -> server.server.calls().contains("JianZaoApi.JZSCourseV4.ShiTingCiShuAdd"));

        player(activity).seekTo(700);
        // Pausing and stopping must write the seeked 700 back under the same key.
        controller.pause().stop();
        assertEquals(700, (int) SpUtils.get(app, key, 0), 100);
    }

    @Test
    public void onMobileDataPlayingWaitsForTheConfirm() {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        final FreeClassPlayActivity activity = launch().get();
        // On mobile data the activity shows TipDialog instead of playing, so no player exists
        // until its right button is clicked.
        LocalServerRule.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("TipDialog") != null);
        assertNull(player(activity));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TipDialog");
        // After the confirm the player exists straight away, so the uri is read without waiting.
        Ui.click(dialog.getView().findViewById(R.id.tip_dialog_right));
        assertEquals(server.server.baseUrl() + "media/lesson-5001.mp3", playing(activity));
    }

    @Test
    public void sharingALessonSendsItsLink() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        final FreeClassPlayActivity activity = launch().get();
        LocalServerRule.waitUntil(() -> player(activity) != null);
        Ui.click(activity.findViewById(R.id.iv_share));
        // The share dialog is a plain Dialog; its WeChat entry starts a chooser that wraps a text
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_wechat).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The lesson's media url must end the shared text; passing the text as the message shows
        // it when the check fails.
        assertTrue(text, text.endsWith(server.server.baseUrl() + "media/lesson-5001.mp3"));
    }

    @Test
    public void watchTimeIsKeptAndUploadedNextTime() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // Seeds an unsent record of 120 seconds under PlayTime, which the launch uploads into the
        // study object under that record's day.
        SpUtils.put(app, "PlayTime", "{\"data\":\"2024-05-01 10:00:00\",\"shichang\":\"120\"}");
        ActivityController<FreeClassPlayActivity> first = launch();
        LocalServerRule.waitUntil(() -> study().has("2024-05-01"));
        assertEquals(120, study().get("2024-05-01").getAsInt());
        // the counter ticks once a second while the lesson screen is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue((String) SpUtils.get(app, "PlayTime", ""), ((String) SpUtils.get(app, "PlayTime", "")).contains("\"shichang\":\"4\""));
        first.pause().stop().destroy();
        launch();
        // The relaunch uploads the kept 4 seconds under the current day, giving a second key
        // beside the seeded one.
        LocalServerRule.waitUntil(() -> study().size() == 2);
        int total = 0;
        for (String day : study().keySet()) {
            total += study().get(day).getAsInt();
        }
        // The 120 seeded seconds plus the 4 counted in this run.
        assertEquals(124, total);
    }

    /**
     * Gives an empty object while the account has no study entry yet, so the polls can call has
     * and size without hitting null.
     */
    private JsonObject study() {
        JsonObject account = server.server.store().account(LocalServerRule.DEMO_PHONE);
        return account.has("study") ? account.getAsJsonObject("study") : new JsonObject();
    }

    @Test
    public void leavingBeforeALessonPlaysSavesNoPosition() {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        // Leaves while the mobile-data confirm is still open, before any lesson has played.
        launch().pause().stop();
        // A key of the literal text null in sp_data would mean a position was saved with no lesson
        // id.
        assertFalse(app.getSharedPreferences("sp_data", 0).contains("null"));
    }
}
