/*
 * Holds one process-wide SQLite helper for the local cache database, created lazily by getInstance
 * under double-checked locking on the class. The constructor opens the writable database right
 * away. On a fresh file the first getInstance call therefore runs onCreate, which builds the
 * member and expert tables from the nested classes' CREATE_SQL strings. getDatabase then hands
 * every caller that single shared connection.
 */
package torritec.com.easestock.dao.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDBOpenHelper extends SQLiteOpenHelper {

    public static volatile CacheDBOpenHelper instance;
    /**
     * The volatile field lets callers skip the lock once the helper exists. The second null check
     * inside the lock stops two threads that both saw null from each building a helper. On later
     * calls the Context argument is ignored.
     */
    public static CacheDBOpenHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (CacheDBOpenHelper.class) {
                if (null == instance) {
                    instance = new CacheDBOpenHelper(context);
                }
            }
        }

        return instance;
    }

    private SQLiteDatabase database;
    private static final String DATABASE_NAME = "CACHE.db";
    private static final int DATABASE_VERSION = 1;

    private CacheDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // Opening here runs onCreate when the file is new, so both tables exist before anyone
        // calls getDatabase.
        this.database = getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        this.database.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Both statements use CREATE TABLE IF NOT EXISTS, so running them against a file that
        // already has the tables changes nothing.
        sqLiteDatabase.execSQL(MemberInfo.CREATE_SQL);
        sqLiteDatabase.execSQL(ExpertInfo.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Names used by queries on member_info. ExpertInfo declares the same three-column layout, with
     * the integer _id as primary key.
     */
    public static class MemberInfo {
        public static final String TABLE = "member_info";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NICKNAME = "_nickname";
        public static final String COLUMN_AVATAR = "_avatar";

        public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_NICKNAME + " TEXT,"
                + COLUMN_AVATAR + " TEXT"
                + ");";
    }

    public static class ExpertInfo {
        public static final String TABLE = "expert_info";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NICKNAME = "_nickname";
        public static final String COLUMN_AVATAR = "_avatar";

        public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE
                + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_NICKNAME + " TEXT,"
                + COLUMN_AVATAR + " TEXT"
                + ");";
    }

}
