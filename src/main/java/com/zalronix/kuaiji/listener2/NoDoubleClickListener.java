/*
 * Click listener base that forwards to onNoDoubleClick only when more than 1000 ms have passed
 * since the last forwarded click; each instance keeps its own timestamp.
 */
package com.zalronix.kuaiji.listener2;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private static final String TAG = "NoDoubleListener";

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // A click at t is forwarded, t+600 ms is dropped, and t+1001 ms is forwarded; a dropped
        // click does not reset the window.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
