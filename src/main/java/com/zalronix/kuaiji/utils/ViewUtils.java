package com.zalronix.kuaiji.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.kuaiji.R;
import com.zalronix.kuaiji.activity.ZYLoginActivity;
import com.zalronix.kuaiji.api.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small view and text helpers of the screens.
 */
public class ViewUtils {

    /**
     * True when a user is logged in; otherwise the login screen opens and false is returned.
     */
    public static boolean checkLogin(Context context) {
        if (UserSession.isLoggedIn()) {
            return true;
        }
        Intent intent = new Intent(context, ZYLoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Common settings of the pull-to-refresh lists: no load-more while the list does not fill
     * the screen.
     */
    public static void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * The number in the text, 0 when it is not one.
     */
    public static int parseInteger(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The day part of a time, e.g. "2024-05-01"; other text is returned as it is.
     */
    public static String formatDate(String time) {
        Date date = ListUtils.parseTime(time);
        return date == null ? time : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * "start-end" with the day part of both times.
     */
    public static String formatDateRange(String start, String end) {
        return formatDate(start) + "-" + formatDate(end);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on; other text is returned as it is.
     */
    public static String formatDuration(String seconds) {
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return seconds;
        }
        long total = Long.parseLong(seconds);
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setTextColorByMode(TextView view, boolean night) {
        view.setTextColor(ContextCompat.getColor(view.getContext(),
                night ? R.color.ti_ku_title_color_night : R.color.ti_ku_title_color_day));
    }

    public static void setBackByMode(ImageView view, boolean night) {
        view.setImageResource(night ? R.mipmap.icon_return_n : R.mipmap.icon_return);
    }
}
