/*
 * Reads and writes member records in the "member_info" table of a SQLite database obtained from
 * CacheDBOpenHelper. Single lookups run a query when the Observable is subscribed to. Batch
 * lookups combine those single lookups into one map keyed by member id. Saves insert a row,
 * replacing any row it conflicts with.
 */
package torritec.com.easestock.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.dao.MemberInfoDataSource;

import rx.Observable;
import rx.Subscriber;

public class MemberInfoLocalDataSource implements MemberInfoDataSource {

    protected SQLiteDatabase database;

    public MemberInfoLocalDataSource(Context context) {
        CacheDBOpenHelper helper = CacheDBOpenHelper.getInstance(context);
        this.database = helper.getDatabase();
    }

    @Override
    public Observable<MemberInfo> getMemberInfo(long memberId) {
        // The query runs each time a subscriber arrives, not when this method is called.
        return Observable.create(subscriber -> queryMemberInfo(memberId, subscriber));
    }

    final void queryMemberInfo(long memberId, Subscriber<? super MemberInfo> subscriber) {
        Cursor query = null;
        try {
            query = this.database.query("member_info", null, "_id=?", new String[]{String.valueOf(memberId)}, null, null, null);
            // A record is emitted only when exactly one row matches; zero rows complete the stream
            // empty.
            if (query.getCount() == 1) {
                query.moveToFirst();
                // Columns are read by position, so this relies on the table's column order being
                // id, nickname, avatar.
                subscriber.onNext(new MemberInfo(query.getLong(0), query.getString(1), query.getString(2)));
            }
            subscriber.onCompleted();
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    @Override
    public Observable<Map<Long, MemberInfo>> getMemberInfos(LinkedHashSet<Long> memberIds) {
        //noinspection Convert2MethodRef
        return Observable.from(memberIds)
                .flatMap(memberId -> getMemberInfo(memberId))
                .collect(() -> new HashMap<Long, MemberInfo>(),
                        (map, memberInfo) -> putMemberInfo(map, memberInfo))
                .flatMap(map -> toObservable(map));
    }

    static void putMemberInfo(Map<Long, MemberInfo> map, MemberInfo info) {
        map.put(info.memberId, info);
    }

    static Observable<Map<Long, MemberInfo>> toObservable(Map<Long, MemberInfo> map) {
        return map.isEmpty()
                ? Observable.empty()
                : Observable.just(map);
    }

    @Override
    public void saveMemberInfo(MemberInfo info) {

        // A null record is ignored rather than written.
        if (info == null) return;

        final ContentValues values = new ContentValues();
        values.put("_id", info.memberId);
        values.put("_nickname", info.nickname);
        values.put("_avatar", info.avatarThumb);
        final long rowId = this.database.insertWithOnConflict("member_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // insertWithOnConflict returns -1 on failure, which is turned into an SQLException
        // carrying the record.
        if (rowId == -1L) {
            throw new SQLException("Store " + info + " failed");
        }
    }

    @Override
    public void clearMemberInfos() {

    }

}
