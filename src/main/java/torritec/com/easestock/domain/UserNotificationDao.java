/*
 * Reads and writes two SQLite tables in the database that the UserNotificationHelper singleton
 * opens. One holds notification rows keyed by member id, item name and root id; the other holds a
 * last-read chat id per member and chatroom. Each public method is synchronized and hands off to a
 * private helper that is not, so markClicked can do its read and its write under one lock. Writes
 * are upserts: a lookup fetches the existing row's _id, and insertWithOnConflict with
 * CONFLICT_REPLACE then overwrites that row or adds a new one. Every lookup expects at most one
 * matching row and throws IllegalArgumentException if it finds more.
 */
package torritec.com.easestock.domain;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torritec.com.easestock.domain.UserNotificationHelper.ChatroomMark;
import torritec.com.easestock.domain.UserNotificationHelper.Notification;
import torritec.com.easestock.model.AnnouncementVO;
import torritec.com.easestock.model.ChatVO;
import torritec.com.easestock.model.NotificationResult;
import torritec.com.easestock.utils.StringUtil;

public class UserNotificationDao {
	
	/**
	 * Writable handle shared with every other DAO built from the same helper; this class never
	 * opens or closes it.
	 */
	private SQLiteDatabase database;
	
	public UserNotificationDao(Context ctx) {
		UserNotificationHelper helper = UserNotificationHelper.getInstance(ctx);
		this.database = helper.getDatabase();
	}
	
	public synchronized NotificationResult findNotification(long memberId, 
			String itemName, String rootId) {
		return queryNotification(memberId, itemName, rootId);
	}
	
	/**
	 * Returns null when no row matches the member, item name and root id.
	 */
	private NotificationResult queryNotification(long memberId, 
			String itemName, String rootId) {
		Cursor cTask = null;
		NotificationResult nResult = null;
		try {
			// A null column list selects every column in table order, so the positions read below
			// are _id 0, member 1, item name 2, root 3, type 4, time 5, content 6, clicked 7 and
			// item id 8. Item id is also last in databases upgraded by onUpgrade, because ADD
			// COLUMN appends.
			cTask = database.query(Notification.TABLE_NAME, null, 
					Notification.MEMBER_ID + " = ? and " + 
					Notification.ITEM_NAME + " = ? and " + 
					Notification.ROOT_ID + " = ?",
					new String[]{String.valueOf(memberId), 
					itemName, rootId}, null, null, null);
			
			// No row gives null and two or more throw, so the key must stay unique, which the
			// upsert's _id reuse keeps.
			int rows = cTask.getCount();
			if (rows == 0)
				return null;
			else if (rows != 1)
				throw new IllegalArgumentException("More than 1 row exist in db");
			else {
				cTask.moveToFirst();
				
				nResult = new NotificationResult();
				nResult.memberId = cTask.getLong(1);
				nResult.itemName = cTask.getString(2);
				nResult.rootId = cTask.getString(3);
				nResult.type = cTask.getInt(4);
				nResult.itemTime = cTask.getString(5);
				// Content is stored as JSON text; a null or empty value leaves content null.
				String content = cTask.getString(6);
				if (!StringUtil.isEmptyString(content)) {
					// Announcement content is parsed as AnnouncementVO, and any other item name as
					// ChatVO.
					if (nResult.itemName.equals("announcementId")) {
						nResult.content = JSON.parseObject(content, AnnouncementVO.class);
					} else {
						nResult.content = JSON.parseObject(content, ChatVO.class);
					}
				}
				// Clicked is stored as 1 or 0, so only 1 reads as true.
				nResult.clicked = cTask.getInt(7) == 1 ? true : false;
				nResult.itemId = cTask.getString(8);
			}
			
		} finally {
			if (cTask != null) {
				cTask.close();
				cTask = null;
			}
		}
		
		return nResult;
	}
	 
	public synchronized int countUnclicked(long memberId,
			String itemName) {
		Cursor cTask = null;
		try {
			// The bound "0" is text, but SQLite applies numeric affinity when comparing it with
			// the INTEGER clicked column, so it matches rows stored as 0.
			cTask = database.query(Notification.TABLE_NAME, null, 
					Notification.MEMBER_ID + " = ? and " + 
					Notification.ITEM_NAME + " = ? and " +
					Notification.CLICKED + " = ?",
					new String[]{String.valueOf(memberId), 
					itemName, "0"}, null, null, null);
			
			return cTask.getCount();
		} finally {
			if (cTask != null) {
				cTask.close();
				cTask = null;
			}
		}
	}
	
	public synchronized List<NotificationResult> listNotifications(long memberId, 
			String itemName) {
		Cursor cTask = null;
		List<NotificationResult> results = null;
		try {
			// No ORDER BY is given, so the list order is whatever SQLite returns.
			cTask = database.query(Notification.TABLE_NAME, null, 
					Notification.MEMBER_ID + " = ? and " + 
					Notification.ITEM_NAME + " = ?",
					new String[]{String.valueOf(memberId), 
					itemName}, null, null, null);
			
			int rows = cTask.getCount();
			// With no rows, the immutable Collections.emptyList() is returned, so callers must not
			// add to the result.
			if (rows == 0)
				return Collections.emptyList();
			results = new ArrayList<NotificationResult>(rows);
			cTask.moveToFirst();
			while (!cTask.isAfterLast()) {
				NotificationResult nResult = new NotificationResult();
				nResult.memberId = cTask.getLong(1);
				nResult.itemName = cTask.getString(2);
				nResult.rootId = cTask.getString(3);
				nResult.type = cTask.getInt(4);
				nResult.itemTime = cTask.getString(5);
				String content = cTask.getString(6);
				// Only "chatId" and "announcementId" are parsed here; any other item name leaves
				// content null, whereas queryNotification parses it as ChatVO.
				if (!StringUtil.isEmptyString(content)) {
					if (nResult.itemName.equals("chatId")) {
						nResult.content = JSON.parseObject(content, ChatVO.class);
					} else if (nResult.itemName.equals("announcementId")) {
						nResult.content = JSON.parseObject(content, AnnouncementVO.class);
					}
				}
				nResult.clicked = cTask.getInt(7) == 1 ? true : false;
				nResult.itemId = cTask.getString(8);
				
				results.add(nResult);
				cTask.moveToNext();
			}
			
		} finally {
			if (cTask != null) {
				cTask.close();
				cTask = null;
			}
		}
		
		return results;
	}
	
	public synchronized List<NotificationResult> listUnclicked(long memberId, 
			String itemName) {
		Cursor cTask = null;
		List<NotificationResult> results = null;
		try {
			// Same row mapping as listNotifications, limited to rows whose clicked column is 0.
			cTask = database.query(Notification.TABLE_NAME, null, 
					Notification.MEMBER_ID + " = ? and " + 
					Notification.ITEM_NAME + " = ? and " +
					Notification.CLICKED + " = ?",
					new String[]{String.valueOf(memberId), 
					itemName, "0"}, null, null, null);
			
			int rows = cTask.getCount();
			if (rows == 0)
				return Collections.emptyList();
			results = new ArrayList<NotificationResult>(rows);
			cTask.moveToFirst();
			while (!cTask.isAfterLast()) {
				NotificationResult nResult = new NotificationResult();
				nResult.memberId = cTask.getLong(1);
				nResult.itemName = cTask.getString(2);
				nResult.rootId = cTask.getString(3);
				nResult.type = cTask.getInt(4);
				nResult.itemTime = cTask.getString(5);
				String content = cTask.getString(6);
				if (!StringUtil.isEmptyString(content)) {
					if (nResult.itemName.equals("chatId")) {
						nResult.content = JSON.parseObject(content, ChatVO.class);
					} else if (nResult.itemName.equals("announcementId")) {
						nResult.content = JSON.parseObject(content, AnnouncementVO.class);
					}
				}
				nResult.clicked = cTask.getInt(7) == 1 ? true : false;
				nResult.itemId = cTask.getString(8);
				
				results.add(nResult);
				cTask.moveToNext();
			}
			
		} finally {
			if (cTask != null) {
				cTask.close();
				cTask = null;
			}
		}
		
		return results;
	}
	
	public synchronized void saveNotification(long memberId, 
			NotificationResult nResult) {
		upsertNotification(memberId, nResult);
	}
	
	/**
	 * Builds the full row from nResult, then looks up any existing row with the same key so the
	 * insert below replaces it instead of adding a duplicate.
	 */
	private void upsertNotification(long memberId, NotificationResult nResult) {
		ContentValues values = new ContentValues();
		values.put(Notification.MEMBER_ID, memberId);
		values.put(Notification.ITEM_NAME, nResult.itemName);
		values.put(Notification.ROOT_ID, nResult.rootId);
		values.put(Notification.ITEM_TYPE, nResult.type);
		values.put(Notification.ITEM_TIME, nResult.itemTime);
		// A null content is left out of the values; because REPLACE deletes the old row and
		// inserts a new one, an omitted column ends up NULL rather than keeping its old value.
		if (nResult.content != null) {
			values.put(Notification.CONTENT, JSON.toJSONString(nResult.content));
		}
		// The Boolean is bound as 1 or 0, which is what the readers compare with 1.
		values.put(Notification.CLICKED, nResult.clicked);
		
		Cursor cTask = null;
		try {
			cTask = database.query(Notification.TABLE_NAME, null, 
					Notification.MEMBER_ID + " = ? and " + 
					Notification.ITEM_NAME + " = ? and " +
					Notification.ROOT_ID + " = ?",
					new String[]{String.valueOf(memberId), 
					nResult.itemName, nResult.rootId}, null, null, null);
			
			int rows = cTask.getCount();
			if (rows == 1) {
				cTask.moveToFirst();
				// Reusing the existing _id makes the insert conflict on the primary key, so
				// CONFLICT_REPLACE swaps that row. Without it a second row with the same key would
				// be added, and later lookups would throw.
				values.put(Notification.ID, cTask.getInt(0));
				// Column 8 is item id. A null incoming item id keeps the stored value; when no row
				// exists, item id is not written at all and the new row holds NULL.
				values.put(cTask.getColumnName(8), 
						nResult.itemId != null ? nResult.itemId : cTask.getString(8));
			} else if (rows != 0)
				throw new IllegalArgumentException("More than 1 row exist in db");
			
		} finally {
			if (cTask != null) {
				cTask.close();
				cTask = null;
			}
		}
		
		database.insertWithOnConflict(Notification.TABLE_NAME, null, 
				values, SQLiteDatabase.CONFLICT_REPLACE);
	}
	
	public synchronized void markClicked(long memberId, 
			String itemName, String rootId) {
		// If no row matches, nothing is written. The content goes through a JSON parse and back
		// before the row is rewritten.
		NotificationResult nResult = queryNotification(memberId, itemName, rootId);
		if (nResult != null) {
			nResult.clicked = true;
			upsertNotification(memberId, nResult);
		}
	}
	
	public synchronized void deleteNotification(long memberId, 
			String itemName, String rootId) {
		// Deletes every row with this key, so it is a no-op when none exists.
		database.delete(Notification.TABLE_NAME, 
				Notification.MEMBER_ID + " = ? and " + 
				Notification.ITEM_NAME + " = ? and " + 
				Notification.ROOT_ID + " = ?",
				new String[]{String.valueOf(memberId), 
				itemName, rootId});
	}
	
	public synchronized long getLastReadChatId(long memberId, long chatroomId) {
		return queryLastReadChatId(memberId, chatroomId);
	}
	
	/**
	 * No mark row gives 0, so callers cannot tell a stored 0 from no row.
	 */
	private long queryLastReadChatId(long memberId, long chatroomId) {
		Cursor cTask = null;
		try {
			cTask = database.query(ChatroomMark.TABLE_NAME, null, 
					ChatroomMark.MEMBER_ID + " = ? and " +
					ChatroomMark.CHATROOM_ID + " = ?",
					new String[]{String.valueOf(memberId), 
					String.valueOf(chatroomId)}, null, null, null);
			
			int rows = cTask.getCount();
			if (rows == 0)
				return 0;
			else if (rows != 1) 
				throw new IllegalArgumentException("More than 1 row exist in db");
			else {
				cTask.moveToFirst();
				// Column 3 is the last-read chat id, following the chatroom_mark column order.
				return cTask.getLong(3);
			}
		} finally {
			if (cTask != null) {
				cTask.close();
				cTask = null;
			}
		}
	}
	
	public synchronized void saveLastReadChatId(long memberId, long chatroomId, 
			long lastReadChatId) {
		upsertLastReadChatId(memberId, chatroomId, lastReadChatId);
	}
	
	private void upsertLastReadChatId(long memberId, long chatroomId, 
			long lastReadChatId) {
		ContentValues values = new ContentValues();
		values.put(ChatroomMark.MEMBER_ID, memberId);
		values.put(ChatroomMark.CHATROOM_ID, chatroomId);
		values.put(ChatroomMark.LAST_READ_CHAT_ID, lastReadChatId);
		
		Cursor cTask = null;
		try {
			cTask = database.query(ChatroomMark.TABLE_NAME, null, 
					ChatroomMark.MEMBER_ID + " = ? and " +
					ChatroomMark.CHATROOM_ID + " = ?",
					new String[]{String.valueOf(memberId), 
					String.valueOf(chatroomId)}, null, null, null);
			
			int rows = cTask.getCount();
			if (rows == 1) {
				cTask.moveToFirst();
				// Reuses the existing _id so the REPLACE below overwrites this member's mark for
				// the chatroom.
				values.put(ChatroomMark.ID, cTask.getInt(0));
			} else if (rows != 0) 
				throw new IllegalArgumentException("More than 1 row exist in db");
			
		} finally {
			if (cTask != null) {
				cTask.close();
				cTask = null;
			}
		}
		
		database.insertWithOnConflict(ChatroomMark.TABLE_NAME, null, 
				values, SQLiteDatabase.CONFLICT_REPLACE);
	}

}
