/*
 * Holds the constant strings for the course table as served through a content provider: authority,
 * path, MIME types, content URIs and column names. The URIs are parsed once at class load.
 * CourseColumns, with _id from BaseColumns, matches the columns DatabaseHelper.createCourseTable
 * builds; beyond the class columns it adds a class id, play and download addresses, download
 * progress, play time and a local file path.
 */
package com.zalronix.kuaiji.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 课程列表表
 * 
 */
public final class CourseContract {
	public static final String AUTHORITY = "com.zalronix.kuaiji.provider.course";
	public static final int VERSION = 1;
	public static final String PATH = "course";
	public static final String CODE_DIR = "vnd.android.cursor.dir/vnd.zhongyewx.course";
	public static final String CODE_ITEM = "vnd.android.cursor.item/vnd.zhongyewx.course";
	private static final String CONTENT_SCHEME = "content://";

	private static final String BASE_PATH = "/course";
	private static final String ITEM_BASE_PATH = "/course/";

	public static final Uri CONTENT_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + BASE_PATH);
	public static final Uri CONTENT_URI_SLASH = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH);
	public static final Uri CONTENT_URI_WITH_ID = Uri.parse(CONTENT_SCHEME + AUTHORITY + ITEM_BASE_PATH + "/#");
	/**
	 * "order_id asc", so courses come back by ascending order_id.
	 */
	public static final String DEFAULT_SORT_ORDER = CourseColumns.ORDER_ID + " asc";

	private CourseContract() {
	}

	public static final class CourseColumns implements BaseColumns {

		public static final String USER = "user";// 账号
		public static final String SERVER_ID = "server_id";// 服务器id
		public static final String EXAM_ID = "exam_id";// 考试id
		public static final String SUBJECT_ID = "subject_id";// 科目id
		public static final String CLASSTYPE_ID = "classtype_id";// 班目录id
		public static final String CLASS_ID = "class_id";// 班级id
		public static final String NAME = "name";// 名称
		public static final String PLAY_URL = "play_url"; // 播放url地址（m3u8）
		/**
		 * The stored name is "tstopurl", with no underscore, matching the table column; keep this
		 * value and the table in step.
		 */
		public static final String TSTOP_URL = "tstopurl"; // 服务器地址(长期不更新)
		public static final String DOWNLOAD_URL = "download_url"; // 下载地址(可以下载课件和视频)
		/**
		 * Filled from CourseRecord.downloadStatus, whose STATE_ constants run from 0 (idle) to 5
		 * (failed).
		 */
		public static final String DOWNLOAD_STATUS = "download_status"; // 下载状态
		public static final String TOTAL_SIZE = "total_size"; // 总大小
        public static final String DOWNLOAD_SIZE = "download_size"; // 下载的大小
		public static final String PLAY_TIME = "play_time"; // 播放时长
		public static final String LOCAL_PATH = "local_path"; // 下载在本地的路径
		public static final String ORDER_ID = "order_id";// 排序

		public static final String ICON_PATH = "icon_path";
		public static final String DATA0 = "data0";
		public static final String DATA1 = "data1";
		public static final String DATA2 = "data2";
		public static final String DATA3 = "data3";
		public static final String DATA4 = "data4";

		private CourseColumns() {
		}

	}
}
