/*
 * Holds the constant strings for the classtype table as served through a content provider:
 * authority, path, MIME types, content URIs and column names. The URIs are parsed once at class
 * load. ClassTypeColumns brings _id from BaseColumns and otherwise lists the columns
 * DatabaseHelper creates for classtype, so the two must change together; unlike ClassColumns it
 * has no classtype_id column.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 班目录表
 * 
 */
public final class ClassTypeContract {
	public static final String AUTHORITY = "com.zalronix.kuaiji.provider.classtype";
	public static final int VERSION = 1;
	public static final String PATH = "classtype";
	public static final String CODE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.classtype";
	public static final String CODE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.classtype";
	private static final String CONTENT_SCHEME = "content://";

	private static final String BASE_PATH = "/classtype";
	private static final String ITEM_BASE_PATH = "/classtype/";

	public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
	public static final Uri CONTENT_URI_SLASH = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH);
	public static final Uri CONTENT_URI_WITH_ID = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH + "/#");
	/**
	 * "order_id asc": queries using it list rows by ascending order_id.
	 */
	public static final String DEFAULT_SORT_ORDER = ClassTypeColumns.ORDER_ID + " asc";

	/**
	 * Private, so the class serves only as a holder of constants and is not created from outside.
	 */
	private ClassTypeContract() {
	}

	public static final class ClassTypeColumns implements BaseColumns {

		public static final String USER = "user";// 账号
		public static final String SERVER_ID = "server_id";// 服务器id
		public static final String EXAM_ID = "exam_id";// 考试id
		public static final String SUBJECT_ID = "subject_id";// 科目id
		public static final String NAME = "name";// 名称
		public static final String ORDER_ID = "order_id";// 排序

		public static final String ICON_PATH = "icon_path";
		public static final String DATA0 = "data0";
		public static final String DATA1 = "data1";
		public static final String DATA2 = "data2";
		public static final String DATA3 = "data3";
		public static final String DATA4 = "data4";

		private ClassTypeColumns() {
		}

	}
}
