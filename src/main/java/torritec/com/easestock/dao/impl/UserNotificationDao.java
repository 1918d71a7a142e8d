/*
 * Stores per-member notification rows and per-chatroom last-read chat ids in the shared SQLite
 * database opened by UserNotificationHelper. Notification reads filter by member id and item name,
 * plus root id when one row is wanted. They map columns by position into NotificationResult and
 * parse the JSON content column with fastjson. Writes are upserts: a lookup finds the existing
 * row's _id, and insertWithOnConflict with CONFLICT_REPLACE overwrites that row, so a key that
 * already has one row keeps one. Every public method is synchronized on the DAO, and the private
 * query and upsert helpers run only from inside those locked methods.
 */
package torritec.com.easestock.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torritec.com.easestock.dao.impl.UserNotificationHelper.ChatroomMark;
import torritec.com.easestock.dao.impl.UserNotificationHelper.Notification;
import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.util.StringUtil;

public class UserNotificationDao {

    /**
     * The handle belongs to the helper singleton; this class never opens or closes it.
     */
    private SQLiteDatabase database;

    public UserNotificationDao(Context context) {
        // Opening the file, and creating the tables on first run, happen inside the helper; this
        // only fetches its handle.
        database = UserNotificationHelper.getInstance(context).getDatabase();
    }

    public synchronized NotificationResult getNotification(long memberId, String itemName, String rootId) {
        return queryNotification(memberId, itemName, rootId);
    }

    /**
     * Returns null when no row matches the member, item name and root id. Throws
     * IllegalArgumentException when more than one row matches, since the upserts keep one row per
     * key.
     */
    private NotificationResult queryNotification(long memberId, String itemName, String rootId) {
        Cursor cursor = null;
        try {
            // A null projection returns every column in CREATE TABLE order, so the indexes below
            // are _id 0, member 1, item name 2, root 3, type 4, time 5, content 6, clicked 7.
            // Reordering the schema would break these positional reads.
            cursor = database.query(Notification.TABLE_NAME, null, Notification.MEMBER_ID + " = ? and " + Notification.ITEM_NAME + " = ? and " + Notification.ROOT_ID + " = ?", new String[]{String.valueOf(memberId), itemName, rootId}, null, null, null);
            int rowCount = cursor.getCount();
            if (rowCount == 0) {
                return null;
            } else if (rowCount != 1) {
                throw new IllegalArgumentException("More than 1 row exist in db");
            }
            cursor.moveToFirst();
            NotificationResult notification = new NotificationResult();
            notification.itemId = cursor.getLong(0);
            notification.memberId = cursor.getLong(1);
            notification.itemName = cursor.getString(2);
            notification.rootId = cursor.getString(3);
            notification.type = cursor.getInt(4);
            notification.itemTime = cursor.getString(5);
            String content = cursor.getString(6);
            // A null or empty stored string leaves content null. Otherwise the text is parsed as
            // AnnouncementVO for "announcementId" and as ChatVO for any other item name.
            if (!StringUtil.isNullOrEmpty(content)) {
                if ("announcementId".equals(notification.itemName)) {
                    notification.content = JSON.parseObject(content, AnnouncementVO.class);
                } else {
                    notification.content = JSON.parseObject(content, ChatVO.class);
                }
            }
            // Only a stored 1 counts as clicked.
            notification.clicked = cursor.getInt(7) == 1;
            return notification;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Counts rows whose clicked column is 0; the text "0" matches because the column has INTEGER
     * affinity. Rows with a NULL clicked value are not counted. The root id is not part of the
     * filter, so every root under the item name is included.
     */
    public synchronized int countUnclickedNotifications(long customerId, String itemName) {
        Cursor cursor = null;
        try {
            cursor = database.query(Notification.TABLE_NAME, null, Notification.MEMBER_ID + " = ? and " + Notification.ITEM_NAME + " = ? and " + Notification.CLICKED + " = ?", new String[]{String.valueOf(customerId), itemName, "0"}, null, null, null);
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns all of a member's rows for one item name in whatever order SQLite yields, since no
     * ORDER BY is given. When nothing matches, the result is the immutable Collections.emptyList,
     * so callers cannot add to it.
     */
    public synchronized List<NotificationResult> listNotifications(long customerId, String itemName) {
        Cursor cursor = null;
        try {
            cursor = database.query(Notification.TABLE_NAME, null, Notification.MEMBER_ID + " = ? and " + Notification.ITEM_NAME + " = ?", new String[]{String.valueOf(customerId), itemName}, null, null, null);
            int rowCount = cursor.getCount();
            if (rowCount == 0) {
                return Collections.emptyList();
            }
            List<NotificationResult> result = new ArrayList<>(rowCount);
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                NotificationResult notification = new NotificationResult();
                notification.itemId = cursor.getLong(0);
                notification.memberId = cursor.getLong(1);
                notification.itemName = cursor.getString(2);
                notification.rootId = cursor.getString(3);
                notification.type = cursor.getInt(4);
                notification.itemTime = cursor.getString(5);
                String content = cursor.getString(6);
                // Unlike queryNotification, only "chatId" and "announcementId" are parsed here;
                // for any other item name content stays null even when text is stored.
                if (!StringUtil.isNullOrEmpty(content)) {
                    if(notification.itemName.equals("chatId")){
                        notification.content = JSON.parseObject(content, ChatVO.class);
                    }else if(notification.itemName.equals("announcementId")){
                        notification.content = JSON.parseObject(content, AnnouncementVO.class);
                    }
                }
                notification.clicked = cursor.getInt(7) == 1;
                result.add(notification);
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized void saveNotification(long customerId, NotificationResult notification) {
        upsertNotification(customerId, notification);
    }

    /**
     * The customerId argument, not notification.memberId, is written as the member and used in the
     * lookup. When content is null the column is left out of the values. Because REPLACE deletes
     * the old row and inserts a new one, any content stored earlier then becomes NULL.
     */
    private void upsertNotification(long customerId, NotificationResult notification) {
        ContentValues values = new ContentValues();
        values.put(Notification.MEMBER_ID, customerId);
        values.put(Notification.ITEM_NAME, notification.itemName);
        values.put(Notification.ROOT_ID, notification.rootId);
        values.put(Notification.ITEM_TYPE, notification.type);
        values.put(Notification.ITEM_TIME, notification.itemTime);
        if (notification.content != null) {
            values.put(Notification.CONTENT, JSON.toJSONString(notification.content));
        }
        // The boolean is bound as 1 or 0, which is what the == 1 checks on read expect.
        values.put(Notification.CLICKED, notification.clicked);
        Cursor cursor = null;
        try {
            cursor = database.query(Notification.TABLE_NAME, null, Notification.MEMBER_ID + " = ? and " + Notification.ITEM_NAME + " = ? and " + Notification.ROOT_ID + " = ?", new String[]{String.valueOf(customerId), notification.itemName, notification.rootId}, null, null, null);
            int rowCount = cursor.getCount();
            if (rowCount == 1) {
                cursor.moveToFirst();
                // Copying the existing _id makes the insert below collide on the primary key, so
                // CONFLICT_REPLACE overwrites that row. Without it a second row with a new
                // autoincrement id would appear, and later lookups for this key would throw.
                values.put(Notification.ID, cursor.getInt(0));
            } else if (rowCount != 0) {
                throw new IllegalArgumentException("More than 1 row exist in db");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Example: saving chatId with root "7" for member 5 twice. The first call finds 0 rows and
        // inserts a new _id N. The second finds that row, puts _id N into the values and replaces
        // it in place.
        database.insertWithOnConflict(Notification.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Read-modify-write inside one lock. It does nothing when no row exists. Every other field is
     * written back from the stored row. The content is re-serialised from the object that
     * queryNotification parsed.
     */
    public synchronized void markNotificationClicked(long customerId, String itemName, String rootId) {
        NotificationResult notification = queryNotification(customerId, itemName, rootId);
        if (notification != null) {
            notification.clicked = true;
            upsertNotification(customerId, notification);
        }
    }

    /**
     * Removes every matching row, duplicates included; no match is not an error.
     */
    public synchronized void deleteNotification(long customerId, String itemName, String rootId) {
        database.delete(Notification.TABLE_NAME, Notification.MEMBER_ID + " = ? and " + Notification.ITEM_NAME + " = ? and " + Notification.ROOT_ID + " = ?", new String[]{String.valueOf(customerId), itemName, rootId});
    }

    public synchronized long getLastReadChatId(long customerId, long chatroomId) {
        return queryLastReadChatId(customerId, chatroomId);
    }

    /**
     * Returns 0 when the member has no mark for the chatroom, so callers cannot tell a missing
     * mark from a stored 0. Index 3 is _last_read_chat_id by the table's column order: _id,
     * member, chatroom, last read.
     */
    private long queryLastReadChatId(long customerId, long chatroomId) {
        Cursor cursor = null;
        try {
            cursor = database.query(ChatroomMark.TABLE_NAME, null, ChatroomMark.MEMBER_ID + " = ? and " + ChatroomMark.CHATROOM_ID + " = ?", new String[]{String.valueOf(customerId), String.valueOf(chatroomId)}, null, null, null);
            int rowCount = cursor.getCount();
            if (rowCount == 0) {
                return 0;
            } else if (rowCount != 1) {
                throw new IllegalArgumentException("More than 1 row exist in db");
            }
            cursor.moveToFirst();
            return cursor.getLong(3);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized void saveLastReadChatId(long customerId, long chatroomId, long lastReadChatId) {
        upsertChatroomMark(customerId, chatroomId, lastReadChatId);
    }

    /**
     * Uses the same lookup-then-replace upsert as upsertNotification, keyed by member and
     * chatroom. Any stored value is overwritten, even by a smaller chat id.
     */
    private void upsertChatroomMark(long customerId, long chatroomId, long lastReadChatId) {
        ContentValues values = new ContentValues();
        values.put(ChatroomMark.MEMBER_ID, customerId);
        values.put(ChatroomMark.CHATROOM_ID, chatroomId);
        values.put(ChatroomMark.LAST_READ_CHAT_ID, lastReadChatId);
        Cursor cursor = null;
        try {
            cursor = database.query(ChatroomMark.TABLE_NAME, null, ChatroomMark.MEMBER_ID + " = ? and " + ChatroomMark.CHATROOM_ID + " = ?", new String[]{String.valueOf(customerId), String.valueOf(chatroomId)}, null, null, null);
            int rowCount = cursor.getCount();
            if (rowCount == 1) {
                cursor.moveToFirst();
                values.put(ChatroomMark.ID, cursor.getInt(0));
            } else if (rowCount != 0) {
                throw new IllegalArgumentException("More than 1 row exist in db");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        database.insertWithOnConflict(ChatroomMark.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
