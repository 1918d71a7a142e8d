/*
 * Creates, opens and migrates the SQLite database behind UserNotificationDao, and defines the
 * table and column names both classes use. getInstance lazily builds one shared helper, and its
 * constructor opens the writable database at once. onCreate builds both tables on a fresh install;
 * onUpgrade migrates version 1 data.
 */
package torritec.com.easestock.domain;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 *  用户消息结果缓存，存储消息的点击状态
 */
public class UserNotificationHelper extends SQLiteOpenHelper {

	public final static String DATABASE_NAME = "USER_NOTIFICATION";
	/**
	 * When a stored database has a lower version, SQLiteOpenHelper calls onUpgrade, which handles
	 * any oldVersion below 2.
	 */
	public final static int DATABASE_VERSION = 2;
	/**
	 * The column order in onCreate, with item id last, fixes the cursor positions that the DAO
	 * reads by index.
	 */
	public static class Notification {
		public static final String TABLE_NAME = "user_notification";
		public static final String ID = "_id";
		public static final String MEMBER_ID = "_member_id";
		public static final String ITEM_NAME = "_item_name";
		public static final String ROOT_ID = "_root_id";
		public static final String ITEM_TYPE = "_item_type";
		public static final String ITEM_TIME = "_item_time";
		public static final String CONTENT = "_content";
		public static final String CLICKED = "_clicked";
		public static final String ITEM_ID = "_item_id";
		
	}
	
	public static class ChatroomMark {
		public static final String TABLE_NAME = "chatroom_mark";
		public static final String ID = "_id";
		public static final String MEMBER_ID = "_member_id";
		public static final String CHATROOM_ID = "_chatroom_id";
		public static final String LAST_READ_CHAT_ID = "_last_read_chat_id";
		
	}
	
	/**
	 * Volatile lets the double-checked locking in getInstance hand other threads a fully built
	 * helper.
	 */
	public static volatile UserNotificationHelper instance;
	/**
	 * Only the context passed on the first call is used; later contexts are ignored.
	 */
	public static UserNotificationHelper getInstance(Context ctx) {
		if (instance == null) {
			synchronized (UserNotificationHelper.class) {
				if (instance == null) {
					instance = new UserNotificationHelper(ctx);
				}
			}
		}
		return instance;
	}
	
	private SQLiteDatabase writableDb;
	public UserNotificationHelper(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
		// getWritableDatabase runs onCreate or onUpgrade on the constructing thread and throws if
		// the database cannot be opened.
		writableDb = getWritableDatabase();
	}
	
	public SQLiteDatabase getDatabase() {
		return writableDb;
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		writableDb.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " +
				Notification.TABLE_NAME + " (" +
				Notification.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
				Notification.MEMBER_ID + " INTEGER," +
				Notification.ITEM_NAME + " TEXT," +
				Notification.ROOT_ID + " TEXT," + 
				Notification.ITEM_TYPE + " INTEGER," +
				Notification.ITEM_TIME + " TEXT," +
				Notification.CONTENT + " TEXT," +
				Notification.CLICKED + " INTEGER," +
				Notification.ITEM_ID + " TEXT" +
				");");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS " +
				ChatroomMark.TABLE_NAME + " (" +
				ChatroomMark.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
				ChatroomMark.MEMBER_ID + " INTEGER," +
				ChatroomMark.CHATROOM_ID + " INTEGER," +
				ChatroomMark.LAST_READ_CHAT_ID + " INTEGER" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < 2) {
			db.beginTransaction();
			try {
				db.execSQL("ALTER TABLE " + Notification.TABLE_NAME + 
						" ADD COLUMN " + Notification.ITEM_ID + " TEXT;");
				// Back-fills item id on existing rows with their _id. The transaction makes the
				// column add and the fill apply together or not at all.
				db.execSQL("UPDATE " + Notification.TABLE_NAME + " SET " + 
						Notification.ITEM_ID + " = " + Notification.ID + ";");
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}

}
