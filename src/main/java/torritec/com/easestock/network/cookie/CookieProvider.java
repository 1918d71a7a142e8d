/*
 * Exposes the cookie table through a single content URI and turns query, insert, delete and update
 * calls into SQLite operations on one writable database opened in onCreate. insert works as an
 * upsert keyed on name plus domain, with the lookup and the write wrapped in a transaction.
 * bulkInsert wraps a series of those inserts in an outer transaction. Any URI other than the
 * cookies path is rejected with IllegalArgumentException, and writes that change rows notify
 * observers of the URI.
 */
package torritec.com.easestock.network.cookie;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import torritec.com.easestock.base.Logger;

/**
 * 用内容提供者管理Cookie
 */

public class CookieProvider extends ContentProvider {

    /**
     * Match code for the only registered path; every other URI gets NO_MATCH and is rejected.
     */
    private static final int COOKIES_MATCH_CODE = 0;
    /**
     * Its authority and cookies path must stay equal to AUTHORITY and the path registered in
     * onCreate, or uriMatcher rejects it.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://torritec.com.easestock.cookie.provider/cookies");
    public static final String AUTHORITY = "torritec.com.easestock.cookie.provider";

    private UriMatcher uriMatcher;
    /**
     * Opened once in onCreate and reused by every operation.
     */
    private SQLiteDatabase database;


    @Override
    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "cookies", COOKIES_MATCH_CODE);
        CookieDBHelper helper = new CookieDBHelper(getContext());
        database = helper.getWritableDatabase();
        // Startup counts as a success only when a writable database was opened.
        return database != null;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection and sort order pass straight through; CookieDB passes null for both and so
        // gets all columns in table order.
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case COOKIES_MATCH_CODE:
                cursor = database.query(CookieDBHelper.CookieTable.TABLE_NAME, projection,
                        selection, selectionArgs, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("错误的Cookie查询Uri:" + uri);
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for the cookie URI.
        return null;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        // 在一个事务中批量插入
        database.beginTransaction();
        // An empty array returns 0, and -1 means an exception reached the catch below.
        int length = -1;
        try {
            length = values.length;
            // Each insert opens a transaction nested inside this one, and SQLite commits nested
            // work only when the outer endTransaction runs.
            for (ContentValues value : values) {
                insert(uri, value);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            length = -1;
        } finally {
            database.endTransaction();
        }
        return length;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Stays -1 until a write returns a row id; only a positive id triggers the change
        // notification.
        long result = -1;
        switch (uriMatcher.match(uri)) {
            case COOKIES_MATCH_CODE:
                // 开启事务
                database.beginTransaction();
                try {
                    String name = values.getAsString(CookieDBHelper.CookieTable.NAME);
                    String domain = values.getAsString(CookieDBHelper.CookieTable.DOMAIN);
                    // 覆盖同名同域的Cookie
                    String where = CookieDBHelper.CookieTable.NAME + " = ? and " +
                            CookieDBHelper.CookieTable.DOMAIN + " = ?";
                    // The number of rows with this name and domain picks the branch: 0 inserts, 1
                    // replaces, and more than one throws.
                    Cursor cursor = database.query(CookieDBHelper.CookieTable.TABLE_NAME, null,
                            where, new String[]{name, domain}, null, null, null);
                    if (cursor.getCount() == 0) {
                        Logger.debug("insert new cookie: name=%s,domain=%s", name, domain);
                        // 插入操作，返回对应的编号
                        result = database.insert(CookieDBHelper.CookieTable.TABLE_NAME, null, values);
                    } else if (cursor.getCount() == 1) {
                        cursor.moveToFirst();
                        // Column 0 is _id, because the query used a null projection.
                        long id = cursor.getLong(0);
                        Logger.debug("update cookie: id=%d,name=%s,domain=%s", id, name, domain);
                        // 如果values的ContentValues（即cookie）没有id,则不能正确更新，所以转换一下
                        values.put(CookieDBHelper.CookieTable.ID, id);
                        // 以_id冲突时替换的方式更新已有的Cookie
                        result = database.insertWithOnConflict(CookieDBHelper.CookieTable.TABLE_NAME, null,
                                values, SQLiteDatabase.CONFLICT_REPLACE);
                    } else {
                        // The catch below handles this exception, so a duplicate pair makes insert
                        // return null.
                        throw new IllegalStateException("重复的Cookie: name=" + name + ";domain=" + domain);
                    }
                    cursor.close();
                    // 添加成功
                    database.setTransactionSuccessful();
                    if (result > 0) {
                        getContext().getContentResolver().notifyChange(uri, null);
                    }
                } catch (Exception e) {
                    // setTransactionSuccessful was not reached, so endTransaction in finally rolls
                    // the write back, and CookieDB.saveCookie reads the null as a failed save.
                    return null;
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                throw new IllegalArgumentException("错误的Cookie插入Uri:" + uri);
        }
        // Returns the request URI itself, not a row-specific URI; a non-null result only means no
        // exception occurred.
        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int result;
        switch (uriMatcher.match(uri)) {
            case COOKIES_MATCH_CODE:
                // Selection and arguments pass straight to SQLite, so a null selection removes
                // every row, which CookieDB.deleteAll relies on.
                result = database.delete(CookieDBHelper.CookieTable.TABLE_NAME, selection, selectionArgs);
                if (result > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            default:
                throw new IllegalArgumentException("错误的Cookie删除Uri:" + uri);
        }
        return result;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int result = 0;
        switch (uriMatcher.match(uri)) {
            case COOKIES_MATCH_CODE:
                // Every row that matches the selection gets the given values, and a positive count
                // triggers the change notification.
                result = database.update(CookieDBHelper.CookieTable.TABLE_NAME, values, selection, selectionArgs);
                if (result > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            default:
                throw new IllegalArgumentException("错误的Cookie删除Uri:" + uri);
        }
        return result;
    }
}
