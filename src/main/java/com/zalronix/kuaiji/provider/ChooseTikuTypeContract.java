/*
 * Supplies the content URIs, MIME strings, default sort and column names for the choosetikuType
 * table. ZYTiKuProvider serves it as row 1 of its TABLES, where a table URI matches code 12 and a
 * row URI matches code 13. The provider's getType builds its answer from the table name,
 * choosetikuType, rather than from CONTENT_TYPE_DIR or CONTENT_TYPE_ITEM here. A query with no
 * sort order gets DEFAULT_SORT_ORDER through that TABLES row.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChooseTikuTypeContract {

    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.choosetikutype";
    private static final String CONTENT_SCHEME = "content://";
    /**
     * The path of every URI below. The table itself is named choosetikuType.
     */
    public static final String PATH = "choosetikutype";
    private static final String BASE_PATH = "/choosetikutype";
    private static final String BASE_PATH_SLASH = "/choosetikutype/";

    /**
     * Whole-table URI. For a URI of the form PATH/<id>, the provider reads the id from path
     * segment 1 and adds an _id = filter.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
    public static final Uri CONTENT_URI_DIR = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_SLASH);
    public static final Uri CONTENT_URI_ITEM = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH + "#");

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.choosetikutype";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.choosetikutype";

    /**
     * Has the same value that kind() in ZYTiKuProvider returns for a table URI.
     */
    public static final int CODE_DIR = 1;

    // order by column
    public static final String DEFAULT_SORT_ORDER = ChooseTikuTypeColumns._ID +" asc";

    /**
     * Column names of the table. BaseColumns adds _ID, which the default sort uses and which the
     * provider's row URIs filter on. The query path uses no projection map for this table, so any
     * of these names can be requested directly.
     */
    public final static class ChooseTikuTypeColumns implements BaseColumns {
        private ChooseTikuTypeColumns() {

        }

        public final static String SERVER_ID ="server_id";
        public final static String SUBJECT_ID ="subject_id";
        public final static String EXAM_ID ="exam_id";
        public final static String PAPER_TYPE ="paper_type";
        public final static String IS_FREE ="isfree";
        public final static String IS_GONGKAI ="isgongkai";
        public final static String IS_KAOSHI ="iskaoshi";
        public final static String EXAM_NAME ="exam_name";
        public final static String PAPER_NAME ="paper_name";
        public final static String PAPER_TYPE_NAME ="paper_type_name";
        public final static String START_KAISHI_TIME ="startkaishi_time";
        public final static String END_KAISHI_TIME ="endkaishi_time";
        public final static String TOTAL_SCORE ="total_score";
        public final static String PASS_SCORE ="pass_score";
        public final static String SUBJECT_NAME ="subject_name";
        public final static String DOWNLOAD_STATUS ="download_status";
        public final static String IS_DOWN ="isdown";

        public final static String TOTAL_SIZE ="total_size";
        public final static String DOWNLOAD_SIZE ="download_size";
        public final static String LOCAL_PATH ="local_path";
        public final static String USER ="user";
        public final static String TIME ="time";
        public final static String IS_DOING ="isdoing";
        public final static String IS_CLICK ="isclick";
        public final static String DATA0 ="data0";
        public final static String DATA1 ="data1";
    }

}
