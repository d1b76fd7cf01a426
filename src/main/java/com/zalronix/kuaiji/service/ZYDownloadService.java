/*
 * Runs lesson video downloads for rows of the course download table, started and paused through
 * the bound DownloadBinder. startDownload reads the row, builds the URL and target file, registers
 * the task in downloadTasks under the row's tsTopUrl, marks the row downloading (1) and starts it.
 * The shared listener writes the byte counts to the row as they arrive and, on completion, pause
 * or error, removes the task from the map and stores state 4, 3 or 5. The map is static, so other
 * classes can look up a running task by tsTopUrl.
 */
package com.zalronix.kuaiji.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.edge.pcdn.PcdnManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zalronix.kuaiji.api.AppPreferences;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads lesson videos of the local download table (DownloadContract rows) with FileDownloader
 * into the app's files dir, keeping the row's state, sizes and local path up to date.
 */
public class ZYDownloadService extends Service {

    /** The running tasks, by the row's tsTopUrl (the key FreeClassPlayActivity looks up). */
    public static Map<String, BaseDownloadTask> downloadTasks = new ConcurrentHashMap<>();

    /**
     * One binder per service; every client that binds gets this same object.
     */
    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class DownloadBinder extends Binder {

        /** Starts or resumes the download of the row with this server id. */
        public void startDownload(int serverId) {
            DownloadContract row = ExamDataHelper.getDownloadInfo(ZYDownloadService.this, serverId);
            // Returns without downloading when the row is missing, has no tsTopUrl (the map key
            // and the source of the file name), or already has a task registered under that key.
            if (row == null || TextUtils.isEmpty(row.tsTopUrl) || downloadTasks.containsKey(row.tsTopUrl)) {
                return;
            }
            // Rows from the trial screen hold only the path; the site comes from the package settings.
            String url = TextUtils.isEmpty(row.playUrl) ? AppPreferences.getPlaySite() + row.tsTopUrl : row.playUrl;
            // The file name is the last path segment of tsTopUrl: for a/b/v.mp4 and serverId 12
            // the target is files/video/12_v.mp4. A tsTopUrl with no '/' is used whole, since
            // lastIndexOf gives -1 and substring(0) returns the full string.
            String name = row.tsTopUrl.substring(row.tsTopUrl.lastIndexOf('/') + 1);
            File file = new File(new File(getFilesDir(), "video"), serverId + "_" + name);
            // The row rides along as the task tag, and every listener callback reads it back from
            // there to find the server id and map key.
            BaseDownloadTask task = FileDownloader.getImpl().create(PcdnManager.PCDNAddress("", url))
                    .setPath(file.getAbsolutePath()).setTag(row).setListener(listener);
            // Registered before start, so a second startDownload for the same row while it runs
            // stops at the containsKey check.
            downloadTasks.put(row.tsTopUrl, task);
            ExamDataHelper.updateState(ZYDownloadService.this, serverId, 1);
            task.start();
        }

        public void pauseDownload(int serverId) {
            // Matches on the tag's serverId rather than on the map key. The paused callback then
            // removes the task and stores state 3.
            for (BaseDownloadTask task : downloadTasks.values()) {
                if (((DownloadContract) task.getTag()).serverId == serverId) {
                    task.pause();
                }
            }
        }
    }

    private final FileDownloadListener listener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // FileDownloader reports int byte counts here. Both sizes are written on every call,
            // so the row knows its total before the download ends.
            int id = row(task).serverId;
            ExamDataHelper.updateDownloadSize(ZYDownloadService.this, id, soFarBytes);
            ExamDataHelper.updateTotalSize(ZYDownloadService.this, id, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            int id = finish(task, 4).serverId;
            // On completion both sizes are set to the file's actual length, replacing the last
            // progress values; File.length gives 0 if the file is absent.
            long size = new File(task.getTargetFilePath()).length();
            ExamDataHelper.updateDownloadSize(ZYDownloadService.this, id, size);
            ExamDataHelper.updateTotalSize(ZYDownloadService.this, id, size);
            ExamDataHelper.updateLocalPath(ZYDownloadService.this, id, task.getTargetFilePath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Removing the task lets a later startDownload for this row pass the containsKey check
            // and resume.
            finish(task, 3);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // The task is dropped from the map as on pause, so the row can be started again.
            finish(task, 5);
        }

        // Only the map entry is dropped; the row keeps the state 1 that startDownload stored.
        @Override
        protected void warn(BaseDownloadTask task) {
            // The same file is already being downloaded by another task.
            downloadTasks.remove(row(task).tsTopUrl);
        }

        private DownloadContract row(BaseDownloadTask task) {
            return (DownloadContract) task.getTag();
        }

        // Shared end step of completed, paused and error: it clears the map entry, stores the
        // final state and returns the row for further updates.
        private DownloadContract finish(BaseDownloadTask task, int state) {
            DownloadContract row = row(task);
            downloadTasks.remove(row.tsTopUrl);
            ExamDataHelper.updateState(ZYDownloadService.this, row.serverId, state);
            return row;
        }
    };
}
