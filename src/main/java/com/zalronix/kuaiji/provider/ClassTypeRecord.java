/*
 * Carries one classtype row in public fields and writes it through the ContentResolver at
 * ClassTypeContract.CONTENT_URI. Inserts are tagged with the account from
 * AppPreferences.getUserGroupId(), and updates are limited to rows of that account.
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

public class ClassTypeRecord {
	public int rowId;
	public int serverId;
	public int examId;
	public int subjectId;
	public String className;
	public String iconPath;
	public int orderId;

	/**
	 * A null context gives null and no write; otherwise the ids, name, order and current user are
	 * inserted and the resolver's insert result is returned.
	 */
	public Uri insert7(Context context) {
		if (context == null) {
			return null;
		}
		final ContentValues values = new ContentValues();
		values.put(ClassTypeContract.ClassTypeColumns.SERVER_ID, serverId);
		values.put(ClassTypeContract.ClassTypeColumns.EXAM_ID, examId);
		values.put(ClassTypeContract.ClassTypeColumns.SUBJECT_ID, subjectId);
		values.put(ClassTypeContract.ClassTypeColumns.NAME, className);
		values.put(ClassTypeContract.ClassTypeColumns.USER, AppPreferences.getUserGroupId());
		values.put(ClassTypeContract.ClassTypeColumns.ORDER_ID, orderId);
		return context.getContentResolver().insert(ClassTypeContract.CONTENT_URI, values);
	}

	/**
	 * Puts server_id back with the same value the selection matches on, so it stays unchanged and
	 * only name and order_id can differ. For serverId 7 the selection is server_id=7 and
	 * user='<current id>'.
	 */
	public void update7(Context context) {
		if (context == null) {
			return;
		}
		final ContentValues values = new ContentValues();
		values.put(ClassTypeContract.ClassTypeColumns.SERVER_ID, serverId);
		values.put(ClassTypeContract.ClassTypeColumns.NAME, className);
		values.put(ClassTypeContract.ClassTypeColumns.ORDER_ID, orderId);
		context.getContentResolver().update(ClassTypeContract.CONTENT_URI, values,
				ClassTypeContract.ClassTypeColumns.SERVER_ID + "=" + serverId + " and "
						+ ClassTypeContract.ClassTypeColumns.USER + "='" + AppPreferences.getUserGroupId() + "'", null);
	}

}
