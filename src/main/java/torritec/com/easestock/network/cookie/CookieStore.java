/*
 * Acts as OkHttp's CookieJar on top of CookieDB. The cookies from each response are saved in one
 * batch. Each request loads all stored cookies, which also purges expired ones, and keeps those
 * that Cookie.matches accepts for the request URL.
 */
package torritec.com.easestock.network.cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private CookieDB cookieDB;

    public CookieStore(CookieDB cookieDB) {
        this.cookieDB = cookieDB;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The response URL is not used here; each cookie's own domain is stored with it.
        cookieDB.saveCookies(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // The domain grouping is not used here; matches checks host, path and the secure flag
        // against the URL.
        Map<String, List<CookieWithID>> allCookies = cookieDB.getAllCookies();
        Collection<List<CookieWithID>> cookieLists = allCookies.values();
        for (List<CookieWithID> result : cookieLists) {
            for (CookieWithID cookieWithID : result) {
                Cookie cookie = cookieWithID.cookie;
                if (cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
