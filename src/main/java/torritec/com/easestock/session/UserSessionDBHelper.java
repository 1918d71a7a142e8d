/*
 * Creates the SQLite file that holds the saved session row, and names its table and columns so the
 * DAO and the content provider share one schema. SQLiteOpenHelper runs onCreate once, when the
 * database file is first created. The column order it builds must match the positional reads in
 * UserSessionDao.fromCursor.
 */
package torritec.com.easestock.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserSessionDBHelper extends SQLiteOpenHelper {
    public final static String DATABASE_NAME = "USER_SESSION.db";
    public final static int DATABASE_VERSION = 1;

    public UserSessionDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here is relied on: fromCursor reads by index starting at 1, so _member_id
        // must stay second and _introduction last; adding a column in the middle shifts every
        // later read.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("CREATE TABLE IF NOT EXISTS ").append(UserSessionTable.TABLE_NAME).append(" (");
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so an insert with _id 1 and
        // CONFLICT_REPLACE replaces the existing row instead of adding a second one.
        stringBuilder.append(UserSessionTable.COLUMN_ID).append(" INTEGER PRIMARY KEY, ");
        stringBuilder.append(UserSessionTable.COLUMN_MEMBER_ID).append(" INTEGER, ");
        stringBuilder.append(UserSessionTable.COLUMN_MOBILE).append(" TEXT, ");
        stringBuilder.append(UserSessionTable.COLUMN_TOKEN_PASSWORD).append(" TEXT, ");
        // Flags and scores are stored as INTEGER and read back with getInt; the create time is
        // TEXT and read with getString.
        stringBuilder.append(UserSessionTable.COLUMN_SCORE_FLAG).append(" INTEGER, ");
        stringBuilder.append(UserSessionTable.COLUMN_HAS_SET_NICKNAME).append(" INTEGER, ");
        stringBuilder.append(UserSessionTable.COLUMN_AVATAR).append(" TEXT, ");
        stringBuilder.append(UserSessionTable.COLUMN_AVATAR_THUMB).append(" TEXT, ");
        stringBuilder.append(UserSessionTable.COLUMN_SCORE).append(" INTEGER, ");
        stringBuilder.append(UserSessionTable.COLUMN_CREATE_TIME).append(" TEXT, ");
        stringBuilder.append(UserSessionTable.COLUMN_NICKNAME).append(" TEXT, ");
        stringBuilder.append(UserSessionTable.COLUMN_INTRODUCTION).append(" TEXT);");

        db.execSQL(stringBuilder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 定义UserSession表的字段名
     */
    public static class UserSessionTable {

        /**
         * These names are shared by the provider and the DAO; a rename only reaches new database
         * files, since onCreate runs once and DATABASE_VERSION stays 1.
         */
        public static final String TABLE_NAME = "user_session";

        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_MEMBER_ID = "_member_id";
        public static final String COLUMN_MOBILE = "_mobile";
        public static final String COLUMN_TOKEN_PASSWORD = "_token_password";
        public static final String COLUMN_SCORE_FLAG = "_score_flag";
        public static final String COLUMN_HAS_SET_NICKNAME = "_has_set_nickname";
        public static final String COLUMN_AVATAR = "_avatar";
        public static final String COLUMN_AVATAR_THUMB = "_avatar_thumb";
        public static final String COLUMN_SCORE = "_score";
        public static final String COLUMN_CREATE_TIME = "_create_time";
        public static final String COLUMN_NICKNAME = "_nickname";
        public static final String COLUMN_INTRODUCTION = "_introduction";
    }

}
