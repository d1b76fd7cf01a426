/*
 * Names the content URIs, MIME strings, default sort and columns of the choosetiku table.
 * ZYTiKuProvider serves it as row 0 of its TABLES, with code 10 for the whole table and code 11
 * for a single row. ChooseTikuData sends every insert and update to CONTENT_URI. A query with no
 * order falls back to DEFAULT_SORT_ORDER.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChooseTikuContract {

    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.choosetiku";
    private static final String CONTENT_SCHEME = "content://";
    public static final String PATH = "choosetiku";
    private static final String BASE_PATH = "/choosetiku";
    private static final String BASE_PATH_SLASH = "/choosetiku/";

    /**
     * Table URI that every ChooseTikuData write goes to. Adding /<id> addresses a single row, and
     * the provider puts that id into an _id = filter for delete, update and query.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
    public static final Uri CONTENT_URI_DIR = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_SLASH);
    public static final Uri CONTENT_URI_ITEM = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH + "#");

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.choosetiku";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.choosetiku";

    /**
     * Has the same value that kind() in ZYTiKuProvider returns for a whole-table URI.
     */
    public static final int CODE_DIR = 1;

    // order by column
    public static final String DEFAULT_SORT_ORDER = ChooseTikuColumns._ID +" asc";

    /**
     * Column names for the table. BaseColumns supplies _ID, the column that DEFAULT_SORT_ORDER
     * uses, so queries with no order list rows by ascending row id. The row URIs of ZYTiKuProvider
     * also filter on _ID.
     */
    public final static class ChooseTikuColumns implements BaseColumns {
        private ChooseTikuColumns() {

        }

        public final static String SERVER_ID ="server_id";
        public final static String PARENT_ID ="parent_id";
        public final static String SUBJECT_ID ="subject_id";
        public final static String PAPER_ID ="paper_id";
        public final static String SUBJECT_TYPE ="subject_type";
        public final static String SHOUCANG_ID ="shoucang_id";
        public final static String SHICHANG ="shichang";
        public final static String CURRENT_TIMU ="current_timu";
        public final static String CURRENT_INDEX ="current_index";
        public final static String CHOICE_NUM ="choice_num";
        public final static String SUBJECT_NAME ="subject_name";
        public final static String PAPER_TYPE_NAME ="paper_type_name";
        public final static String SUBJECT_TYPE_NAME ="subject_type_name";
        public final static String TIMU_CONTENT ="timu_content";
        public final static String TIMU_CHOICE ="timu_choice";
        public final static String TIMU_ANSWER ="timu_answer";
        public final static String TIMU_EXPLAIN ="timu_explain";
        public final static String USER_ANSWER ="user_answer";
        public final static String USER_SCORE ="user_score";
        public final static String SCORE ="score";
        public final static String ISXIAOTI ="isxiaoti";
        public final static String USER ="user";
        public final static String DATA0 ="data0";
        public final static String DATA1 ="data1";

    }

}
