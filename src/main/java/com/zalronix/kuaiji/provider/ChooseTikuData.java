/*
 * Holds one choosetiku row and saves it through the content resolver to ZYTiKuProvider's
 * choosetiku table. insert4 creates the row from every field. update4 and the four narrower update
 * methods then rewrite selected columns of the rows chosen by SERVER_ID and the group id from
 * AppPreferences. A row must therefore be inserted first, and its user column must equal that
 * group id, for any update to reach it. Each update builds its filter as SQL text and drops the
 * returned count, so an update that matches nothing passes silently.
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

public class ChooseTikuData {

    /**
     * Every update method filters on this value together with the user column.
     */
    public int SERVER_ID;
    public int PARENT_ID;
    public int SUBJECT_ID;
    public int PAPER_ID;
    public int SUBJECT_TYPE;
    public int SHOUCANG_ID;
    public int SHICHANG;
    public int CURRENT_TIMU;
    public int CURRENT_INDEX;
    public int CHOICE_NUM;
    public String SUBJECT_NAME;
    public String PAPER_TYPE_NAME;
    public String SUBJECT_TYPE_NAME;
    public String TIMU_CONTENT;
    public String TIMU_CHOICE;
    public String TIMU_ANSWER;
    public String TIMU_EXPLAIN;
    public String USER_ANSWER;
    public String USER_SCORE;
    public String SCORE;
    public int ISXIAOTI;
    public String USER;
    public String DATA0;


    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;

    /**
     * Writes every field, taking USER as given, and returns the table URI plus the new row id, or
     * null when context is null. The provider throws SQLException if the insert fails. Nothing
     * checks for an existing row with the same SERVER_ID first.
     */
    public Uri insert4(Context context) {
        if (context == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(ChooseTikuContract.ChooseTikuColumns.SERVER_ID,this.SERVER_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.PARENT_ID,this.PARENT_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_ID,this.SUBJECT_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.PAPER_ID,this.PAPER_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_TYPE,this.SUBJECT_TYPE);

        values.put(ChooseTikuContract.ChooseTikuColumns.SHOUCANG_ID,this.SHOUCANG_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.SHICHANG,this.SHICHANG);
        values.put(ChooseTikuContract.ChooseTikuColumns.CURRENT_TIMU,this.CURRENT_TIMU);
        values.put(ChooseTikuContract.ChooseTikuColumns.CURRENT_INDEX,this.CURRENT_INDEX);
        values.put(ChooseTikuContract.ChooseTikuColumns.CHOICE_NUM,this.CHOICE_NUM);

        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_NAME,this.SUBJECT_NAME);
        values.put(ChooseTikuContract.ChooseTikuColumns.PAPER_TYPE_NAME,this.PAPER_TYPE_NAME);
        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_TYPE_NAME,this.SUBJECT_TYPE_NAME);
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_CONTENT,this.TIMU_CONTENT);
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_CHOICE,this.TIMU_CHOICE);

        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_ANSWER,this.TIMU_ANSWER);
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_EXPLAIN,this.TIMU_EXPLAIN);
        values.put(ChooseTikuContract.ChooseTikuColumns.USER_ANSWER,this.USER_ANSWER);
        values.put(ChooseTikuContract.ChooseTikuColumns.USER_SCORE,this.USER_SCORE);
        values.put(ChooseTikuContract.ChooseTikuColumns.SCORE,this.SCORE);

        values.put(ChooseTikuContract.ChooseTikuColumns.ISXIAOTI,this.ISXIAOTI);
        values.put(ChooseTikuContract.ChooseTikuColumns.USER,this.USER);
        values.put(ChooseTikuContract.ChooseTikuColumns.DATA0,this.DATA0);
        return context.getContentResolver().insert(ChooseTikuContract.CONTENT_URI, values);
    }


    /**
     * Refreshes the paper and question metadata, TIMU_ANSWER, ISXIAOTI, SCORE and USER. It leaves
     * TIMU_CONTENT, TIMU_CHOICE, TIMU_EXPLAIN, USER_ANSWER, USER_SCORE and DATA0 as they are
     * stored, so the saved user answer and user score survive this call.
     */
    public void update4(Context context) {
        if (context == null) return;
        ContentValues values = new ContentValues();
        values.put(ChooseTikuContract.ChooseTikuColumns.SERVER_ID,this.SERVER_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.PARENT_ID,this.PARENT_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_ID,this.SUBJECT_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.PAPER_ID,this.PAPER_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_TYPE,this.SUBJECT_TYPE);

        values.put(ChooseTikuContract.ChooseTikuColumns.SHOUCANG_ID,this.SHOUCANG_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.SHICHANG,this.SHICHANG);
        values.put(ChooseTikuContract.ChooseTikuColumns.CURRENT_TIMU,this.CURRENT_TIMU);
        values.put(ChooseTikuContract.ChooseTikuColumns.CURRENT_INDEX,this.CURRENT_INDEX);
        values.put(ChooseTikuContract.ChooseTikuColumns.CHOICE_NUM,this.CHOICE_NUM);

        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_NAME,this.SUBJECT_NAME);
        values.put(ChooseTikuContract.ChooseTikuColumns.PAPER_TYPE_NAME,this.PAPER_TYPE_NAME);
        values.put(ChooseTikuContract.ChooseTikuColumns.SUBJECT_TYPE_NAME,this.SUBJECT_TYPE_NAME);
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_ANSWER,this.TIMU_ANSWER);
        values.put(ChooseTikuContract.ChooseTikuColumns.ISXIAOTI,this.ISXIAOTI);
        values.put(ChooseTikuContract.ChooseTikuColumns.SCORE,this.SCORE);
        values.put(ChooseTikuContract.ChooseTikuColumns.USER,this.USER);
        // For SERVER_ID 301 and group id 9 the filter reads server_id=301 and user='9'. The USER
        // value written above should equal that group id, or the row drops out of later filters.
        context.getContentResolver().update(ChooseTikuContract.CONTENT_URI, values,
                ChooseTikuContract.ChooseTikuColumns.SERVER_ID + "="
                        + this.SERVER_ID + " and "
                        + ChooseTikuContract.ChooseTikuColumns.USER + "='"
                        + AppPreferences.getUserGroupId() + "'", null);
    }

    /**
     * Changes only USER_ANSWER in effect. SERVER_ID is written too, but it equals the value the
     * filter matched, so it stays the same. Call this after insert4, because a missing row is not
     * created here.
     */
    public void updateUserAnswer(Context context) {
        if (context == null) return;
        ContentValues values = new ContentValues();
        values.put(ChooseTikuContract.ChooseTikuColumns.SERVER_ID,this.SERVER_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.USER_ANSWER,this.USER_ANSWER);

        context.getContentResolver().update(ChooseTikuContract.CONTENT_URI, values,
                ChooseTikuContract.ChooseTikuColumns.SERVER_ID + "="
                        + this.SERVER_ID + " and "
                        + ChooseTikuContract.ChooseTikuColumns.USER + "='"
                        + AppPreferences.getUserGroupId() + "'", null);
    }


    /**
     * Follows the same pattern as updateUserAnswer, but for DATA0 alone. update4 and updateTimu
     * never write DATA0, so it changes only through insert4 or this method.
     */
    public void updateData0(Context context) {
        if (context == null) return;
        ContentValues values = new ContentValues();
        values.put(ChooseTikuContract.ChooseTikuColumns.SERVER_ID,this.SERVER_ID);
        values.put(ChooseTikuContract.ChooseTikuColumns.DATA0,this.DATA0);

        context.getContentResolver().update(ChooseTikuContract.CONTENT_URI, values,
                ChooseTikuContract.ChooseTikuColumns.SERVER_ID + "="
                        + this.SERVER_ID + " and "
                        + ChooseTikuContract.ChooseTikuColumns.USER + "='"
                        + AppPreferences.getUserGroupId() + "'", null);
    }

    /**
     * Writes USER_SCORE alone. Unlike the two methods above, it leaves server_id out of the
     * values, which makes no difference because the filter already fixes it.
     */
    public void updateUserScore(Context context){
        if (context == null) return;
        ContentValues values = new ContentValues();
        values.put(ChooseTikuContract.ChooseTikuColumns.USER_SCORE,this.USER_SCORE);

        context.getContentResolver().update(ChooseTikuContract.CONTENT_URI, values,
                ChooseTikuContract.ChooseTikuColumns.SERVER_ID + "="
                        + this.SERVER_ID + " and "
                        + ChooseTikuContract.ChooseTikuColumns.USER + "='"
                        + AppPreferences.getUserGroupId() + "'", null);
    }

    /**
     * Replaces the question text, choices, answer, explanation, SCORE and ISXIAOTI, and also USER.
     * If USER differs from the group id the filter uses, the row stops matching these filters
     * afterwards.
     */
    public void updateTimu(Context context){
        if (context == null) return;
        ContentValues values = new ContentValues();
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_CONTENT,this.TIMU_CONTENT);
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_CHOICE,this.TIMU_CHOICE);
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_ANSWER,this.TIMU_ANSWER);
        values.put(ChooseTikuContract.ChooseTikuColumns.TIMU_EXPLAIN,this.TIMU_EXPLAIN);
        values.put(ChooseTikuContract.ChooseTikuColumns.SCORE,this.SCORE);
        values.put(ChooseTikuContract.ChooseTikuColumns.ISXIAOTI,this.ISXIAOTI);
        values.put(ChooseTikuContract.ChooseTikuColumns.USER,this.USER);

        context.getContentResolver().update(ChooseTikuContract.CONTENT_URI, values,
                ChooseTikuContract.ChooseTikuColumns.SERVER_ID + "="
                        + this.SERVER_ID + " and "
                        + ChooseTikuContract.ChooseTikuColumns.USER + "='"
                        + AppPreferences.getUserGroupId() + "'", null);
    }



}
