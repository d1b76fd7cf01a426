package com.zalronix.kuaiji.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.provider.CourseContract;

/**
 * One course-video download row (the course table), keyed by server_id and the user table id,
 * the key ExamDataHelper reads it back with. downloadStatus takes the states ExamDataHelper and
 * ZYDownloadService use: 1 downloading, 2 waiting, 3 paused, 4 finished, 5 failed.
 */
public class DownloadContract {
    public int serverId;
    public int examId;
    public int subjectId;
    public int classtypeId;
    public int classId;
    public String playUrl;
    public String tsTopUrl;
    public String name;
    public int downloadStatus;
    public long downloadSize;
    public long totalSize;
    public long playTime;
    public String localPath;
    /** The user column: the current user unless set. */
    public String userId = AppPreferences.getUserTableId();
    /** Kept with the row object only: the table has no column for these. */
    public String courseName;
    public String teacherName;
    public int lessonType;

    public Uri insert(Context context) {
        if (context == null) {
            return null;
        }
        ContentValues values = describe();
        values.put(CourseContract.CourseColumns.SERVER_ID, serverId);
        values.put(CourseContract.CourseColumns.USER, userId);
        values.put(CourseContract.CourseColumns.DOWNLOAD_STATUS, downloadStatus);
        values.put(CourseContract.CourseColumns.DOWNLOAD_SIZE, downloadSize);
        values.put(CourseContract.CourseColumns.TOTAL_SIZE, totalSize);
        values.put(CourseContract.CourseColumns.PLAY_TIME, playTime);
        values.put(CourseContract.CourseColumns.LOCAL_PATH, localPath);
        return context.getContentResolver().insert(CourseContract.CONTENT_URI, values);
    }

    /** Rewrites the descriptive columns only; the download state, sizes and path stay. */
    public void update(Context context) {
        if (context == null) {
            return;
        }
        context.getContentResolver().update(CourseContract.CONTENT_URI, describe(), "server_id=? and user=?",
                new String[]{String.valueOf(serverId), userId});
    }

    private ContentValues describe() {
        ContentValues values = new ContentValues();
        values.put(CourseContract.CourseColumns.EXAM_ID, examId);
        values.put(CourseContract.CourseColumns.SUBJECT_ID, subjectId);
        values.put(CourseContract.CourseColumns.CLASSTYPE_ID, classtypeId);
        values.put(CourseContract.CourseColumns.CLASS_ID, classId);
        values.put(CourseContract.CourseColumns.NAME, name);
        values.put(CourseContract.CourseColumns.PLAY_URL, playUrl);
        values.put(CourseContract.CourseColumns.TSTOP_URL, tsTopUrl);
        return values;
    }
}
