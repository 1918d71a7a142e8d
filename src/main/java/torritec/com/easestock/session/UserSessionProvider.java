/*
 * Exposes the session table under one content URI, mapping query, insert, update and delete onto
 * the SQLite database opened in onCreate. Each of these methods first checks the URI with a
 * UriMatcher and throws IllegalArgumentException for any other path. Writes that change rows
 * notify observers of the URI. Insert forces _id to 1 and replaces on conflict, so repeated
 * inserts overwrite the same row instead of adding new ones.
 */
package torritec.com.easestock.session;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.Nullable;

public class UserSessionProvider extends ContentProvider {

    public static final String AUTHORITY = "torritec.com.easestock.usersession.provider";
    /**
     * Clients such as UserSessionDao pass this URI; it must equal AUTHORITY plus the "usersession"
     * path registered in onCreate.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/usersession");
    private static final int MATCH_USER_SESSION = 0;
    private UriMatcher uriMatcher;
    private SQLiteDatabase sqLiteDatabase;

    @Override
    public boolean onCreate() {
        // The matcher and the writable database are set up here, before any query or write; the
        // return value reports whether a database was obtained.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "usersession", MATCH_USER_SESSION);

        UserSessionDBHelper dbHelper = new UserSessionDBHelper(getContext());
        sqLiteDatabase = dbHelper.getWritableDatabase();
        return (sqLiteDatabase != null);
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = uriMatcher.match(uri);
        switch (code) {
            case MATCH_USER_SESSION:
                // Passes projection, selection and sort order through unchanged, with no grouping;
                // the caller closes the returned cursor.
                return sqLiteDatabase.query(UserSessionDBHelper.UserSessionTable.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("错误的UserSession查询Uri:" + uri);
        }
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues values) {
        int code = uriMatcher.match(uri);
        switch (code) {
            case MATCH_USER_SESSION:
                // Overwrites any _id in the values with 1 so that CONFLICT_REPLACE replaces the
                // existing row.
                values.put(UserSessionDBHelper.UserSessionTable.COLUMN_ID, 1);
                long rowId = sqLiteDatabase.insertWithOnConflict(UserSessionDBHelper.UserSessionTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // insertWithOnConflict returns -1 on failure, so only a positive row id counts as
                // success; on failure the method returns null instead of the URI.
                if (rowId > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                } else {
                    uri = null;
                }
                return uri;
            default:
                throw new IllegalArgumentException("错误的UserSession插入Uri:" + uri);
        }

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = uriMatcher.match(uri);
        switch (code) {
            case MATCH_USER_SESSION:
                int deletedNumber = sqLiteDatabase.delete(UserSessionDBHelper.UserSessionTable.TABLE_NAME, selection, selectionArgs);
                // Observers are notified only when at least one row was removed, so clearing an
                // empty table sends nothing.
                if (deletedNumber > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return deletedNumber;
            default:
                throw new IllegalArgumentException("错误的UserSession删除Uri:" + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = uriMatcher.match(uri);
        switch (code) {
            case MATCH_USER_SESSION:
                // A null selection updates every row; the DAO depends on there being only one.
                int updatedNumber = sqLiteDatabase.update(UserSessionDBHelper.UserSessionTable.TABLE_NAME,
                        values,
                        selection,
                        selectionArgs);
                // Same notify-only-on-change rule as delete.
                if (updatedNumber > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                return updatedNumber;
            default:
                throw new IllegalArgumentException("错误的UserSession更新Uri:" + uri);
        }
    }
}
