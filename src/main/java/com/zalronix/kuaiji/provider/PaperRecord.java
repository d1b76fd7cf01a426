/*
 * Carries one row of the choosetikuType table in public fields and writes it through the
 * ContentResolver at ChooseTikuTypeContract.CONTENT_URI. Column names are literal strings matching
 * createChooseTikuTypeTable in DatabaseHelper, so both must change together. insert5 writes the
 * whole row, update5 rewrites the descriptive fields, and updateDownloadStatus changes only the
 * download flags. Both updates pick rows by server_id and the account from
 * AppPreferences.getUserGroupId().
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

public class PaperRecord {

    public int serverId;
    public int subjectId;
    public int examId;
    public int paperType;
    public int isFree;
    public int isGongkai;
    public int isKaoshi;
    public String examName;
    public String paperName;
    public String paperTypeName;
    public String startTime;
    public String endTime;
    public String subjectName;
    public String totalScore;
    public String passScore;
    public int downloadStatus;
    public int isDown; // 是否被下载
    public long totalSize;
    public long downloadSize;
    public String localPath;
    public String user;
    public String recordTime;
    public int isDoing;
    public int isClick;


    /**
     * Values for downloadStatus, the same numbers CourseRecord uses: 0 idle, 1 waiting, 2
     * downloading, 3 paused, 4 finished, 5 failed.
     */
    public static final int STATE_IDLE = 0;

    public static final int STATE_WAITING = 1;

    public static final int STATE_DOWNLOADING = 2;

    public static final int STATE_PAUSED = 3;

    public static final int STATE_FINISHED = 4;
    public static final int STATE_FAILED = 5;

    public String extra;

    /**
     * Returns null with no write on a null context. Otherwise it puts every table column except
     * _id, data0 and data1, returns the resolver's insert result, and leaves SQLite to choose _id.
     */
    public Uri insert5(Context context) {
        if (context == null) {
            return null;
        }
        final ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("subject_id", subjectId);
        values.put("exam_id", examId);
        values.put("paper_type", paperType);
        values.put("isfree", isFree);
        values.put("isgongkai", isGongkai);
        values.put("iskaoshi", isKaoshi);
        values.put("exam_name", examName);
        values.put("paper_name", paperName);
        values.put("paper_type_name", paperTypeName);
        values.put("startkaishi_time", startTime);
        values.put("endkaishi_time", endTime);
        values.put("subject_name", subjectName);
        values.put("total_score", totalScore);
        values.put("pass_score", passScore);
        values.put("download_status", downloadStatus);
        values.put("isdown", isDown);
        values.put("total_size", totalSize);
        values.put("download_size", downloadSize);
        values.put("local_path", localPath);
        // Unlike the other record classes, the user column comes from the user field, so the
        // updates below find rows inserted here only when this field equals
        // AppPreferences.getUserGroupId().
        values.put("user", user);
        values.put("time", recordTime);
        values.put("isdoing", isDoing);
        values.put("isclick", isClick);
            return context.getContentResolver().insert(ChooseTikuTypeContract.CONTENT_URI, values);
    }

    /**
     * Rewrites ids, paper flags, names, times, scores and user. download_status, isdown, the
     * sizes, local_path, time, isdoing and isclick stay as they were.
     */
    public void update5(Context context) {
        if (context == null) {
            return;
        }
        final ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("subject_id", subjectId);
        values.put("exam_id", examId);
        values.put("paper_type", paperType);
        values.put("isfree", isFree);
        values.put("isgongkai", isGongkai);
        values.put("iskaoshi", isKaoshi);
        values.put("exam_name", examName);
        values.put("paper_name", paperName);
        values.put("paper_type_name", paperTypeName);
        values.put("startkaishi_time", startTime);
        values.put("endkaishi_time", endTime);
        values.put("subject_name", subjectName);
        values.put("total_score", totalScore);
        values.put("pass_score", passScore);
        values.put("user", user);
        // Selection example: serverId 15 gives server_id=15 and user='<current id>'. Because user
        // is also among the values, a matched row takes the user field's value, which moves it to
        // another account when the two differ.
        context.getContentResolver().update(ChooseTikuTypeContract.CONTENT_URI,
                values,
                "server_id=" + serverId
                        + " and user='" + AppPreferences.getUserGroupId() + "'", null);
    }

    /**
     * Writes only server_id (the same value it is matched on), download_status and isdown.
     * total_size, download_size and local_path are left unchanged.
     */
    public void updateDownloadStatus(Context context) {
        if (context == null) {
            return;
        }
        final ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("download_status", downloadStatus);
        values.put("isdown", isDown);
        context.getContentResolver().update(ChooseTikuTypeContract.CONTENT_URI,
                values,
                "server_id=" + serverId
                        + " and user='" + AppPreferences.getUserGroupId() + "'", null);
    }

}
