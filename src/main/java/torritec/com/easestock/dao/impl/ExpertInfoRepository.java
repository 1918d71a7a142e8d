/*
 * Serves expert records through three layers: an in-memory LongSparseArray cache, a local data
 * source and a remote data source. Single and batch lookups try the cache, then local storage,
 * then the remote source, and copy whatever the lower layers return into the cache. Remote results
 * are also written to the local source. The shared refreshing flag is raised by clearExpertInfos,
 * which makes the next lookups go straight to the remote source; any remote stream that completes
 * lowers the flag again.
 */
package torritec.com.easestock.dao.impl;

import android.support.v4.util.LongSparseArray;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.dao.ExpertInfoDataSource;

import rx.Observable;

public class ExpertInfoRepository implements ExpertInfoDataSource{

    protected ExpertInfoLocalDataSource localDataSource;
    protected ExpertInfoRemoteDataSource remoteDataSource;

    protected LongSparseArray<ExpertInfo> cache;
    /**
     * Set only by clearExpertInfos and cleared by endRefresh or finishRefresh; while true, both
     * lookups skip the cache and local layers.
     */
    protected boolean refreshing;

    public ExpertInfoRepository(ExpertInfoLocalDataSource localDataSource, ExpertInfoRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        cache = new LongSparseArray<>();
    }

    @Override
    public Observable<ExpertInfo> getExpertInfo(final long expertId) {
        Observable<ExpertInfo> value;

        // A cached id is answered at once unless a refresh is pending.
        if (refreshing || this.cache.indexOfKey(expertId) < 0) {
            Observable<ExpertInfo> onLoad = this.remoteDataSource.getExpertInfo(expertId)
                    .doOnNext(expertInfo -> saveToCache(expertId, expertInfo))
                    .doOnCompleted(() -> endRefresh());

            Observable<ExpertInfo> offLine = this.localDataSource.getExpertInfo(expertId)
                    .doOnNext(expertInfo -> cacheExpertInfo(expertId, expertInfo));

            // concat subscribes to onLoad only after offLine completes without emitting, and
            // first() keeps only the first item, so a local hit means no remote call. If neither
            // source emits, first() ends with a NoSuchElementException.
            value = refreshing ? onLoad
                    : Observable.concat(offLine, onLoad).first();
        } else {
            value = Observable.just(this.cache.get(expertId));
        }

        return value;
    }

    final void cacheExpertInfo(long expertId, ExpertInfo expertInfo) {
        this.cache.put(expertId, expertInfo);
    }

    final void endRefresh() {
        this.refreshing = false;
    }

    @Override
    public Observable<Map<Long, ExpertInfo>> getExpertInfos(LinkedHashSet<Long> expertIds) {
        Observable<Map<Long, ExpertInfo>> value;

        // The caller's set is copied because each layer removes the ids it answered from this
        // working copy.
        LinkedHashSet<Long> requestIds = new LinkedHashSet<>(expertIds);

        Observable<Map<Long,ExpertInfo>> onLoad = this.remoteDataSource.getExpertInfos(requestIds)
                .doOnNext(this::cacheExpertInfos)
                .doOnCompleted(() -> finishRefresh());

        Observable<Map<Long,ExpertInfo>> offLine = this.localDataSource.getExpertInfos(requestIds)
                .doOnNext(map -> removeAndCache(requestIds, map));

        // concat subscribes to each stage only after the previous one completes. Ids found in the
        // cache, then in local storage, are therefore already removed from requestIds before the
        // following stage is subscribed.
        Observable<Map<Long, ExpertInfo>> online = getCachedExpertInfos(requestIds)
                .doOnNext(map -> removeKeys(requestIds, map));

        // Each stage's map is merged into one HashMap. For example, with ids {1, 2, 3}, id 1
        // cached and id 2 stored locally, the remote stage receives only {3}.
        value = refreshing ? onLoad
                : Observable.concat(online, offLine, onLoad).collect(() -> new HashMap<Long, ExpertInfo>(),
                (map, map2) -> map.putAll(map2));

        return value;
    }


    final void finishRefresh() {
        this.refreshing = false;
    }



    private static void removeKeys(LinkedHashSet<Long> requestIds, Map<Long, ExpertInfo> map) {
        for (final Map.Entry<Long, ExpertInfo> entry : map.entrySet()) {
            requestIds.remove(entry.getKey());
        }
    }

    final void removeAndCache(LinkedHashSet<Long> requestIds, Map<Long, ExpertInfo> map) {
        for (final Map.Entry<Long, ExpertInfo> entry : map.entrySet()) {
            requestIds.remove(entry.getKey());
            this.cache.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Membership is tested with indexOfKey, so an id stored with a null value still counts as
     * cached.
     */
    private Boolean isCached(Long expertId) {
        return Boolean.valueOf(this.cache.indexOfKey(expertId) >= 0);
    }

    protected Observable<Map<Long, ExpertInfo>> getCachedExpertInfos(LinkedHashSet<Long> expertIds) {
        return Observable.from(expertIds)
                .filter(this::isCached)
                .map(expertId -> this.getCached(expertId))
                .collect(() -> new HashMap<Long, ExpertInfo>(),
                        (map, expertInfo) -> putExpertInfo(map, expertInfo))
                .flatMap(map -> toObservable(map));
    }

    private ExpertInfo getCached(Long expertId) {
        return this.cache.get(expertId);
    }

    private static void putExpertInfo(Map<Long, ExpertInfo> map, ExpertInfo info) {
        // The key comes from the record's own expertId, not from the id that was requested.
        map.put(info.expertId, info);
    }

    private static Observable<Map<Long, ExpertInfo>> toObservable(Map<Long, ExpertInfo> map) {
        return map.isEmpty()
                ? Observable.empty()
                : Observable.just(map);
    }

    /**
     * Each remote entry goes to both the cache and local storage, so later calls can be answered
     * without the network.
     */
    final void cacheExpertInfos(Map<Long, ExpertInfo> infoMap) {
        for (final Map.Entry<Long, ExpertInfo> entry : infoMap.entrySet()) {
            this.cache.put(entry.getKey(), entry.getValue());
            this.localDataSource.saveExpertInfo(entry.getValue());
        }
    }

    private void saveToCache(long expertId, ExpertInfo info) {
        // Null remote items are dropped, so nothing is stored for them.
        if (info == null) {
            return;
        }
        this.localDataSource.saveExpertInfo(info);
        this.cache.put(expertId, info);
    }

    @Override
    public void saveExpertInfo(ExpertInfo expertInfo) {
        this.cache.put(expertInfo.expertId, expertInfo);
        this.localDataSource.saveExpertInfo(expertInfo);
    }

    @Override
    public void clearExpertInfos() {
        // The cache is kept. Only the flag changes, so entries stay readable until a remote reload
        // replaces them.
        this.refreshing = true;
    }
}
