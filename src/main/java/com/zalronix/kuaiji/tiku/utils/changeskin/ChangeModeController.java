package com.zalronix.kuaiji.tiku.utils.changeskin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Switches the exam screens between day and night: stores the mode (ChangeModeHelper), applies the
 * DayTheme / NightTheme style and fades from the old look to the new one.
 */
public class ChangeModeController {

    /** Covers the window with a picture of it and fades that out, so a restyle cross-fades. */
    public static void showAnimation(Activity activity) {
        final View decor = activity.getWindow().getDecorView();
        if (!(decor instanceof ViewGroup) || decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return;
        }
        final Bitmap snapshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(snapshot));
        final ImageView cover = new ImageView(activity);
        cover.setImageBitmap(snapshot);
        ((ViewGroup) decor).addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cover.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) decor).removeView(cover);
                snapshot.recycle();
            }
        }).start();
    }

    public static void changeDay(Activity activity, int styleRes) {
        changeMode(activity, ChangeModeHelper.MODE_DAY, styleRes);
    }

    public static void changeNight(Activity activity, int styleRes) {
        changeMode(activity, ChangeModeHelper.MODE_NIGHT, styleRes);
    }

    private static void changeMode(Activity activity, int mode, int styleRes) {
        showAnimation(activity);
        ChangeModeHelper.setChangeMode(activity, mode);
        activity.setTheme(styleRes);
        // The style's window background takes effect at once; views styled by ChangeModeHelper
        // follow when they are styled again.
        TypedValue background = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true)
                && background.type >= TypedValue.TYPE_FIRST_COLOR_INT && background.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(background.data));
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            ChangeModeHelper.setWholeBg(activity, content);
        }
    }
}
