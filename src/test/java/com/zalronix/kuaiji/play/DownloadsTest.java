/*
 * Drives a lesson download end to end under Robolectric. The player's cache button starts the
 * download through ZYDownloadService and FileDownloader's separate-process service. The cache
 * screen is then polled until the lesson's row reads 已完成, the stored download record is checked
 * against the file on disk, and a long press removes both. Robolectric starts no service on
 * bindService, so both services are created and their binders registered before the player is
 * built. serveBinds must therefore run before the activity.
 */
package com.zalronix.kuaiji.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYCacheActivity;
import com.zalronix.kuaiji.activity.ZYPlayActivity;
import com.zalronix.kuaiji.service.DownloadContract;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.service.ZYDownloadService;
import com.zalronix.kuaiji.testing.LocalServerRule;
import com.zalronix.kuaiji.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Caching a lesson from the player (ZYDownloadService on FileDownloader) and the cache screen
 * (ZYCacheActivity) showing it downloaded, then deleting it there.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * Answers the app's API calls locally; the test logs in through it before any screen opens.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric starts no service on bindService: binds are answered with the created service. */
    private void serveBinds(Class<? extends Service> type) {
        // The bound intent must match the one the app binds with, component for component, or the
        // registered binder is not handed back.
        Intent intent = new Intent(app, type);
        // setupService creates the service and runs its onCreate, so the binder taken from onBind
        // comes from a ready service.
        Service service = Robolectric.setupService(type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                service.onBind(intent));
    }

    /** The state shown for the lesson of that name, or null. */
    private static String stateOf(RecyclerView rows, String name) {
        // Walks adapter positions through Ui.row and compares the name text exactly; the first
        // matching row wins, so a duplicate name later in the list is never seen.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = Ui.row(rows, i);
            if (name.equals(((TextView) row.findViewById(R.id.cache_name)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.cache_state)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aCachedLessonDownloadsAndShowsOnTheCacheScreen() {
        server.loginDemo();
        serveBinds(ZYDownloadService.class);
        serveBinds(FileDownloadService.SeparateProcessService.class);
        Intent play = new Intent(app, ZYPlayActivity.class).putExtra("subjectID", "1195").putExtra("classTypeId", "1")
                .putExtra("key_package_id", "4001").putExtra("subj", "基础精讲");
        final ZYPlayActivity player = Robolectric.buildActivity(ZYPlayActivity.class, play).setup().get();
        final RecyclerView lessons = player.findViewById(R.id.play_lessons);
        // The lesson list loads asynchronously from the local server; row 1 is the second of the
        // two lessons, the one cached here.
        LocalServerRule.waitUntil(() -> lessons.getAdapter().getItemCount() == 2);
        Ui.row(lessons, 1).findViewById(R.id.play_lesson_cache).performClick();

        final ZYCacheActivity cache = Robolectric.buildActivity(ZYCacheActivity.class).setup().get();
        final RecyclerView rows = cache.findViewById(R.id.cache_list);
        LocalServerRule.waitUntil(() -> {
            // Each poll idles the main looper for a second, so progress posted to the main thread
            // reaches the list; without it the row would keep its earlier state.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "已完成".equals(stateOf(rows, "资产（上）"));
        });
        // The record kept under id 5002 must hold a non-empty file whose byte length equals
        // totalSize, which shows the whole file was written.
        DownloadContract row = ExamDataHelper.getDownloadInfo(app, 5002);
        assertTrue(new File(row.localPath).length() > 0);
        assertEquals(new File(row.localPath).length(), row.totalSize);

        // A long press deletes the download: its file goes and its row leaves the list.
        assertEquals(1, Ui.count(rows));
        // The long press deletes at once, so the checks after it need no waiting; once the only
        // row is gone the empty view must be visible.
        Ui.row(rows, 0).performLongClick();
        assertFalse(new File(row.localPath).exists());
        assertEquals(0, Ui.count(rows));
        assertEquals(View.VISIBLE, cache.findViewById(R.id.cache_empty).getVisibility());
    }
}
