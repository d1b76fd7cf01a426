/*
 * Serves the tiku table, plus every table listed in TABLES, from one SQLite database obtained
 * through DatabaseHelper, choosing the table and the operation from the URI. Each request goes
 * through kind(), which reduces every match to either the table case or the single-row case, and
 * through table(), which picks the table name and its default sort. insert, delete, update and
 * query then run on that table and notify observers of the change. Only tiku gets column defaults
 * on insert and a projection map on query; the other tables take values, columns and selections as
 * given.
 */
package com.zalronix.kuaiji.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.zalronix.kuaiji.service.CollectContract;
import com.zalronix.kuaiji.service.FavoriteContract;
import com.zalronix.kuaiji.service.PaperContract;
import com.zalronix.kuaiji.service.PaperQuestionContract;

import java.util.HashMap;

/**
 * Tiku Content Provider. It also serves the table of every other *Contract authority (TABLES),
 * with the same insert, query, update and delete rules but without tiku's defaults.
 */
public class ZYTiKuProvider extends ContentProvider {

    public static final String TAG = "ZYTiKuProvider";

    /**
     * These are the match codes for tiku. kind() also returns them for TABLES URIs, so they serve
     * as the table case and the row case in every switch.
     */
    private static final int URI_CODE_TIKU = 1;
    private static final int URI_CODE_TIKU_ID = 2;
    private static final UriMatcher URI_MATCHER;

    /**
     * authority, path, table and default sort of each other table. Row i has the codes
     * 10 + 2i (the table) and 11 + 2i (table/<id>).
     */
    private static final String[][] TABLES = {
            {ChooseTikuContract.AUTHORITY, ChooseTikuContract.PATH, "choosetiku", ChooseTikuContract.DEFAULT_SORT_ORDER},
            {ChooseTikuTypeContract.AUTHORITY, ChooseTikuTypeContract.PATH, "choosetikuType", ChooseTikuTypeContract.DEFAULT_SORT_ORDER},
            {ChooseClassContract.AUTHORITY, ChooseClassContract.PATH, "chooseclass", ChooseClassContract.DEFAULT_SORT_ORDER},
            {BuyCourseContract.AUTHORITY, BuyCourseContract.PATH, "buycourse", BuyCourseContract.DEFAULT_SORT_ORDER},
            {HandoutDbContract.AUTHORITY, HandoutDbContract.PATH, "handoutdb", HandoutDbContract.DEFAULT_SORT_ORDER},
            {CourseContract.AUTHORITY, CourseContract.PATH, "course", CourseContract.DEFAULT_SORT_ORDER},
            {ClassContract.AUTHORITY, ClassContract.PATH, "class", ClassContract.DEFAULT_SORT_ORDER},
            {ClassTypeContract.AUTHORITY, ClassTypeContract.PATH, "classtype", ClassTypeContract.DEFAULT_SORT_ORDER},
            {ExamContract.AUTHORITY, ExamContract.PATH, "exam", ExamContract.DEFAULT_SORT_ORDER},
            {FavoriteContract.AUTHORITY, FavoriteContract.PATH, "favorite", "_id asc"},
            {CollectContract.AUTHORITY, CollectContract.PATH, "collect", "_id asc"},
            {PaperContract.AUTHORITY, PaperContract.PATH, "paper", "_id asc"},
            {PaperQuestionContract.AUTHORITY, PaperQuestionContract.PATH, "paperquestion", "_id asc"},
    };

    private static HashMap<String, String> PROJECTION_MAP; // 别名
    /**
     * Set in onCreate, so every other override relies on onCreate having run first.
     */
    private DatabaseHelper dbHelper;

    static{
        // URI分类器：整个表和按id的单行
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("com.zalronix.kuaiji.provider.tiku", "tiku", URI_CODE_TIKU); // 添加URI
        URI_MATCHER.addURI("com.zalronix.kuaiji.provider.tiku", "tiku/#", URI_CODE_TIKU_ID); // 添加URI
        // Registers both URI shapes for each TABLES row. For example, row 3, buycourse, gets 16
        // for the table and 17 for buycourse/<id>. Starting from 10 keeps these codes clear of 1
        // and 2, which kind() and table() rely on.
        for (int i = 0; i < TABLES.length; i++) {
            URI_MATCHER.addURI(TABLES[i][0], TABLES[i][1], 10 + 2 * i);
            URI_MATCHER.addURI(TABLES[i][0], TABLES[i][1] + "/#", 11 + 2 * i);
        }

        // Maps each tiku column to itself. query sets this map only for tiku, so any column
        // requested from that table is looked up here.
        PROJECTION_MAP = new HashMap<>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("server_id", "server_id");
        PROJECTION_MAP.put("user", "user");
        PROJECTION_MAP.put("exam_id", "exam_id");
        PROJECTION_MAP.put("subject_id", "subject_id");
        PROJECTION_MAP.put("paper_type", "paper_type");
        PROJECTION_MAP.put("paper_name", "paper_name");
        PROJECTION_MAP.put("score", "score");
        PROJECTION_MAP.put("pass", "pass");
        PROJECTION_MAP.put("time", "time");
        PROJECTION_MAP.put("made_num", "made_num");
        PROJECTION_MAP.put("all_num", "all_num");
        PROJECTION_MAP.put("data0", "data0");
        PROJECTION_MAP.put("data1", "data1");
        PROJECTION_MAP.put("data2", "data2");
        PROJECTION_MAP.put("data3", "data3");
        PROJECTION_MAP.put("data4", "data4");
    }

    /** URI_CODE_TIKU for a table URI, URI_CODE_TIKU_ID for a row URI, else NO_MATCH. */
    private static int kind(Uri uri) {
        // Code 16 is even, so a buycourse table URI becomes URI_CODE_TIKU, and code 17 becomes
        // URI_CODE_TIKU_ID. tiku's own codes 1 and 2, and NO_MATCH (-1), pass through unchanged.
        int code = URI_MATCHER.match(uri);
        return code >= 10 ? (code % 2 == 0 ? URI_CODE_TIKU : URI_CODE_TIKU_ID) : code;
    }

    /** [table, default sort] of the URI; the codes were checked by kind first. */
    private static String[] table(Uri uri) {
        // The row index is (code - 10) / 2, so codes 16 and 17 both pick row 3, giving buycourse
        // with ExamId asc. Any code below 10, NO_MATCH included, yields tiku with server_id asc.
        int code = URI_MATCHER.match(uri);
        return code >= 10 ? new String[]{TABLES[(code - 10) / 2][2], TABLES[(code - 10) / 2][3]} : new String[]{"tiku", "server_id asc"};
    }

    @Override
    public boolean onCreate() {
        // Takes the shared helper from DatabaseHelper.getInstance. Returning true reports that the
        // provider started.
        dbHelper = DatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // The type ends with the table name from table(), for example choosetikuType for that
        // contract's URIs, rather than with the contracts' CONTENT_TYPE_* constants.
        switch (kind(uri)) {
            case URI_CODE_TIKU:
                return "vnd.android.cursor.dir/vnd.zhongyewx." + table(uri)[0]; // dir
            case URI_CODE_TIKU_ID:
                return "vnd.android.cursor.item/vnd.zhongyewx." + table(uri)[0]; // item
            default:
                throw new IllegalArgumentException("Unknown URI " + uri); // URI错误
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        // Only table URIs accept inserts, so a row URI such as tiku/5 is rejected here.
        if (kind(uri) != URI_CODE_TIKU) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String table = table(uri)[0];
        if (!"tiku".equals(table)) {
            // other tables take the values as given and answer with the request URI plus the id
            long id = dbHelper.getWritableDatabase().insert(table, null, initialValues);
            // SQLiteDatabase.insert returns -1 on failure, so only a real row id reaches the
            // notification. For example, id 8 on a buycourse URI both returns and notifies that
            // URI with /8 appended.
            if (id > 0) {
                Uri rowUri = ContentUris.withAppendedId(uri, id);
                getContext().getContentResolver().notifyChange(rowUri, null);
                return rowUri;
            }
            throw new SQLException("Failed to insert row into " + uri);
        }

        ContentValues values;
        // Copying keeps the defaults added below out of the caller's ContentValues. A null
        // argument starts from an empty set.
        if (initialValues != null) {
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        // fill in default values (0 or empty string) for missing columns
        if (!values.containsKey("server_id")) {
            // Each missing tiku column gets 0 or an empty string, so a call with no values still
            // inserts a full row. Supplied values are kept even when they are null, because
            // containsKey returns true for them.
            values.put("server_id", 0);
        }
        if (!values.containsKey("user")) {
            values.put("user", 0);
        }
        if (!values.containsKey("exam_id")) {
            values.put("exam_id", 0);
        }
        if (!values.containsKey("subject_id")) {
            values.put("subject_id", 0);
        }
        if (!values.containsKey("paper_type")) {
            values.put("paper_type", "");
        }
        if (!values.containsKey("paper_name")) {
            values.put("paper_name",
                    "");
        }
        if (!values.containsKey("score")) {
            values.put("score", 0);
        }
        if (!values.containsKey("pass")) {
            values.put("pass", 0);
        }
        if (!values.containsKey("time")) {
            values.put("time", "");
        }
        if (!values.containsKey("made_num")) {
            values.put("made_num", 0);
        }
        if (!values.containsKey("all_num")) {
            values.put("all_num", 0);
        }
        if (!values.containsKey("data0")) {
            values.put("data0", "");
        }
        if (!values.containsKey("data1")) {
            values.put("data1", "");
        }
        if (!values.containsKey("data2")) {
            values.put("data2", "");
        }
        if (!values.containsKey("data3")) {
            values.put("data3", "");
        }
        if (!values.containsKey("data4")) {
            values.put("data4", "");
        }

        // insert the data
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // server_id is passed as the null-column hack, although the defaults above already make
        // values non-empty.
        long rowId = db.insert("tiku", "server_id", values);
        if (rowId > 0) {
            // The returned and notified URI is built from TikuContract.CONTENT_URI_DIR, not from
            // the request URI. A rowId of 5 gives that URI with 5 appended as a path segment.
            Uri uriWithAppendedId = ContentUris.withAppendedId(TikuContract.CONTENT_URI_DIR, rowId);
            getContext().getContentResolver().notifyChange(uriWithAppendedId, null);
            return uriWithAppendedId;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleteNum;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        switch (kind(uri)) {
            case URI_CODE_TIKU:
                // A null selection deletes every row of the table.
                deleteNum = database.delete(table(uri)[0], selection, selectionArgs);
                break;
            case URI_CODE_TIKU_ID:
                // Path segment 1 is the id. For .../buycourse/12 the segments are buycourse and
                // 12, so the filter becomes _id = 12, followed by AND and the caller's selection
                // when one is given.
                String segment = uri.getPathSegments().get(1);
                selection = "_id = " + segment
                        + (selection != null ? " AND " + selection : "");
                deleteNum = database.delete(table(uri)[0], selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers of the request URI are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return deleteNum;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int updateNum;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (kind(uri)) {
            case URI_CODE_TIKU:
                // As in delete, a null selection applies the values to every row.
                updateNum = db.update(table(uri)[0], values, selection, selectionArgs);
                break;
            case URI_CODE_TIKU_ID:
                // Uses the same id handling as delete: .../chooseclass/4 with the selection
                // isdown=1 becomes _id = 4 AND isdown=1.
                String segment = uri.getPathSegments().get(1);
                selection = "_id = " + segment
                        + (selection != null ? " AND " + selection : "");
                updateNum = db.update(table(uri)[0], values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Notifies the request URI whatever the count, matching the URI that query registers its
        // cursors on.
        getContext().getContentResolver().notifyChange(uri, null);
        return updateNum;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // table(uri) runs before kind() checks the URI. For an unknown URI it returns tiku, and
        // the switch below then throws.
        queryBuilder.setTables(table(uri)[0]);
        // the projection map lists tiku's columns only
        boolean tiku = "tiku".equals(table(uri)[0]);

        switch (kind(uri)) {
            case URI_CODE_TIKU:
                // For the other tables, the null map passes the projection through unchanged.
                queryBuilder.setProjectionMap(tiku ? PROJECTION_MAP : null);
                break;
            case URI_CODE_TIKU_ID:
                queryBuilder.setProjectionMap(tiku ? PROJECTION_MAP : null);
                // The builder joins this _id condition to the caller's selection with AND.
                queryBuilder.appendWhere("_id="
                        + uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        String my_sortOrder = sortOrder;
        // A null or empty sortOrder falls back to the table's default: ascending server_id for tiku.
        if (TextUtils.isEmpty(sortOrder)) {
            // For example, a buycourse query with an empty sortOrder sorts by ExamId asc.
            my_sortOrder = table(uri)[1];
        }

        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = queryBuilder.query(database, projection, selection,
                selectionArgs, null, null, my_sortOrder);
        // Registers the cursor on the request URI, which delete and update notify. Inserts notify
        // the new row's URI instead.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
