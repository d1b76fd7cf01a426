/*
 * Changes the status bar of an activity's window or measures it; an instance only keeps the
 * activity for setStatusBarColor.
 */
package com.zalronix.kuaiji.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and size. Colours are given as colour resource ids.
 */
public class StatusBarUtils {

    private final Activity activity;

    public StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarColor(int colorRes) {
        setColor(activity, colorRes);
    }

    public static void setColor(Activity activity, int colorRes) {
        // The translucent flag is cleared first because the bar colour is not drawn while it is
        // set. The system-bar-backgrounds flag is needed for setStatusBarColor to take effect. A
        // later setTranslucent undoes this.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the platform's own dimension resource; 0 when it is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
