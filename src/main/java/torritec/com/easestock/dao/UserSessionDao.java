/*
 * Keeps the login session and the user's profile in two private SharedPreferences files, with the
 * current session also held on MyAppContext. getSession returns the in-memory session first and
 * otherwise rebuilds it from preferences. login writes the username and token and sets the
 * in-memory copy. logout clears the session, cookies, the JSON cache and the profile file, and
 * resets the notification list on the app context. A member ID is reported only while a session
 * exists and a complete profile is stored.
 */
package torritec.com.easestock.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.lidroid.xutils.util.PreferencesCookieStore;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.MyNotificationListVO;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.util.StringUtil;

public class UserSessionDao {

    /**
     * Session file keys: username, token and an expiry value, which login writes as 0.
     */
    private static final String SESSION_PREFS = "user_session";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_EXPIRED = "expired";

    /**
     * Profile file keys, read and written as one group by getBasicInfo and saveBasicInfo.
     */
    private static final String BASIC_INFO_PREFS = "user_basic_info";
    private static final String KEY_MEMBER_ID = "member_id";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_NICKNAME_MODIFIED = "nickname_modified";
    private static final String KEY_INTRODUCTION = "introduction";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_AVATAR_THUMB_URL = "avatar_thumb_url";
    private static final String KEY_AVATAR_LOCAL = "avatar_local";
    private static final String KEY_AVATAR_THUMB_LOCAL = "avatar_thumb_local";
    private static final String KEY_SCORE = "score";
    private static final String KEY_SCORE_FLAG = "score_flag";

    private MyAppContext appContext;
    private PreferencesCookieStore cookieStore;
    private JsonCacheDao cacheDao;
    private SharedPreferences sessionPrefs;
    private SharedPreferences basicInfoPrefs;

    public UserSessionDao(MyAppContext appContext, PreferencesCookieStore cookieStore, JsonCacheDao cacheDao) {
        this.appContext = appContext;
        this.cookieStore = cookieStore;
        this.cacheDao = cacheDao;
        sessionPrefs =
                this.appContext.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
        basicInfoPrefs =
                this.appContext.getSharedPreferences(BASIC_INFO_PREFS, Context.MODE_PRIVATE);
    }

    /** 根据存储的用户会话信息 去判断是否处于登陆状态 */
    public boolean isLoggedIn() {
        // Calling getSession may load the session from preferences and cache it.
        return getSession() != null;
    }

    public UserSession getSession() {
        UserSession session = appContext.getUserSession();
        if (session == null) {
            // load from sharedpreference
            if (!sessionPrefs.contains(KEY_USERNAME)) {
                // With no username key there is no stored session; the token is checked only when
                // a username exists.
                return null;
            }
            String username = sessionPrefs.getString(KEY_USERNAME, null);
            String token = sessionPrefs.getString(KEY_TOKEN, null);
            long expired = sessionPrefs.getLong(KEY_EXPIRED, 0L);
            // A blank username or token leaves session null, so a partial record counts as logged
            // out.
            if (!StringUtil.isBlank(username) && !StringUtil.isBlank(token)) {
                session = new UserSession(username, token, expired);
            }
        }
        // This runs on both paths, so a session loaded from preferences is cached for later calls,
        // and a missing one sets the cached value to null.
        appContext.setUserSession(session);
        return session;
    }

    public UserSession login(String username, String tokenStr) throws IllegalStateException {

        cookieStore.getCookie("stock_m");
        // 新token为空时沿用之前存储的token
        String privToken = sessionPrefs.getString(KEY_TOKEN, null);

        // 把账号和令牌写入sharepreference中
        SharedPreferences.Editor editor = sessionPrefs.edit();
        editor.putString(KEY_USERNAME, username);
        // An empty token reuses the stored one and leaves the token key untouched; for example,
        // login("u", "") after login("u", "t1") returns a session with token "t1". If neither
        // token exists, the exception is thrown before apply, so nothing is saved.
        if (StringUtil.isNullOrEmpty(tokenStr)) {
            if (StringUtil.isNullOrEmpty(privToken)) {
                throw new IllegalStateException("Token is empty and no token is stored before.");
            } else {
                tokenStr = privToken;
            }
        } else {
            editor.putString(KEY_TOKEN, tokenStr);
        }
        // Expiry is reset to 0 on every login, whatever was stored before.
        editor.putLong(KEY_EXPIRED, 0L);
        editor.apply();

        // prepare return session
        UserSession session = new UserSession(username, tokenStr, 0L);
        appContext.setUserSession(session);

        return session;
    }

    /**
     * Clears cookies, session preferences and the in-memory session but leaves the profile and the
     * JSON cache, which logout also clears.
     */
    public void clearSession() {
        cookieStore.clear();
        sessionPrefs.edit().clear().apply();
        appContext.setUserSession((UserSession)null);
    }

    public void logout() {
        clearSession();
        cacheDao.clear();
        clearBasicInfo();
        appContext.setMyNotificationList((MyNotificationListVO)null);
    }

    /**
     * 从Preference文件中获取用户基本信息
     */
    public UserBasicInfo getBasicInfo() {
        UserBasicInfo data = null;
        // The mobile key marks a saved profile; without it, or with a blank mobile or nickname,
        // null is returned.
        if (basicInfoPrefs.contains(KEY_MOBILE)) {
            long memberId = basicInfoPrefs.getLong(KEY_MEMBER_ID, 0L);
            String mobile = basicInfoPrefs.getString(KEY_MOBILE, null);
            String nickname = basicInfoPrefs.getString(KEY_NICKNAME, null);
            boolean re = basicInfoPrefs.getBoolean(KEY_NICKNAME_MODIFIED, false);
            String introduction = basicInfoPrefs.getString(KEY_INTRODUCTION, null);
            String avatarUrl = basicInfoPrefs.getString(KEY_AVATAR_URL, null);
            String avatarThumbUrl = basicInfoPrefs.getString(KEY_AVATAR_THUMB_URL, null);
            String avatarLocal = basicInfoPrefs.getString(KEY_AVATAR_LOCAL, null);
            String avatarThumbLocal = basicInfoPrefs.getString(KEY_AVATAR_THUMB_LOCAL, null);
            // Score and its flag default to 0 when absent.
            long score = basicInfoPrefs.getLong(KEY_SCORE,0);
            int scoreFlag = basicInfoPrefs.getInt(KEY_SCORE_FLAG,0);
            if (!StringUtil.isBlank(mobile) && !StringUtil.isBlank(nickname)) {
                data = new UserBasicInfo(memberId,mobile, nickname, re, introduction, avatarUrl, avatarThumbUrl,score,scoreFlag);
                data.setAvatarLocal(avatarLocal);
                data.setAvatarThumbLocal(avatarThumbLocal);
            }
        }
        return data;
    }

    /**
     * 存储用户基本信息到Preference中
     * @param data
     */
    public void saveBasicInfo(UserBasicInfo data) {
        // All fields go out in one apply, and a null string from a getter removes its key, which
        // getBasicInfo then reads back as null.
        SharedPreferences.Editor editor = basicInfoPrefs.edit();
        editor.putLong(KEY_MEMBER_ID, data.memberId);
        editor.putString(KEY_MOBILE, data.getMobile());
        editor.putString(KEY_NICKNAME, data.getNickname());
        editor.putBoolean(KEY_NICKNAME_MODIFIED,data.isNicknameModified());
        editor.putString(KEY_INTRODUCTION, data.getIntroduction());
        editor.putString(KEY_AVATAR_URL, data.getAvatarUrl());
        editor.putString(KEY_AVATAR_THUMB_URL, data.getAvatarThumbUrl());
        editor.putString(KEY_AVATAR_LOCAL, data.getAvatarLocal());
        editor.putString(KEY_AVATAR_THUMB_LOCAL, data.getAvatarThumbLocal());
        editor.putLong(KEY_SCORE,data.getScore());
        editor.putInt(KEY_SCORE_FLAG, data.getmScoreFlag());
        editor.apply();
    }

    public void clearBasicInfo() {
        basicInfoPrefs.edit().clear().apply();
    }

    /**
     * Drops only the in-memory session, so the next getSession reloads it from preferences.
     */
    public void resetSession() {
        appContext.setUserSession((UserSession)null);
    }

    /**
     * Returns 0 when not logged in or when no complete profile is stored; for example, a stored
     * session with a blank nickname gives 0.
     */
    public long getMemberId() {
        long memberId = 0L;
        if (isLoggedIn()) {
            UserBasicInfo data = getBasicInfo();
            if (data != null) {
                memberId = data.memberId;
            }
        }
        return memberId;
    }

}
