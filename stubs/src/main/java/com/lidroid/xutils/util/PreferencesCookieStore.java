// Stand-in for xUtils 2's com.lidroid.xutils.util.PreferencesCookieStore: a cookie store kept in memory and
// persisted in SharedPreferences, so cookies survive a restart. Expired cookies are dropped on add and on load.
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferencesCookieStore implements CookieStore {
  private static final String PREFS = "CookiePrefsFile";

  private final SharedPreferences prefs;
  private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();

  public PreferencesCookieStore(Context context) {
    prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
      try {
        cookies.put(entry.getKey(), decode(new JSONObject((String) entry.getValue())));
      } catch (JSONException | ClassCastException e) {
        // A value that does not parse as this stub's JSON is deleted; xUtils saves cookies as
        // hex-serialized objects, so cookies it saved are dropped here.
        prefs.edit().remove(entry.getKey()).apply();
      }
    }
    clearExpired(new Date());
  }

  @Override public void addCookie(Cookie cookie) {
    String key = cookie.getName() + cookie.getDomain();
    if (cookie.isExpired(new Date())) {
      cookies.remove(key);
      prefs.edit().remove(key).apply();
    } else {
      cookies.put(key, cookie);
      prefs.edit().putString(key, encode(cookie).toString()).apply();
    }
  }

  @Override public List<Cookie> getCookies() {
    return new ArrayList<>(cookies.values());
  }

  /** The stored cookie with this name, or null. */
  public Cookie getCookie(String name) {
    for (Cookie cookie : cookies.values()) {
      if (cookie.getName().equals(name)) return cookie;
    }
    return null;
  }

  @Override public boolean clearExpired(Date date) {
    boolean cleared = false;
    SharedPreferences.Editor editor = prefs.edit();
    for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry<String, Cookie> entry = it.next();
      if (entry.getValue().isExpired(date)) {
        it.remove();
        editor.remove(entry.getKey());
        cleared = true;
      }
    }
    editor.apply();
    return cleared;
  }

  @Override public void clear() {
    cookies.clear();
    prefs.edit().clear().apply();
  }

  private static JSONObject encode(Cookie cookie) {
    try {
      JSONObject json = new JSONObject().put("name", cookie.getName()).put("value", cookie.getValue())
          .put("domain", cookie.getDomain()).put("path", cookie.getPath()).put("secure", cookie.isSecure())
          .put("version", cookie.getVersion());
      if (cookie.getExpiryDate() != null) json.put("expiry", cookie.getExpiryDate().getTime());
      return json;
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Cookie decode(JSONObject json) throws JSONException {
    BasicClientCookie cookie = new BasicClientCookie(json.getString("name"), json.optString("value", null));
    cookie.setDomain(json.optString("domain", null));
    cookie.setPath(json.optString("path", null));
    cookie.setSecure(json.optBoolean("secure"));
    cookie.setVersion(json.optInt("version"));
    if (json.has("expiry")) cookie.setExpiryDate(new Date(json.getLong("expiry")));
    return cookie;
  }
}
