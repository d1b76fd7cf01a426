package com.zalronix.kuaiji.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A timer text "HH:mm:ss" that counts down from a time limit (showing the time left) or counts up
 * (showing the time spent). Times are kept as seconds spent.
 */
public class TimeView extends TextView {

    public interface OnFinishListener {
        /**
         * The countdown reached zero.
         */
        void onFinish();

        /**
         * The countdown passed the warning mark; time is the minutes left.
         */
        void onDry(int time);
    }

    /** Minutes left at which a countdown started with warn != 0 calls onDry. */
    private static final int DRY_MINUTES = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnFinishListener listener;
    private boolean countDown;
    private boolean warn;
    private boolean running;
    /** Countdown length in seconds. */
    private long limitSeconds;
    /** Seconds spent before the current run started. */
    private long spentBefore;
    private long runStartedAt;
    /** Seconds left at the previous tick of a countdown. */
    private long lastLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long spent = (SystemClock.elapsedRealtime() - runStartedAt) / 1000 + spentBefore;
            if (countDown) {
                long left = limitSeconds - spent;
                if (left <= 0) {
                    stop(limitSeconds);
                    showSeconds(0);
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
                showSeconds(left);
                boolean dry = lastLeft > DRY_MINUTES * 60 && left <= DRY_MINUTES * 60;
                lastLeft = left;
                if (warn && dry && listener != null) {
                    listener.onDry(DRY_MINUTES);
                }
            } else {
                showSeconds(spent);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts down a limit of the given minutes, of which spentSeconds are already used; with warn
     * != 0 onDry is called when 15 minutes are left.
     */
    public void startCountDown(float minutes, int spentSeconds, int warn) {
        this.limitSeconds = Math.round(minutes * 60);
        this.warn = warn != 0;
        resumeCountDown(spentSeconds);
    }

    /**
     * Continues the countdown of the last limit with the given seconds already spent.
     */
    public void resumeCountDown(float spentSeconds) {
        countDown = true;
        lastLeft = Math.max(0, limitSeconds - (long) spentSeconds);
        start((long) spentSeconds);
        showSeconds(lastLeft);
    }

    /**
     * Counts up from the given seconds already spent.
     */
    public void startCountUp(long spentSeconds) {
        countDown = false;
        start(spentSeconds);
        showSeconds(spentSeconds);
    }

    public void pause() {
        if (running) {
            stop(getSpendTime());
        }
    }

    /**
     * Seconds spent so far, in either direction.
     */
    public long getSpendTime() {
        if (!running) {
            return spentBefore;
        }
        return (SystemClock.elapsedRealtime() - runStartedAt) / 1000 + spentBefore;
    }

    /**
     * Seconds spent with type 0, otherwise seconds left of the countdown.
     */
    public long getTime(int type) {
        return type == 0 ? getSpendTime() : Math.max(0, limitSeconds - getSpendTime());
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    private void start(long spentSeconds) {
        handler.removeCallbacks(tick);
        spentBefore = spentSeconds;
        runStartedAt = SystemClock.elapsedRealtime();
        running = true;
        handler.postDelayed(tick, 1000);
    }

    private void stop(long spentSeconds) {
        handler.removeCallbacks(tick);
        spentBefore = spentSeconds;
        running = false;
    }

    private void showSeconds(long seconds) {
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
