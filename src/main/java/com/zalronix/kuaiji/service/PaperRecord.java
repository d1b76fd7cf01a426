/*
 * Holds one saved exam record and writes it to the paper table through the content resolver.
 * insert and update both send the full column set built by values(), which stamps the user table
 * id read from AppPreferences at call time, so the row is always written under the user signed in
 * when the call runs. update finds the row by server_id and that same user id.
 */
package com.zalronix.kuaiji.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

/**
 * One saved exam record of the paper table (PaperContract), keyed by server_id and the user table
 * id, the key ExamDataHelper.hasPaper and getPapers read with. Not the paper-list row of
 * provider.PaperRecord.
 */
public class PaperRecord {
    public int serverId;
    public int examId;
    public int paperType;
    public String paperId;
    public String lastId;
    public String rId;
    public String userGroupId;
    public String paperName;
    public String paperTypeName;
    public String allNum;
    public String examTime;
    public String isSave;
    public String isRec;
    public String kaoshiTime;
    public String num;
    public String rightNum;
    public String shengyuTime;
    public String zuotiMoshi;
    public String state;
    public String yizuoTimuNum;
    public long saveTime;

    public Uri insert(Context context) {
        if (context == null) {
            // With no context nothing is written and the caller gets null instead of a row URI.
            return null;
        }
        return context.getContentResolver().insert(PaperContract.CONTENT_URI, values());
    }

    public void update(Context context) {
        if (context == null) {
            return;
        }
        // Every column is rewritten, server_id and user included, but values() puts the same
        // server id and user id that the where arguments match, so the row key does not change.
        context.getContentResolver().update(PaperContract.CONTENT_URI, values(), "server_id=? and user=?",
                new String[]{String.valueOf(serverId), AppPreferences.getUserTableId()});
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        // The user column comes from AppPreferences, not from a field of this record.
        values.put("user", AppPreferences.getUserTableId());
        values.put("server_id", serverId);
        values.put("exam_id", examId);
        values.put("paper_type", paperType);
        values.put("paper_id", paperId);
        values.put("last_id", lastId);
        values.put("r_id", rId);
        values.put("user_group_id", userGroupId);
        values.put("paper_name", paperName);
        values.put("paper_type_name", paperTypeName);
        values.put("all_num", allNum);
        values.put("exam_time", examTime);
        values.put("is_save", isSave);
        values.put("is_rec", isRec);
        values.put("kaoshi_time", kaoshiTime);
        values.put("num", num);
        values.put("right_num", rightNum);
        values.put("shengyu_time", shengyuTime);
        values.put("zuoti_moshi", zuotiMoshi);
        values.put("state", state);
        values.put("yizuo_timu_num", yizuoTimuNum);
        // save_time is the only long column; counts such as all_num and right_num are stored as
        // the strings given.
        values.put("save_time", saveTime);
        return values;
    }
}
