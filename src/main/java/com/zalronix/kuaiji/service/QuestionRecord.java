/*
 * Holds one cached question of a paper, with the paper's progress fields copied onto it, and
 * writes it to the paperquestion table. insert writes every column and takes the user column from
 * this record's own user field. Every update method goes through write(), which matches rows by
 * server_id, paper_id and the user table id from AppPreferences, so updates reach a row only when
 * its stored user equals that id. The update methods differ only in which columns they send: all
 * of them, the paper progress set, the answer set, or the favourite id alone.
 */
package com.zalronix.kuaiji.service;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.zalronix.kuaiji.api.AppPreferences;

/**
 * One cached question of the paperquestion table (PaperQuestionContract). Rows are keyed by
 * server_id, paper_id and the user table id, as ExamDataHelper.hasPaperQuestion reads them.
 */
public class QuestionRecord {
    public int serverId;
    public int paperId;
    public int zuotiMoshi;
    public int subjectId;
    public int subjectType;
    /**
     * Stored in the shichang column, not in one named after this field.
     */
    public int yongShiTime;
    public int currentTimu;
    public int currentIndex;
    public int isXiaoti;
    public int doCount;
    public int rightCount;
    public int userAllCount;
    public int userRightCount;
    public String shoucangId;
    public String sbjNandu;
    public String subjectTypeName;
    public String sbjTypeName;
    public String paperTypeName;
    public String timuContentList;
    public String timuChoice;
    public String timuAnswer;
    public String timuExplain;
    public String timuKaodian;
    public String userAnswer;
    public String score;
    public String user;
    public String updateTime;
    public String shareUrl;
    public String paperScore;
    public String paperIsBaocun;
    public String paperQuanZhanScore;
    public String paperYizuoTimu;
    public String paperShengyuTime;
    public String paperShareUrl;
    /**
     * The only float column; it goes into paper_time_limit.
     */
    public float paperTimeLimit;
    public String quanZhanZuoDa;
    public String quanZhanRightRate;
    public String yiCuoXiang;
    public String data0;
    public String data1;

    public Uri insert(Context context) {
        if (context == null) {
            return null;
        }
        // allValues has no user column, so insert adds it here from the field; update leaves the
        // stored user as inserted.
        ContentValues values = allValues();
        values.put("user", user);
        return context.getContentResolver().insert(PaperQuestionContract.CONTENT_URI, values);
    }

    public void update(Context context) {
        // Sends every column but user; server_id and paper_id are rewritten with the same values
        // the where clause matches.
        write(context, allValues());
    }

    /** The paper's progress columns of this question row. */
    public void updateProgress(Context context) {
        // Five paper-level columns: remaining time, saved flag, done count and both scores. The
        // answer, favourite id and time spent are left as they are.
        ContentValues values = new ContentValues();
        values.put("paper_shengyu_time", paperShengyuTime);
        values.put("paper_is_baocun", paperIsBaocun);
        values.put("paper_yizuo_timu", paperYizuoTimu);
        values.put("paper_quan_zhan_score", paperQuanZhanScore);
        values.put("paper_score", paperScore);
        write(context, values);
    }

    public void updateAnswer(Context context) {
        // Unlike updateProgress, this sends the question's answer, favourite id and time spent
        // (shichang) but not the two score columns.
        ContentValues values = new ContentValues();
        values.put("shoucang_id", shoucangId);
        values.put("paper_shengyu_time", paperShengyuTime);
        values.put("paper_is_baocun", paperIsBaocun);
        values.put("paper_yizuo_timu", paperYizuoTimu);
        values.put("user_answer", userAnswer);
        values.put("shichang", yongShiTime);
        write(context, values);
    }

    public void updateShoucang(Context context) {
        // Only the favourite id changes; every other column keeps its stored value.
        ContentValues values = new ContentValues();
        values.put("shoucang_id", shoucangId);
        write(context, values);
    }

    private void write(Context context, ContentValues values) {
        // A null context writes nothing and returns without an error.
        if (context == null) {
            return;
        }
        // Because paper_id is part of the key, the same server_id may have one row per paper and
        // per user, and only the row of this paper and the current user is changed.
        context.getContentResolver().update(PaperQuestionContract.CONTENT_URI, values, "server_id=? and paper_id=? and user=?",
                new String[]{String.valueOf(serverId), String.valueOf(paperId), AppPreferences.getUserTableId()});
    }

    /**
     * The full column set shared by insert and update; user is the one column it leaves out.
     */
    private ContentValues allValues() {
        ContentValues values = new ContentValues();
        values.put("server_id", serverId);
        values.put("paper_id", paperId);
        values.put("zuoti_moshi", zuotiMoshi);
        values.put("subject_id", subjectId);
        values.put("subject_type", subjectType);
        values.put("shoucang_id", shoucangId);
        values.put("shichang", yongShiTime);
        values.put("paper_type_name", paperTypeName);
        values.put("current_timu", currentTimu);
        values.put("current_index", currentIndex);
        values.put("sbj_nandu", sbjNandu);
        values.put("subject_type_name", subjectTypeName);
        values.put("timu_content_list", timuContentList);
        values.put("timu_choice", timuChoice);
        values.put("timu_answer", timuAnswer);
        values.put("timu_explain", timuExplain);
        values.put("timu_kaodian", timuKaodian);
        values.put("user_answer", userAnswer);
        values.put("score", score);
        values.put("isxiaoti", isXiaoti);
        values.put("do_count", doCount);
        values.put("right_count", rightCount);
        values.put("user_all_count", userAllCount);
        values.put("user_right_count", userRightCount);
        values.put("update_time", updateTime);
        values.put("share_url", shareUrl);
        values.put("paper_score", paperScore);
        values.put("paper_is_baocun", paperIsBaocun);
        values.put("paper_quan_zhan_score", paperQuanZhanScore);
        values.put("paper_yizuo_timu", paperYizuoTimu);
        values.put("paper_shengyu_time", paperShengyuTime);
        values.put("paper_share_url", paperShareUrl);
        values.put("paper_time_limit", paperTimeLimit);
        values.put("quan_zhan_zuo_da", quanZhanZuoDa);
        values.put("quan_zhan_right_rate", quanZhanRightRate);
        values.put("yi_cuo_xiang", yiCuoXiang);
        values.put("data0", data0);
        values.put("data1", data1);
        return values;
    }
}
