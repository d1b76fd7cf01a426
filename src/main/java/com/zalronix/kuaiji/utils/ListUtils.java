package com.zalronix.kuaiji.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zalronix.kuaiji.golbal.AppContextManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks on lists and text, the app's folders, and start/end times sent by the server.
 */
public class ListUtils {

    /**
     * The forms the server's times come in.
     */
    private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/ddHH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(List<?> list) {
        return !isNotEmpty(list);
    }

    /**
     * Folder of the photos taken for answers.
     */
    public static String getImageDir() {
        Context context = AppContextManager.getInstance().getContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Folder name under the app's cache folder ("" for the cache folder itself).
     */
    public static File getCacheDir(String name) {
        File dir = new File(AppContextManager.getInstance().getContext().getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Path of the shared storage, or null when none is mounted.
     */
    public static String getSdCardPath(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }

    static Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : TIME_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * A start time as "yyyy-MM-dd HH:mm"; text that is not a time is returned as it is.
     */
    public static String formatStartTime(String startTime) {
        Date date = parseTime(startTime);
        return date == null ? startTime : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * True once the time has come; false for text that is not a time.
     */
    public static boolean isStarted(String startTime) {
        Date date = parseTime(startTime);
        return date != null && !date.after(new Date());
    }

    public static boolean isEnded(String endTime) {
        return isStarted(endTime);
    }

    /**
     * 0 before the start, 1 between start and end, 2 after the end, measured at now (the
     * current time when empty).
     */
    public static int getTimeState(String startTime, String endTime, String now) {
        Date current = TextUtils.isEmpty(now) ? new Date() : parseTime(now);
        Date start = parseTime(startTime);
        Date end = parseTime(endTime);
        if (current == null || start == null || end == null || current.before(start)) {
            return 0;
        }
        return current.after(end) ? 2 : 1;
    }

    /**
     * True while no more than the given minutes have passed since the start time.
     */
    public static boolean isWithinMinutes(String startTime, int minutes) {
        Date start = parseTime(startTime);
        return start != null && System.currentTimeMillis() - start.getTime() <= minutes * 60000L;
    }
}
