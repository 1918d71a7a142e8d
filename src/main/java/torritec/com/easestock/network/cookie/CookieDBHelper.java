/*
 * Creates and opens the SQLite file that holds one row per stored cookie, and defines the table
 * and the column names that CookieDB and CookieProvider both use.
 */
package torritec.com.easestock.network.cookie;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 存放Cookie的SQLite数据库
 */

public class CookieDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number runs onUpgrade, which changes nothing, so a schema change needs its own
     * migration there.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "COOKIE_STORE.db";

    /**
     * Column names used both as ContentValues keys in CookieDB and in the provider's selections.
     * The cursor indexes in readCookie depend on the declaration order in createTable.
     */
    public static class CookieTable {
        public static final String TABLE_NAME = "COOKIES";

        public static final String ID = "_id";
        public static final String NAME = "_name";
        public static final String VALUE = "_value";
        public static final String EXPIRES_AT = "_expires_at";
        public static final String DOMAIN = "_domain";
        public static final String PATH = "_path";
        public static final String SECURE = "_secure";
        public static final String HTTP_ONLY = "_http_only";
        public static final String HOST_ONLY = "_host_only";
        public static final String PERSISTENT = "_persistent";
    }

    public CookieDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * IF NOT EXISTS makes a repeated call harmless. Booleans go into INTEGER columns as 0 or 1,
     * and _expires_at holds epoch milliseconds.
     */
    private void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS ").append(CookieTable.TABLE_NAME).append(" (");
        // With AUTOINCREMENT, SQLite never reuses an id, and a replace that keeps the same _id
        // leaves the row's id unchanged.
        sql.append(CookieTable.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        sql.append(CookieTable.NAME).append(" TEXT, ");
        sql.append(CookieTable.VALUE).append(" TEXT, ");
        sql.append(CookieTable.EXPIRES_AT).append(" INTEGER, ");
        sql.append(CookieTable.DOMAIN).append(" TEXT, ");
        sql.append(CookieTable.PATH).append(" TEXT, ");
        sql.append(CookieTable.SECURE).append(" INTEGER, ");
        sql.append(CookieTable.HTTP_ONLY).append(" INTEGER, ");
        sql.append(CookieTable.HOST_ONLY).append(" INTEGER, ");
        sql.append(CookieTable.PERSISTENT).append(" INTEGER);");
        db.execSQL(sql.toString());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级时不改表结构
    }
}
