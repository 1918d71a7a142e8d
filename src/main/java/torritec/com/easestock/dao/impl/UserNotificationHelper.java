/*
 * Opens the USER_NOTIFICATION SQLite database, creates its two tables the first time the file is
 * opened, and gives one writable handle to every caller through a lazily built shared instance.
 * The DAO reads rows by column position, so it depends on the column order in onCreate.
 */
package torritec.com.easestock.dao.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserNotificationHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "USER_NOTIFICATION";

    public static final int DATABASE_VERSION = 1;

    public static volatile UserNotificationHelper instance;

    private SQLiteDatabase database;

    /**
     * Double-checked locking on the volatile field builds the helper once. The Context from the
     * first call is the one kept; later contexts are ignored.
     */
    public static UserNotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UserNotificationHelper.class) {
                if (instance == null) {
                    instance = new UserNotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public UserNotificationHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here runs onCreate on a new file, so the handle is ready before getInstance
        // returns; an open failure surfaces from the constructor.
        database = getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Runs only when the helper is garbage-collected, which cannot happen while the static
        // instance field still refers to it.
        database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No unique constraint covers member, item name and root id; one row per key is kept only
        // by the DAO's lookup-then-replace upsert.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Notification.TABLE_NAME + " (" +
                Notification.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Notification.MEMBER_ID + " INTEGER," +
                Notification.ITEM_NAME + " TEXT," +
                Notification.ROOT_ID + " TEXT," +
                Notification.ITEM_TYPE + " INTEGER," +
                Notification.ITEM_TIME + " TEXT," +
                Notification.CONTENT + " TEXT," +
                Notification.CLICKED + " INTEGER);");

        // Likewise, nothing here makes the member and chatroom pair unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ChatroomMark.TABLE_NAME + " (" +
                ChatroomMark.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                ChatroomMark.MEMBER_ID + " INTEGER," +
                ChatroomMark.CHATROOM_ID + " INTEGER," +
                ChatroomMark.LAST_READ_CHAT_ID + " INTEGER" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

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
    }

    public static class ChatroomMark {
        public static final String TABLE_NAME = "chatroom_mark";
        public static final String ID = "_id";
        public static final String MEMBER_ID = "_member_id";
        public static final String CHATROOM_ID = "_chatroom_id";
        public static final String LAST_READ_CHAT_ID = "_last_read_chat_id";
    }
}
