/*
 * Wraps an RxJava source observable with reads from and writes to a CacheRepository. The
 * whole-value variants (single, array, list, map) observe one cached entry and use a numeric
 * strategy to emit the cached value, the origin's values, or both. Each origin emission is written
 * back, and collections also store every element under its own key. The keyed variants look up
 * each requested key separately and remove hits from the caller's key collection before origin is
 * subscribed. They then merge the hits with origin's results into one list or map. Expiry is
 * stored as an absolute millisecond timestamp, or 0 when expire is 0.
 */
package torritec.com.easestock.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import torritec.com.easestock.base.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class CacheUtils {

    /**
     * Throwing here blocks instantiation even through reflection, so only the static helpers are
     * used.
     */
    private CacheUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * The write-back is attached to origin before readThrough. Values are therefore written only
     * when the chosen strategy subscribes to origin: on a miss, or under strategies 1 and 2. A hit
     * under strategy 0 never touches origin and writes nothing.
     */
    public static <T> Observable<T> cacheSingle(CacheRepository repository, String type, String key, long expire, int strategy, Observable<T> origin) {
        return readThrough(repository, type, key, strategy, origin.doOnNext(value -> writeSingle(expire, repository, type, key, value)));
    }

    private static void writeSingle(long expire, CacheRepository repository, String type, String key, Object value) {
        // For example, expire 60000 at a current time of 1000000 gives an expired value of
        // 1060000, while expire 0 leaves expired at 0.
        long expired = 0;
        if (expire != 0) {
            expired = System.currentTimeMillis() + expire;
        }
        // A failed put is only logged, so a cache error never turns the origin stream into an
        // error.
        try {
            repository.put(type, key, value, expired);
            Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", type, key, expired);
        } catch (Exception e) {
            Logger.verbose(e, "写入缓存失败[type:%s, key:%s, expired:%d]", type, key, expired);
        }
    }

    /**
     * Besides the whole array under type/key, each element is stored under eleType and
     * keyOf(element), so single-item lookups can hit items that arrived in a batch.
     */
    public static <T> Observable<T[]> cacheArray(CacheRepository repository, String type, String key, long expire, int strategy, String eleType, Func1<T, String> keyOf, Observable<T[]> origin) {
        return readThrough(repository, type, key, strategy, origin.doOnNext(ts -> writeArray(expire, repository, type, key, keyOf, eleType, ts)));
    }

    private static void writeArray(long expire, CacheRepository repository, String type, String key, Func1 keyOf, String eleType, Object[] ts) {
        long expired = 0;
        if (expire != 0) {
            expired = System.currentTimeMillis() + expire;
        }
        // Unlike the element puts below, this put is outside a try block. An exception here
        // propagates out of doOnNext, errors the stream, and skips every element write.
        repository.put(type, key, ts, expired);
        Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", type, key, expired);

        for (Object t : ts) {
            // keyOf runs outside the try block, and its result is cast to String.
            String eleKey = (String) keyOf.call(t);
            try {
                repository.put(eleType, eleKey, t, expired);
                Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", eleType, eleKey, expired);
            } catch (Exception e) {
                Logger.verbose(e, "写入缓存失败[type:%s, key:%s, expired:%d]", eleType, eleKey, expired);
            }
        }

    }

    /**
     * Follows the same pattern as cacheArray: the whole list goes under type/key and each element
     * under eleType.
     */
    public static <T> Observable<List<T>> cacheList(CacheRepository repository, String type, String key, long expire, int strategy, String eleType, Func1<T, String> keyOf, Observable<List<T>> origin) {
        return readThrough(repository, type, key, strategy, origin.doOnNext(list -> writeList(expire, repository, type, key, keyOf, eleType, list)));
    }

    private static void writeList(long expire, CacheRepository repository, String type, String key, Func1 keyOf, String eleType, List list) {
        long expired = 0;
        if (expire != 0) {
            expired = System.currentTimeMillis() + expire;
        }
        repository.put(type, key, list, expired);
        Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", type, key, expired);
        for (Object t : list) {
            String eleKey = (String) keyOf.call(t);
            try {
                repository.put(eleType, eleKey, t, expired);
                Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", eleType, eleKey, expired);
            } catch (Exception e) {
                Logger.verbose(e, "写入缓存失败[type:%s, key:%s, expired:%d]", eleType, eleKey, expired);
            }
        }

    }

    public static <K, V> Observable<Map<K, V>> cacheMap(CacheRepository repository, String type, String key, long expire, int strategy, String eleType, Func1<V, String> keyOf, Observable<Map<K, V>> origin) {
        return readThrough(repository, type, key, strategy, origin.doOnNext(map -> writeMap(expire, repository, type, key, keyOf, eleType, map)));
    }

    private static void writeMap(long expire, CacheRepository repository, String type, String key, Func1 keyOf, String typeName, Map map) {
        long expired = 0;
        if (expire != 0) {
            expired = System.currentTimeMillis() + expire;
        }
        repository.put(type, key, map, expired);
        Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", type, key, expired);
        // Only the map's values are stored as elements, each under keyOf(value). The map's own
        // keys play no part in element keys.
        for (Object value : map.values()) {
            String eleKey = (String) keyOf.call(value);
            try {
                repository.put(typeName, eleKey, value, expired);
                Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", typeName, eleKey, expired);
            } catch (Exception e) {
                Logger.verbose(e, "写入缓存失败[type:%s, key:%s, expired:%d]", typeName, eleKey, expired);
            }
        }
    }

    /**
     * Each value emitted by observe is passed to applyStrategy, which treats null as a miss.
     * flatMap then subscribes to whichever observable that call returns.
     */
    private static <T> Observable<T> readThrough(CacheRepository repository, String type, String key, int strategy, Observable<T> origin) {
        return repository.observe(type, key).flatMap(v -> applyStrategy(strategy, type, key, origin, v));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Observable applyStrategy(int strategy, String type, String key, Observable origin, Object v) {
        // Starting from origin lets both a miss and strategy 2 fall through to loading from the
        // data source.
        @SuppressWarnings("UnnecessaryLocalVariable") Observable obs = origin;
        if (v != null) {
            switch (strategy) {
                // cached value only
                case 0:
                    Logger.verbose("读取缓存[type:%s, key:%s]", type, key);
                    obs = Observable.just(v);
                    break;
                // cached value, then the data source
                case 1:
                    Logger.verbose("读取缓存[type:%s, key:%s]，并再次从数据源加载", type, key);
                    // concat subscribes to origin only after the cached value is emitted.
                    // Subscribers see the stored value first and then the fresh one, which
                    // origin's doOnNext writes back.
                    obs = Observable.concat(Observable.just(v), origin);
                    break;
                // data source only, overwriting the cache
                case 2:
                    Logger.verbose("从数据源加载并覆盖缓存[type:%s, key:%s]", type, key);
                    break;
                default:
                    // The strategy is checked only when a cached value exists. On a miss, even an
                    // unknown strategy just loads from origin.
                    throw new IllegalArgumentException("Unknown strategy: " + strategy);
            }
        } else {
            Logger.verbose("没有找到缓存[type:%s, key:%s]", type, key);
        }
        return obs;
    }

    //------- 按单值查询的缓存

    public static <T, E> Observable<List<T>> cacheListByKeys(CacheRepository repository, String cacheType, JSONProcessor.Builder keyBuilder, String keyName, Func2<T, JSONProcessor.Builder, String> keyOf, Collection<E> keys, long expire, Observable<List<T>> origin) {

        // The cache pass runs first and removes hit keys from keys. Because concat subscribes to
        // origin only after that pass completes, an origin that reads the same collection when
        // subscribed sees only the misses. collect merges the cached list and every origin list
        // into one ArrayList, with cached items first, and emits it when origin completes.
        return Observable.concat(
                Observable.create(s -> fetchCachedList(keys, keyBuilder, keyName, repository, cacheType, s)),
                origin.doOnNext(list -> writeKeyedList(expire, keyOf, keyBuilder, repository, cacheType, list)))
                .collect(ArrayList::new, (collection, t) -> collection.addAll(t));

    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void fetchCachedList(Collection keys, JSONProcessor.Builder keyBuilder, String keyName, CacheRepository repository, String cacheType, Subscriber s) {
        // keys must support Iterator.remove, or an unmodifiable collection throws
        // UnsupportedOperationException. For example, if keys is [1, 2, 3] and only 2 is cached,
        // this emits [item for 2] and leaves keys as [1, 3].
        List list = new ArrayList();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            // The one builder is reused for every key. keyName is set before each build, so the
            // cache key reflects the current key.
            keyBuilder.put(keyName, key);
            String cacheKey = keyBuilder.build();
            Object cached = repository.get(cacheType, cacheKey);
            if (cached != null) {
                Logger.verbose("读取缓存[type:%s, key:%s]", cacheType, cacheKey);
                list.add(cached);
                iterator.remove();
            } else {
                Logger.verbose("没有找到缓存[type:%s, key:%s]", cacheType, cacheKey);
            }
        }
        // Exactly one list, possibly empty, is emitted before completing. concat therefore always
        // moves on to origin, even when every key was a hit.
        s.onNext(list);
        s.onCompleted();
    }

    /**
     * A later fetchCachedList finds these entries only if keyOf builds the same string that
     * keyBuilder produces with keyName set to the item's key.
     */
    private static void writeKeyedList(long expire, Func2 keyOf, JSONProcessor.Builder keyBuilder, CacheRepository repository, String type, List list) {
        long expired = 0;
        if (expire != 0) {
            expired = System.currentTimeMillis() + expire;
        }
        for (Object t : list) {
            String eleKey = (String) keyOf.call(t, keyBuilder);
            try {
                repository.put(type, eleKey, t, expired);
                Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", type, eleKey, expired);
            } catch (Exception e) {
                Logger.verbose(e, "写入缓存失败[type:%s, key:%s, expired:%d]", type, eleKey, expired);
            }
        }

    }

    /**
     * Cache keys are built from the map keys themselves, so no keyOf is needed. In collect, putAll
     * runs for origin's maps after the cached map, so an origin entry overrides a cached entry
     * with an equal key.
     */
    public static <K, V> Observable<Map<K, V>> cacheMapByKeys(CacheRepository repository, String cacheType, JSONProcessor.Builder keyBuilder, String keyName, Collection<K> keys, long expire, Observable<Map<K, V>> origin) {

        return Observable.concat(
                Observable.create(s -> fetchCachedMap(keys, keyBuilder, keyName, repository, cacheType, s)),
                origin.doOnNext(map -> writeKeyedMap(expire, keyBuilder, keyName, repository, cacheType, map)))
                .collect(HashMap::new, Map::putAll);

    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void fetchCachedMap(Collection keys, JSONProcessor.Builder keyBuilder, String keyName, CacheRepository repository, String cacheType, Subscriber s) {
        Map map = new HashMap<>();

        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            keyBuilder.put(keyName, key);
            String cacheKey = keyBuilder.build();
            Object cached = repository.get(cacheType, cacheKey);
            if (cached != null) {
                Logger.verbose("读取缓存[type:%s, key:%s]", cacheType, cacheKey);
                // Results are keyed by the caller's original key object, not by the built cache
                // key string.
                map.put(key, cached);
                iterator.remove();
            } else {
                Logger.verbose("没有找到缓存[type:%s, key:%s]", cacheType, cacheKey);
            }
        }

        // As with the list variant, a single map, possibly empty, is always emitted, so origin is
        // still subscribed.
        s.onNext(map);
        s.onCompleted();

    }

    private static void writeKeyedMap(long expire, JSONProcessor.Builder keyBuilder, String keyName, CacheRepository repository, String type, Map map) {
        long expired = 0;
        if (expire != 0) {
            expired = System.currentTimeMillis() + expire;
        }
        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            // The entry key goes through keyBuilder and keyName the same way fetchCachedMap does,
            // so a later request with that key finds this entry.
            keyBuilder.put(keyName, entry.getKey());
            String eleKey = keyBuilder.build();
            try {
                repository.put(type, eleKey, entry.getValue(), expired);
                Logger.verbose("写入缓存[type:%s, key:%s, expired:%d]", type, eleKey, expired);
            } catch (Exception e) {
                Logger.verbose(e, "写入缓存失败[type:%s, key:%s, expired:%d]", type, eleKey, expired);
            }
        }

    }
}
