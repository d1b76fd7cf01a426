/*
 * Holds the constant strings for the handoutdb table as served through a content provider:
 * authority, path, MIME types, content URIs and column names. The URIs are parsed once at class
 * load. HandoutDbColumns, with its inherited _id, lists the columns
 * DatabaseHelper.createHandoutTable builds. The table has no order_id, so its default order uses
 * _id.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class HandoutDbContract {
	/**
	 * Spelled handoutDb with a capital D, while PATH and the table name are all lower case; use
	 * the constant rather than retyping the string.
	 */
	public static final String AUTHORITY = "com.zalronix.kuaiji.provider.handoutDb";
	public static final int VERSION = 1;
	public static final String PATH = "handoutdb";
	public static final String CODE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.handoutdb";
	public static final String CODE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.handoutdb";
	private static final String CONTENT_SCHEME = "content://";

	private static final String BASE_PATH = "/handoutdb";
	private static final String ITEM_BASE_PATH = "/handoutdb/";

	public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
	public static final Uri CONTENT_URI_SLASH = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH);
	public static final Uri CONTENT_URI_WITH_ID = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH + "/#");
	/**
	 * Sorts by _id ascending; since SQLite numbers these rowids when inserts leave _id out, this
	 * generally follows insertion order.
	 */
	public static final String DEFAULT_SORT_ORDER = HandoutDbColumns._ID + " asc";

	public static final class HandoutDbColumns implements BaseColumns {

		public static final String SERVER_ID = "server_id";
		public static final String HANDOUT_ID = "handout_id";
		public static final String SUBJECT_ID = "subject_id"; // 科目id
		public static final String CLASS_TYPE = "class_type";
		public static final String CLASS_ID = "class_id"; // 班级id
		public static final String EXAM_ID = "exam_id"; // 考试ID
		public static final String EXAM_NAME = "exam_name"; // 考试名称
		public static final String DIRECTORY_ID = "directory_id"; // 班级目录
		public static final String DIRECTORY_NAME = "directory_name";
		public static final String HANDOUT_NAME = "handout_name";
		public static final String HANDOUT_TYPE = "handout_type";
		public static final String SUBJECT_NAME = "subject_name"; // 科目名称
		public static final String CLASS_TYPE_NAME = "class_type_name"; // 班级名称;
		public static final String DOWN_URL = "down_url"; // 下载地址(可以下载课件和视频)
		public static final String DOWNLOAD_STATUS = "download_status"; // 下载状态
		/**
		 * Named is_down and is_click with underscores, unlike isdown and isclick in the
		 * chooseclass and choosetikuType tables.
		 */
		public static final String IS_DOWN = "is_down";
		public static final String IS_CLICK = "is_click";
		public static final String TOTAL_SIZE = "total_size"; // 总大小
		public static final String DOWNLOAD_SIZE = "download_size"; // 下载的大小
		public static final String LOCAL_PATH = "local_path"; // 下载在本地的路径
		public static final String USER = "user";
		public static final String DATA0 = "data0";
		public static final String DATA1 = "data1";
		public static final String DATA2 = "data2";
		public static final String DATA3 = "data3";
		public static final String DATA4 = "data4";
		public static final String DATA5 = "data5";
		/**
		 * data0 to data6 give seven spare text columns, two more than the other contracts here.
		 */
		public static final String DATA6 = "data6";

		private HandoutDbColumns() {
		}
	}
}
