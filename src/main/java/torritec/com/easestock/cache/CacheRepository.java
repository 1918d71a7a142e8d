/*
 * Stores values in an access-ordered map under the text type + "/" + key. Each entry is an array
 * of the value and its expiry. Expiry is checked only when an entry is read, and observe wraps get
 * so that the lookup runs at subscription time.
 */
package torritec.com.easestock.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;

/**
 * In-memory cache of API results, keyed by type and key. An entry keeps its value until its expiry
 * time (milliseconds since the epoch; 0 never expires); past cacheSize entries the least recently
 * used one is dropped.
 */
public class CacheRepository {

    private final Map<String, Object[]> entries;

    public CacheRepository(final int cacheSize, Context context, int bufferSize) {
        // The true access-order flag makes every get or put move its entry to the end.
        // removeEldestEntry then drops the front entry once size exceeds cacheSize: with cacheSize
        // 2, a third distinct put evicts whichever key was touched longest ago.
        entries = new LinkedHashMap<String, Object[]>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
                return size() > cacheSize;
            }
        };
    }

    public synchronized void put(String type, String key, Object value, long expired) {
        entries.put(type + "/" + key, new Object[]{value, expired});
    }

    /**
     * The cached value, or null when there is none or it has expired.
     */
    public synchronized Object get(String type, String key) {
        Object[] entry = entries.get(type + "/" + key);
        if (entry == null) {
            return null;
        }
        // put always boxes the expiry as a Long, so this cast holds. For example, an expiry of
        // 1000 read with the clock at 2000 removes the entry and returns null.
        long expired = (Long) entry[1];
        if (expired != 0 && expired < System.currentTimeMillis()) {
            entries.remove(type + "/" + key);
            return null;
        }
        return entry[0];
    }

    /**
     * Emits the cached value (null when there is none) once subscribed.
     */
    public Observable<Object> observe(final String type, final String key) {
        return Observable.defer(() -> Observable.just(get(type, key)));
    }
}
