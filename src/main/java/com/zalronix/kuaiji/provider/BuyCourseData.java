/*
 * Holds one buycourse row in public fields and writes it through the content resolver: insert adds
 * a row, and update rewrites the rows keyed by SERVER_ID and the current user group. Both calls
 * fill the user column from AppPreferences.getUserGroupId() rather than from the USER field. So a
 * row saved here is found again by update's filter as long as that group id has not changed.
 * equals and hashCode both work on the toString text, which keeps them consistent with each other.
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

public class BuyCourseData {

    public int SERVER_ID;
    public String USER;
    public String CLASS_ID;
    public String CLASS_NAME;
    public String DIRECTORY_ID;
    public String DIRECTORY_NAME;
    public int EXAM_ID;
    public String EXAM_NAME;
    public String SUBJECT_ID;
    public String SUBJECT_NAME;
    public int TYPE;


    public static final int OPERATION_INSERT = 0x01;
    public static final int OPERATION_UPDATE = 0x02;


    /**
     * Returns the provider's answer, which is the table URI with the new row id appended, or null
     * when context is null. If the row can't be written, the provider throws SQLException. Nothing
     * checks for an existing row with the same SERVER_ID first.
     */
    public Uri insert(Context context) {
        if (context == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(BuyCourseContract.BuyCourseColumns.SERVER_ID, this.SERVER_ID);
        values.put(BuyCourseContract.BuyCourseColumns.USER, AppPreferences.getUserGroupId());
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_ID, this.CLASS_ID);
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_NAME, this.CLASS_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_ID, this.DIRECTORY_ID);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_NAME, this.DIRECTORY_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_ID, this.EXAM_ID);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_NAME, this.EXAM_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_ID, this.SUBJECT_ID);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_NAME, this.SUBJECT_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.TYPE, this.TYPE);
        return context.getContentResolver().insert(BuyCourseContract.CONTENT_URI, values);
    }


    /**
     * Writes every column again, then limits the change to rows whose server_id and user match,
     * with both values placed in the SQL text. For SERVER_ID 42 and group id 7 the filter is
     * server_id=42 and user='7'. When no row matches, nothing changes, and because the count is
     * dropped the caller is not told. The row must therefore have been inserted first.
     */
    public void update(Context context) {
        if (context == null)
            return;
        ContentValues values = new ContentValues();
        values.put(BuyCourseContract.BuyCourseColumns.SERVER_ID, this.SERVER_ID);
        values.put(BuyCourseContract.BuyCourseColumns.USER, AppPreferences.getUserGroupId());
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_ID, this.CLASS_ID);
        values.put(BuyCourseContract.BuyCourseColumns.CLASS_NAME, this.CLASS_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_ID, this.DIRECTORY_ID);
        values.put(BuyCourseContract.BuyCourseColumns.DIRECTORY_NAME, this.DIRECTORY_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_ID, this.EXAM_ID);
        values.put(BuyCourseContract.BuyCourseColumns.EXAM_NAME, this.EXAM_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_ID, this.SUBJECT_ID);
        values.put(BuyCourseContract.BuyCourseColumns.SUBJECT_NAME, this.SUBJECT_NAME);
        values.put(BuyCourseContract.BuyCourseColumns.TYPE, this.TYPE);
        context.getContentResolver().update(BuyCourseContract.CONTENT_URI, values,
                BuyCourseContract.BuyCourseColumns.SERVER_ID + "=" + this.SERVER_ID + " and "
                        + BuyCourseContract.BuyCourseColumns.USER + "='" + AppPreferences.getUserGroupId() + "'", null);
    }




    @Override
    public String toString() {
        return "ZYBuyCourseData{" +
                "serverId=" + SERVER_ID +
                ", user='" + USER + '\'' +
                ", classId='" + CLASS_ID + '\'' +
                ", className='" + CLASS_NAME + '\'' +
                ", directoryId='" + DIRECTORY_ID + '\'' +
                ", directoryName='" + DIRECTORY_NAME + '\'' +
                ", examId=" + EXAM_ID +
                ", examName='" + EXAM_NAME + '\'' +
                ", subjectId='" + SUBJECT_ID + '\'' +
                ", subjectName='" + SUBJECT_NAME + '\'' +
                ", type=" + TYPE +
                '}';
    }

    /**
     * Two objects are equal only when every field, USER included, prints the same in toString. A
     * null name and the text null therefore compare equal, because both print as null.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BuyCourseData) {
            BuyCourseData object = (BuyCourseData) o;
            return this.toString().equals(object.toString());
        }
        return false;
    }

    /**
     * Built from the same string as equals, so equal objects get equal hashes. Changing any public
     * field changes the hash, so an instance must not be changed while it is held in a hash-based
     * set or map.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }
}
