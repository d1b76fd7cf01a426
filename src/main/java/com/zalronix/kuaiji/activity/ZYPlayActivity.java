/*
 * Plays the recorded lessons of one subject and class type, with resume positions and server
 * heartbeats. initData requests both the package (its play site) and the lesson list, and
 * whichever answer arrives second lets playFirstLesson start lesson 0. playLesson first reports
 * the lesson being left. It then sets the player's three quality URLs for the new lesson and
 * resumes from the position saved in this visit, or else the server's. It also swaps in the
 * lesson's papers fragment and restarts the heartbeat timer. cacheLesson writes a download row and
 * hands its id to the bound download service.
 */
package com.zalronix.kuaiji.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edge.pcdn.PcdnManager;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.ZPlayer;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.base.recyclerview.ViewHolder;
import com.zalronix.kuaiji.contract.AddressDeleteContract;
import com.zalronix.kuaiji.contract.PackageContract;
import com.zalronix.kuaiji.contract.PlaybackContract;
import com.zalronix.kuaiji.fragment.PlayRelatedDataFragment;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.httpbean.ZYPlayLuBoBean;
import com.zalronix.kuaiji.presenter.AddressDeletePresenter;
import com.zalronix.kuaiji.presenter.PackagePresenterImpl;
import com.zalronix.kuaiji.presenter.PlayLuBoPresenter;
import com.zalronix.kuaiji.service.DownloadContract;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.service.ZYDownloadService;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ViewUtils;

import java.util.ArrayList;

/**
 * The recorded lessons of one subject and class type of a bought package (extras subjectID,
 * classTypeId, subj, key_package_id or key_directory_id): plays them in ZPlayer from the position
 * last reached, reports that position to the server while playing (PlayOnline heartbeat), caches
 * a lesson through ZYDownloadService and shows the lesson's papers.
 */
public class ZYPlayActivity extends BaseActivity implements PlaybackContract.View2, PackageContract.View2,
        AddressDeleteContract.View2 {

    /**
     * Heartbeat interval in milliseconds: 30000 is 30 s.
     */
    private static final int HEARTBEAT_MS = 30000;

    private ZPlayer viewSuperPlayer;
    private View playContent;
    private final ArrayList<ZYPlayLuBoBean.DataBean> lessons = new ArrayList<>();
    /**
     * This inner adapter reads lessons and current directly from the activity.
     */
    private final LessonAdapter adapter = new LessonAdapter();
    /** Positions (ms) reached in this visit, by lesson id. */
    private final SparseIntArray positions = new SparseIntArray();
    /**
     * The heartbeat is sent through this presenter's setDefaultAddress; its answer comes to
     * showDeleteResult, which ignores it.
     */
    private AddressDeletePresenter heartbeat;
    private String examId;
    private String subjectId;
    private String classTypeId;
    private String packageId;
    /**
     * Index of the playing lesson, or -1 until the first play; sendHeartbeat and playFirstLesson
     * both test it.
     */
    private int current = -1;
    /**
     * Length reported by the player's onInfo listener and sent with each heartbeat; it stays 0
     * until the first report.
     */
    private int duration;
    /**
     * Lesson id to download once the service connects; only the last id set before the connection
     * is kept.
     */
    private int pendingDownload;
    private ZYDownloadService.DownloadBinder downloadBinder;
    private boolean downloadBound;
    private final Handler handler = new Handler();
    /**
     * Each run reposts itself, so a single post keeps the heartbeat going until removeCallbacks.
     */
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
            handler.postDelayed(this, HEARTBEAT_MS);
        }
    };

    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
            // The download requested before binding starts as soon as the binder arrives.
            downloadBinder.startDownload(pendingDownload);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBinder = null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_zyplay;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        subjectId = getIntent().getStringExtra("subjectID");
        classTypeId = getIntent().getStringExtra("classTypeId");
        packageId = getIntent().getStringExtra("key_package_id");
        examId = getIntent().getStringExtra("key_directory_id");
        if (examId == null) {
            // The package lists load with exam id "3" too.
            examId = "3";
        }
        viewSuperPlayer = findViewById(R.id.view_super_player);
        playContent = findViewById(R.id.play_content);
        RecyclerView list = findViewById(R.id.play_lessons);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewSuperPlayer.setShowNavIcon(true)
                .onInfo(new ZPlayer.OnInfoListener() {
                    @Override
                    public void onInfo(int position, int length) {
                        duration = length;
                    }
                })
                .onOrientationChange(new ZPlayer.OnOrientationChangeListener() {
                    @Override
                    public void onOrientationChange(boolean isLandscape) {
                        // The lesson list and papers are hidden in landscape and shown again in
                        // portrait.
                        playContent.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
                    }
                })
                .setTitle(getIntent().getStringExtra("subj"));
        heartbeat = new AddressDeletePresenter(this, this);
        // This request runs alongside the lesson request; showPackage stores the site and may
        // start playback.
        new PackagePresenterImpl(this).requestPackage();
        // Without a package (the recordings of every bought package) the server takes PackageID 0.
        new PlayLuBoPresenter(this).loadPlaybackWithId(packageId == null ? "0" : packageId, subjectId, classTypeId, examId);
    }

    @Override
    public void showPlaybackInfo(ZYPlayLuBoBean bean) {
        // Error code "100" logs the user out through exitLogin, before the result is checked.
        if (bean != null && "100".equals(bean.getErrCode())) {
            exitLogin(bean.getErrMsg());
        } else if (bean != null && "true".equals(bean.getResult()) && ListUtils.isNotEmpty(bean.getData())) {
            lessons.clear();
            lessons.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            // Lesson 0 starts here only if the play site is already known; otherwise showPackage
            // starts it.
            playFirstLesson();
        } else {
            showInfo(bean == null || TextUtils.isEmpty(bean.getErrMsg()) ? getString(R.string.strNoData) : bean.getErrMsg());
        }
    }

    @Override
    public void showPackage(ZYPackage zyPackage) {
        AppPreferences.setPlaySite(zyPackage);
        // If the lessons arrived first, this is where lesson 0 starts.
        playFirstLesson();
    }

    /** Lesson 0 starts once both the lessons and the play site are known. */
    private void playFirstLesson() {
        // The current < 0 test stops the later of the two answers, or a repeat of either, from
        // restarting playback.
        if (current < 0 && !lessons.isEmpty() && AppPreferences.getSiteTypeValue() != null) {
            playLesson(0);
        }
    }

    private void playLesson(int i) {
        // Runs before current changes, so the position in the lesson being left is saved and
        // reported.
        sendHeartbeat();
        current = i;
        ZYPlayLuBoBean.DataBean lesson = lessons.get(i);
        // Each URL is the play site plus a lesson path, wrapped by PcdnManager.PCDNAddress; the ts
        // top path serves both as the tp URL and as the URL played.
        String url = PcdnManager.PCDNAddress("", AppPreferences.getPlaySite() + lesson.getTsTopUrl());
        viewSuperPlayer.setTpUrl(url);
        viewSuperPlayer.setHighUrl(PcdnManager.PCDNAddress("", AppPreferences.getPlaySite() + lesson.getHighPath()));
        viewSuperPlayer.setSuperURL(PcdnManager.PCDNAddress("", AppPreferences.getPlaySite() + lesson.getMidPath()));
        viewSuperPlayer.setUrl(url);
        viewSuperPlayer.setTitle(lesson.getLessonName())
                .play(url, positions.get(lesson.getLessonId(), lesson.getPlayPosition()));
        viewSuperPlayer.start();
        adapter.notifyDataSetChanged();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.play_related, PlayRelatedDataFragment.newInstance(String.valueOf(lesson.getLessonId())))
                .commitAllowingStateLoss();
        // Removing the callback first keeps a single timer running; the first beat comes 30 s
        // after the lesson starts.
        handler.removeCallbacks(beat);
        handler.postDelayed(beat, HEARTBEAT_MS);
    }

    /** Sends the position reached in the lesson playing (Android.Auth.PlayOnline). */
    private void sendHeartbeat() {
        // Nothing is sent before the first lesson plays.
        if (current < 0) {
            return;
        }
        int lessonId = lessons.get(current).getLessonId();
        int position = viewSuperPlayer.getCurrentPosition();
        // Kept locally, so returning to this lesson resumes where it was left without waiting for
        // the server.
        positions.put(lessonId, position);
        heartbeat.setDefaultAddress("", duration, position, lessonId);
    }

    /** Adds the lesson to the download table and has the download service fetch it. */
    private void cacheLesson(int i) {
        ZYPlayLuBoBean.DataBean lesson = lessons.get(i);
        DownloadContract row = new DownloadContract();
        row.serverId = lesson.getLessonId();
        // The string extras are parsed with ViewUtils.parseInteger, and packageId is stored as the
        // row's classId.
        row.examId = ViewUtils.parseInteger(examId);
        row.subjectId = ViewUtils.parseInteger(subjectId);
        row.classtypeId = ViewUtils.parseInteger(classTypeId);
        row.classId = ViewUtils.parseInteger(packageId);
        row.name = lesson.getLessonName();
        row.tsTopUrl = lesson.getTsTopUrl();
        row.playUrl = AppPreferences.getPlaySite() + lesson.getTsTopUrl();
        // Rows are matched by lesson id, exam id and class id; a matching row is updated instead
        // of inserted a second time.
        if (!ExamDataHelper.isExist(this, row.serverId, row.examId, row.classId)) {
            row.insert(this);
        } else {
            row.update(this);
        }
        Toast.makeText(this, R.string.play_cache_added, Toast.LENGTH_SHORT).show();
        // With the service bound, the download starts at once; otherwise the id waits in
        // pendingDownload and starts in onServiceConnected.
        if (downloadBinder != null) {
            downloadBinder.startDownload(row.serverId);
        } else {
            pendingDownload = row.serverId;
            // The service is bound on the application context, the same context onDestroy unbinds
            // from; downloadBound records whether bindService succeeded.
            downloadBound = getApplicationContext().bindService(new Intent(this, ZYDownloadService.class), downloadConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void showDeleteResult(ZYAddressDelete bean) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewSuperPlayer.onResume();
        // The heartbeat restarts only if a lesson has played, since onPause stopped it.
        if (current >= 0) {
            handler.postDelayed(beat, HEARTBEAT_MS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is reported before the timer stops, so leaving the screen keeps the last
        // point reached.
        sendHeartbeat();
        handler.removeCallbacks(beat);
        viewSuperPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears every pending beat, so none runs after the player is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (downloadBound) {
            getApplicationContext().unbindService(downloadConnection);
            downloadBound = false;
            downloadBinder = null;
        }
        viewSuperPlayer.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        viewSuperPlayer.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes back by returning true, the activity stays open.
        if (viewSuperPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private class LessonAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_lesson, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            TextView name = holder.getView(R.id.play_lesson_name);
            name.setText(lessons.get(position).getLessonName());
            name.setTextColor(ContextCompat.getColor(ZYPlayActivity.this,
                    position == current ? R.color.play_current : R.color.text_gray_3));
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the binding position captured for this row; rows are bound again
                    // on each notifyDataSetChanged.
                    playLesson(position);
                }
            });
            holder.getView(R.id.play_lesson_cache).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cacheLesson(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return lessons.size();
        }
    }
}
