/*
 * Global tap throttle: isFastClick returns false, and records the time, only when more than 1000
 * ms passed since the last accepted call.
 */
package com.zalronix.kuaiji.listener2;

import java.util.Calendar;

public class ClickUtils {
    private static final int CLICK_INTERVAL = 1000;
    /**
     * Static, so every caller shares one window; starting at 0 lets the first call through.
     */
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
