/*
 * Holds one chooseclass row in public fields and copies them into ContentValues to insert or
 * update the row through the content resolver. The resolver routes CONTENT_URI to ZYTiKuProvider's
 * chooseclass table. insert writes every column, including the download state, while update leaves
 * the download columns untouched. update finds its row by SERVER_ID plus the group id from
 * AppPreferences. Both calls fill the user column from the USER field, so that field should hold
 * the same group id for update to find rows that insert wrote.
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

public class ChooseClassData {

    /**
     * update uses this value as its key, together with the user column. insert itself does not
     * look for an existing row with the same SERVER_ID.
     */
    public int SERVER_ID;
    public int SUBJECT_ID;
    public int CLASS_TYPE;
    public int CLASS_ID;
    public int EXAM_ID;
    public String EXAM_NAME;
    public String LESSON_NAME;
    public String SUBJECT_NAME;
    public String CLASS_TYPE_NAME;
    public int PLAY_TIME;
    public String SHICHANG;
    public String TSTOP_URL;
    public String USER;
    public String DATA0;
    public String DATA1;
    public String DATA2;
    public int DOWNLOAD_STATUS;
    public int IS_DOWN;
    public int IS_CLICK;
    public long TOTAL_SIZE;
    public long DOWNLOAD_SIZE;
    public String LOCAL_PATH;
    public int ORDER_ID;
    public String EXTRA_TEXT;
    public int EXTRA_NUMBER;


    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;

    /**
     * Returns the table URI with the new row id appended, or null when context is null. A failed
     * write surfaces as SQLException from the provider. DOWNLOAD_SIZE and TOTAL_SIZE are stored as
     * longs, so sizes beyond the int range keep their value.
     */
    public Uri insert(Context context) {
        if (context == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(ChooseClassContract.ChooseClassColumns.SERVER_ID,this.SERVER_ID);
        values.put(ChooseClassContract.ChooseClassColumns.SUBJECT_ID,this.SUBJECT_ID);
        values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE,this.CLASS_TYPE);
        values.put(ChooseClassContract.ChooseClassColumns.CLASS_ID,this.CLASS_ID);
        values.put(ChooseClassContract.ChooseClassColumns.EXAM_ID,this.EXAM_ID);
        values.put(ChooseClassContract.ChooseClassColumns.EXAM_NAME,this.EXAM_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.LESSON_NAME,this.LESSON_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.SUBJECT_NAME,this.SUBJECT_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE_NAME,this.CLASS_TYPE_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.PLAY_TIME,this.PLAY_TIME);
        values.put(ChooseClassContract.ChooseClassColumns.SHICHANG,this.SHICHANG);
        values.put(ChooseClassContract.ChooseClassColumns.TSTOP_URL,this.TSTOP_URL);
        values.put(ChooseClassContract.ChooseClassColumns.USER,this.USER);
        values.put(ChooseClassContract.ChooseClassColumns.DOWNLOAD_STATUS,this.DOWNLOAD_STATUS);
        values.put(ChooseClassContract.ChooseClassColumns.IS_DOWN,this.IS_DOWN);
        values.put(ChooseClassContract.ChooseClassColumns.IS_CLICK,this.IS_CLICK);
        values.put(ChooseClassContract.ChooseClassColumns.DOWNLOAD_SIZE,this.DOWNLOAD_SIZE);
        values.put(ChooseClassContract.ChooseClassColumns.TOTAL_SIZE,this.TOTAL_SIZE);
        values.put(ChooseClassContract.ChooseClassColumns.LOCAL_PATH,this.LOCAL_PATH);
        values.put(ChooseClassContract.ChooseClassColumns.DATA0,this.DATA0);
        values.put(ChooseClassContract.ChooseClassColumns.DATA1,this.DATA1);
        values.put(ChooseClassContract.ChooseClassColumns.DATA2,this.DATA2);
        values.put(ChooseClassContract.ChooseClassColumns.ORDER_ID,this.ORDER_ID);
        return context.getContentResolver().insert(ChooseClassContract.CONTENT_URI, values);
    }


    /**
     * Rewrites the descriptive columns and ORDER_ID but not DOWNLOAD_STATUS, IS_DOWN, IS_CLICK,
     * TOTAL_SIZE, DOWNLOAD_SIZE or LOCAL_PATH, so the download progress stored in the row is kept.
     * The filter embeds SERVER_ID and the group id as text, for example server_id=15 and user='3'.
     * The returned count is discarded, so an update that matches no row passes silently.
     */
    public void update(Context context) {
        if (context == null) return;
        ContentValues values = new ContentValues();
        values.put(ChooseClassContract.ChooseClassColumns.SERVER_ID,this.SERVER_ID);
        values.put(ChooseClassContract.ChooseClassColumns.SUBJECT_ID,this.SUBJECT_ID);
        values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE,this.CLASS_TYPE);
        values.put(ChooseClassContract.ChooseClassColumns.CLASS_ID,this.CLASS_ID);
        values.put(ChooseClassContract.ChooseClassColumns.EXAM_ID,this.EXAM_ID);
        values.put(ChooseClassContract.ChooseClassColumns.EXAM_NAME,this.EXAM_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.LESSON_NAME,this.LESSON_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.SUBJECT_NAME,this.SUBJECT_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.CLASS_TYPE_NAME,this.CLASS_TYPE_NAME);
        values.put(ChooseClassContract.ChooseClassColumns.PLAY_TIME,this.PLAY_TIME);
        values.put(ChooseClassContract.ChooseClassColumns.SHICHANG,this.SHICHANG);
        values.put(ChooseClassContract.ChooseClassColumns.TSTOP_URL,this.TSTOP_URL);
        values.put(ChooseClassContract.ChooseClassColumns.DATA0,this.DATA0);
        values.put(ChooseClassContract.ChooseClassColumns.DATA1,this.DATA1);
        values.put(ChooseClassContract.ChooseClassColumns.DATA2,this.DATA2);
        values.put(ChooseClassContract.ChooseClassColumns.ORDER_ID,this.ORDER_ID);
        // The user column is set from the USER field, but the filter below uses the group id from
        // AppPreferences. If the two differ, the updated row no longer matches this filter on the
        // next call.
        values.put(ChooseClassContract.ChooseClassColumns.USER,this.USER);
        context.getContentResolver().update(ChooseClassContract.CONTENT_URI, values,
                ChooseClassContract.ChooseClassColumns.SERVER_ID + "="
                        + this.SERVER_ID + " and "
                        + ChooseClassContract.ChooseClassColumns.USER + "='"
                        + AppPreferences.getUserGroupId() + "'", null);
    }


}
