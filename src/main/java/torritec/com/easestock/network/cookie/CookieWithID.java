/*
 * Pairs a rebuilt OkHttp Cookie with the _id of the database row it came from.
 */
package torritec.com.easestock.network.cookie;

import okhttp3.Cookie;

/**
 * 带编号的Cookie
 */
public class CookieWithID {
    public long id;
    public Cookie cookie;

    public CookieWithID(long id, Cookie cookie) {
        this.id = id;
        this.cookie = cookie;
    }
}
