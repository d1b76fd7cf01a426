/*
 * Defines the content URIs, MIME strings, default sort and column names for the chooseclass table,
 * which ZYTiKuProvider serves as row 2 of its TABLES. ChooseClassData writes through CONTENT_URI.
 * The provider matches AUTHORITY followed by PATH, or by PATH/<id> for a single row, and uses
 * DEFAULT_SORT_ORDER whenever a query gives a null or empty order.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChooseClassContract {

    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.chooseclass";
    private static final String CONTENT_SCHEME = "content://";
    public static final String PATH = "chooseclass";
    private static final String BASE_PATH = "/chooseclass";
    private static final String BASE_PATH_SLASH = "/chooseclass/";

    /**
     * Whole-table URI, which gets code 14 in ZYTiKuProvider because this contract is row 2 of
     * TABLES. Adding /<id> gives code 15, and the provider turns that id into an _id = filter.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
    public static final Uri CONTENT_URI_DIR = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_SLASH);
    public static final Uri CONTENT_URI_ITEM = Uri.parse(CONTENT_SCHEME + AUTHORITY
            + BASE_PATH_SLASH + "#");

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.chooseclass";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.chooseclass";

    /**
     * Has the same value that kind() in ZYTiKuProvider returns for a table URI.
     */
    public static final int CODE_DIR = 1;

    // order by column
    public static final String DEFAULT_SORT_ORDER = ChooseClassColumns.ORDER_ID +" asc";

    /**
     * Column names shared by ChooseClassData and by queries. BaseColumns adds _ID, which row URIs
     * match against. ORDER_ID drives the default ascending sort, so a query without an order lists
     * rows by ORDER_ID, with the lowest first.
     */
    public final static class ChooseClassColumns implements BaseColumns {
        private ChooseClassColumns() {

        }

        public final static String SERVER_ID ="server_id";
        public final static String SUBJECT_ID ="subject_id";
        public final static String CLASS_TYPE ="class_type";
        public final static String CLASS_ID ="class_id";
        public final static String EXAM_ID ="exam_id";
        public final static String EXAM_NAME ="exam_name";
        public final static String LESSON_NAME ="lesson_name";
        public final static String SUBJECT_NAME ="subject_name";
        public final static String CLASS_TYPE_NAME ="class_type_name";
        public final static String PLAY_TIME ="play_time";
        public final static String SHICHANG ="shichang";
        public final static String TSTOP_URL ="tstopurl";
        public final static String DOWNLOAD_STATUS ="download_status";
        public final static String IS_DOWN ="isdown";
        public final static String IS_CLICK ="isclick";
        public final static String TOTAL_SIZE ="total_size";
        public final static String DOWNLOAD_SIZE ="download_size";
        public final static String LOCAL_PATH ="local_path";
        public final static String USER ="user";
        public final static String DATA0 ="data0";
        public final static String DATA1 ="data1";
        public final static String DATA2 ="data2";
        public final static String DATA3 ="data3";
        public final static String DATA4 ="data4";
        public final static String ORDER_ID ="order_id";
        public final static String DATA5 ="data5";
        public final static String DATA6 ="data6";

    }

}
