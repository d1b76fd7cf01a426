/*
 * Carries one exam row in public fields and writes it through the ContentResolver at
 * ExamContract.CONTENT_URI, keyed to the account from AppPreferences.getUserGroupId().
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

public class ExamRecord {
	public int rowId;
	public int serverId;
	public String examName;
	public String iconPath;
	public int orderId;

	/**
	 * A null context returns null with no write; otherwise server id, name, current user and order
	 * are inserted and the resolver's result is returned.
	 */
	public Uri insert9(Context context) {
		if (context == null) {
			return null;
		}
		final ContentValues values = new ContentValues();
		values.put(ExamContract.ExamColumns.SERVER_ID, serverId);
		values.put(ExamContract.ExamColumns.NAME, examName);
		values.put(ExamContract.ExamColumns.USER, AppPreferences.getUserGroupId());
		values.put(ExamContract.ExamColumns.ORDER_ID, orderId);
		return context.getContentResolver().insert(ExamContract.CONTENT_URI, values);
	}

	/**
	 * Changes name and order_id on rows matching server_id and the current user, e.g. server_id=3
	 * and user='<current id>'; matching no row changes nothing.
	 */
	public void update9(Context context) {
		if (context == null) {
			return;
		}
		final ContentValues values = new ContentValues();
		values.put(ExamContract.ExamColumns.NAME, examName);
		values.put(ExamContract.ExamColumns.ORDER_ID, orderId);
		context.getContentResolver().update(ExamContract.CONTENT_URI, values,
                ExamContract.ExamColumns.SERVER_ID + "=" + serverId + " and "
                        + ExamContract.ExamColumns.USER + "='" + AppPreferences.getUserGroupId() + "'", null);
	}

}
