/*
 * Reads and writes expert records in the local SQLite table expert_info, exposing reads as RxJava
 * Observables. A single lookup runs its query only when subscribed. The batch lookup runs one
 * single lookup per id and gathers the hits into a map keyed by expert id. Writes run
 * synchronously on the calling thread.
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

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.dao.ExpertInfoDataSource;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class ExpertInfoLocalDataSource implements ExpertInfoDataSource {

    protected SQLiteDatabase database;

    public ExpertInfoLocalDataSource(Context context) {
        this.database = CacheDBOpenHelper.getInstance(context).getDatabase();
    }

    @Override
    public Observable<ExpertInfo> getExpertInfo(final long expertId) {
        // Nothing is queried until a subscriber arrives, and each subscription runs its own query.
        return Observable.create(new Observable.OnSubscribe() {
            public void call(Object subscriber) {
                queryExpertInfo(expertId, (Subscriber) subscriber);
            }
        });
    }

    final void queryExpertInfo(long expertId, Subscriber subscriber) {
        Cursor cursor = null;

        try {
            cursor = database.query("expert_info", null, "_id=?", new String[]{String.valueOf(expertId)}, null, null, null);
            // Emits only when exactly one row matches; otherwise the stream just completes, so a
            // missing id gives an empty Observable, not an error.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                // Columns are read by position from the full row, so this depends on the table
                // ordering them id, nickname, avatar.
                ExpertInfo entity = new ExpertInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
                subscriber.onNext(entity);
            }
            subscriber.onCompleted();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public Observable<Map<Long, ExpertInfo>> getExpertInfos(LinkedHashSet<Long> relatedExpertIds) {
        // Looks up every id, gathers the found entries into one map and emits nothing if none was found
        return Observable.from(relatedExpertIds).flatMap(new Func1() {
            public Object call(Object expertId) {
                return getExpertInfo(((Long)expertId).longValue());
            }
        }).collect(new Func0() {
            public Object call() {
                return new HashMap();
            }
        }, new Action2() {
            public void call(Object map, Object entity) {
                putExpertInfo((Map)map, (ExpertInfo)entity);
            }
        }).flatMap(new Func1() {
            // collect emits one map once every lookup finishes; for ids {3, 7} with only 3 cached
            // this emits {3=entry}, and an empty map is turned into no emission.
            public Object call(Object elementMap) {
                return ExpertInfoLocalDataSource.toObservable((Map)elementMap);
            }
        });
    }

    /**
     * Keys by the entity's own expertId, so a later entity with the same id replaces the earlier
     * one.
     */
    static void putExpertInfo(Map map, ExpertInfo entity) {
        ExpertInfo oldValue = (ExpertInfo)map.put(Long.valueOf(entity.expertId), entity);
    }

    static Observable toObservable(Map map) {
        return map.isEmpty() ? Observable.empty() : Observable.just(map);
    }

    @Override
    public void saveExpertInfo(ExpertInfo entity) {
        if (entity != null) {
            ContentValues values = new ContentValues();
            values.put("_id", entity.expertId);
            values.put("_nickname", entity.nickname);
            values.put("_avatar", entity.avatarThumb);
            // With CONFLICT_REPLACE, a constraint clash replaces the existing row instead of
            // failing; a -1 result, the error return, becomes an SQLException.
            if (database.insertWithOnConflict("expert_info", (String) null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                throw new SQLException("Store " + entity + " failed");
            }
        }
    }

    @Override
    public void clearExpertInfos() {
    }

}
