/*
 * Names the content URIs, MIME strings, default sort and column names that this package uses to
 * reach the buycourse table. ZYTiKuProvider registers AUTHORITY with PATH as row 3 of its TABLES.
 * When a query passes no sort order, the provider takes DEFAULT_SORT_ORDER, ascending ExamId, from
 * that TABLES row.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class BuyCourseContract {
    public static final String AUTHORITY = "com.zalronix.kuaiji.provider.ZYBuyCourse";
    private static final String CONTENT_SCHEME = "content://";
    public static final String PATH = "buycourse";
    private static final String BASE_PATH = "/buycourse";
    private static final String BASE_PATH_SLASH = "/buycourse/";

    /**
     * BuyCourseData inserts and updates through this table URI. The provider gives it code 16,
     * which kind() turns into URI_CODE_TIKU; adding /<id> gives code 17, a single row.
     */
    public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
    public static final Uri CONTENT_URI_DIR = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH_SLASH);
    public static final Uri CONTENT_URI_ITEM = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH + "/#");

    public static final String CONTENT_TYPE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.buycourse";
    public static final String CONTENT_TYPE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.buycourse";

    /**
     * Has the same value as URI_CODE_TIKU in ZYTiKuProvider, which is what kind() returns for any
     * whole-table URI.
     */
    public static final int CODE_DIR = 1;

    // order by column
    public static final String DEFAULT_SORT_ORDER = BuyCourseColumns.EXAM_ID + " asc";

    private BuyCourseContract() {
        // Cannot be instantiated
    }

    /**
     * Column names of the table. Implementing BaseColumns adds _ID, and the provider's row URIs
     * filter on it as _id = <id>. The provider's getType builds its answer from the table name,
     * not from CONTENT_TYPE_DIR or CONTENT_TYPE_ITEM.
     */
    public final static class BuyCourseColumns implements BaseColumns {
        private BuyCourseColumns() {

        }

        public final static String SERVER_ID = "server_id";
        public final static String USER = "user";
        public final static String CLASS_ID = "ClassId";
        public final static String CLASS_NAME = "ClassName";
        public final static String DIRECTORY_ID = "DirectoryId";
        public final static String DIRECTORY_NAME = "DirectoryName";
        public final static String EXAM_ID = "ExamId";
        public final static String EXAM_NAME = "ExamName";
        public final static String SUBJECT_ID = "SubjectId";
        public final static String SUBJECT_NAME = "SubjectName";
        public final static String TYPE = "type";

        public final static String DATA0 = "data0";
        public final static String DATA1 = "data1";
        public final static String DATA2 = "data2";
        public final static String DATA3 = "data3";
        public final static String DATA4 = "data4";
    }

}
