/*
 * Carries one course row in public fields and writes it through the ContentResolver at
 * CourseContract.CONTENT_URI. Insert stores ids, addresses, download fields, play time, name and
 * order along with the account from AppPreferences.getUserGroupId(). Update later picks the same
 * row by server id and account and refreshes only part of it.
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

import java.io.Serializable;

/**
 * Serializable and holding only ints, longs and Strings, so a whole record can go through Java
 * serialization; the static STATE_ constants are not part of the serialized form.
 */
public class CourseRecord implements Serializable{
	public int rowId;
	public int serverId;
	public int examId;
	public int subjectId;
	public int classTypeId;
	public int classId;
	public String downloadUrl;
	public String playUrl;
	public String tstopUrl;
	public String courseName;
	public int orderId;
	public String iconPath;
	public int downloadStatus;
	public long totalSize;
	public long downloadSize;
	public long playTime;
	public String localPath;

	/**
	 * Values for downloadStatus and the download_status column: 0 idle, 1 waiting, 2 downloading,
	 * 3 paused, 4 finished, 5 failed.
	 */
	public static final int STATE_IDLE = 0;

	public static final int STATE_WAITING = 1;

	public static final int STATE_DOWNLOADING = 2;

	public static final int STATE_PAUSED = 3;

	public static final int STATE_FINISHED = 4;

	public static final int STATE_FAILED = 5;

	/**
	 * With a null context nothing is written and null is returned; otherwise the resolver's insert
	 * result comes back, with _id left for SQLite to assign.
	 */
	public Uri insert8(Context context) {
		if (context == null) {
			return null;
		}
		final ContentValues values = new ContentValues();
		values.put(CourseContract.CourseColumns.SERVER_ID, serverId);
		values.put(CourseContract.CourseColumns.EXAM_ID, examId);
		values.put(CourseContract.CourseColumns.SUBJECT_ID, subjectId);
		values.put(CourseContract.CourseColumns.CLASSTYPE_ID, classTypeId);
		values.put(CourseContract.CourseColumns.CLASS_ID, classId);
		values.put(CourseContract.CourseColumns.DOWNLOAD_URL, downloadUrl);
		values.put(CourseContract.CourseColumns.PLAY_URL, playUrl);
		values.put(CourseContract.CourseColumns.TSTOP_URL, tstopUrl);
		values.put(CourseContract.CourseColumns.DOWNLOAD_STATUS, downloadStatus);
		values.put(CourseContract.CourseColumns.DOWNLOAD_SIZE, downloadSize);
		values.put(CourseContract.CourseColumns.TOTAL_SIZE, totalSize);
		values.put(CourseContract.CourseColumns.LOCAL_PATH, localPath);
		values.put(CourseContract.CourseColumns.PLAY_TIME, playTime);
        values.put(CourseContract.CourseColumns.NAME, courseName);
		values.put(CourseContract.CourseColumns.USER, AppPreferences.getUserGroupId());
		values.put(CourseContract.CourseColumns.ORDER_ID, orderId);
		return context.getContentResolver().insert(CourseContract.CONTENT_URI, values);
	}

	/**
	 * Matches rows by server_id and the current user, e.g. server_id=12 and user='<current id>',
	 * and rewrites name, order_id, play_url, tstopurl and play_time there. download_status, the
	 * sizes and local_path keep what insert or other writers stored.
	 */
	public void update8(Context context) {
		if (context == null) {
			return;
		}
		final ContentValues values = new ContentValues();
        values.put(CourseContract.CourseColumns.NAME, courseName);
		values.put(CourseContract.CourseColumns.ORDER_ID, orderId);
		values.put(CourseContract.CourseColumns.PLAY_URL, playUrl);
		values.put(CourseContract.CourseColumns.TSTOP_URL, tstopUrl);
		values.put(CourseContract.CourseColumns.PLAY_TIME, playTime);
		context.getContentResolver().update(CourseContract.CONTENT_URI, values,
				CourseContract.CourseColumns.SERVER_ID + "=" + serverId + " and " +
						CourseContract.CourseColumns.USER + "='" + AppPreferences.getUserGroupId() + "'", null);
	}

}
