/*
 * Reads and writes the stored user session through UserSessionProvider, and pairs it with the
 * "stock_m" cookie in CookieDB to decide login state. saveSession builds ContentValues, queries
 * first to choose update or insert, then reads the row back. querySession maps the row to a
 * UserSession by column position. isLoggedIn needs both a non-empty token and at least one stock_m
 * cookie, and clearSession removes both together.
 */
package torritec.com.easestock.session;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.UserBasicInfo;
import torritec.com.easestock.network.cookie.CookieDB;

/**
 * 用户DAO
 */
public class UserSessionDao {

    /**
     * All table access goes through the provider URI, so the provider's change notifications fire
     * on every write.
     */
    private final ContentResolver contentResolver;
    private CookieDB cookieDB;

    public UserSessionDao(Context context, CookieDB cookieDB) {
        this.contentResolver = context.getContentResolver();
        this.cookieDB = cookieDB;
    }

    /**
     * 判断用户已经登录，同时判断cookie没有过期
     *
     * @return true 用户已经登录, 且cookie没有过期，否则false
     */

    public boolean isLoggedIn() {
        // There are three outcomes. A row with a token and a cookie gives true. A row with a token
        // but no cookie gives false and leaves both stored. No row, or an empty token, gives false
        // and also deletes any leftover stock_m cookie.
        boolean isLoggedIn;
        UserSession userSession = querySession();
        if (userSession != null && TextUtils.isEmpty(userSession.getTokenPassword()) == false) {
            if (cookieDB.getCookiesByName("stock_m").size() != 0) {
                isLoggedIn = true;
            } else {
                isLoggedIn = false;
            }
        } else {
            cookieDB.deleteByName("stock_m");
            isLoggedIn = false;
        }
        if (isLoggedIn) {
            // userSession is non-null here, because isLoggedIn is true only on the branch that
            // checked it.
            Logger.verbose("本地登录用户：%s (%s)", userSession.getNickname(), userSession.getMobile());
        } else {
            Logger.verbose("没有本地登录用户");
        }
        return isLoggedIn;
    }

    private UserSession fromCursor(Cursor cursor) {
        UserSession userSession = new UserSession();
        // Index 0 is _id, so reading starts at 1 and advances in the exact column order of the
        // CREATE TABLE; the null projection in querySession returns all columns in that declared
        // order.
        int index = 1;
        userSession.setMemberId(cursor.getLong(index++));
        userSession.setMobile(cursor.getString(index++));
        userSession.setTokenPassword(cursor.getString(index++));
        userSession.setScoreFlag(cursor.getInt(index++));
        userSession.setHasSetNickname(cursor.getInt(index++));
        userSession.setAvatar(cursor.getString(index++));
        userSession.setAvatarThumb(cursor.getString(index++));
        userSession.setScore(cursor.getInt(index++));
        userSession.setCreateTime(cursor.getString(index++));
        userSession.setNickname(cursor.getString(index++));
        userSession.setIntroduction(cursor.getString(index++));
        return userSession;
    }

    /**
     * 查询一个UserSession
     *
     * @return 一个UserSession对象，如果不存在，返回null
     */

    public synchronized UserSession querySession() {
        // Synchronized on this DAO instance; returns null when the provider yields no cursor or
        // the table is empty.
        UserSession createdSession = null;
        Cursor cursor = contentResolver.query(UserSessionProvider.CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            Logger.error("获取UserSession数据库的指针失败");
        } else {
            try {
                int count = cursor.getCount();
                if (count == 0) {
                    //还没有保存过UserSession
                } else {
                    // More than one row breaks the single-session rule, so the method throws
                    // instead of choosing one.
                    if (count != 1) {
                        throw new IllegalStateException("UserSession数据库中不应该存在超过1个UserSession");
                    }

                    cursor.moveToFirst();
                    createdSession = fromCursor(cursor);
                }
            } finally {
                // The cursor is closed in finally, including when the count check throws.
                cursor.close();
            }
        }
        return createdSession;
    }

    private ContentValues toContentValues(UserBasicInfo basicInfo, String tokenPassword) {
        ContentValues contentValues = new ContentValues();
        // Always writes _id 1, so an update or insert targets the single session row.
        contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_ID, 1);

        // A null or empty token is left out, so an update keeps the stored token; e.g.
        // saveSession(info, null) refreshes the profile without removing the token.
        if (tokenPassword != null && !"".equals(tokenPassword)) {
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_TOKEN_PASSWORD, tokenPassword);
        }

        // With null basicInfo only _id and the token are written, so the token can change without
        // touching the profile.
        if (basicInfo != null) {
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_MEMBER_ID, basicInfo.getMemberId());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_MOBILE, basicInfo.getMobile());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_SCORE_FLAG, basicInfo.getScoreFlag());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_HAS_SET_NICKNAME, basicInfo.getHasSetNickname());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_AVATAR, basicInfo.getAvatar());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_AVATAR_THUMB, basicInfo.getAvatarThumb());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_SCORE, basicInfo.getScore());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_CREATE_TIME, basicInfo.getCreateTime());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_NICKNAME, basicInfo.getNickname());
            contentValues.put(UserSessionDBHelper.UserSessionTable.COLUMN_INTRODUCTION, basicInfo.getIntroduction());
        }
        return contentValues;
    }

    /**
     * 保存userBasicInfo，自动处理更新和插入两种情况
     */
    public UserSession saveSession(UserBasicInfo basicInfo, String tokenPassword) {
        // Nothing is written when both arguments are null; the current row, or null, is still
        // returned.
        if (basicInfo != null || tokenPassword != null) {
            ContentValues contentValues = toContentValues(basicInfo, tokenPassword);
            // Update when a row exists, otherwise insert; update passes no selection, so it
            // applies to every row, which querySession has just checked is exactly one.
            if (querySession() != null) {
                contentResolver.update(UserSessionProvider.CONTENT_URI, contentValues, null, null);
            } else {
                contentResolver.insert(UserSessionProvider.CONTENT_URI, contentValues);
            }
            Logger.verbose("已保存UserSession");
        }
        // Reads back from storage so the result shows the merged columns, e.g. an old token kept
        // when none was passed.
        UserSession userSession = querySession();
        Logger.verbose("UserSession: %s", userSession);
        return userSession;
    }

    /**
     * 清除本地保存的会话信息
     */
    public void clearSession() {
        // No selection is passed, so every row is deleted; the cookie goes next, so isLoggedIn
        // then returns false.
        contentResolver.delete(UserSessionProvider.CONTENT_URI, null, null);
        //将之前的cookie也删除了
        cookieDB.deleteByName("stock_m");
        Logger.verbose("已删除本地UserSession");
    }

    /**
     * 获取本地memberId
     *
     * @return 返回0表示没有登录
     */
    public long getLocalMemberId() {
        // Queries the table twice: once inside isLoggedIn and again for the id; 0 is returned when
        // not logged in.
        return isLoggedIn() == false ? 0L : querySession().getMemberId();
    }

}
