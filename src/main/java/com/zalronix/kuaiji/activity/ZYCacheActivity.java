/*
 * Lists the lessons in the local download table whose status is not 0, each with a state text, and
 * refreshes the list every second while the screen is in front. Taps go to ZYDownloadService
 * through a binder that is bound on the application context for the screen's life, and they are
 * ignored until that binding connects. A long press resets the download in ExamDataHelper and
 * reloads the list at once. The status codes follow stateText: 1 downloading, 2 waiting, 3 paused,
 * 4 finished, 5 failed.
 */
package com.zalronix.kuaiji.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.adapter2.CommonAdapter;
import com.zalronix.kuaiji.adapter2.OnItemClickListener;
import com.zalronix.kuaiji.adapter2.OnItemLongClickListener;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.service.DownloadContract;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.service.ZYDownloadService;

import java.util.ArrayList;

/**
 * The lessons in the local download table with their download state, refreshed every second
 * while shown; a tap pauses a running download and starts any other unfinished one, a long press
 * deletes the download (its row, back in status 0, is not listed).
 */
public class ZYCacheActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private final ArrayList<DownloadContract> rows = new ArrayList<>();
    private CommonAdapter<DownloadContract> adapter;
    private TextView emptyView;
    /**
     * Null until the service connects and after it disconnects; taps do nothing in the meantime.
     */
    private ZYDownloadService.DownloadBinder downloadBinder;
    private final Handler handler = new Handler();
    /**
     * Reloads the list and schedules itself again 1000 ms later; onResume starts the loop and
     * onPause stops it.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadRows();
            handler.postDelayed(this, 1000);
        }
    };

    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBinder = null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_zycache;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        emptyView = findViewById(R.id.cache_empty);
        findViewById(R.id.cache_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CommonAdapter<DownloadContract>(this, rows, R.layout.item_cache) {
            @Override
            protected void bindData(ViewHolder holder, DownloadContract row, int position) {
                holder.setText(R.id.cache_name, row.name);
                holder.setText(R.id.cache_state, stateText(row));
            }
        };
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                DownloadContract row = (DownloadContract) object;
                if (downloadBinder == null) {
                    return;
                }
                // A running download (1) is paused, a finished one (4) is left alone, and any
                // other status is started.
                if (row.downloadStatus == 1) {
                    downloadBinder.pauseDownload(row.serverId);
                } else if (row.downloadStatus != 4) {
                    downloadBinder.startDownload(row.serverId);
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(Object object, int position) {
                DownloadContract row = (DownloadContract) object;
                // Resetting puts the row back to status 0, so the reload below drops it without
                // waiting for the next tick.
                ExamDataHelper.resetDownload(ZYCacheActivity.this, row.serverId, row.localPath);
                loadRows();
                return true;
            }
        });
        RecyclerView list = findViewById(R.id.cache_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Bound on the application context with BIND_AUTO_CREATE, which creates the service if it
        // is not running; onDestroy unbinds on the same context.
        getApplicationContext().bindService(new Intent(this, ZYDownloadService.class), downloadConnection,
                Context.BIND_AUTO_CREATE);
    }

    private void loadRows() {
        rows.clear();
        Cursor cursor = ExamDataHelper.queryDownloads(this, 0, 0);
        // A null cursor leaves the list empty; each row not in status 0 is read again in full by
        // its server_id.
        while (cursor != null && cursor.moveToNext()) {
            if (cursor.getInt(cursor.getColumnIndex("download_status")) != 0) {
                rows.add(ExamDataHelper.getDownloadInfo(this, cursor.getInt(cursor.getColumnIndex("server_id"))));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        adapter.notifyDataSetChanged();
        // The empty view shows exactly when no row passed the filter.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String stateText(DownloadContract row) {
        switch (row.downloadStatus) {
            case 1:
                // Percent done: 512 of 2048 gives 51200 / 2048 = 25, and a total of 0 or less
                // shows 0 instead of dividing.
                return getString(R.string.cache_state_downloading,
                        row.totalSize > 0 ? (int) (row.downloadSize * 100 / row.totalSize) : 0);
            case 2:
                return getString(R.string.cache_state_waiting);
            case 3:
                return getString(R.string.cache_state_paused);
            case 4:
                return getString(R.string.cache_state_finished);
            case 5:
                return getString(R.string.cache_state_failed);
            default:
                // Status 0 and any unknown value.
                return getString(R.string.cache_state_idle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the first refresh at once; the Runnable then keeps the one-second loop going.
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().unbindService(downloadConnection);
        // Cleared here because onServiceDisconnected is not called for an unbind.
        downloadBinder = null;
        super.onDestroy();
    }
}
