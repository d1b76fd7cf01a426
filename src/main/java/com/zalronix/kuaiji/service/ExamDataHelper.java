/*
 * Reads and writes the app's local content-provider tables for video downloads, classes,
 * favorites, saved papers, paper questions and answered question-bank rows. Most methods build a
 * SQL selection string and run it through the context's ContentResolver, closing any cursor they
 * open unless they hand it back to the caller. The class keeps no state of its own; what the
 * methods share is the provider data and the user key read from AppPreferences, where
 * getUserTableId scopes the favorite, collect, class, course, paper and paper-question tables and
 * getUserGroupId scopes the ChooseTiku and ChooseTikuType tables. Download rows move between
 * numeric download_status values through updateState, recoverPausedRecords and resetDownload,
 * while savePaper and savePaperQuestion call hasPaper and hasPaperQuestion first to choose between
 * insert and update. The ChooseTiku readers share isAnswerCorrect, formatAnswerLetters and
 * joinList to grade answers, total scores and build the upload JSON.
 */
package com.zalronix.kuaiji.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalronix.kuaiji.api.AppPreferences;
import com.zalronix.kuaiji.api.UserSession;
import com.zalronix.kuaiji.httpbean.QuestionsBean;
import com.zalronix.kuaiji.httpbean.ZYHistoricalTest;
import com.zalronix.kuaiji.network.RequestParams;
import com.zalronix.kuaiji.provider.ChooseTikuContract;
import com.zalronix.kuaiji.provider.ChooseTikuData;
import com.zalronix.kuaiji.provider.ChooseTikuTypeContract;
import com.zalronix.kuaiji.provider.ClassContract;
import com.zalronix.kuaiji.provider.CourseContract;
import com.zalronix.kuaiji.utils.ListUtils;
import com.zalronix.kuaiji.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ExamDataHelper {
    /**
     * Returns true only when the first favorite row for this server_id under the current table
     * user has an _id above zero. A null context, a null cursor or no matching row all give false,
     * and any cursor that was opened is closed before returning.
     */
    public static boolean hasFavorite(Context context, int classId) {
        if (context == null) {
            return false;
        }
        Cursor cursor = context.getContentResolver().query(FavoriteContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPreferences.getUserTableId() + "' and server_id=" + classId, null, null);
        boolean hasData = false;
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
            hasData = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return hasData;
    }

    /**
     * Runs the same check as hasFavorite against the collect table. The first matching row must
     * have a positive _id, and the cursor is closed whatever the outcome.
     */
    public static boolean hasCollect(Context context, int classId) {
        if (context == null) {
            return false;
        }
        Cursor cursor = context.getContentResolver().query(CollectContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPreferences.getUserTableId() + "' and server_id=" + classId, null, null);
        boolean hasData = false;
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
            hasData = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return hasData;
    }

    /**
     * True when the course (download) table holds a row with this server_id for the current user.
     */
    public static boolean isExist(Context context, int serverId, int examId, int subjectId) {
        if (context == null) {
            return false;
        }
        // Only the _id column is fetched. The row counts as present when the first row's _id is
        // above zero, which is the same test hasFavorite uses.
        Cursor cursor = context.getContentResolver().query(CourseContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPreferences.getUserTableId() + "' and server_id=" + serverId, null, null);
        boolean hasData = false;
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
            hasData = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return hasData;
    }

    /**
     * Returns a ClassInfo even when no class row matches, with its fields left at their defaults,
     * so a missing row is not signalled by null. Null comes back only for a null context. When
     * several rows match, only the first is read.
     */
    public static ClassInfo getClassInfo(Context context, int classId) {
        if (context == null) {
            return null;
        }
        ClassInfo info = new ClassInfo();
        Cursor cursor = context.getContentResolver().query(ClassContract.CONTENT_URI, null, "server_id=" + classId + " and user='" + AppPreferences.getUserTableId() + "'", null, null);
        if (cursor != null && cursor.moveToFirst()) {
            info.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
            info.examId = cursor.getInt(cursor.getColumnIndex("exam_id"));
            info.subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
            info.classtypeId = cursor.getInt(cursor.getColumnIndex("classtype_id"));
            info.name = cursor.getString(cursor.getColumnIndex("name"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return info;
    }

    /**
     * Unlike getClassInfo, this returns null when the course table has no row for this serverId
     * for the current user. Otherwise every mapped column is filled from the first matching row.
     */
    public static DownloadContract getDownloadInfo(Context context, int serverId) {
        if (context == null) {
            return null;
        }
        // result stays null until a row has been read, so the filled contract is handed out only
        // when the cursor had a first row.
        DownloadContract result = null;
        DownloadContract contract = new DownloadContract();
        Cursor cursor = context.getContentResolver().query(CourseContract.CONTENT_URI, null, "user='" + AppPreferences.getUserTableId() + "' and server_id=" + serverId, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            contract.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
            contract.examId = cursor.getInt(cursor.getColumnIndex("exam_id"));
            contract.subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
            contract.classtypeId = cursor.getInt(cursor.getColumnIndex("classtype_id"));
            contract.classId = cursor.getInt(cursor.getColumnIndex("class_id"));
            contract.playUrl = cursor.getString(cursor.getColumnIndex("play_url"));
            contract.tsTopUrl = cursor.getString(cursor.getColumnIndex("tstopurl"));
            contract.name = cursor.getString(cursor.getColumnIndex("name"));
            contract.downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
            contract.downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
            contract.totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
            contract.playTime = cursor.getLong(cursor.getColumnIndex("play_time"));
            contract.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
            // A null local_path becomes an empty string, so a contract returned from here never
            // carries a null localPath.
            if (contract.localPath == null) {
                contract.localPath = "";
            }
            result = contract;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Zero means no filter for examId and classId. For example, examId 5 with classId 0 gives
     * user='…' and exam_id=5. The cursor is returned open, and the caller must close it.
     */
    public static Cursor queryDownloads(Context context, int examId, int classId) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPreferences.getUserTableId() + "'";
        if (examId != 0) {
            selection = selection + " and exam_id=" + examId;
        }
        if (classId != 0) {
            selection = selection + " and class_id=" + classId;
        }
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
    }

    /**
     * Removes every paper-question row of the current table user for one paper. There is no
     * null-context guard here, so context must not be null.
     */
    public static void deletePaperQuestions(Context context, int paperServerId) {
        String selection = "user='" + AppPreferences.getUserTableId() + "' and (paper_id=" + paperServerId + ")";
        context.getContentResolver().delete(PaperQuestionContract.CONTENT_URI, selection, null);
    }

    /**
     * Collects the distinct class_id values of rows with download_status 4, which are the same
     * rows queryFinished returns. When no such row exists the method returns null rather than an
     * empty set, so callers must check for null.
     */
    public static HashSet<Integer> getDownloadedClassIds(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPreferences.getUserTableId() + "' and download_status=4";
        Cursor cursor = context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
        HashSet<Integer> classIds = new HashSet<>();
        HashSet<Integer> result = null;
        // moveToFirst confirms that at least one row exists. The loop then visits every position
        // by index up to getCount.
        if (cursor != null && cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                classIds.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("class_id"))));
            }
            result = classIds;
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns an open cursor over the current user's rows in download_status 1. The caller owns
     * the cursor and must close it.
     */
    public static Cursor queryDownloading(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPreferences.getUserTableId() + "' and (download_status=1)";
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
    }

    /**
     * Uses the same pattern as queryDownloading for download_status 3. The returned cursor is left
     * for the caller to close.
     */
    public static Cursor queryPaused(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPreferences.getUserTableId() + "' and (download_status=3)";
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
    }

    /**
     * Matches statuses 1, 2 and 3 together, meaning every row that is neither at 0 after
     * resetDownload nor at 4. The caller closes the returned cursor.
     */
    public static Cursor queryUnfinished(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPreferences.getUserTableId() + "' and (download_status=1 or download_status=2 or download_status=3)";
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
    }

    /**
     * Uses the same selection as getDownloadedClassIds and getFinishedDownloads, download_status
     * 4, but returns it as an open cursor that the caller closes.
     */
    public static Cursor queryFinished(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPreferences.getUserTableId() + "' and download_status=4";
        return context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
    }

    /**
     * Maps every status-4 row to a DownloadContract, either across all classes when classId is -1
     * or for one class otherwise. It returns an empty list, not null, when nothing matches; null
     * comes back only for a null context. The column mapping is the same as in getDownloadInfo and
     * has to be kept in step with it.
     */
    public static ArrayList<DownloadContract> getFinishedDownloads(Context context, int classId) {
        if (context == null) {
            return null;
        }
        // -1 is the only sentinel value. Zero or any other value is used as a literal class_id.
        String selection = classId == -1 ? "user='" + AppPreferences.getUserTableId() + "' and download_status=4" : "user='" + AppPreferences.getUserTableId() + "' and download_status=4 and class_id=" + classId;
        Cursor cursor = context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
        ArrayList<DownloadContract> downloadContracts = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                DownloadContract contract = new DownloadContract();
                contract.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                contract.examId = cursor.getInt(cursor.getColumnIndex("exam_id"));
                contract.subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
                contract.classtypeId = cursor.getInt(cursor.getColumnIndex("classtype_id"));
                contract.classId = cursor.getInt(cursor.getColumnIndex("class_id"));
                contract.playUrl = cursor.getString(cursor.getColumnIndex("play_url"));
                contract.tsTopUrl = cursor.getString(cursor.getColumnIndex("tstopurl"));
                contract.name = cursor.getString(cursor.getColumnIndex("name"));
                contract.downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
                contract.downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
                contract.totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
                contract.playTime = cursor.getLong(cursor.getColumnIndex("play_time"));
                contract.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
                if (contract.localPath == null) {
                    contract.localPath = "";
                }
                downloadContracts.add(contract);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return downloadContracts;
    }

    /**
     * Writes download_size on every course row of the current user with this server_id. When no
     * row matches, the update changes nothing and no row is inserted.
     */
    public static void updateDownloadSize(Context context, int serverId, long downloadSize) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("download_size", Long.valueOf(downloadSize));
        context.getContentResolver().update(CourseContract.CONTENT_URI, values, "server_id=" + serverId + " and user='" + AppPreferences.getUserTableId() + "'", null);
    }

    /**
     * Uses the same update pattern as updateDownloadSize for total_size. Nothing is written when
     * no row matches.
     */
    public static void updateTotalSize(Context context, int serverId, long totalSize) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("total_size", Long.valueOf(totalSize));
        context.getContentResolver().update(CourseContract.CONTENT_URI, values, "server_id=" + serverId + " and user='" + AppPreferences.getUserTableId() + "'", null);
    }

    /**
     * Sets download_status. The values used elsewhere in this class are 0 (resetDownload), 1 and 3
     * (queryDownloading, queryPaused), 2 (recoverPausedRecords) and 4 (queryFinished).
     */
    public static void updateState(Context context, int serverId, int downloadStatus) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("download_status", Integer.valueOf(downloadStatus));
        context.getContentResolver().update(CourseContract.CONTENT_URI, values, "server_id=" + serverId + " and user='" + AppPreferences.getUserTableId() + "'", null);
    }

    /**
     * Uses the same update pattern for local_path. A null localPath is stored as null, and
     * getDownloadInfo later reads it back as an empty string.
     */
    public static void updateLocalPath(Context context, int serverId, String localPath) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("local_path", localPath);
        context.getContentResolver().update(CourseContract.CONTENT_URI, values, "server_id=" + serverId + " and user='" + AppPreferences.getUserTableId() + "'", null);
    }

    /** Returns the 32 characters following the marker, or null when the marker is absent. */
    public static String clearLinkPrefix(String link) {
        // Null or empty input returns null before the marker is searched for.
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        if (!link.contains("67AE89F2DA8AA679_")) {
            return null;
        }
        // Only the first occurrence of the marker counts. With the marker at index 10, the slice
        // starts at 10 plus the marker's length and runs 32 characters from there.
        int start = link.indexOf("67AE89F2DA8AA679_") + "67AE89F2DA8AA679_".length();
        return link.substring(start, start + 32);
    }

    /**
     * Deletes the file at videoPath, then puts the row back to status 0 with an empty local_path
     * and zero sizes. After that, neither queryUnfinished nor queryFinished returns the row. The
     * path comes from the caller, not from the stored row.
     */
    public static void resetDownload(Context context, int serverId, String videoPath) {
        if (context == null) {
            return;
        }
        ListUtils.deleteFile(videoPath);
        ContentValues values = new ContentValues();
        values.put("download_status", (Integer) 0);
        values.put("local_path", "");
        values.put("download_size", (Integer) 0);
        values.put("total_size", (Integer) 0);
        context.getContentResolver().update(CourseContract.CONTENT_URI, values, "server_id=" + serverId + " and user='" + AppPreferences.getUserTableId() + "'", null);
    }

    /**
     * Uses only the first paused row and rereads it through getDownloadInfo. The result is the full
     * row, or null when no row is paused.
     */
    public static DownloadContract getDownloadPausedContract(Context context) {
        if (context == null) {
            return null;
        }
        String selection = "user='" + AppPreferences.getUserTableId() + "' and download_status=3";
        Cursor cursor = context.getContentResolver().query(CourseContract.CONTENT_URI, null, selection, null, null);
        DownloadContract contract = null;
        if (cursor != null && cursor.moveToFirst()) {
            // Only server_id is taken from the paused row. getDownloadInfo then runs its own query
            // while this cursor is still open, and this cursor is closed afterwards.
            contract = getDownloadInfo(context, cursor.getInt(cursor.getColumnIndex("server_id")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return contract;
    }

    /**
     * Moves every row of the current user in status 1 or 3 to status 2 in a single update. Rows at
     * 0, 2 or 4 are left as they are.
     */
    public static void recoverPausedRecords(Context context) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("download_status", (Integer) 2);
        context.getContentResolver().update(CourseContract.CONTENT_URI, values, "user='" + AppPreferences.getUserTableId() + "' and (download_status=1 or download_status=3)", null);
    }

    public static boolean hasPaper(Context context, String paperServerId) {
        if (context == null) {
            return false;
        }
        boolean hasData = false;
        // paperServerId is placed in the selection without quotes, so it has to be numeric text.
        // The paper counts as present only when the first match has a positive _id.
        Cursor cursor = context.getContentResolver().query(PaperContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPreferences.getUserTableId() + "' and server_id=" + paperServerId, null, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
            hasData = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return hasData;
    }

    /**
     * Builds a paper row from the bean and chooses insert or update with hasPaper on localId, the
     * server_id the row is stored and updated under. saveTime is set to the current time on every
     * call.
     */
    public static void savePaper(Context context, ZYHistoricalTest.DataBean bean, int type, int localId) {
        PaperRecord record = new PaperRecord();
        // paperId is stored as text through string concatenation, while serverId takes the
        // caller's localId rather than any id from the bean.
        record.paperId = bean.getPaperId() + "";
        record.lastId = bean.getLastId();
        record.rId = bean.getRId();
        record.paperType = type;
        record.serverId = localId;
        // examId comes from UserSession, not from the bean. getPapers also filters on
        // UserSession.getExamId(), so it finds this row only while the same exam is selected.
        record.examId = UserSession.getExamId();
        record.userGroupId = bean.getUserGroupId();
        record.paperName = bean.getPaperName();
        record.paperTypeName = bean.getPaperTypeName();
        record.allNum = bean.getAllNum();
        record.examTime = bean.getExamTime();
        record.isSave = bean.getIsBaoCun();
        record.isRec = bean.getIsRec();
        record.kaoshiTime = bean.getKaoShiTime();
        record.num = bean.getNum();
        record.rightNum = bean.getReallyNum();
        record.shengyuTime = bean.getShengYuShiJian();
        record.zuotiMoshi = bean.getZuoTiMoShi();
        record.state = bean.getState();
        record.yizuoTimuNum = bean.getYiZuoTiMuShu();
        record.saveTime = System.currentTimeMillis();
        // localId is turned into text for hasPaper, which puts it into the selection unquoted.
        if (!hasPaper(context, localId + "")) {
            record.insert(context);
        } else {
            record.update(context);
        }
    }

    /**
     * Returns every saved paper of the current exam with the given paper_type and server_id for
     * the current table user, which are the rows savePaper stores under its localId. It returns an
     * empty list when none match. save_time and the user group id are not read back here.
     */
    public static List<PaperRecord> getPapers(Context context, int type, int serverId) {
        if (context == null) {
            return null;
        }
        List<PaperRecord> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(PaperContract.CONTENT_URI, null, "exam_id='" + UserSession.getExamId() + "' and paper_type=" + type + " and server_id=" + serverId + " and user='" + AppPreferences.getUserTableId() + "'", null, null);
        if (cursor != null) {
            // moveToNext starts from the position before the first row, so the loop visits every
            // row without a moveToFirst call.
            while (cursor.moveToNext()) {
                PaperRecord record = new PaperRecord();
                record.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                record.paperId = cursor.getString(cursor.getColumnIndex("paper_id"));
                record.lastId = cursor.getString(cursor.getColumnIndex("last_id"));
                record.rId = cursor.getString(cursor.getColumnIndex("r_id"));
                record.paperType = cursor.getInt(cursor.getColumnIndex("paper_type"));
                record.examId = cursor.getInt(cursor.getColumnIndex("exam_id"));
                record.paperName = cursor.getString(cursor.getColumnIndex("paper_name"));
                record.paperTypeName = cursor.getString(cursor.getColumnIndex("paper_type_name"));
                record.allNum = cursor.getString(cursor.getColumnIndex("all_num"));
                record.examTime = cursor.getString(cursor.getColumnIndex("exam_time"));
                record.isSave = cursor.getString(cursor.getColumnIndex("is_save"));
                record.isRec = cursor.getString(cursor.getColumnIndex("is_rec"));
                record.kaoshiTime = cursor.getString(cursor.getColumnIndex("kaoshi_time"));
                record.num = cursor.getString(cursor.getColumnIndex("num"));
                record.rightNum = cursor.getString(cursor.getColumnIndex("right_num"));
                record.shengyuTime = cursor.getString(cursor.getColumnIndex("shengyu_time"));
                record.zuotiMoshi = cursor.getString(cursor.getColumnIndex("zuoti_moshi"));
                record.state = cursor.getString(cursor.getColumnIndex("state"));
                record.yizuoTimuNum = cursor.getString(cursor.getColumnIndex("yizuo_timu_num"));
                list.add(record);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns true when a paper-question row for this paper has update_time equal to time. A null
     * or empty time is compared as "0". time is passed as a bound argument, so it is matched as a
     * value rather than spliced into the SQL.
     */
    public static boolean hasPaperQuestionsAt(Context context, int paperId, String time) {
        if (context == null) {
            return false;
        }
        boolean hasData = false;
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        Cursor cursor = context.getContentResolver().query(PaperQuestionContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPreferences.getUserTableId() + "' and update_time=? and paper_id=" + paperId, new String[]{time}, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
            hasData = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return hasData;
    }

    /**
     * Tests for a row with this server_id and paper_id pair. savePaperQuestion and the three
     * update methods below use this same key to choose between insert, update or doing nothing.
     */
    public static boolean hasPaperQuestion(Context context, int serverId, int paperId) {
        if (context == null) {
            return false;
        }
        boolean hasData = false;
        Cursor cursor = context.getContentResolver().query(PaperQuestionContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPreferences.getUserTableId() + "' and server_id=" + serverId + " and paper_id=" + paperId, null, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("_id")) > 0) {
            hasData = true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return hasData;
    }

    /**
     * Copies one question bean plus the paper-level values into a QuestionRecord and upserts it,
     * keyed by the bean's sbjId and paperId. index is stored as currentTimu, which
     * getPaperQuestions sorts on, so it fixes the question's place within the paper.
     */
    public static void savePaperQuestion(Context context, QuestionsBean bean, int index, int currentIndex, int paperId, int zuotiMoshi, int subjectId, String shareUrl, String isSave, String score, String leftTime, float timeLimit, String finishCount, String updateTime, String data0, String data1) {
        Gson gson = new Gson();
        QuestionRecord record = new QuestionRecord();
        record.serverId = bean.getSbjId();
        record.zuotiMoshi = zuotiMoshi;
        record.paperId = paperId;
        record.subjectId = subjectId;
        record.subjectType = bean.getSbjType();
        record.shoucangId = bean.getShouCangId();
        record.yongShiTime = bean.getYongShiTime();
        record.currentTimu = index;
        record.currentIndex = currentIndex;
        record.sbjNandu = bean.getSbjNanDu();
        // subjectTypeName and sbjTypeName both take getSbjTypeName, so the two fields always hold
        // the same text after a save.
        record.subjectTypeName = bean.getSbjTypeName();
        record.sbjTypeName = bean.getSbjTypeName();
        // The content, choice, explanation and kaodian lists are stored as Gson JSON text.
        // getPaperQuestions returns these columns as the raw strings without parsing them.
        record.timuContentList = gson.toJson(bean.getSbjContentList());
        record.timuChoice = gson.toJson(bean.getSbjChoice());
        record.timuAnswer = bean.getAnswer();
        record.timuExplain = gson.toJson(bean.getExplainList());
        record.timuKaodian = gson.toJson(bean.getKaoDianList());
        record.userAnswer = bean.getLastAnswer();
        record.score = bean.getScore();
        // Rows saved through this method always carry isXiaoti 0.
        record.isXiaoti = 0;
        record.doCount = bean.getDoCount();
        record.rightCount = bean.getRightCount();
        record.userAllCount = bean.getUserAllCount();
        record.userRightCount = bean.getUserRightCount();
        // The record carries the table user key, which is the same value the readers below put in
        // their user='…' filter.
        record.user = AppPreferences.getUserTableId();
        record.paperShareUrl = shareUrl;
        record.paperIsBaocun = isSave;
        record.paperQuanZhanScore = score;
        record.paperShengyuTime = leftTime;
        record.paperTimeLimit = timeLimit;
        record.paperYizuoTimu = finishCount;
        record.quanZhanZuoDa = bean.getQuanZhanZuoDa();
        record.quanZhanRightRate = bean.getQuanZhanRightRate();
        record.yiCuoXiang = bean.getYiCuoXiang();
        record.updateTime = updateTime;
        record.data0 = data0;
        record.data1 = data1;
        if (!hasPaperQuestion(context, bean.getSbjId(), paperId)) {
            record.insert(context);
        } else {
            record.update(context);
        }
    }

    /**
     * Returns all stored questions of one paper for the current table user, ordered by
     * current_timu ascending. For example, rows saved with index 3, 1 and 2 come back as 1, 2, 3.
     * paper_id is compared as a quoted value.
     */
    public static List<QuestionRecord> getPaperQuestions(Context context, int paperId, int type, int serverId) {
        if (context == null) {
            return null;
        }
        List<QuestionRecord> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(PaperQuestionContract.CONTENT_URI, null, "paper_id='" + paperId + "' and user='" + AppPreferences.getUserTableId() + "'", null, "current_timu ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                QuestionRecord record = new QuestionRecord();
                record.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                record.paperId = cursor.getInt(cursor.getColumnIndex("paper_id"));
                record.zuotiMoshi = cursor.getInt(cursor.getColumnIndex("zuoti_moshi"));
                record.subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
                record.subjectType = cursor.getInt(cursor.getColumnIndex("subject_type"));
                record.shoucangId = cursor.getString(cursor.getColumnIndex("shoucang_id"));
                // yongShiTime is read from the shichang column.
                record.yongShiTime = cursor.getInt(cursor.getColumnIndex("shichang"));
                record.paperTypeName = cursor.getString(cursor.getColumnIndex("paper_type_name"));
                record.currentTimu = cursor.getInt(cursor.getColumnIndex("current_timu"));
                record.currentIndex = cursor.getInt(cursor.getColumnIndex("current_index"));
                record.sbjNandu = cursor.getString(cursor.getColumnIndex("sbj_nandu"));
                record.subjectTypeName = cursor.getString(cursor.getColumnIndex("subject_type_name"));
                // Both type-name fields read subject_type_name, matching savePaperQuestion, which
                // fills both from the same bean value.
                record.sbjTypeName = cursor.getString(cursor.getColumnIndex("subject_type_name"));
                record.timuContentList = cursor.getString(cursor.getColumnIndex("timu_content_list"));
                record.timuChoice = cursor.getString(cursor.getColumnIndex("timu_choice"));
                record.timuAnswer = cursor.getString(cursor.getColumnIndex("timu_answer"));
                record.timuExplain = cursor.getString(cursor.getColumnIndex("timu_explain"));
                record.timuKaodian = cursor.getString(cursor.getColumnIndex("timu_kaodian"));
                record.userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));
                record.score = cursor.getString(cursor.getColumnIndex("score"));
                record.isXiaoti = cursor.getInt(cursor.getColumnIndex("isxiaoti"));
                record.doCount = cursor.getInt(cursor.getColumnIndex("do_count"));
                record.rightCount = cursor.getInt(cursor.getColumnIndex("right_count"));
                record.userAllCount = cursor.getInt(cursor.getColumnIndex("user_all_count"));
                record.userRightCount = cursor.getInt(cursor.getColumnIndex("user_right_count"));
                record.updateTime = cursor.getString(cursor.getColumnIndex("update_time"));
                record.shareUrl = cursor.getString(cursor.getColumnIndex("share_url"));
                record.paperScore = cursor.getString(cursor.getColumnIndex("paper_score"));
                record.paperIsBaocun = cursor.getString(cursor.getColumnIndex("paper_is_baocun"));
                record.paperQuanZhanScore = cursor.getString(cursor.getColumnIndex("paper_quan_zhan_score"));
                record.paperYizuoTimu = cursor.getString(cursor.getColumnIndex("paper_yizuo_timu"));
                record.paperShengyuTime = cursor.getString(cursor.getColumnIndex("paper_shengyu_time"));
                record.paperShareUrl = cursor.getString(cursor.getColumnIndex("paper_share_url"));
                record.paperTimeLimit = cursor.getFloat(cursor.getColumnIndex("paper_time_limit"));
                record.quanZhanZuoDa = cursor.getString(cursor.getColumnIndex("quan_zhan_zuo_da"));
                record.quanZhanRightRate = cursor.getString(cursor.getColumnIndex("quan_zhan_right_rate"));
                record.yiCuoXiang = cursor.getString(cursor.getColumnIndex("yi_cuo_xiang"));
                record.data0 = cursor.getString(cursor.getColumnIndex("data0"));
                record.data1 = cursor.getString(cursor.getColumnIndex("data1"));
                list.add(record);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the child questions (isxiaoti 1) of parentId within one paper, subject and
     * zuoti_moshi, with no ORDER BY. It maps only part of what getPaperQuestions reads, so the
     * paper-level fields, share URLs, data0 and data1 stay at their defaults.
     */
    public static List<QuestionRecord> getChildQuestions(Context context, int paperId, int type, int subjectId, int parentId) {
        if (context == null) {
            return null;
        }
        List<QuestionRecord> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(PaperQuestionContract.CONTENT_URI, null, "subject_id='" + subjectId + "' and zuoti_moshi='" + type + "' and paper_id='" + paperId + "' and isxiaoti='1' and parent_id='" + parentId + "' and user='" + AppPreferences.getUserTableId() + "'", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                QuestionRecord record = new QuestionRecord();
                record.serverId = cursor.getInt(cursor.getColumnIndex("server_id"));
                record.paperId = cursor.getInt(cursor.getColumnIndex("paper_id"));
                record.zuotiMoshi = cursor.getInt(cursor.getColumnIndex("zuoti_moshi"));
                record.subjectId = cursor.getInt(cursor.getColumnIndex("subject_id"));
                record.subjectType = cursor.getInt(cursor.getColumnIndex("subject_type"));
                record.shoucangId = cursor.getString(cursor.getColumnIndex("shoucang_id"));
                record.yongShiTime = cursor.getInt(cursor.getColumnIndex("shichang"));
                record.paperTypeName = cursor.getString(cursor.getColumnIndex("paper_type_name"));
                record.currentTimu = cursor.getInt(cursor.getColumnIndex("current_timu"));
                record.currentIndex = cursor.getInt(cursor.getColumnIndex("current_index"));
                record.sbjNandu = cursor.getString(cursor.getColumnIndex("sbj_nandu"));
                record.subjectTypeName = cursor.getString(cursor.getColumnIndex("subject_type_name"));
                record.timuContentList = cursor.getString(cursor.getColumnIndex("timu_content_list"));
                record.timuChoice = cursor.getString(cursor.getColumnIndex("timu_choice"));
                record.timuAnswer = cursor.getString(cursor.getColumnIndex("timu_answer"));
                record.timuExplain = cursor.getString(cursor.getColumnIndex("timu_explain"));
                record.timuKaodian = cursor.getString(cursor.getColumnIndex("timu_kaodian"));
                record.userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));
                record.score = cursor.getString(cursor.getColumnIndex("score"));
                record.isXiaoti = cursor.getInt(cursor.getColumnIndex("isxiaoti"));
                record.doCount = cursor.getInt(cursor.getColumnIndex("do_count"));
                record.rightCount = cursor.getInt(cursor.getColumnIndex("right_count"));
                record.userAllCount = cursor.getInt(cursor.getColumnIndex("user_all_count"));
                record.userRightCount = cursor.getInt(cursor.getColumnIndex("user_right_count"));
                record.updateTime = cursor.getString(cursor.getColumnIndex("update_time"));
                list.add(record);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Updates progress only when the question row already exists; nothing is inserted otherwise.
     * The zhengZaiZuoTi argument is carried in paperQuanZhanScore. Which columns are written is
     * decided by QuestionRecord.updateProgress.
     */
    public static void updatePaperProgress(Context context, int serverId, int paperId, String shengyuTime, String isSave, String yiZuoTiMuShu, String zhengZaiZuoTi, String score) {
        QuestionRecord record = new QuestionRecord();
        record.serverId = serverId;
        record.paperId = paperId;
        record.paperShengyuTime = shengyuTime;
        record.paperIsBaocun = isSave;
        record.paperYizuoTimu = yiZuoTiMuShu;
        record.paperQuanZhanScore = zhengZaiZuoTi;
        record.paperScore = score;
        if (hasPaperQuestion(context, record.serverId, paperId)) {
            record.updateProgress(context);
        }
    }

    /**
     * Uses the same existence guard as updatePaperProgress. userTime goes into yongShiTime and
     * shouCangId into shoucangId before updateAnswer runs.
     */
    public static void updateQuestionAnswer(Context context, int serverId, int paperId, String shengyuTime, String isSave, String yiZuoTiMuShu, String userAnswer, int userTime, String shouCangId) {
        QuestionRecord record = new QuestionRecord();
        record.serverId = serverId;
        record.paperId = paperId;
        record.shoucangId = shouCangId;
        record.paperShengyuTime = shengyuTime;
        record.paperIsBaocun = isSave;
        record.paperYizuoTimu = yiZuoTiMuShu;
        record.userAnswer = userAnswer;
        record.yongShiTime = userTime;
        if (hasPaperQuestion(context, serverId, paperId)) {
            record.updateAnswer(context);
        }
    }

    /**
     * Sets only the key fields and shoucangId, and calls updateShoucang only when hasPaperQuestion
     * finds the row.
     */
    public static void updateQuestionFavorite(Context context, int serverId, String shoucangId, int paperId) {
        QuestionRecord record = new QuestionRecord();
        record.serverId = serverId;
        record.shoucangId = shoucangId;
        record.paperId = paperId;
        if (hasPaperQuestion(context, record.serverId, paperId)) {
            record.updateShoucang(context);
        }
    }

    /**
     * Passes no selection, so every paper-question row of every user is deleted. Unlike
     * deletePaperQuestions, there is neither a paper nor a user filter, and there is no
     * null-context guard.
     */
    public static void clearQuestions(Context context) {
        context.getContentResolver().delete(PaperQuestionContract.CONTENT_URI, null, null);
    }

    /**
     * Sums a paper's score from the group user's ChooseTiku rows. Choice rows (subject_type up to
     * 4) add their full score only when isAnswerCorrect passes, while other rows add their
     * user_score as entered. For example, a correct choice row with score "2" plus an essay row
     * with user_score "3.5" gives 5.5.
     */
    public static double calculatePaperScore(Context context, int paperId) {
        if (context == null) {
            return 0.0D;
        }
        double score = 0.0D;
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and paper_id=" + paperId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndex("subject_type")) <= 4) {
                    if (isAnswerCorrect(cursor)) {
                        // score must hold a number here, because this parse sits outside the try
                        // used for user_score below.
                        score += Double.valueOf(cursor.getString(cursor.getColumnIndex("score"))).doubleValue();
                    }
                } else {
                    String useScore = cursor.getString(cursor.getColumnIndex("user_score"));
                    if (!TextUtils.isEmpty(useScore)) {
                        // A user_score that does not parse as a number is skipped, and the loop
                        // goes on to the next row.
                        try {
                            score += Double.valueOf(useScore).doubleValue();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return score;
    }

    /**
     * Grades the cursor's current row, reading subject_type, user_answer, timu_answer and, for
     * non-choice rows, user_score. Any cursor passed in must include those columns. A null on
     * either answer side is never graded as correct.
     */
    private static boolean isAnswerCorrect(Cursor cursor) {
        int subjectType = cursor.getInt(cursor.getColumnIndex("subject_type"));
        String userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));
        String rightAnswer = cursor.getString(cursor.getColumnIndex("timu_answer"));
        if (userAnswer == null || rightAnswer == null) {
            return false;
        }
        // An exact match counts only when the right answer is non-empty, so two empty strings do
        // not pass here.
        if (userAnswer.equals(rightAnswer) && !TextUtils.isEmpty(rightAnswer)) {
            return true;
        }
        boolean isRight = false;
        if (subjectType <= 4) {
            // choice questions store option indexes, the right answer is stored as letters
            Map<String, String> answerMapping = new LinkedHashMap<>();
            answerMapping.put("0", "A");
            answerMapping.put("1", "B");
            answerMapping.put("2", "C");
            answerMapping.put("3", "D");
            answerMapping.put("4", "E");
            answerMapping.put("5", "F");
            answerMapping.put("6", "G");
            answerMapping.put("7", "H");
            answerMapping.put("8", "I");
            answerMapping.put("9", "J");
            List<String> answerLetters = new ArrayList<>();
            // For example, user_answer "0,2" maps to A and C, joins to "AC" and matches a right
            // answer of "AC". A token with no entry in the table adds a null element to the list.
            List<String> userAnswers = Arrays.asList(userAnswer.split(","));
            for (int i = 0; i < userAnswers.size(); i++) {
                answerLetters.add(answerMapping.get(userAnswers.get(i)));
            }
            String formattedAnswer = joinList(answerLetters, "") != null ? joinList(answerLetters, "") : "";
            if (rightAnswer.equals(formattedAnswer)) {
                isRight = true;
            }
        } else {
            // A non-choice row counts as correct when the user has an answer and a user_score that
            // is non-empty and not the literal "0".
            String userScore = cursor.getString(cursor.getColumnIndex("user_score"));
            if (!TextUtils.isEmpty(userScore) && !TextUtils.isEmpty(userAnswer) && !userScore.equals("0")) {
                isRight = true;
            }
        }
        return isRight;
    }

    /**
     * Appends each element followed by the delimiter, then cuts the trailing delimiter off. For
     * example, ["A","C"] with "," gives "A,C," and then "A,C". The empty-list return is needed
     * because the cut would otherwise take a negative end index for a non-empty delimiter.
     * String.valueOf turns a null element into the text "null".
     */
    private static String joinList(List<String> list, String delimiter) {
        if (list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(String.valueOf(list.get(i)));
            sb.append(delimiter);
        }
        return sb.substring(0, sb.length() - delimiter.length());
    }

    /**
     * Builds the answer upload array for one paper, with one entry per group-user ChooseTiku row
     * that has an answer. Each entry holds SbjId, SbjType, UserScore and Answer, plus
     * ImageDataList for non-choice rows that have image URLs. The query has no isxiaoti filter, so
     * the paper's child rows are also visited as entries of their own.
     */
    public static JSONArray buildAnswerJson(Context context, int paperId) {
        if (context == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and paper_id=" + paperId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String userAnswer = cursor.getString(cursor.getColumnIndex("user_answer"));
                String serverId = cursor.getString(cursor.getColumnIndex("server_id"));
                int subjectType = cursor.getInt(cursor.getColumnIndex("subject_type"));
                // Choice rows are skipped when the answer is "-1", and non-choice rows when the
                // answer is empty. For choice rows, user_answer must not be null, because equals
                // is called on it.
                if (subjectType > 4 && !TextUtils.isEmpty(userAnswer) || subjectType <= 4 && !userAnswer.equals("-1")) {
                    RequestParams answerObject = new RequestParams();
                    int serverIdInt = cursor.getInt(cursor.getColumnIndex("server_id"));
                    String userScore = cursor.getString(cursor.getColumnIndex("user_score"));
                    answerObject.put("SbjId", serverIdInt);
                    answerObject.put("SbjType", subjectType);
                    answerObject.put("UserScore", userScore);
                    if (subjectType <= 4) {
                        // Choice answers go out as joined letters with no separator; for example,
                        // "1,3" becomes "BD".
                        answerObject.put("Answer", formatAnswerLetters(userAnswer, false));
                    } else {
                        JSONArray imageList = new JSONArray();
                        // Children are the rows whose parent_id equals this row's server_id within
                        // the same paper.
                        Cursor fileCursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and parent_id=" + serverId + " and paper_id=" + paperId, null, null);
                        if (fileCursor != null && fileCursor.getCount() > 0) {
                            // count is the child's position in the child cursor and becomes Num
                            // for every URL of that child. It advances even for a child without
                            // data0, so the URLs of the second child get Num 1 whether or not the
                            // first child had any.
                            int count = 0;
                            while (fileCursor.moveToNext()) {
                                String data0 = fileCursor.getString(fileCursor.getColumnIndex("data0"));
                                if (!TextUtils.isEmpty(data0)) {
                                    List<String> urls = StringUtils.split(data0, ",");
                                    for (int i = 0; i < urls.size(); i++) {
                                        // local files that were not uploaded are skipped
                                        if (!TextUtils.isEmpty(urls.get(i)) && !urls.get(i).contains("/storage/emulated/")) {
                                            RequestParams fileObj = new RequestParams();
                                            fileObj.put("Num", count);
                                            fileObj.put("ImageUrl", urls.get(i));
                                            imageList.put(answerObject.toJson(fileObj));
                                        }
                                    }
                                    // imageList is shared across all children, so each put sets
                                    // ImageDataList to the same growing array. The entry ends up
                                    // listing the URLs of every child that had data0.
                                    answerObject.put("ImageDataList", imageList);
                                }
                                count++;
                            }
                            if (fileCursor != null) {
                                fileCursor.close();
                            }
                        } else {
                            // With no children, the row's own data0 supplies the URLs, and each
                            // one gets Num 0.
                            if (fileCursor != null) {
                                fileCursor.close();
                            }
                            String data0 = cursor.getString(cursor.getColumnIndex("data0"));
                            if (!TextUtils.isEmpty(data0)) {
                                List<String> urls = StringUtils.split(data0, ",");
                                for (int i = 0; i < urls.size(); i++) {
                                    if (!TextUtils.isEmpty(urls.get(i)) && !urls.get(i).contains("/storage/emulated/")) {
                                        RequestParams fileObj = new RequestParams();
                                        fileObj.put("Num", 0);
                                        fileObj.put("ImageUrl", urls.get(i));
                                        imageList.put(answerObject.toJson(fileObj));
                                    }
                                }
                                answerObject.put("ImageDataList", imageList);
                            }
                        }
                        // Non-choice answers go out exactly as stored, without letter conversion.
                        answerObject.put("Answer", userAnswer);
                    }
                    jsonArray.put(answerObject.toJson(answerObject));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return jsonArray;
    }

    /**
     * Turns stored option indexes into letters and returns "" for a null, empty or "-1" answer.
     * With returnList true the commas are kept, so "0,2" gives "A,C"; with false it gives "AC".
     * The 0 to 9 and A to J table is the same one isAnswerCorrect uses.
     */
    public static String formatAnswerLetters(String answer, boolean returnList) {
        if (TextUtils.isEmpty(answer) || answer.equals("-1")) {
            return "";
        }
        Map<String, String> answerMapping = new LinkedHashMap<>();
        answerMapping.put("0", "A");
        answerMapping.put("1", "B");
        answerMapping.put("2", "C");
        answerMapping.put("3", "D");
        answerMapping.put("4", "E");
        answerMapping.put("5", "F");
        answerMapping.put("6", "G");
        answerMapping.put("7", "H");
        answerMapping.put("8", "I");
        answerMapping.put("9", "J");
        List<String> answerLetters = new ArrayList<>();
        List<String> userAnswers = Arrays.asList(answer.split(","));
        for (int i = 0; i < userAnswers.size(); i++) {
            answerLetters.add(answerMapping.get(userAnswers.get(i)));
        }
        if (returnList) {
            return joinList(answerLetters, ",");
        }
        return joinList(answerLetters, "");
    }

    /**
     * Reads every group-user row with this server_id into one ChooseTikuData, so if several papers
     * hold the id, the last row returned wins. With no row the object keeps its defaults, and null
     * comes back only for a null context. shoucang_id is read here as an int.
     */
    public static ChooseTikuData getQuestionDetail(Context context, int serverId) {
        if (context == null) {
            return null;
        }
        ChooseTikuData data = new ChooseTikuData();
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and server_id=" + serverId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                data.SERVER_ID = cursor.getInt(cursor.getColumnIndex("server_id"));
                data.PAPER_ID = cursor.getInt(cursor.getColumnIndex("paper_id"));
                data.USER_ANSWER = cursor.getString(cursor.getColumnIndex("user_answer"));
                data.TIMU_ANSWER = cursor.getString(cursor.getColumnIndex("timu_answer"));
                data.USER_SCORE = cursor.getString(cursor.getColumnIndex("user_score"));
                data.SCORE = cursor.getString(cursor.getColumnIndex("score"));
                data.SUBJECT_TYPE = cursor.getInt(cursor.getColumnIndex("subject_type"));
                data.CURRENT_INDEX = cursor.getInt(cursor.getColumnIndex("current_index"));
                data.CURRENT_TIMU = cursor.getInt(cursor.getColumnIndex("current_timu"));
                data.ISXIAOTI = cursor.getInt(cursor.getColumnIndex("isxiaoti"));
                data.PARENT_ID = cursor.getInt(cursor.getColumnIndex("parent_id"));
                data.SHOUCANG_ID = cursor.getInt(cursor.getColumnIndex("shoucang_id"));
                data.DATA0 = cursor.getString(cursor.getColumnIndex("data0"));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return data;
    }

    /**
     * This overload is keyed by the group user and the ChooseTiku table, while the three-argument
     * isExist uses the table user and the course table. It returns true when the first match has a
     * positive _id.
     */
    public static boolean isExist(Context context, int questionId) {
        boolean exists = false;
        if (context == null) {
            return false;
        }
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, new String[]{"_id"}, "user='" + AppPreferences.getUserGroupId() + "' and server_id=" + questionId, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            exists = cursor.getInt(cursor.getColumnIndex("_id")) > 0;
        }
        if (cursor != null) {
            cursor.close();
        }
        return exists;
    }

    /**
     * Deletes one paper's local answer rows (choosetiku) of the current user.
     */
    public static void clearPaper(Context context, int paperId) {
        if (context == null) {
            return;
        }
        // Both the user key and paperId are passed as bound arguments rather than being
        // concatenated into the selection.
        context.getContentResolver().delete(ChooseTikuContract.CONTENT_URI, "user=? and paper_id=?", new String[]{AppPreferences.getUserGroupId(), String.valueOf(paperId)});
    }

    /**
     * Returns local_path from the first ChooseTikuType row for this server_id, or "" when there is
     * no row. A stored null comes back as null.
     */
    public static String getLocalPath(Context context, int classId) {
        if (context == null) {
            return null;
        }
        String typeName = "";
        Cursor cursor = context.getContentResolver().query(ChooseTikuTypeContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and server_id=" + classId, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            typeName = cursor.getString(cursor.getColumnIndex("local_path"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return typeName;
    }

    /**
     * Builds "id:value;" pairs for every child of parentId. The child whose server_id equals
     * serverId takes the given answer when that answer is non-empty; every other child takes its
     * user_score, or "0" if it has none. For example, children 11 with score "2" and 12 with no
     * score, serverId 12 and answer "3" give "11:2;12:3;"; with an empty answer they give
     * "11:2;12:0;". No children gives "".
     */
    public static String buildSubAnswerString(Context context, int parentId, int serverId, String answer) {
        if (context == null) {
            return null;
        }
        ChooseTikuData data = new ChooseTikuData();
        StringBuilder sb = new StringBuilder();
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and parent_id=" + parentId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // One ChooseTikuData is reused as scratch space, and both of its fields are
                // overwritten on each row before they are used.
                data.SERVER_ID = cursor.getInt(cursor.getColumnIndex("server_id"));
                data.USER_SCORE = cursor.getString(cursor.getColumnIndex("user_score"));
                if (!TextUtils.isEmpty(answer) && data.SERVER_ID == serverId) {
                    sb.append(serverId);
                    sb.append(":");
                    sb.append(answer);
                    sb.append(";");
                } else {
                    sb.append(data.SERVER_ID);
                    sb.append(":");
                    sb.append(TextUtils.isEmpty(data.USER_SCORE) ? "0" : data.USER_SCORE);
                    sb.append(";");
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return sb.toString();
    }

    /**
     * Returns current_index of the last row matching this server_id for the group user, or 0 when
     * no row matches.
     */
    public static int getCurrentIndex(Context context, int classId) {
        int index = 0;
        if (context == null) {
            return 0;
        }
        ChooseTikuData data = new ChooseTikuData();
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and server_id=" + classId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                data.CURRENT_INDEX = cursor.getInt(cursor.getColumnIndex("current_index"));
                index = data.CURRENT_INDEX;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return index;
    }

    /**
     * Returns data0 of the last matching row, or "" when no row matches. A stored null is returned
     * as null.
     */
    public static String getImgAnswer(Context context, int classId) {
        if (context == null) {
            return "";
        }
        String data0 = "";
        ChooseTikuData data = new ChooseTikuData();
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and server_id=" + classId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                data.DATA0 = cursor.getString(cursor.getColumnIndex("data0"));
                data0 = data.DATA0;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return data0;
    }

    /**
     * Same last-row rule as getImgAnswer, narrowed to one child of parentId.
     */
    public static String getXiaoTiImgAnswer(Context context, int serverId, int parentId) {
        if (context == null) {
            return "";
        }
        String data0 = "";
        ChooseTikuData data = new ChooseTikuData();
        // Adding parent_id to the selection keeps rows with the same server_id under another
        // parent out of the result.
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and parent_id=" + parentId + " and server_id=" + serverId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                data.DATA0 = cursor.getString(cursor.getColumnIndex("data0"));
                data0 = data.DATA0;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return data0;
    }

    /**
     * Writes the time column of the group user's ChooseTikuType row for downloadId. When no row
     * matches, nothing is created.
     */
    public static void setPaperSaveTime(Context context, int downloadId, String updateTime) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("time", updateTime);
        context.getContentResolver().update(ChooseTikuTypeContract.CONTENT_URI, values, "user='" + AppPreferences.getUserGroupId() + "' and server_id=" + downloadId, null);
    }

    /**
     * Collects the server_id of every row in this paper that isAnswerCorrect rejects, top-level
     * and child rows alike. Rows with a null user_answer are always included. The argument is
     * matched against paper_id, and a null context yields an empty list rather than null.
     */
    public static ArrayList<Integer> getErrorSbjIds(Context context, int examId) {
        if (context == null) {
            return new ArrayList<>();
        }
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and paper_id=" + examId, null, null);
        ArrayList<Integer> unansweredIds = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (!isAnswerCorrect(cursor)) {
                    unansweredIds.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("server_id"))));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return unansweredIds;
    }

    /**
     * Updates shoucang_id on every group-user ChooseTiku row with this server_id across all
     * papers, because paper_id is not part of the selection.
     */
    public static void setShouCangId(Context context, int serverId, int shoucangId) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("shoucang_id", Integer.valueOf(shoucangId));
        context.getContentResolver().update(ChooseTikuContract.CONTENT_URI, values, "server_id=" + serverId + " and user='" + AppPreferences.getUserGroupId() + "'", null);
    }

    /**
     * Writes isDoneFlag unchanged into the isdoing column of the ChooseTikuType row for
     * downloadId.
     */
    public static void setPaperStatus(Context context, int isDoneFlag, int downloadId) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("isdoing", Integer.valueOf(isDoneFlag));
        context.getContentResolver().update(ChooseTikuTypeContract.CONTENT_URI, values, "server_id=" + downloadId + " and user='" + AppPreferences.getUserGroupId() + "'", null);
    }

    /**
     * Builds "n:type:answer;" for each row whose parent_id equals the argument, where n is
     * current_timu minus one and choice answers are converted to letters. For example,
     * current_timu 3, type 1 and answer "0,1" give "2:1:AB;". No matching rows gives "".
     */
    public static String getOtherAnswer(Context context, int examId) {
        if (context == null) {
            return null;
        }
        ChooseTikuData data = new ChooseTikuData();
        StringBuilder sb = new StringBuilder();
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and parent_id=" + examId, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                data.PAPER_TYPE_NAME = cursor.getString(cursor.getColumnIndex("paper_type_name"));
                data.CURRENT_TIMU = cursor.getInt(cursor.getColumnIndex("current_timu"));
                data.SUBJECT_TYPE = cursor.getInt(cursor.getColumnIndex("subject_type"));
                data.USER_ANSWER = cursor.getString(cursor.getColumnIndex("user_answer"));
                int currentNum = data.CURRENT_TIMU - 1;
                if (data.SUBJECT_TYPE <= 4) {
                    sb.append(currentNum + ":" + data.SUBJECT_TYPE + ":" + formatAnswerLetters(data.USER_ANSWER, false) + ";");
                } else {
                    sb.append(currentNum + ":" + data.SUBJECT_TYPE + ":" + data.USER_ANSWER + ";");
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return sb.toString();
    }

    /**
     * Groups a paper's ChooseTiku rows by subject_type, with map keys in the order each type first
     * appears and type 0 left out. With onlyWrong set, only rows that isAnswerCorrect rejects are
     * kept, and a type whose list ends up empty gets no map entry.
     */
    public static Map<Integer, ArrayList<ChooseTikuData>> getQuestionsGroupedBySubject(Context context, int subjectId, boolean onlyWrong) {
        if (context == null) {
            return null;
        }
        ArrayList<Integer> subjectTypes = new ArrayList<>();
        Map<Integer, ArrayList<ChooseTikuData>> resultMap = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and (paper_id=" + subjectId + ")", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int subjectType = cursor.getInt(cursor.getColumnIndex("subject_type"));
                // The first pass only collects the distinct types. A second query per type then
                // loads that type's rows; for example, types seen as 2, 1, 2, 5 lead to three
                // queries, in the order 2, 1, 5.
                if (!subjectTypes.contains(Integer.valueOf(subjectType)) && subjectType != 0) {
                    subjectTypes.add(Integer.valueOf(subjectType));
                }
            }
            for (int i = 0; i < subjectTypes.size(); i++) {
                int subjectType = subjectTypes.get(i).intValue();
                Cursor subCursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and subject_type=" + subjectType + " and paper_id=" + subjectId, null, null);
                if (subCursor != null) {
                    ArrayList<ChooseTikuData> questionList = new ArrayList<>();
                    while (subCursor.moveToNext()) {
                        ChooseTikuData data = new ChooseTikuData();
                        data.SERVER_ID = subCursor.getInt(cursor.getColumnIndex("server_id"));
                        data.PAPER_ID = subCursor.getInt(cursor.getColumnIndex("paper_id"));
                        data.SUBJECT_TYPE = subCursor.getInt(cursor.getColumnIndex("subject_type"));
                        data.USER_ANSWER = subCursor.getString(cursor.getColumnIndex("user_answer"));
                        data.SUBJECT_TYPE_NAME = subCursor.getString(cursor.getColumnIndex("subject_type_name"));
                        data.CURRENT_TIMU = subCursor.getInt(cursor.getColumnIndex("current_timu"));
                        data.TIMU_ANSWER = subCursor.getString(cursor.getColumnIndex("timu_answer"));
                        data.TIMU_EXPLAIN = subCursor.getString(cursor.getColumnIndex("timu_explain"));
                        data.SCORE = subCursor.getString(cursor.getColumnIndex("score"));
                        data.USER_SCORE = subCursor.getString(cursor.getColumnIndex("user_score"));
                        data.CURRENT_INDEX = subCursor.getInt(cursor.getColumnIndex("current_index"));
                        data.ISXIAOTI = subCursor.getInt(cursor.getColumnIndex("isxiaoti"));
                        if (onlyWrong) {
                            // Grading reads the sub-cursor's current row, which is the same row
                            // the fields above were filled from.
                            if (!isAnswerCorrect(subCursor)) {
                                questionList.add(data);
                            }
                        } else {
                            questionList.add(data);
                        }
                    }
                    // Each per-type cursor is closed before the next type is queried, while the
                    // outer cursor stays open until the end of the method.
                    subCursor.close();
                    if (questionList.size() > 0) {
                        resultMap.put(Integer.valueOf(subjectType), questionList);
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return resultMap;
    }

    /**
     * Adds up score over the paper's top-level rows only (isxiaoti 0), so child rows are not
     * included. Empty scores are skipped, and any other value must parse as a number. For example,
     * "1.5" and "2" total 3.5.
     */
    public static double getPaperTotalScore(Context context, int subjectId) {
        if (context == null) {
            return 0.0D;
        }
        double totalScore = 0.0D;
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "user='" + AppPreferences.getUserGroupId() + "' and paper_id=" + subjectId + " and isxiaoti=0", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String score = cursor.getString(cursor.getColumnIndex("score"));
                if (!TextUtils.isEmpty(score)) {
                    totalScore += Double.valueOf(score).doubleValue();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return totalScore;
    }

    /**
     * Counts correct answers across a paper. A top-level row without children counts itself, while
     * a row with children counts each correct child instead of itself. For example, a correct
     * childless row plus a parent whose three children have two correct gives 3.0. The count is
     * returned as a double.
     */
    public static double getCorrectCount(Context context, int subjectId) {
        if (context == null) {
            return 0.0D;
        }
        double correctCount = 0.0D;
        Cursor parentCursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "isxiaoti=0 and paper_id=" + subjectId + " and user='" + AppPreferences.getUserGroupId() + "'", null, null);
        if (parentCursor != null) {
            while (parentCursor.moveToNext()) {
                int parentId = parentCursor.getInt(parentCursor.getColumnIndex("server_id"));
                Cursor childCursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "parent_id=" + parentId + " and isxiaoti=1 and paper_id=" + subjectId + " and user='" + AppPreferences.getUserGroupId() + "'", null, null);
                // A null child cursor is treated the same as having no children, so the parent row
                // itself is graded.
                if (childCursor == null || childCursor.getCount() <= 0) {
                    if (isAnswerCorrect(parentCursor)) {
                        correctCount += 1.0D;
                    }
                } else {
                    while (childCursor.moveToNext()) {
                        if (isAnswerCorrect(childCursor)) {
                            correctCount += 1.0D;
                        }
                    }
                }
                if (childCursor != null) {
                    childCursor.close();
                }
            }
        }
        if (parentCursor != null) {
            parentCursor.close();
        }
        return correctCount;
    }

    /**
     * Writes isDoneFlag into the isclick column of the group user's ChooseTikuType row for
     * downloadId.
     */
    public static void updateIsClick(Context context, int isDoneFlag, int downloadId) {
        if (context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("isclick", Integer.valueOf(isDoneFlag));
        context.getContentResolver().update(ChooseTikuTypeContract.CONTENT_URI, values, "server_id=" + downloadId + " and user='" + AppPreferences.getUserGroupId() + "'", null);
    }

    /**
     * Returns one top-level row per subject_type_name in the paper. Which row of each group
     * supplies the other columns is left to SQLite, not chosen by this code.
     */
    public static List<ChooseTikuData> getSubjectGroups(Context context, int examId) {
        if (context == null) {
            return null;
        }
        List<ChooseTikuData> dataList = new ArrayList<>();
        // the selection closes its own parenthesis to append a group by clause
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, null, "isxiaoti=0 and user='" + AppPreferences.getUserGroupId() + "' and paper_id=" + examId + ") group by (subject_type_name", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ChooseTikuData data = new ChooseTikuData();
                data.SERVER_ID = cursor.getInt(cursor.getColumnIndex("server_id"));
                data.USER_ANSWER = cursor.getString(cursor.getColumnIndex("user_answer"));
                data.SUBJECT_TYPE = cursor.getInt(cursor.getColumnIndex("subject_type"));
                // subject_name is the column getScoreStats later filters on when it counts one
                // type.
                data.SUBJECT_NAME = cursor.getString(cursor.getColumnIndex("subject_name"));
                data.SCORE = cursor.getString(cursor.getColumnIndex("score"));
                data.SUBJECT_TYPE = cursor.getInt(cursor.getColumnIndex("subject_type"));
                data.CURRENT_INDEX = cursor.getInt(cursor.getColumnIndex("current_index"));
                data.CURRENT_TIMU = cursor.getInt(cursor.getColumnIndex("current_timu"));
                data.ISXIAOTI = cursor.getInt(cursor.getColumnIndex("isxiaoti"));
                data.PARENT_ID = cursor.getInt(cursor.getColumnIndex("parent_id"));
                dataList.add(data);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return dataList;
    }

    /** Returns the number of correct answers and the number of questions of one type. */
    public static List<Integer> getScoreStats(Context context, int examId, String typeName) {
        if (context == null) {
            return null;
        }
        List<Integer> statsList = new ArrayList<>();
        // isAnswerCorrect reads subject_type, user_answer, timu_answer and user_score, so both the
        // parent and child cursors need every one of these columns in the projection.
        String[] projection = new String[]{"_id", "server_id", "subject_type", "user_answer", "timu_answer", "user_score"};
        // typeName is passed as a bound argument, and String.valueOf turns a null typeName into
        // the text "null".
        Cursor cursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, projection, "subject_name=? and isxiaoti=0 and paper_id=" + examId + " and user='" + AppPreferences.getUserGroupId() + "'", new String[]{String.valueOf(typeName)}, null);
        if (cursor != null) {
            int correctCount = 0;
            int totalCount = 0;
            while (cursor.moveToNext()) {
                int parentId = cursor.getInt(cursor.getColumnIndex("server_id"));
                Cursor childCursor = context.getContentResolver().query(ChooseTikuContract.CONTENT_URI, projection, "parent_id=" + parentId + " and isxiaoti=1 and paper_id=" + examId + " and user='" + AppPreferences.getUserGroupId() + "'", null, null);
                // Uses the same parent-or-children rule as getCorrectCount. For example, a correct
                // childless row and a parent with two children, one of them correct, give [2, 3].
                if (childCursor != null && childCursor.getCount() > 0) {
                    while (childCursor.moveToNext()) {
                        totalCount++;
                        if (isAnswerCorrect(childCursor)) {
                            correctCount++;
                        }
                    }
                } else {
                    totalCount++;
                    if (isAnswerCorrect(cursor)) {
                        correctCount++;
                    }
                }
                if (childCursor != null) {
                    childCursor.close();
                }
            }
            // The correct count is added first and the total second. The list is empty only when
            // the cursor is null, and null is returned only for a null context.
            statsList.add(Integer.valueOf(correctCount));
            statsList.add(Integer.valueOf(totalCount));
        }
        if (cursor != null) {
            cursor.close();
        }
        return statsList;
    }
}
