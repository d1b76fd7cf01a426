/*
 * Plays one audio URL at a time, mainly through an ExoPlayer instance that reads through a caching
 * data source, and switches to the platform MediaPlayer when ExoPlayer reports an error. Callers
 * prepare a URL with onPrepare, then drive playback with onStart, onReStart, onPause and the seek
 * methods. isAndroidMedia records which engine those calls go to, and setPosition switches it back
 * to ExoPlayer. Progress reaches the UI only through AudioControlListener: for ExoPlayer, a
 * Runnable on the handler polls position and buffer and reschedules itself; for MediaPlayer, a
 * one-second CountDownTimer adds elapsed time to mCurPosition. Every listener call carries the int
 * position last passed in, so one controller can serve a list of items.
 */
package com.zalronix.kuaiji.tiku.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.zalronix.kuaiji.tiku.utils.exoplayer.ZYAitripDataSourceFactory;
import com.zalronix.kuaiji.tiku.utils.exoplayer.ZYMp3Extractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class AudioController {
    private Context context;
    List<MediaSource> sourceList = new ArrayList<>();

    /**
     * formatter writes into formatBuilder, and the two are always passed together to
     * Util.getStringForTime for every time string; the getters expose the same pair so callers
     * format times identically.
     */
    private Formatter formatter;
    private StringBuilder formatBuilder;
    private SimpleExoPlayer simpleExoPlayer;//音频播放器
    /**
     * These arrays only grow and are filled by loadStatusRunable. They start empty and double in
     * length when full (0, 1, 2, 4), and playedAdGroups is always resized to the same length.
     */
    private long[] adGroupTimesMs;
    /**
     * period and window are scratch objects that Timeline.getPeriod and getWindow fill in place.
     * loadStatusRunable reads window after the seek methods may also have filled it.
     */
    private Timeline.Period period;
    private boolean[] playedAdGroups;
    private CountDownTimer downTimer;//计时器

    private AudioControlListener listener;

    private ZYAitripDataSourceFactory defaultDataSourceFactory;
    private CacheDataSourceFactory cachedDataSourceFactory;
    private com.google.android.exoplayer2.DefaultControlDispatcher controlDispatcher;
    private Timeline.Window window;
    private MediaPlayer mediaPlayer;
    /**
     * This is the playback flag this class keeps for its own timer and polling. It is set only
     * inside listener != null blocks, so with no listener it stays false and neither tick updates
     * nor UI pushes happen.
     */
    private boolean isPlay = false;
    /**
     * This is the caller-supplied index echoed to every listener callback; onStart, onReStart and
     * setPosition set it.
     */
    private int position;
    /**
     * Holds the last URL given to onPrepare. It is used to skip re-preparing the same URL and as
     * the URL for the MediaPlayer fallback.
     */
    private String curUri;
    private String userAgent = "com.zalronix.kuaiji";

    /**
     * playmusic sets this to true, and only setPosition sets it back to false. While true, start
     * and seek calls go to mediaPlayer, and so do pauses while it is playing.
     */
    private boolean isAndroidMedia = false;//是否使用系统MediaPlayer播放
    /**
     * Runs loadStatusRunable. When no handler is passed, init creates one bound to the
     * constructing thread's Looper, so that thread must have a Looper.
     */
    Handler handler;
    /**
     * Held so releaseMediaDrm can free the previous instance before buildDrmSessionManagerV18
     * creates a new one.
     */
    private FrameworkMediaDrm mediaDrm;

    /**
     * Uses a handler that init creates on the current thread.
     */
    public AudioController(Context context) {
        this.context = context;
        init();
    }

    /**
     * The given handler decides which thread loadStatusRunable and its UI callbacks run on.
     */
    public AudioController(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // With a null context, init stops here: simpleExoPlayer, the handler and the other helpers
        // stay null, and the ExoPlayer listener is never attached.
        if (context == null)//判断传入上下文是否为空
            return;
        if (handler == null)//判断传入handle是否为空
            handler = new Handler();

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());//创建string格式化对象

        adGroupTimesMs = new long[0];
        playedAdGroups = new boolean[0];

        controlDispatcher = new com.google.android.exoplayer2.DefaultControlDispatcher();
        period = new Timeline.Period();
        window = new Timeline.Window();

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();//轨道选择器工厂
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);//轨道选择器
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();//初始化播放器
        // Network reads go through ZYAitripDataSourceFactory with a user agent built from
        // userAgent, and that factory is wrapped by a cache factory over VideoCache.getInstance().
        // buildMediaSource uses only the cached factory.
        defaultDataSourceFactory = new ZYAitripDataSourceFactory(context, Util.getUserAgent(context, userAgent));
        cachedDataSourceFactory = new CacheDataSourceFactory(VideoCache.getInstance(), defaultDataSourceFactory);
        new ConcatenatingMediaSource().addMediaSources(sourceList);
        simpleExoPlayer.setPlayWhenReady(false);//设置播放器不自动播放

        // Must run after simpleExoPlayer is built, since initListener dereferences it.
        initListener();
    }

    /**
     * Only two events matter here: the start of loading begins UI polling, and an error switches
     * to MediaPlayer. Every other callback is empty.
     */
    private void initListener() {
        //播放监听
        simpleExoPlayer.addListener(new Player.EventListener() {

            @Override
            public void onTimelineChanged(Timeline timeline, @androidx.annotation.Nullable Object manifest, int reason) {
                // Do nothing.
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                // Do nothing.
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // Posting on each loading start restarts polling after a prepare or seek. The
                // runnable removes its own pending copies before rescheduling, so repeated posts
                // do not pile up into several loops.
                if (isLoading) {
                    handler.post(loadStatusRunable);
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Do nothing.
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                // Do nothing.
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                // Do nothing.
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                // 播放出错时改用系统MediaPlayer播放
                handler.removeCallbacks(loadStatusRunable);
                // Falls back with curUri, the last URL given to onPrepare. playmusic sets
                // isAndroidMedia, so later control calls go to MediaPlayer.
                playmusic(curUri);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                // Do nothing.
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {
            }

        });
    }

    /**
     * mDuration holds the MediaPlayer duration in ms. mCurPosition is elapsed time: the countdown
     * advances it by 1000 per tick, and the seek methods overwrite it.
     */
    private long mDuration;
    long mCurPosition = 0;

    /**
     * 计时器，用于设置音频进度UI
     *
     * @return
     */
    private CountDownTimer getCountDownTimer() {
        // Cancelling first keeps a single timer alive, so a restart after a seek or resume does
        // not count ticks twice.
        if (downTimer != null) {//判断是否重复创建计时器
            downTimer.cancel();
            downTimer = null;
        }
        // Runs for what remains of mDuration after mCurPosition. mDuration is set by onPrepared
        // and stays 0 until a MediaPlayer source has been prepared.
        downTimer = new CountDownTimer(mDuration - mCurPosition, 1000) {

            // Elapsed time comes from counting ticks, not from reading mediaPlayer. For example,
            // after a seek to 60000 in a 180000 ms track, the countdown runs 120000 ms and each
            // tick adds 1000 to mCurPosition.
            @Override
            public void onTick(long millisUntilFinished) {
                if (isPlay && isAndroidMedia) {
                    mCurPosition = mCurPosition + 1000;
                    listener.setCurTimeString(position, "" + Util.getStringForTime(formatBuilder, formatter, mCurPosition));
                    listener.setCurPositionTime(position, mCurPosition);
                    Log.d("进度更新", "onTick: " + mCurPosition);
                }
            }

            @Override
            public void onFinish() {
                // Only in MediaPlayer mode does finishing report stopped and rewind mCurPosition
                // to 0, so the next timer counts from the start.
                if (listener != null && isAndroidMedia) {
                    listener.isPlay(position, false);
                    isPlay = false;
                    mCurPosition = 0;
                }
            }
        };
        return downTimer;
    }

    /**
     * 使用外部播放器进行播放
     *
     * @param url
     * @return
     */
    public boolean playmusic(String url) {
        // Returns false without changing any state when there is no context.
        if (context == null)
            return false;

        // Set before preparing, so onPrepared and the buffering listener act on this player's
        // events.
        this.isAndroidMedia = true;
        // The MediaPlayer and its three listeners are created once and reused. reset returns the
        // player to the idle state so setDataSource is allowed again on a later call.
        if (mediaPlayer == null) {//MediaPlayer对象未进行初始化则进行初始化
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
        }
        if (mediaPlayer != null)
            mediaPlayer.reset();
        try {
            // On failure this reports stopped to the listener and returns false, while
            // isAndroidMedia stays true.
            mediaPlayer.setDataSource(context, Uri.parse(url));
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            if (listener != null) {
                listener.isPlay(position, false);
                isPlay = false;
            }
            return false;
        }
        try {
            // Preparation is asynchronous, and playback and the timer start in onPrepared. A true
            // return only means that preparation began.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            if (listener != null) {
                listener.isPlay(position, false);
                isPlay = false;
            }
            return false;
        }
        return true;
    }

    /**
     * 缓冲监听
     */
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Converts percent to ms by dividing the duration by 100 first in int arithmetic; for
            // example, 245000 ms at 40 percent gives 2450 * 40 = 98000.
            if (listener != null && isAndroidMedia)
                listener.setBufferedPositionTime(position, mp.getDuration() / 100 * percent);

        }
    };
    /**
     * 播放完毕监听
     */
    private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        // The end of the track is reported by the countdown's onFinish instead.
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
        }
    };
    /**
     * 播放就绪监听
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Ignored without a listener or outside MediaPlayer mode, so a prepare that completes
            // after setPosition does not start playback.
            if (listener != null && isAndroidMedia) {
                listener.isPlay(position, true);
                isPlay = true;
                mp.start();
                listener.setDurationTime(position, mp.getDuration());
                listener.setDurationTimeString(position, "" + Util.getStringForTime(formatBuilder, formatter, mp.getDuration()));
                // mDuration must be set before getCountDownTimer, which sizes the countdown as
                // mDuration minus mCurPosition. mCurPosition is not reset here, so the countdown
                // continues from any earlier value.
                mDuration = mp.getDuration();
                downTimer = getCountDownTimer();
                downTimer.start();
            }
        }
    };

    public StringBuilder getFormatBuilder() {
        return formatBuilder;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    /**
     * 播放音频
     *
     * @param position
     */
    public void onStart(int position) {
        this.position = position;
        // Both branches report playing through the listener, and isPlay becomes true only when a
        // listener is set.
        if (isAndroidMedia) {
            if (mediaPlayer != null) {
                // Resumes the prepared MediaPlayer and rebuilds the countdown from the current
                // mCurPosition.
                mediaPlayer.start();
                downTimer = getCountDownTimer();
                downTimer.start();
                if (listener != null) {
                    listener.isPlay(position, true);
                    isPlay = true;
                }
            }
        } else {
            if (controlDispatcher != null && simpleExoPlayer != null) {
                // 1: 空闲, 4: 播放结束
                if (!(simpleExoPlayer.getPlaybackState() != 1)) {
                } else if (simpleExoPlayer.getPlaybackState() == 4) {
                    // Only in the ended state does it seek within the current window, using the
                    // same long constant that loadStatusRunable compares durations against. In the
                    // idle state the first branch does nothing, and play-when-ready is set either
                    // way.
                    controlDispatcher.dispatchSeekTo(simpleExoPlayer, simpleExoPlayer.getCurrentWindowIndex(), -9223372036854775807L);
                }
                // On an idle player this only records the intent to play; audio starts once
                // onPrepare gives it a source.
                controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, true);
                if (listener != null) {
                    listener.isPlay(position, true);
                    isPlay = true;
                }
            }
        }
    }

    /**
     * Works like onStart, except that in ExoPlayer mode it seeks within the current window
     * whenever the player is not idle, not only when it has ended.
     */
    public void onReStart(int position) {
        this.position = position;
        if (isAndroidMedia) {
            if (mediaPlayer != null) {
                // For MediaPlayer this matches onStart: playback resumes where it paused, and the
                // countdown continues from mCurPosition.
                mediaPlayer.start();
                downTimer = getCountDownTimer();
                downTimer.start();
                if (listener != null) {
                    listener.isPlay(position, true);
                    isPlay = true;
                }
            }
        } else {
            if (controlDispatcher != null && simpleExoPlayer != null) {
                if (simpleExoPlayer.getPlaybackState() != 1) {
                    controlDispatcher.dispatchSeekTo(simpleExoPlayer, simpleExoPlayer.getCurrentWindowIndex(), -9223372036854775807L);
                }
                controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, true);
                if (listener != null) {
                    listener.isPlay(position, true);
                    isPlay = true;
                }
            }
        }
    }

    public boolean isPlay() {
        // MediaPlayer is asked first only while it is actually playing. A paused MediaPlayer falls
        // through to ExoPlayer's play-when-ready flag.
        if (isAndroidMedia && mediaPlayer != null && mediaPlayer.isPlaying()) {
            return true;
        }
        if (controlDispatcher != null && simpleExoPlayer != null) {
            return simpleExoPlayer.getPlayWhenReady();
        }
        return false;
    }

    /**
     * 设置进度条为零的进度
     *
     * @param position
     */
    public void setPosition(int position) {
        // Switches control back to ExoPlayer and zeroes every displayed value for the given index.
        // Only the mode flag changes; mediaPlayer is left as it is.
        this.isAndroidMedia = false;
        this.position = position;
        mCurPosition = 0;
        if (listener != null) {
            listener.isPlay(position, false);
            listener.setBufferedPositionTime(position, 0);
            listener.setCurPositionTime(position, 0);
            listener.setCurTimeString(position, "00:00");
            listener.setDurationTime(position, 0);
            listener.setDurationTimeString(position, "00:00");
            isPlay = false;
        }
        // Cancelling the timer stops tick updates that would otherwise overwrite the zeroed
        // display.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    //设置当前进度
    public void setcurrentposition(long currentposition) {
        // Uses the same seek logic as seekToTimeBarPosition.
        if (isAndroidMedia) {
            if (mediaPlayer != null) {
                // The SEEK_CLOSEST_SYNC overload exists only from API 26. Older devices use the
                // int overload, which narrows the long position to int.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(currentposition, MediaPlayer.SEEK_CLOSEST_SYNC);
                } else {
                    mediaPlayer.seekTo((int) currentposition);
                }
                // The countdown is rebuilt from the new position only while playing. When paused,
                // onStart later builds it from this value.
                mCurPosition = currentposition;
                if (isPlay) {
                    downTimer = getCountDownTimer();
                    downTimer.start();
                }
            }
        } else {
            long positionMs = currentposition;
            int windowIndex;
            Timeline timeline = simpleExoPlayer.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                windowIndex = 0;
                int windowCount = timeline.getWindowCount();
                // Maps a position across windows. For example, with windows of 30000 and 45000 ms,
                // 50000 is past window 0, so it becomes 20000 in window 1. A request of 90000
                // leaves 60000 at the last window and is clamped to 45000.
                while (true) {
                    long windowDuration = timeline.getWindow(windowIndex, window).getDurationMs();
                    if (positionMs < windowDuration) {
                        break;
                    } else if (windowIndex == windowCount - 1) {
                        // Seeking past the end of the last window should seek to the end of the timeline.
                        positionMs = windowDuration;
                        break;
                    }
                    positionMs -= windowDuration;
                    windowIndex++;
                }
            } else {
                windowIndex = simpleExoPlayer.getCurrentWindowIndex();
            }
            // A rejected seek still refreshes the display through one run of loadStatusRunable.
            if (!controlDispatcher.dispatchSeekTo(simpleExoPlayer, windowIndex, positionMs)) {
                // The seek was rejected.
                handler.post(loadStatusRunable);
            }
        }
    }

    /**
     * 暂停音频
     */
    public void onPause() {
        // MediaPlayer is paused only if it is currently playing. Otherwise, even in MediaPlayer
        // mode, the call goes to ExoPlayer.
        if (isAndroidMedia && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Cancelling keeps mCurPosition at the paused value, since no more ticks advance it.
            if (downTimer != null)
                downTimer.cancel();
            if (listener != null) {
                listener.isPlay(position, false);
                isPlay = false;
            }
        } else {
            if (controlDispatcher != null && simpleExoPlayer != null) {
                controlDispatcher.dispatchSetPlayWhenReady(simpleExoPlayer, false);
                if (listener != null) {
                    listener.isPlay(position, false);
                    isPlay = false;
                }
            }
        }
    }

    public void onPrepare(String url) {
        // url must be non-null. Preparing the same URL again does nothing, so the current
        // ExoPlayer source and position are kept.
        if (url.equals(curUri))
            return;
        curUri = url;
        Uri uri = Uri.parse(curUri);
        // curUri is updated before the build, so if buildMediaSource throws for an unsupported
        // type, curUri already holds the new URL while the player keeps its old source.
        MediaSource mediaSource = buildMediaSource(uri, curUri);
        if (simpleExoPlayer != null)
            simpleExoPlayer.prepare(mediaSource);
    }

    /**
     * Every callback receives the index from the last onStart, onReStart or setPosition, so the UI
     * can route updates to the matching item. Time values are in ms.
     */
    public static interface AudioControlListener {
        void setBufferedPositionTime(int position, long bufferedPositionMs);

        void setDurationTime(int position, long durationMs);

        void setCurPositionTime(int position, long curPositionMs);

        void setCurTimeString(int position, String curTime);

        void setDurationTimeString(int position, String durationTime);

        void isPlay(int position, boolean isPlay);
    }

    /**
     * Set this before playback starts, since isPlay is updated only inside listener checks.
     */
    public void setOnAudioControlListener(AudioControlListener listener) {
        this.listener = listener;
    }

    /**
     * Each run polls ExoPlayer once, pushes position, duration and buffer to the listener, then
     * reschedules itself until the player is idle or ended.
     */
    Runnable loadStatusRunable = new Runnable() {
        @Override
        public void run() {
            Timeline timeline = simpleExoPlayer.getCurrentTimeline();
            long contentPositionMs = 0;
            if (!timeline.isEmpty()) {
                int windowIndex = simpleExoPlayer.getCurrentWindowIndex();
                long positionMs = 0;
                int adGroupCount = 0;
                // The loop covers only the current window, so contentPositionMs is taken while
                // positionMs is still 0 and stays 0. The ad scan records ad group times for that
                // window only.
                for (int i = windowIndex; i <= windowIndex; i++) {
                    if (i == windowIndex) {
                        contentPositionMs = C.usToMs(positionMs);
                    }
                    timeline.getWindow(i, window);
                    if (window.durationUs == -9223372036854775807L) {
                        break;
                    }
                    for (int j = window.firstPeriodIndex; j <= window.lastPeriodIndex; j++) {
                        timeline.getPeriod(j, period);
                        int periodAdGroupCount = period.getAdGroupCount();
                        for (int adGroupIndex = 0; adGroupIndex < periodAdGroupCount; adGroupIndex++) {
                            long adGroupTimeMs = period.getAdGroupTimeUs(adGroupIndex);
                            // An ad group time of Long.MIN_VALUE marks a postroll, which is placed
                            // at the end of the period when that duration is known.
                            if (adGroupTimeMs == Long.MIN_VALUE) {
                                if (period.durationUs == -9223372036854775807L) {
                                    // Don't show ad markers for postrolls in periods with unknown duration.
                                    continue;
                                }
                                adGroupTimeMs = period.durationUs;
                            }
                            // Shifting by the period's offset in the window puts the time on the
                            // window's scale before the range check against window.durationUs.
                            adGroupTimeMs += period.getPositionInWindowUs();
                            if (adGroupTimeMs >= 0 && adGroupTimeMs <= window.durationUs) {
                                // When the arrays are full, both double in size together, so their
                                // indices stay aligned with adGroupCount.
                                if (adGroupCount == adGroupTimesMs.length) {
                                    int newLength = adGroupTimesMs.length == 0 ? 1 : adGroupTimesMs.length * 2;
                                    adGroupTimesMs = Arrays.copyOf(adGroupTimesMs, newLength);
                                    playedAdGroups = Arrays.copyOf(playedAdGroups, newLength);
                                }
                                adGroupTimesMs[adGroupCount] = C.usToMs(positionMs + adGroupTimeMs);
                                playedAdGroups[adGroupCount] = period.hasPlayedAdGroup(adGroupIndex);
                                adGroupCount++;
                            }
                        }
                    }
                    positionMs += window.durationUs;
                }
            }
//            UI更新
            long durationUs = C.usToMs(window.durationUs);
            // Duration comes from window as it was last filled, in this run or by an earlier seek,
            // and is converted to ms before reporting.
            long positionMs = simpleExoPlayer.getCurrentPosition() + contentPositionMs;
            long bufferedPositionMs = contentPositionMs + simpleExoPlayer.getBufferedPosition();
            // The display is pushed only while isPlay is true, so a paused player keeps polling
            // without changing what is shown.
            if (listener != null && isPlay) {
                listener.setCurTimeString(position, "" + Util.getStringForTime(formatBuilder, formatter, positionMs));
                listener.setDurationTimeString(position, "" + Util.getStringForTime(formatBuilder, formatter, durationUs));
                listener.setBufferedPositionTime(position, bufferedPositionMs);
                listener.setCurPositionTime(position, positionMs);
                listener.setDurationTime(position, durationUs);
            }
//            总时长固定，播放进度按照设定循环更新
            // Remove scheduled updates.
            handler.removeCallbacks(loadStatusRunable);
            // 1: 空闲, 3: 就绪, 4: 播放结束
            int playbackState = simpleExoPlayer == null ? 1 : simpleExoPlayer.getPlaybackState();
            // Polling continues in every state except idle and ended. In those two states the loop
            // stops and, if a listener is set, playback is marked stopped.
            if (playbackState != 1 && playbackState != 4) {
                long delayMs = 1000;
                // Only when the player is ready and set to play is the delay aligned to the media
                // clock. While buffering or paused, it polls every 1000 ms.
                if (simpleExoPlayer.getPlayWhenReady() && playbackState == 3) {
                    float playbackSpeed = simpleExoPlayer.getPlaybackParameters().speed;
                    if (playbackSpeed <= 0.1f) {
                        delayMs = 1000;
                    } else if (playbackSpeed <= 5.0f) {
                        // Worked examples: at speed 1 the period is 1000, and position 2300 gives
                        // a delay of 700. At speed 0.5, round(2) gives a period of 500, so 2300
                        // gives 200, divided by 0.5 gives 400. At speed 2, round(0.5) is 1, so the
                        // period is 1000, and 2950 gives 50.
                        long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                        delayMs = mediaTimeUpdatePeriodMs - (positionMs % mediaTimeUpdatePeriodMs);
                        // A delay under a fifth of the period is pushed one period later, so
                        // updates are not issued back to back. In the speed 2 example, 50 becomes
                        // 1050, and dividing by 2 gives 525.
                        if (delayMs < (mediaTimeUpdatePeriodMs / 5)) {
                            delayMs += mediaTimeUpdatePeriodMs;
                        }
                        if (playbackSpeed != 1) {
                            delayMs = (long) (delayMs / playbackSpeed);
                        }
                        Log.e("AUDIO_CONTROL", "playBackSpeed<=5:" + delayMs);
                    } else {
                        // Above 5x speed, a fixed 200 ms poll is used.
                        delayMs = 200;
                    }
                }
                handler.postDelayed(this, delayMs);

            } else {
                // With no listener the loop simply ends, and play-when-ready is left unchanged.
                if (listener != null) {
                    if (simpleExoPlayer != null)
                        simpleExoPlayer.setPlayWhenReady(false);
                    listener.isPlay(position, false);
                    isPlay = false;
                }
            }
        }
    };

    /**
     * 获取播放位置
     *
     * @return
     */
    public int getPosition() {
        return position;
    }

    /**
     * Mirrors setcurrentposition step for step. The lint suppression covers the seekTo mode
     * constant on the API 26 path.
     */
    @SuppressLint("WrongConstant")
    public void seekToTimeBarPosition(long positionMs) {
        if (isAndroidMedia) {
            if (mediaPlayer != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(positionMs, MediaPlayer.SEEK_CLOSEST_SYNC);
                } else {
                    mediaPlayer.seekTo((int) positionMs);
                }
                mCurPosition = positionMs;
                if (isPlay) {
                    downTimer = getCountDownTimer();
                    downTimer.start();
                }
            }
        } else {
            int windowIndex;
            Timeline timeline = simpleExoPlayer.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                windowIndex = 0;
                int windowCount = timeline.getWindowCount();
                while (true) {
                    long windowDuration = timeline.getWindow(windowIndex, window).getDurationMs();
                    if (positionMs < windowDuration) {
                        break;
                    } else if (windowIndex == windowCount - 1) {
                        // Seeking past the end of the last window should seek to the end of the timeline.
                        positionMs = windowDuration;
                        break;
                    }
                    positionMs -= windowDuration;
                    windowIndex++;
                }
            } else {
                windowIndex = simpleExoPlayer.getCurrentWindowIndex();
            }
            if (!controlDispatcher.dispatchSeekTo(simpleExoPlayer, windowIndex, positionMs)) {
                // The seek was rejected.
                handler.post(loadStatusRunable);
            }
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Frees both engines and stops the countdown. mediaPlayer is set to null, so a later
        // playmusic would build a new one.
        if (simpleExoPlayer != null)
            simpleExoPlayer.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (downTimer != null)
            downTimer.cancel();

    }

    /**
     * 构建要播放的音频
     *
     * @param uri
     * @param overrideExtension
     * @return
     */
    private MediaSource buildMediaSource(Uri uri, @androidx.annotation.Nullable String overrideExtension) {
        MediaSource mediaSource;
        // The content type is inferred from the URI, with the full URL string passed as the
        // override extension.
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            // The first three inferred types share one path: DefaultMediaSourceFactory over the
            // cached factory chooses the matching source for the item.
            case 0:
                mediaSource = new DefaultMediaSourceFactory(cachedDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case 1:
                mediaSource = new DefaultMediaSourceFactory(cachedDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case 2:
                mediaSource = new DefaultMediaSourceFactory(cachedDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.TYPE_OTHER: // 4 in ExoPlayer 2.14 (3 is RTSP there)
                // Progressive playback tries these extractors in array order and uses the first
                // whose sniff accepts the stream. The stock MP3 extractor is therefore tried
                // before ZYMp3Extractor.
                mediaSource = new ProgressiveMediaSource.Factory(cachedDataSourceFactory)
                        .setExtractorsFactory(new com.google.android.exoplayer2.extractor.ExtractorsFactory() {
                        @Override
                        public Extractor[] createExtractors() {
                            return new Extractor[]{new com.google.android.exoplayer2.extractor.mp3.Mp3Extractor(),
                                    new ZYMp3Extractor(),
                                    new MatroskaExtractor(),
                                    new com.google.android.exoplayer2.extractor.mp4.Mp4Extractor(),
                                    new com.google.android.exoplayer2.extractor.wav.WavExtractor()};

                        }
                    })
                        .createMediaSource(uri);
                break;
            default:
                // Any other type (RTSP) throws and leaves the player unchanged.
                throw new IllegalStateException("不支持格式: " + type);
        }
        return mediaSource;
    }

    /**
     * Builds a DRM session manager that fetches licenses over HTTP from licenseUrl.
     * keyRequestPropertiesArray holds names and values in alternation, so a length-5 array sets
     * pairs (0,1) and (2,3) and ignores the last entry.
     */
    private com.google.android.exoplayer2.drm.DefaultDrmSessionManager buildDrmSessionManagerV18(UUID uuid,
                                                                                                                 String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession) throws UnsupportedDrmException {
        HttpDataSource.Factory httpDataSourceFactory = buildHttpDataSourceFactory();
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory);
        if (keyRequestPropertiesArray != null) {
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        // The previous FrameworkMediaDrm is released first, so mediaDrm holds at most one
        // instance. If newInstance throws UnsupportedDrmException, the old instance is already
        // gone.
        releaseMediaDrm();
        mediaDrm = FrameworkMediaDrm.newInstance(uuid);
        return new com.google.android.exoplayer2.drm.DefaultDrmSessionManager(
                uuid, mediaDrm, drmCallback, null, multiSession);
    }

    /**
     * Returns null when there is no context. Otherwise it builds a plain HTTP factory without the
     * cache, using the same user agent.
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory() {
        if (context == null)
            return null;
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(context, userAgent));
    }

    /**
     * Repeated calls do nothing once mediaDrm is null.
     */
    private void releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm.release();
            mediaDrm = null;
        }
    }
}
