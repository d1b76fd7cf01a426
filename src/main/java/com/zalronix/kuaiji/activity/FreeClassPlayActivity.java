/*
 * Plays the free audition lessons of one directory in an embedded ZPlayer, and keeps each lesson's
 * position and this session's watch time in SpUtils storage. initData sends two requests that can
 * answer in any order: the lesson list, handled by showFreeAuditions, and the site settings,
 * handled by showPackage. Whichever answer comes second triggers playFirstLesson, which plays
 * lesson 0 once. Starting a lesson saves the old lesson's position under its key, reads back the
 * new lesson's saved position and builds the stream URLs from the protocol and host stored in
 * AppPreferences. Each received lesson is also written to the download records on one background
 * thread. serverHandler messages drive caching through a bound ZYDownloadService.
 */
package com.zalronix.kuaiji.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.edge.pcdn.PcdnManager;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.ZPlayer;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.customview.dialog.TipDialog;
import com.zalronix.kuaiji.customview.share.ShareDialog;
import com.zalronix.kuaiji.customview.share.ShareListener;
import com.zalronix.kuaiji.golbal.ZYApplicationLike;
import com.zalronix.kuaiji.httpbean.ShareBean;
import com.zalronix.kuaiji.httpbean.ZYAddressDelete;
import com.zalronix.kuaiji.httpbean.ZYFreeAuditionsBean;
import com.zalronix.kuaiji.httpbean.ZYPackage;
import com.zalronix.kuaiji.httpbean.ZYPlayerListBean;
import com.zalronix.kuaiji.presenter.FreeClassPresenterImpl;
import com.zalronix.kuaiji.presenter.PackagePresenterImpl;
import com.zalronix.kuaiji.presenter.AddressDeletePresenter;
import com.zalronix.kuaiji.contract.FreeAuditionContract;
import com.zalronix.kuaiji.contract.AddressDeleteContract;
import com.zalronix.kuaiji.contract.PackageContract;
import com.zalronix.kuaiji.service.ExamDataHelper;
import com.zalronix.kuaiji.service.ZYDownloadService;
import com.zalronix.kuaiji.service.DownloadContract;
import com.zalronix.kuaiji.utils.PermissionUtils;
import com.zalronix.kuaiji.utils.SpUtils;
import com.zalronix.kuaiji.utils.ShareHelper;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.ToastUtils;
import com.zalronix.kuaiji.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeClassPlayActivity extends BaseActivity implements ZPlayer.OnNetChangeListener, FreeAuditionContract.View2, AddressDeleteContract.View2, PackageContract.View2  {
    @BindView(R.id.top_statusbar)
    View topStatusbar;
    @BindView(R.id.free_backImage)
    ImageView freeBackImage;
    @BindView(R.id.free_relative)
    RelativeLayout freeRelative;
    @BindView(R.id.view_super_player)
    ZPlayer viewSuperPlayer;
    @BindView(R.id.iv_free_img)
    ImageView ivFreeImg;
    @BindView(R.id.tv_free_class_name)
    TextView tvFreeClassName;
    @BindView(R.id.tv_free_class_num)
    TextView tvFreeClassNum;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * SpUtils key of the lesson now playing, made of the user table id followed by the lesson id;
     * null until the first lesson starts, so no position is saved before that.
     */
    private String currentLessonKey;
    /**
     * Player position read just before switching lessons, stored under the key of the lesson being
     * left.
     */
    private int lastPosition;
    /**
     * Start position passed to play(); 0 when the new lesson has no saved position above 0.
     */
    private int resumePosition;
    /**
     * Never assigned in this class, so downloadLesson writes the int default 0 as classId.
     */
    private int courseId;
    private int subjectId;
    /**
     * Set only by serverHandler from the "examId" string; until then downloadLesson writes 0.
     */
    private int examId;
    private ZYDownloadService.DownloadBinder downloadBinder;
    private boolean downloadBound;
    /**
     * Read once from the "Backstage" preference; when true, onResume and onPause leave the player
     * alone, so playback is not paused with the activity.
     */
    private boolean inBackstage;
    private FreeClassPresenterImpl lessonLoader;
    /**
     * Filled by showFreeAuditions; playback indexes into it, so positions passed to playLesson
     * must be valid indexes here.
     */
    private List<ZYFreeAuditionsBean.DataBean> lessonList;
    /**
     * A single worker thread, so the download records from showFreeAuditions are written one at a
     * time, in list order.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private String directoryId;
    private int pageIndex;
    private int dataCount;
    private int sortOrder;
    private int viewsNumber;
    private String className;
    private ShareDialog shareDialog;
    private PackagePresenterImpl dataPresenter;
    /**
     * The only what value serverHandler acts on; its Bundle must carry an int "server_id" and a
     * String "examId".
     */
    public static final int MSG_SET_SERVER = 4;
    private AddressDeletePresenter presenter;
    public static final int PLATFORM_TYPE = 2;
    /**
     * Makes sure playFirstLesson starts lesson 0 at most once, even though both replies call it.
     */
    private boolean loaded = false;
    private long elapsedTime;
    private String currentDate;
    private SimpleDateFormat dateFormat;
    private Date startDate;
    private Date endDate;
    /**
     * Session record: "data" holds the start timestamp and "shichang" the seconds counted so far;
     * the whole object is stored as "PlayTime" on every tick.
     */
    private JSONObject playTimeJson;
    /**
     * Built from the mid path of the last started lesson that had one; shareLesson shows an error
     * instead while it is empty or null.
     */
    private String shareUrl;
    @SuppressLint("HandlerLeak")
    private Handler serverHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SET_SERVER) {
                Bundle data = msg.getData();
                if (data != null) {
                    cacheLesson(data.getInt("server_id"));
                    examId = Integer.parseInt(data.getString("examId"));
                }
            }
        }
    };

    /**
     * Starts at 0 for each activity instance, so the stored count covers only the current session.
     */
    private int watchSeconds = 0;
    // Message 0 counts the watch time once per second and stores it, message 1 stops the counting
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stopping only removes pending ticks; watchSeconds and the stored "PlayTime"
                    // keep their last values.
                    timerHandler.removeMessages(0);
                    break;
                case 0:
                    // Removing pending ticks first keeps a single tick chain if message 0 is sent
                    // again, so the count still rises by one per second and not faster.
                    timerHandler.removeMessages(0);
                    watchSeconds++;
                    try {
                        playTimeJson.put("shichang", Integer.toString(watchSeconds));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Storing on every tick lets the last count survive an abrupt exit, to be
                    // uploaded by the next initData.
                    SpUtils.put(FreeClassPlayActivity.this, "PlayTime", playTimeJson.toString());
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                default:
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_class_play;
    }

    /**
     * Platform chosen in the share dialog, kept for shareLesson, which runs later from the
     * permission callback.
     */
    private ShareBean shareBean;

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        inBackstage = ((Boolean) SpUtils.get(this, "Backstage", false));
        playTimeJson = new JSONObject();
        // Timestamp in yyyy-MM-dd HH:mm:ss form marking when this session's record began.
        currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            playTimeJson.put("data", currentDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        subjectId = getIntent().getIntExtra("key_free_subjectid", 0);
        className = getIntent().getStringExtra("key_free_name");
        directoryId = getIntent().getStringExtra("key_directory_id");
        viewsNumber = getIntent().getIntExtra("ViewsNumber", 0);

        presenter = new AddressDeletePresenter(this, this);
        tvFreeClassName.setText(className);
        tvFreeClassNum.setText(viewsNumber + "");
        // Without network neither the leftover upload nor the timer starts, so a session begun
        // offline records no watch time.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // Upload the watch time left over from the previous session
            if (!SpUtils.get(mContext, "PlayTime", "").equals("")) {
                // The result arrives in showDeleteResult; the stored value is not cleared here,
                // but the first timer tick overwrites it with this session's record.
                presenter.deleteAddress((String) SpUtils.get(this, "PlayTime", ""));
            }
            // The first tick is handled at once, so watchSeconds is 1 right after start and n+1
            // after n seconds.
            timerHandler.sendEmptyMessage(0);
        }
        lessonList = new ArrayList<>();
        lessonLoader = new FreeClassPresenterImpl(this);
        // The list reply reaches showFreeAuditions and the package reply reaches showPackage, in
        // either order; both end in playFirstLesson.
        lessonLoader.requestFreeAuditions(directoryId, subjectId);
        dataPresenter = new PackagePresenterImpl(this);
        dataPresenter.requestPackage();
        // Player callbacks switch between the cover image and the video, and toggle the window's
        // full-screen flags on rotation.
        viewSuperPlayer
                .setFullScreenOnly(false)
                .setShowNavIcon(false)
                .setNetChangeListener(false)
                .setOnNetChangeListener(this)
                .setScaleType("")
                .setPlayerWH(0, viewSuperPlayer.getMeasuredHeight())
                .onPrepared(new ZPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        // Hides the cover once the stream is ready; onComplete shows it again when
                        // playback ends.
                        freeBackImage.setVisibility(View.GONE);
                    }
                })
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                        freeBackImage.setVisibility(View.VISIBLE);
                    }
                })
                .onInfo(new ZPlayer.OnInfoListener() {
                    @Override
                    public void onInfo(int position, int duration) {

                    }
                })
                .onError(new ZPlayer.OnErrorListener() {
                    @Override
                    public void onError(int code, int extra) {

                    }
                })
                .onOrientationChange(new ZPlayer.OnOrientationChangeListener() {
                    @Override
                    public void onOrientationChange(boolean isLandscape) {

                        // Landscape sets FLAG_FULLSCREEN and lets the layout extend past the
                        // system bars; portrait clears both flags.
                        if (isLandscape) {
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            getWindow().setAttributes(attrs);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                            // On API 19 only, the placeholder status bar view is hidden in
                            // landscape and shown again in portrait.
                            if (Build.VERSION.SDK_INT == 19) {
                                findViewById(R.id.top_statusbar).setVisibility(View.GONE);
                            }
                        } else if (!isLandscape) {
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            getWindow().setAttributes(attrs);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                            if (Build.VERSION.SDK_INT == 19) {
                                findViewById(R.id.top_statusbar).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        // Stores the app's internal files path in AppPreferences.
        AppPreferences.setInnerStorageValue(getFilesDir().getAbsolutePath());

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Asks before playing on a connection that is not Wi-Fi; only the confirm button starts
     * playback at position.
     */
    public void showConfirmDialog(final int position, String info) {
        TipDialog.newInstance(
                getString(R.string.play_mobile_title),
                getString(R.string.play_mobile_content),
                getString(R.string.play_mobile_cancel),
                getString(R.string.play_mobile_confirm)
        ).setConfirmListener(new TipDialog.DialogClickListener() {
            @Override
            public void click() {
                startPlayback(position);
            }
        }).show(getSupportFragmentManager());
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Three outcomes: no network shows a toast, Wi-Fi plays at once, and any other connection asks
     * first through showConfirmDialog.
     */
    public void playLesson(final int i) {
        if (NetworkUtils.isNetworkAvailable(mContext))
            if (NetworkUtils.isWifi(this)) {
                startPlayback(i);
            } else {
                showConfirmDialog(i, "");
            }
        else {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * i must be a valid index into lessonList, or get throws IndexOutOfBoundsException.
     */
    private void startPlayback(int i) {
        // The player is set up from lessonList below without waiting for this request's reply.
        lessonLoader.requestFreeClass(lessonList.get(i).getLessonId());
        // Position is read before the key changes, so it is saved for the lesson being left; e.g.
        // user table id 12 and lesson 7 give key "127", which receives that position.
        lastPosition = viewSuperPlayer.getCurrentPosition();
        if (currentLessonKey != null) {
            SpUtils.put(mContext, currentLessonKey, lastPosition);
        }
        currentLessonKey = AppPreferences.getUserTableId() + lessonList.get(i).getLessonId();
        // Only a saved position above 0 resumes; 0 or a missing key starts from the beginning.
        if ((Integer) SpUtils.get(mContext, currentLessonKey, 0) > 0) {
            resumePosition = (Integer) SpUtils.get(mContext, currentLessonKey, 0);
            Toast.makeText(this, "继续上一次播放", Toast.LENGTH_LONG).show();
        } else {
            resumePosition = 0;
        }
        // Swaps the cover area for the player view.
        freeRelative.setVisibility(View.GONE);
        viewSuperPlayer.setVisibility(View.VISIBLE);
        // The share link changes only when the lesson has a mid path; otherwise the previous
        // lesson's link stays in place.
        if (lessonList.get(i).getMidPath() != null && !lessonList.get(i).getMidPath().equals("")) {
            shareUrl = AppPreferences.getSiteBoFangProtocolValue() + "://" + AppPreferences.getSiteTypeValue() + "/" + lessonList.get(i).getMidPath();
            viewSuperPlayer.setShareUrl(shareUrl);
        }

        String tsUrl = AppPreferences.getSiteBoFangProtocolValue() + "://" + AppPreferences.getSiteTypeValue() + "/" + lessonList.get(i).getTsTopUrl() + "";


        // The standard, high and mid paths are passed through PcdnManager.PCDNAddress; only tsUrl
        // goes to the player unwrapped.
        String pcdnUrl = PcdnManager.PCDNAddress("", AppPreferences.getSiteBoFangProtocolValue() + "://" + AppPreferences.getSiteTypeValue() + "/" + lessonList.get(i).getTsTopUrl() + "");

        String pcdnhighUrl = PcdnManager.PCDNAddress("", AppPreferences.getSiteBoFangProtocolValue() + "://" + AppPreferences.getSiteTypeValue() + "/" + lessonList.get(i).getHighPath());

        String pcdnSuperUrl = PcdnManager.PCDNAddress("", AppPreferences.getSiteBoFangProtocolValue() + "://" + AppPreferences.getSiteTypeValue() + "/" + lessonList.get(i).getMidPath());


        viewSuperPlayer.setTpUrl(tsUrl);

        viewSuperPlayer.setHighUrl(pcdnhighUrl);

        viewSuperPlayer.setSuperURL(pcdnSuperUrl);
        viewSuperPlayer.setUrl(pcdnUrl);
        // Playback starts on the PCDN form of the standard path, at resumePosition.
        viewSuperPlayer.setTitle((CharSequence) lessonList.get(i).getLessonName())
                .play(pcdnUrl, resumePosition);
        viewSuperPlayer.start();
    }

    /**
     * The four network callbacks from ZPlayer only show toasts; they do not change playback.
     */
    @Override
    public void onWifiNetwork() {
        Toast.makeText(this, "当前网络环境是WIFI", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMobileNetwork() {
        Toast.makeText(this, "当前网络环境是手机网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkDisconnected() {
        Toast.makeText(this, "网络链接断开", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkUnknown() {
        Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when inBackstage is set, so the player is neither resumed nor paused with the
        // activity.
        if (!inBackstage && viewSuperPlayer != null)
            viewSuperPlayer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!inBackstage && viewSuperPlayer != null)
            viewSuperPlayer.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving here keeps the resume point when the user leaves mid-lesson, not only when
        // switching lessons.
        int currentPosition = viewSuperPlayer.getCurrentPosition();
        if (currentLessonKey != null) {
            SpUtils.put(this, currentLessonKey, currentPosition);
        }
    }

    @Override
    protected void onDestroy() {

        if (viewSuperPlayer != null)
            viewSuperPlayer.onDestroy();
        timerHandler.sendEmptyMessage(1);
        // Clearing the queue ends the tick chain, which would otherwise keep writing "PlayTime"
        // every second after the activity is gone.
        timerHandler.removeCallbacksAndMessages(null);
        // Unbinds through the application context that was used to bind, and drops the binder so
        // later code sees null.
        if (downloadBound) {
            mContext.getApplicationContext().unbindService(downloadConnection);
            downloadBound = false;
            downloadBinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewSuperPlayer != null)
            viewSuperPlayer.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only if the player does not
        // consume it.
        if (viewSuperPlayer != null && viewSuperPlayer.onBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * Each non-empty setting overwrites the stored one; empty or null values keep what was stored
     * before.
     */
    @Override
    public void showPackage(ZYPackage zyPackage) {
        if (!TextUtils.isEmpty(zyPackage.getSiteBoFangValue())) {
            AppPreferences.setSiteTypeValue(zyPackage.getSiteBoFangValue());
        }
        if (!TextUtils.isEmpty(zyPackage.getSiteDownValue())) {
            AppPreferences.setSiteDownTypeValue(zyPackage.getSiteDownValue());
        }


        if (!TextUtils.isEmpty(zyPackage.getSiteBoFangProtocol())) {
            AppPreferences.setSiteBoFangProtocolValue(zyPackage.getSiteBoFangProtocol());
        }
        if (!TextUtils.isEmpty(zyPackage.getSiteDownProtocol())) {
            AppPreferences.setSiteDownProtocolValue(zyPackage.getSiteDownProtocol());
        }
        if (!TextUtils.isEmpty(zyPackage.getCloseDown())) {
            AppPreferences.setCloseDownValue(zyPackage.getCloseDown());
        }
        if (!TextUtils.isEmpty(zyPackage.getSiteBoFangPCDN())) {
            AppPreferences.setSiteBoFangPcdnValue(zyPackage.getSiteBoFangPCDN());
        }
        if (!TextUtils.isEmpty(zyPackage.getSiteDownPCDN())) {
            AppPreferences.setSiteDownPcdnValue(zyPackage.getSiteDownPCDN());
        }
        // Starts lesson 0 here if the lesson list has already arrived.
        playFirstLesson();
    }

    /**
     * Lesson 0 starts once both the lessons and the play site (showPackage) are known, whichever
     * reply comes last; before that its url would start with "null://null".
     */
    private void playFirstLesson() {
        // The site check reads AppPreferences, so any value already stored there passes, not only
        // one set by this activity's showPackage.
        if (!loaded && !lessonList.isEmpty() && AppPreferences.getSiteTypeValue() != null) {
            loaded = true;
            playLesson(0);
        }
    }

    @Override
    public void showFreeAuditions(final ZYFreeAuditionsBean zyFreeAuditionsBean) {
        // The result is compared as the string "true"; any other value shows errMsg.
        if (zyFreeAuditionsBean.getResult().equals("true")) {
            if (zyFreeAuditionsBean.getData() != null && zyFreeAuditionsBean.getData().size() > 0) {
                // The first lesson is flagged both in the data and in the player list, matching
                // the automatic start of index 0.
                zyFreeAuditionsBean.getData().get(0).setRecod(true);
                lessonList.addAll(zyFreeAuditionsBean.getData());

                if (viewSuperPlayer != null) {
                    List<ZYPlayerListBean> playerlist = new ArrayList<>();
                    for (int j = 0; j < zyFreeAuditionsBean.getData().size(); j++) {
                        ZYPlayerListBean zyPlayerListBean = new ZYPlayerListBean();
                        if (j == 0) {
                            zyPlayerListBean.setRecod(true);
                        }
                        zyPlayerListBean.setLessonName(zyFreeAuditionsBean.getData().get(j).getLessonName());
                        // Each player list entry keeps its index so it maps back to the matching
                        // lessonList entry.
                        zyPlayerListBean.setPostion(j);
                        playerlist.add(zyPlayerListBean);
                    }
                    viewSuperPlayer.setPlayerList(playerlist);
                }

                playFirstLesson();
                // Queues one task per lesson; the loop index is copied to a final local so the
                // anonymous Runnable can capture it.
                for (int i = 0; i < zyFreeAuditionsBean.getData().size(); i++) {
                    final int index = i;
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            downloadLesson(zyFreeAuditionsBean.getData().get(index));
                        }
                    });
                }
            } else {
                Toast.makeText(mContext, R.string.strNoData, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, zyFreeAuditionsBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the executor thread; builds a download record with empty course and teacher names
     * from one lesson.
     */
    public void downloadLesson(ZYFreeAuditionsBean.DataBean lesson) {
        DownloadContract downloadInfo = new DownloadContract();
        downloadInfo.serverId = lesson.getLessonId();
        downloadInfo.examId = examId;
        downloadInfo.classId = courseId;
        downloadInfo.name = lesson.getLessonName();
        downloadInfo.courseName = "";
        downloadInfo.teacherName = "";
        downloadInfo.tsTopUrl = lesson.getTsTopUrl();
        // lessonType must be a numeric string; otherwise parseInt throws and that task ends
        // without writing a record.
        downloadInfo.lessonType = Integer.parseInt(lesson.getLessonType());
        downloadInfo.userId = UserSession.getUserId();

        // Insert a new record, or update the one that already exists
        if (!ExamDataHelper.isExist(mContext, downloadInfo.serverId, examId, downloadInfo.classId)) {
            downloadInfo.insert(mContext);
        } else {
            downloadInfo.update(mContext);
        }
    }


    /**
     * Toggles a lesson's download. Example: a record with status 3 whose URL is not yet queued is
     * set to 2, then, with the service bound, set to 1 and started; a record read with status 1 is
     * paused instead.
     */
    private void cacheLesson(int lessonId) {
        // Binding is asynchronous, so on a first call downloadBinder is still null and only the
        // state updates below take effect.
        bindDownloadService();
        // Without an SD card path nothing is cached, though the bind above has already been
        // requested.
        if (ListUtils.getSdCardPath(mContext) == null) {
            Toast.makeText(mContext, "未检测到有SD卡不能缓存视频", Toast.LENGTH_SHORT).show();
            return;
        }

        DownloadContract downloadInfo = ExamDataHelper.getDownloadInfo(mContext, lessonId);

        String windowsVideoPath = downloadInfo.tsTopUrl;
        if (windowsVideoPath.length() > 0) {
            // A URL already in the service's task map returns early, so that task is neither
            // restarted nor paused here.
            if (ZYDownloadService.downloadTasks.containsKey(windowsVideoPath)) {
                return;
            }
            if (downloadInfo.downloadStatus == 3)
                ExamDataHelper.updateState(mContext, lessonId, 2);
            else ExamDataHelper.updateState(mContext, lessonId, 3);
        }
        // The status tested is the one loaded before the updates above, not the value just
        // written.
        if (downloadBinder != null) {
            if (downloadInfo.downloadStatus == 1) {
                downloadBinder.pauseDownload(lessonId);
            } else {
                ExamDataHelper.updateState(mContext, lessonId, 1);
                downloadBinder.startDownload(lessonId);
            }
        }
    }

    private void bindDownloadService() {
        Intent intent = new Intent(mContext, ZYDownloadService.class);
        // downloadBound holds bindService's result; each call binds again with the same
        // connection.
        downloadBound = mContext.getApplicationContext().bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
    }


    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the service returning its DownloadBinder when bound.
            downloadBinder = (ZYDownloadService.DownloadBinder) service;
        }
    };

    /**
     * Only a "false" result shows a toast; success is silent.
     */
    @Override
    public void showDeleteResult(ZYAddressDelete zyAddressDelete) {
        if (zyAddressDelete.getResult().equals("false")) {
            Toast.makeText(this, "时间上传失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The back image finishes the activity; the share icon opens a new ShareDialog each time, and
     * the choice comes back through shareListener.
     */
    @OnClick({R.id.free_backImage, R.id.iv_share,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_backImage:
                finish();
                break;
            case R.id.iv_share:
                shareDialog = new ShareDialog(this);
                shareDialog.setShareListener(shareListener);
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    private ShareListener shareListener = new ShareListener() {

        @Override
        public void onShare(ShareBean bean) {
            shareBean = bean;
            // Uses request code 8; shareLesson runs only from onGranted, while the dialog is
            // dismissed at once whatever the answer.
            PermissionUtils.requestPermission(FreeClassPlayActivity.this, 8, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted(int requestCode) {
                    shareLesson();
                }
            });
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    };

    /**
     * Shares the app name, the share text and the current shareUrl to the platform stored in
     * shareBean.
     */
    private void shareLesson() {
        if (!TextUtils.isEmpty(shareUrl)) {
            new ShareHelper(this).share(shareBean.getSnsPlatform(), getString(R.string.app_name), getString(R.string.strShare), shareUrl);
        } else {
            showInfo(R.string.strShareUrlNotExist);
        }
    }
}
