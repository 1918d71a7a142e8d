/*
 * Stores OkHttp cookies in SQLite by going through the content provider at
 * CookieProvider.CONTENT_URI. Each Cookie becomes ContentValues on the way in, and readCookie
 * rebuilds it from a Cursor row on the way out. The three read methods share one pattern: take the
 * lock, purge expired or invalid rows, run a query, then map every row with readCookie, so callers
 * never get a row that the purge would remove. Saves go through the provider's insert, which
 * replaces an existing row with the same name and domain. The delete and save methods run without
 * the lock.
 */
package torritec.com.easestock.network.cookie;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Cookie;

import torritec.com.easestock.base.Logger;
import torritec.com.easestock.network.cookie.CookieDBHelper.CookieTable;

/**
 * 用SQLite管理Cookie
 */

public class CookieDB {

    /**
     * Each read method takes this lock on top of the object monitor from synchronized; the delete
     * and save methods take neither.
     */
    private Lock lock = new ReentrantLock();
    private final ContentResolver resolver;

    /**
     * All storage calls go through this resolver, so the provider for the CONTENT_URI authority
     * must be registered for the app to reach the database.
     */
    public CookieDB(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * 从Cursor中读出Cookie的各个字段，并重建出一个Cookie出来
     *
     * @param cursor 数据库游标
     * @return 一个完整的Cookie
     */
    private CookieWithID readCookie(Cursor cursor) {
        // The queries pass a null projection, so these indexes follow the column order from
        // createTable in CookieDBHelper: _id, _name, _value, _expires_at, _domain, _path, _secure,
        // _http_only, _host_only, _persistent. Reordering the table's columns would shift every
        // index here.
        long id = cursor.getLong(0);
        String name = cursor.getString(1);
        String value = cursor.getString(2);
        long expiresAt = cursor.getLong(3);
        String domain = cursor.getString(4);
        String path = cursor.getString(5);
        // ContentValues stored the booleans as 1 or 0, so any positive value reads as true.
        boolean secure = cursor.getInt(6) > 0;
        boolean httpOnly = cursor.getInt(7) > 0;
        boolean hostOnly = cursor.getInt(8) > 0;

        Cookie.Builder builder = new Cookie.Builder();
        builder.name(name);
        builder.value(value);
        builder.expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so it still matches only the exact
        // host; domain() would let it match subdomains as well.
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        builder.path(path);
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        // The row's _id travels with the cookie so that a caller can target this exact row later.
        return new CookieWithID(id, builder.build());
    }

    /**
     * 获取匹配domain（域名）的Cookie
     *
     * @param domain 域名
     * @return 匹配该域名的Cookie集合
     */
    public synchronized List<CookieWithID> getCookiesByDomain(String domain) {
        // The purge runs under the lock and before the query, so expired persistent rows never
        // reach the result.
        lock.lock();
        deleteExpiredOrInvalid();
        List<CookieWithID> cookies = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 暂不支持子域名
            cursor = resolver.query(CookieProvider.CONTENT_URI, null,
                    CookieTable.DOMAIN + " = ?", new String[]{domain}, null);
            // A null cursor and a query with zero rows both give an empty list; the finally block
            // still releases the lock on these early returns.
            if (cursor == null) {
                Logger.error("获取Cookies数据库的指针失败");
                return cookies;
            }
            int count = cursor.getCount();
            if (count == 0) {
                Logger.debug("数据库内没有对应的Cookies");
                return cookies;
            }
            // Walks every row in query order and adds one CookieWithID per row.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                cookies.add(readCookie(cursor));
                cursor.moveToNext();
            }
            Logger.debug("已抓取匹配域'%s'的Cookies，总数为%d条", domain, count);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return cookies;
    }

    /**
     * 获取名为name的Cookie
     *
     * @param name Cookie的名字
     * @return 所有名为name的Cookie
     */
    public synchronized List<CookieWithID> getCookiesByName(String name) {
        // Same flow as getCookiesByDomain, but it filters on the exact cookie name, so cookies
        // with that name are returned from every domain.
        lock.lock();
        deleteExpiredOrInvalid();
        List<CookieWithID> cookies = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CookieProvider.CONTENT_URI, null,
                    CookieTable.NAME + " = ?", new String[]{name}, null);
            if (cursor == null) {
                Logger.error("获取Cookies数据库的指针失败");
                return cookies;
            }
            int count = cursor.getCount();
            if (count == 0) {
                Logger.debug("数据库内没有对应的Cookies");
                return cookies;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                cookies.add(readCookie(cursor));
                cursor.moveToNext();
            }
            Logger.debug("已抓取名为'%s'的Cookies，总数为%d条", name, count);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return cookies;
    }

    /**
     * 获取数据库内所有的Cookies
     *
     * @return 所有的Cookies（按域名进行分类）
     */
    public synchronized Map<String, List<CookieWithID>> getAllCookies() {
        lock.lock();
        deleteExpiredOrInvalid();
        // Keys are Cookie.domain() of each rebuilt cookie, and each list keeps its rows in query
        // order.
        Map<String, List<CookieWithID>> cookies = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CookieProvider.CONTENT_URI, null, null, null, null);
            if (cursor == null) {
                Logger.error("获取Cookies数据库的指针失败");
                return cookies;
            }
            int count = cursor.getCount();
            if (count == 0) {
                Logger.debug("数据库内没有对应的Cookies");
                return cookies;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CookieWithID cookie = readCookie(cursor);
                String cookieDomain = cookie.cookie.domain();
                // The list for a domain is created at its first row and appended to after that.
                // For example, rows for a.com, b.com, a.com give two keys, with two cookies under
                // a.com.
                List<CookieWithID> result = cookies.get(cookieDomain);
                if (result == null) {
                    result = new ArrayList<>();
                    cookies.put(cookieDomain, result);
                }
                result.add(cookie);
                cursor.moveToNext();
            }
            Logger.debug("已抓取所有的Cookies，总数为%d条", count);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return cookies;
    }

    /**
     * 删除持久&&已经过期的cookie和非法cookie
     */
    private void deleteExpiredOrInvalid() {
        // 持久&&过期时间比当前的时间对比
        String where = "(" +
                CookieTable.PERSISTENT + " = 1 and" + " " +
                CookieTable.EXPIRES_AT + " <= ?) or (" +
                CookieTable.NAME + " is null" + " or " +
                CookieTable.NAME + " = '') or (" +
                CookieTable.VALUE + " is null" + " or " +
                CookieTable.VALUE + " = '') or (" +
                CookieTable.DOMAIN + " is null" + " or " +
                CookieTable.DOMAIN + " = '')";
        // Expiry is compared in epoch milliseconds, the unit that toContentValues stores. Example:
        // a persistent row with expires_at 1000 is removed once now reaches 1000. A non-persistent
        // row is removed here only when its name, value or domain is null or empty.
        long now = System.currentTimeMillis();
        // The single argument fills the only placeholder, the expiry bound; the null and empty
        // checks need no argument.
        int delete = resolver.delete(CookieProvider.CONTENT_URI, where, new String[]{String.valueOf(now)});
        Logger.debug("已删除%d条过期或无效的Cookies", delete);
    }

    /**
     * Removes one row by primary key and logs only when a row was actually removed.
     */
    private void deleteById(long id) {
        int delete = resolver.delete(
                CookieProvider.CONTENT_URI,
                CookieTable.ID + " = ?", new String[]{String.valueOf(id)}
        );
        if (delete > 0) {
            Logger.debug("已删除ID为%d的Cookies", id);
        }
    }

    /**
     * A null selection matches every row, and the returned count is the number of rows removed.
     */
    public void deleteAll() {
        int delete = resolver.delete(CookieProvider.CONTENT_URI, null, null);
        Logger.debug("已删除所有Cookies，总数为%d条", delete);
    }

    /**
     * Exact name match across all domains, run without the lock and without the expiry purge.
     */
    public void deleteByName(String name) {
        int delete = resolver.delete(
                CookieProvider.CONTENT_URI,
                CookieTable.NAME + " =?",
                new String[]{name}
        );
        Logger.debug("已删除名为'%s'的Cookies，总数为%d条", name, delete);
    }

    /**
     * Exact domain match, so rows saved for a subdomain of that domain stay.
     */
    public void deleteByDomain(String domain) {
        int delete = resolver.delete(
                CookieProvider.CONTENT_URI,
                CookieTable.DOMAIN + " =?",
                new String[]{domain}
        );
        Logger.debug("已删除域为'%s'的Cookies，总数为%d条", domain, delete);
    }

    /**
     * 保存一条Cookies
     *
     * @param cookie 要保存的Cookie
     */
    public void saveCookie(Cookie cookie) {
        // The provider's insert updates the row with the same name and domain instead of adding a
        // second one, and it returns null when the write failed.
        ContentValues values = toContentValues(cookie);
        Uri uri = resolver.insert(CookieProvider.CONTENT_URI, values);
        if (uri != null) {
            Logger.debug("已添加1条Cookies:%s", cookie);
        } else {
            Logger.error("添加Cookie失败:%s", cookie);
        }
    }

    /**
     * 批量保存Cookies
     *
     * @param cookies 要保存的Cookies
     */
    public void saveCookies(List<Cookie> cookies) {
        // Values keep the list's order, so when one batch repeats a name and domain, the later
        // cookie's values end up in the row.
        ContentValues[] values = new ContentValues[cookies.size()];
        int i = 0;
        for (Cookie cookie : cookies) {
            values[i] = toContentValues(cookie);
            i++;
        }
        // bulkInsert reports the array length, or -1 when it caught an exception; an empty list
        // gives 0 and so is logged as a failure.
        int insert = resolver.bulkInsert(CookieProvider.CONTENT_URI, values);
        if (insert > 0) {
            Logger.debug("已添加%d条Cookies", cookies.size());
        } else {
            Logger.error("批量添加%d条Cookies失败", cookies.size());
        }
    }

    /**
     * 封装为ContentValues
     *
     * @param cookie Cookies
     * @return 封装后的值
     */
    @NonNull
    private ContentValues toContentValues(Cookie cookie) {
        // PERSISTENT is stored only for the purge in deleteExpiredOrInvalid, because readCookie
        // stops at the host-only column.
        ContentValues values = new ContentValues();
        values.put(CookieTable.NAME, cookie.name());
        values.put(CookieTable.VALUE, cookie.value());
        values.put(CookieTable.EXPIRES_AT, cookie.expiresAt());
        values.put(CookieTable.DOMAIN, cookie.domain());
        values.put(CookieTable.PATH, cookie.path());
        values.put(CookieTable.SECURE, cookie.secure());
        values.put(CookieTable.HTTP_ONLY, cookie.httpOnly());
        values.put(CookieTable.HOST_ONLY, cookie.hostOnly());
        values.put(CookieTable.PERSISTENT, cookie.persistent());
        return values;
    }
}
