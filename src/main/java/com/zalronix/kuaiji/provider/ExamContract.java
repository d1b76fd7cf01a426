/*
 * Holds the constant strings for the exam table as served through a content provider: authority,
 * path, MIME types, content URIs and column names. The URIs are parsed once at class load.
 * ExamColumns, with its inherited _id, matches the columns DatabaseHelper creates for exam; exam
 * rows carry no exam, subject or class ids.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 考试目录表
 * 
 */
public final class ExamContract {
	public static final String AUTHORITY = "com.zalronix.kuaiji.provider.exam";
	public static final int VERSION = 1;
	public static final String PATH = "exam";
	public static final String CODE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.exam";
	public static final String CODE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.exam";
	private static final String CONTENT_SCHEME = "content://";

	private static final String BASE_PATH = "/exam";
	private static final String ITEM_BASE_PATH = "/exam/";

	public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
	public static final Uri CONTENT_URI_SLASH = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH);
	public static final Uri CONTENT_URI_WITH_ID = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH + "/#");
	/**
	 * "order_id asc", listing exams by ascending order_id.
	 */
	public static final String DEFAULT_SORT_ORDER = ExamColumns.ORDER_ID + " asc";

	private ExamContract() {
	}

	public static final class ExamColumns implements BaseColumns {

		public static final String SERVER_ID = "server_id";
		public static final String NAME = "name";
		public static final String USER = "user";
		public static final String ORDER_ID = "order_id";
		public static final String ICON_PATH = "icon_path";
		public static final String DATA0 = "data0";
		public static final String DATA1 = "data1";
		public static final String DATA2 = "data2";
		public static final String DATA3 = "data3";
		public static final String DATA4 = "data4";

		private ExamColumns() {
		}

	}
}
