/*
 * Builds the app's local SQLite schema and hands out one shared SQLiteOpenHelper. getInstance
 * creates the helper on first call. SQLiteOpenHelper calls onCreate the first time the file is
 * opened, and onCreate runs six private builders for the chooseclass, choosetikuType, choosetiku,
 * buycourse, handoutdb and course tables, then createProviderTables for eight more. Column names
 * here match the column constants in the contract classes and PaperRecord, so a rename has to be
 * made in both places. release closes the shared helper's database.
 */
package com.zalronix.kuaiji.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens XWJYFAST.db3 and creates all its tables the first time the file is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Log tag for the error lines written by checkColumnExists and onUpgrade.
	 */
	private static final String TAG = "ZYDatabaseHelper";

	/**
	 * File name SQLiteOpenHelper opens in the app's database directory; changing it starts a new,
	 * empty database rather than renaming the old one.
	 */
	private static final String DATABASE_NAME = "XWJYFAST.db3";

	/**
	 * Stored in the file's user_version. Raising it makes SQLiteOpenHelper call onUpgrade on
	 * existing files, while onCreate runs only for a new file.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * volatile so that a thread reading it outside the lock sees a fully built helper once another
	 * thread has set it.
	 */
	private static volatile DatabaseHelper instance;

	private Context context;

	/**
	 * Public, so callers can also build their own helper on the same file beside the shared one
	 * from getInstance. The superclass constructor opens nothing; the file is opened on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Double-checked locking: the unlocked test skips the lock once the helper exists, and the
	 * second test inside the lock stops two threads that both saw null from building two helpers.
	 * Only the first call's context is kept; later arguments are ignored.
	 */
	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DatabaseHelper.class) {
				if (instance == null) {
					instance = new DatabaseHelper(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Closes the shared helper's open database but leaves instance set, so getInstance afterwards
	 * returns this same helper object. It is synchronized on the class, the same lock getInstance
	 * takes while building.
	 */
	public static synchronized void release() {
		if (instance != null) {
			instance.close();
		}
	}

	/**
	 * SQLiteOpenHelper calls this only when the file has just been created, inside one
	 * transaction. An SQL error in any step therefore rolls back every table, and the file is
	 * created again on the next open. Tables added here reach existing installs only through a
	 * version raise and onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each statement uses CREATE TABLE IF NOT EXISTS and no table refers to another, so the
		// call order is free and running a step twice is harmless.
		createChooseClassTable(db);
		createChooseTikuTypeTable(db);
		createChooseTikuTable(db);
		createBuyCourseTable(db);
		createHandoutTable(db);
		createCourseTable(db);
		createProviderTables(db);
	}

	/**
	 * The other tables ZYTiKuProvider serves: tiku, class, classtype and exam (provider contracts)
	 * and favorite, collect, paper and paperquestion (service contracts).
	 */
	private void createProviderTables(SQLiteDatabase db) {
		// Shared tail for class, classtype and exam: the icon column, five spare text columns and
		// the closing ");". It must stay last in each statement it is appended to.
		String extra = "icon_path TEXT, data0 TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT);";
		// tiku keeps data0 to data4 but has no icon_path, so it is written out in full instead of
		// using extra.
		db.execSQL("CREATE TABLE IF NOT EXISTS tiku (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT, exam_id INTEGER, "
				+ "subject_id INTEGER, paper_type TEXT, paper_name TEXT, score TEXT, pass TEXT, time TEXT, made_num INTEGER, "
				+ "all_num INTEGER, data0 TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS class (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT, exam_id INTEGER, "
				+ "subject_id INTEGER, classtype_id INTEGER, name TEXT, order_id INTEGER, " + extra);
		db.execSQL("CREATE TABLE IF NOT EXISTS classtype (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT, exam_id INTEGER, "
				+ "subject_id INTEGER, name TEXT, order_id INTEGER, " + extra);
		db.execSQL("CREATE TABLE IF NOT EXISTS exam (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT, name TEXT, "
				+ "order_id INTEGER, " + extra);
		// favorite and collect each hold only a server id per user.
		db.execSQL("CREATE TABLE IF NOT EXISTS favorite (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS collect (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS paper (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT, exam_id INTEGER, "
				+ "paper_type INTEGER, paper_id TEXT, last_id TEXT, r_id TEXT, user_group_id TEXT, paper_name TEXT, "
				+ "paper_type_name TEXT, all_num TEXT, exam_time TEXT, is_save TEXT, is_rec TEXT, kaoshi_time TEXT, num TEXT, "
				+ "right_num TEXT, shengyu_time TEXT, zuoti_moshi TEXT, state TEXT, yizuo_timu_num TEXT, save_time INTEGER);");
		// paper_time_limit is the only REAL column; the rest are INTEGER or TEXT.
		db.execSQL("CREATE TABLE IF NOT EXISTS paperquestion (_id INTEGER PRIMARY KEY, server_id INTEGER, user TEXT, "
				+ "paper_id INTEGER, parent_id INTEGER, update_time TEXT, zuoti_moshi INTEGER, subject_id INTEGER, "
				+ "subject_type INTEGER, shoucang_id TEXT, shichang INTEGER, paper_type_name TEXT, current_timu INTEGER, "
				+ "current_index INTEGER, sbj_nandu TEXT, subject_type_name TEXT, timu_content_list TEXT, timu_choice TEXT, "
				+ "timu_answer TEXT, timu_explain TEXT, timu_kaodian TEXT, user_answer TEXT, score TEXT, isxiaoti INTEGER, "
				+ "do_count INTEGER, right_count INTEGER, user_all_count INTEGER, user_right_count INTEGER, share_url TEXT, "
				+ "paper_score TEXT, paper_is_baocun TEXT, paper_quan_zhan_score TEXT, paper_yizuo_timu TEXT, "
				+ "paper_shengyu_time TEXT, paper_share_url TEXT, paper_time_limit REAL, quan_zhan_zuo_da TEXT, "
				+ "quan_zhan_right_rate TEXT, yi_cuo_xiang TEXT, data0 TEXT, data1 TEXT);");
	}

	private void createChooseClassTable(SQLiteDatabase db) {// 流程和视频播放记录
		String TABLE_NAME = "chooseclass";
		String SERVER_ID = "server_id";
		String EXAM_ID = "exam_id";
		String EXAM_NAME = "exam_name";
		String SUBJECT_ID = "subject_id";
		String SUBJECT_NAME = "subject_name";
		String CLASS_TYPE = "class_type";
		String CLASS_TYPE_NAME = "class_type_name";
		String CLASS_ID = "class_id"; // 班级id
		String PLAY_TIME = "play_time"; // 播放时长
		String LESSON_NAME = "lesson_name";
		String TS_TIME = "shichang"; // 学习时间戳
		String TSTOP_URL = "tstopurl"; // 加速流url
		String DOWNLOAD_STATUS = "download_status"; // 下载状态
		String LOCAL_PATH = "local_path"; // 下载在本地的路径
		String DOWNLOAD_SIZE = "download_size"; // 下载的大小
		String TOTAL_SIZE = "total_size"; // 总大小

		String USER = "user";// 账号
		String ISDOWN = "isdown";// 是否被下载
		String ISCLICK = "isclick"; // 是否点击进入
		String ORDER_ID = "order_id";// 排序
		String DATA0 = "data0";
		String DATA1 = "data1";
		String DATA2 = "data2";
		String DATA3 = "data3";
		String DATA4 = "data4";
		String DATA5 = "data5";
		String DATA6 = "data6";

		// "_id INTEGER PRIMARY KEY" makes _id the rowid in every table built here, so SQLite
		// assigns it when an insert leaves it out, as the record classes' inserts do.
		final StringBuilder create = new StringBuilder();
		// LONG is not an SQLite type name. By SQLite's affinity rules, a declared type containing
		// none of INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB gets NUMERIC affinity, so
		// download_size and total_size still store whole numbers as integers.
		create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (").append("_id INTEGER PRIMARY KEY,")
				.append(SERVER_ID).append(" INTEGER,").append(SUBJECT_ID).append(" INTEGER,").append(CLASS_TYPE).append(" INTEGER,")
				.append(CLASS_ID).append(" INTEGER,").append(EXAM_ID).append(" INTEGER,").append(EXAM_NAME).append(" TEXT,")
				.append(LESSON_NAME).append(" TEXT,").append(SUBJECT_NAME).append(" TEXT,").append(CLASS_TYPE_NAME).append(" TEXT,")
				.append(PLAY_TIME).append(" INTEGER,").append(TS_TIME).append(" TEXT,").append(TSTOP_URL).append(" TEXT,")
				.append(DOWNLOAD_STATUS).append(" INTEGER,").append(LOCAL_PATH).append(" TEXT,").append(DOWNLOAD_SIZE)
				.append(" LONG,").append(TOTAL_SIZE).append(" LONG,").append(USER).append(" TEXT,").append(ISDOWN).append(
						" INTEGER,").append(ISCLICK).append(" INTEGER,").append(ORDER_ID).append(" INTEGER,").append(DATA0)
				.append(" TEXT,").append(DATA1).append(" TEXT,").append(DATA2).append(" TEXT,").append(DATA3)
				.append(" TEXT,").append(DATA4).append(" TEXT,").append(DATA5).append(" TEXT,").append(DATA6).append(" TEXT);");
		// execSQL runs a single statement, which is why each builder assembles one CREATE and
		// calls it once.
		db.execSQL(create.toString());
	}

	/**
	 * Every column here is INTEGER or TEXT. shoucang_id is INTEGER in this table, while the
	 * paperquestion table keeps a shoucang_id column as TEXT.
	 */
	private void createChooseTikuTable(SQLiteDatabase db) {
		String TABLE_NAME = "choosetiku";
		String SERVER_ID = "server_id";
		String PARENT_ID = "parent_id";
		String SUBJECT_ID = "subject_id";
		String PAPER_ID = "paper_id";
		String SUBJECT_TYPE = "subject_type";
		String SHOUCANG_ID = "shoucang_id";
		String SHICHANG = "shichang";
		String CURRENT_TIMU = "current_timu";
		String CURRENT_INDEX = "current_index";
		String CHOICE_NUM = "choice_num"; // 选择题数量
		String SUBJECT_NAME = "subject_name";
		String PAPER_TYPE_NAME = "paper_type_name";
		String SUBJECT_TYPE_NAME = "subject_type_name";
		String TIMU_CONTENT = "timu_content";
		String TIMU_CHOICE = "timu_choice"; // 选项包括答案
		String TIMU_ANSWER = "timu_answer";
		String USER_ANSWER = "user_answer";
		String USER_SCORE = "user_score";
		String TIMU_EXPLAIN = "timu_explain";
		String SCORE = "score";
		String ISXIAOTI = "isxiaoti";
		String USER = "user"; // 账号
		String DATA0 = "data0";
		String DATA1 = "data1";

		final StringBuilder create = new StringBuilder();
		create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (").append("_id INTEGER PRIMARY KEY,")
				.append(SERVER_ID).append(" INTEGER,").append(PARENT_ID).append(" INTEGER,").append(SUBJECT_ID)
				.append(" INTEGER,").append(PAPER_ID).append(" INTEGER,").append(SUBJECT_TYPE).append(" INTEGER,").append(
						SHOUCANG_ID).append(" INTEGER,").append(SHICHANG).append(" INTEGER,").append(CURRENT_TIMU).append(
						" INTEGER,").append(CURRENT_INDEX).append(" INTEGER,").append(CHOICE_NUM).append(" INTEGER,").append(
						SUBJECT_NAME).append(" TEXT,").append(PAPER_TYPE_NAME).append(" TEXT,").append(SUBJECT_TYPE_NAME).append(
						" TEXT,").append(TIMU_CONTENT).append(" TEXT,").append(TIMU_CHOICE).append(" TEXT,").append(TIMU_ANSWER)
				.append(" TEXT,").append(USER_ANSWER).append(" TEXT,").append(USER_SCORE).append(" TEXT,").append(TIMU_EXPLAIN)
				.append(" TEXT,").append(SCORE).append(" TEXT,").append(ISXIAOTI).append(" INTEGER,").append(USER).append(
						" TEXT,").append(DATA0).append(" TEXT,").append(DATA1).append(" TEXT);");
		db.execSQL(create.toString());
	}

	/**
	 * Builds choosetikuType, whose columns PaperRecord fills by literal name, so renaming a column
	 * here means changing those strings as well.
	 */
	private void createChooseTikuTypeTable(SQLiteDatabase db) {
		// Mixed-case name; SQLite matches table names without regard to ASCII case, so
		// "choosetikutype" names the same table.
		String TABLE_NAME = "choosetikuType";
		String SERVER_ID = "server_id";
		String SUBJECT_ID = "subject_id";
		String PAPER_TYPE = "paper_type";
		String EXAM_ID = "exam_id";
		String IS_FREE = "isfree";
		String IS_GONGKAI = "isgongkai";
		String IS_KAOSHI = "iskaoshi";

		String EXAM_NAME = "exam_name";
		String PAPER_NAME = "paper_name";
		String IS_DOING = "isdoing";
		String IS_CLICK = "isclick";
		String SUBJECT_NAME = "subject_name";
		String PAPER_TYPE_NAME = "paper_type_name";
		String START_TIME = "startkaishi_time";
		String END_TIME = "endkaishi_time";
		String TOTAL_SCORE = "total_score";
		String PASS_SCORE = "pass_score";
		String DOWNLOAD_STATUS = "download_status";
		String IS_DOWN = "isdown";
		String TOTAL_SIZE = "total_size";
		String DOWNLOAD_SIZE = "download_size";
		String LOCAL_PATH = "local_path";
		String TIME = "time";
		String USER = "user";
		String DATA0 = "data0";
		String DATA1 = "data1";

		final StringBuilder create = new StringBuilder();
		create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (").append("_id INTEGER PRIMARY KEY,")
				.append(SERVER_ID).append(" INTEGER,").append(SUBJECT_ID).append(" INTEGER,").append(PAPER_TYPE).append(
						" INTEGER,").append(EXAM_ID).append(" INTEGER,").append(IS_FREE).append(" INTEGER,").append(IS_GONGKAI)
				.append(" INTEGER,").append(IS_KAOSHI).append(" INTEGER,").append(EXAM_NAME).append(" TEXT,").append(PAPER_NAME)
				.append(" TEXT,").append(IS_DOING).append(" INTEGER,").append(IS_CLICK).append(" INTEGER,")
				.append(SUBJECT_NAME).append(" TEXT,").append(PAPER_TYPE_NAME).append(" TEXT,").append(START_TIME).append(
						" TEXT,").append(END_TIME).append(" TEXT,").append(TOTAL_SCORE).append(" TEXT,").append(PASS_SCORE)
				.append(" TEXT,").append(DOWNLOAD_STATUS).append(" INTEGER,").append(IS_DOWN).append(" INTEGER,")
				.append(TOTAL_SIZE).append(" LONG,").append(DOWNLOAD_SIZE).append(" LONG,").append(LOCAL_PATH).append(
						" TEXT,").append(TIME).append(" TEXT,").append(USER).append(" TEXT,").append(DATA0).append(" TEXT,")
				.append(DATA1).append(" TEXT);");
		db.execSQL(create.toString());
	}

	/**
	 * Builds course with the names CourseContract.CourseColumns lists. play_time is LONG here,
	 * holding the long CourseRecord.playTime.
	 */
	private void createCourseTable(SQLiteDatabase db) {
		String TABLE_NAME = "course";
		String SERVER_ID = "server_id";
		String USER = "user";// 账号
		String EXAM_ID = "exam_id"; // 考试id
		String SUBJECT_ID = "subject_id"; // 科目id
		String CLASSTYPE_ID = "classtype_id"; // 班目录id
		String CLASS_ID = "class_id";// 班级id
		String NAME = "name";// 名称
		String PLAY_URL = "play_url"; // 播放url地址（m3u8）
		String TSTOP_URL = "tstopurl"; // 服务器地址(长期不更新)
		String DOWNLOAD_URL = "download_url"; // 下载地址(可以下载课件和视频)
		String DOWNLOAD_STATUS = "download_status"; // 下载状态
		String TOTAL_SIZE = "total_size"; // 总大小
		String DOWNLOAD_SIZE = "download_size"; // 下载的大小
		String PLAY_TIME = "play_time"; // 播放时长
		String LOCAL_PATH = "local_path"; // 下载在本地的路径
		String ORDER_ID = "order_id";// 排序
		String ICON_PATH = "icon_path";
		String DATA0 = "data0";
		String DATA1 = "data1";
		String DATA2 = "data2";
		String DATA3 = "data3";
		String DATA4 = "data4";
		final StringBuilder create = new StringBuilder();
		create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (")
				.append("_id INTEGER PRIMARY KEY,").append(SERVER_ID).append(" INTEGER,").append(USER).append(" TEXT,")
				.append(EXAM_ID).append(" INTEGER,").append(SUBJECT_ID).append(" INTEGER,").append(CLASSTYPE_ID).append(
						" INTEGER,").append(CLASS_ID).append(" INTEGER,").append(DOWNLOAD_URL).append(" TEXT,").append(PLAY_URL)
				.append(" TEXT,").append(TSTOP_URL).append(" TEXT,").append(NAME).append(" TEXT,").append(ICON_PATH)
				.append(" TEXT,").append(ORDER_ID).append(" INTEGER,").append(DOWNLOAD_STATUS).append(" INTEGER,").append(
						DOWNLOAD_SIZE).append(" LONG,").append(TOTAL_SIZE).append(" LONG,").append(PLAY_TIME).append(" LONG,")
				.append(LOCAL_PATH).append(" TEXT,").append(DATA0).append(" TEXT,").append(DATA1).append(" TEXT,").append(
						DATA2).append(" TEXT,").append(DATA3).append(" TEXT,").append(DATA4).append(" TEXT);");
		db.execSQL(create.toString());
	}

	/**
	 * buycourse mixes capitalised column names with lower-case ones. SQLite column names are
	 * case-insensitive, so ClassId and classid refer to the same column. ClassId, DirectoryId and
	 * SubjectId are TEXT, while ExamId is INTEGER.
	 */
	private void createBuyCourseTable(SQLiteDatabase db) {
		String TABLE_NAME = "buycourse";
		String SERVER_ID = "server_id";
		String CLASSID = "ClassId";
		String CLASSNAME = "ClassName";
		String DIRECTORYID = "DirectoryId";
		String DIRECTORYNAME = "DirectoryName";
		String EXAMID = "ExamId";
		String EXAMNAME = "ExamName";
		String SUBJECTID = "SubjectId";
		String SUBJECTNAME = "SubjectName";
		String TYPE = "type";

		String USER = "user";// 账号
		String DATA0 = "data0";
		String DATA1 = "data1";
		String DATA2 = "data2";
		String DATA3 = "data3";
		String DATA4 = "data4";

		final StringBuilder create = new StringBuilder();
		create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (").append("_id INTEGER PRIMARY KEY,")
				.append(SERVER_ID).append(" INTEGER,").append(CLASSID).append(" TEXT,").append(CLASSNAME).append(" TEXT,")
				.append(DIRECTORYID).append(" TEXT,").append(DIRECTORYNAME).append(" TEXT,").append(EXAMID).append(" INTEGER,")
				.append(EXAMNAME).append(" TEXT,").append(SUBJECTID).append(" TEXT,").append(SUBJECTNAME).append(" TEXT,")
				.append(TYPE).append(" INTEGER,").append(USER).append(" TEXT,").append(DATA0).append(" TEXT,").append(DATA1)
				.append(" TEXT,").append(DATA2).append(" TEXT,").append(DATA3).append(" TEXT,").append(DATA4).append(" TEXT);");

		db.execSQL(create.toString());
	}

	/**
	 * Builds handoutdb with the columns HandoutDbContract.HandoutDbColumns lists. server_id is
	 * declared LONG here, giving NUMERIC affinity, where the other tables use INTEGER.
	 */
	private void createHandoutTable(SQLiteDatabase db) {
		String TABLE_NAME = "handoutdb";
		String SERVER_ID = "server_id";
		String HANDOUT_ID = "handout_id";
		String SUBJECT_ID = "subject_id"; // 科目id
		String CLASS_TYPE = "class_type";
		String CLASS_ID = "class_id"; // 班级id
		String EXAM_ID = "exam_id"; // 考试ID
		String EXAM_NAME = "exam_name"; // 考试名称
		String DIRECTORY_ID = "directory_id"; // 班级目录
		String DIRECTORY_NAME = "directory_name";
		String HANDOUT_NAME = "handout_name";
		String HANDOUT_TYPE = "handout_type";
		String SUBJECT_NAME = "subject_name"; // 科目名称
		String CLASS_TYPE_NAME = "class_type_name"; // 班级名称;
		String DOWN_URL = "down_url"; // 下载地址(可以下载课件和视频)
		String DOWNLOAD_STATUS = "download_status"; // 下载状态
		String LOCAL_PATH = "local_path"; // 下载在本地的路径
		String TOTAL_SIZE = "total_size"; // 总大小
		String DOWNLOAD_SIZE = "download_size"; // 下载的大小
		String USER = "user"; // 登录名
		String IS_DOWN = "is_down"; // 是否被下载
		String IS_CLICK = "is_click"; // 是否被点击
		String DATA0 = "data0";
		String DATA1 = "data1";
		String DATA2 = "data2";
		String DATA3 = "data3";
		String DATA4 = "data4";
		String DATA5 = "data5";
		String DATA6 = "data6";
		final StringBuilder create = new StringBuilder();
		create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (")
				.append("_id INTEGER PRIMARY KEY,").append(SERVER_ID).append(" LONG,").append(HANDOUT_ID).append(" INTEGER,")
				.append(SUBJECT_ID).append(" INTEGER,").append(CLASS_TYPE).append(" INTEGER,").append(CLASS_ID).append(
						" INTEGER,").append(EXAM_ID).append(" INTEGER,").append(EXAM_NAME).append(" TEXT,").append(
						DIRECTORY_ID).append(" INTEGER,").append(DIRECTORY_NAME).append(" TEXT,").append(HANDOUT_NAME).append(
						" TEXT,").append(HANDOUT_TYPE).append(" TEXT,").append(CLASS_TYPE_NAME).append(" TEXT,").append(
						DOWN_URL).append(" TEXT,").append(DOWNLOAD_STATUS).append(" INTEGER,").append(LOCAL_PATH).append(
						" TEXT,").append(DOWNLOAD_SIZE).append(" LONG,").append(TOTAL_SIZE).append(" LONG,").append(USER).append(
						" TEXT,").append(IS_DOWN).append(" INTEGER,").append(IS_CLICK).append(" INTEGER,").append(SUBJECT_NAME)
				.append(" TEXT,").append(DATA0).append(" TEXT,").append(DATA1).append(" TEXT,").append(DATA2).append(" TEXT,")
				.append(DATA3).append(" TEXT,").append(DATA4).append(" TEXT,").append(DATA5).append(" TEXT,").append(DATA6)
				.append(" TEXT);");
		db.execSQL(create.toString());
	}

	/**
	 * Reports whether the table's stored CREATE statement contains the column name anywhere, using
	 * a LIKE match on sqlite_master.sql. LIKE ignores ASCII case and matches any substring, so for
	 * course the name "size" returns true through total_size. Any query error is logged and
	 * treated as false.
	 */
	private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {

		boolean result = false;
		Cursor cursor = null;

		try {
			// 用rawQuery(sql, params)来传参防注入
			cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[] { tableName,
					"%" + columnName + "%" });
			// A null cursor, or one with no first row, means no entry of that name holds the text,
			// and result stays false.
			if (null != cursor && cursor.moveToFirst()) {
				result = true;
			}
		} catch (Exception e) {
			Log.e(TAG, "checkColumnExists2..." + e.getMessage());
		} finally {
			// Runs after both success and a caught exception, so the cursor is released on every
			// path.
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * SQLiteOpenHelper calls this when the file's stored version is below DATABASE_VERSION; here
	 * it only writes a log line and leaves every table and row as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
	}

}
