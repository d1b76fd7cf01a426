/*
 * Carries one class-table row in public fields and writes it through the ContentResolver at
 * ClassContract.CONTENT_URI. Both writes tie the row to the account from
 * AppPreferences.getUserGroupId(): insert stores it in the user column, and update only matches
 * rows that hold it.
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

public class ClassRecord {
	public int rowId;
	public int serverId;
	public int examId;
	public int subjectId;
	public int classTypeId;
	public String className;
	public String iconPath;
	public int orderId;

	/**
	 * Returns null without touching the provider when context is null; otherwise stores the ids,
	 * name, order and current user, and returns whatever the resolver's insert returns.
	 */
	public Uri insert6(Context context) {
		if (context == null) {
			return null;
		}
		final ContentValues values = new ContentValues();
		values.put(ClassContract.ClassColumns.SERVER_ID, serverId);
		values.put(ClassContract.ClassColumns.EXAM_ID, examId);
		values.put(ClassContract.ClassColumns.SUBJECT_ID, subjectId);
		values.put(ClassContract.ClassColumns.CLASSTYPE_ID, classTypeId);
		values.put(ClassContract.ClassColumns.NAME, className);
		values.put(ClassContract.ClassColumns.USER, AppPreferences.getUserGroupId());
		values.put(ClassContract.ClassColumns.ORDER_ID, orderId);
		return context.getContentResolver().insert(ClassContract.CONTENT_URI, values);
	}

	/**
	 * Rewrites only name and order_id. With serverId 42 the selection reads server_id=42 and
	 * user='<current id>', so every such row changes and a call that matches none changes nothing;
	 * the changed-row count is dropped.
	 */
	public void update6(Context context) {
		if (context == null) {
			return;
		}
		final ContentValues values = new ContentValues();
		values.put(ClassContract.ClassColumns.NAME, className);
		values.put(ClassContract.ClassColumns.ORDER_ID, orderId);
		context.getContentResolver().update(ClassContract.CONTENT_URI, values,
				ClassContract.ClassColumns.SERVER_ID + "=" + serverId + " and " + ClassContract.ClassColumns.USER
						+ "='" + AppPreferences.getUserGroupId() + "'", null);
	}

}
