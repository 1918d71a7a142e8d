/*
 * Combines an in-memory LongSparseArray, a local data source and a remote data source into one
 * member-info source, trying the cheapest layer first and writing fetched results back into the
 * faster layers. A single lookup returns straight from memory when the id is cached, and otherwise
 * tries local and then remote. A batch lookup runs memory, local and remote stages in order over a
 * shared id set that each stage shrinks. clearMemberInfos sets a paused flag that sends the next
 * requests straight to remote, and unsubscribing from such a remote stream clears the flag again.
 * For the logged-in member, the session's nickname and avatar thumbnail overwrite those in cached
 * entries before they are emitted.
 */
package torritec.com.easestock.dao.impl;

import android.support.v4.util.LongSparseArray;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.dao.MemberInfoDataSource;
import torritec.com.easestock.dao.UserSessionDao;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class MemberInfoRepository implements MemberInfoDataSource {
    protected MemberInfoDataSource localSource;
    protected MemberInfoDataSource remoteSource;
    /**
     * Memory cache keyed by member id; it is filled by local hits, remote results and
     * saveMemberInfo, and nothing in this class empties it.
     */
    protected LongSparseArray<MemberInfo> memberCache;
    /**
     * True after clearMemberInfos until a remote stream built while paused is unsubscribed. It is
     * read when a request is assembled, not when it is subscribed.
     */
    protected boolean paused;
    private UserSessionDao userSessionDao;

    public MemberInfoRepository(UserSessionDao userSessionDao, MemberInfoDataSource localSource, MemberInfoDataSource remoteSource) {
        this.userSessionDao = userSessionDao;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.memberCache = new LongSparseArray<>();
    }

    /**
     * A memory hit is served without touching local or remote unless paused. On a miss, concat
     * subscribes to remote only if local completes without emitting, and first() keeps a single
     * item; if neither source emits, first() signals an error.
     */
    @Override
    public Observable<MemberInfo> getMemberInfo(final long memberId) {
        Observable<MemberInfo> mem;
        if (paused || memberCache.indexOfKey(memberId) < 0) {
            // Remote results are written to local storage and to memory, and unsubscribing clears
            // paused.
            Observable<MemberInfo> remote = remoteSource.getMemberInfo(memberId).doOnNext(new Action1<MemberInfo>() {
                @Override
                public void call(MemberInfo info) {
                    cacheMemberInfo(memberId, info);
                }
            }).doOnUnsubscribe(new Action0() {
                @Override
                public void call() {
                    resume();
                }
            });

            Observable<MemberInfo> mem1 = localSource.getMemberInfo(memberId).doOnNext(new Action1<MemberInfo>() {
                @Override
                public void call(MemberInfo memberInfo) {
                    putInMemoryCache(memberId, memberInfo);
                }
            });
            // While paused the local copy is skipped, so the data is fetched again from remote.
            mem = paused ? remote : Observable.concat(mem1, remote).first();
        } else {
            // Built with create so the cached entry is read at subscription time, not when the
            // observable is made.
            mem = Observable.create(new Observable.OnSubscribe<MemberInfo>() {
                @Override
                public void call(Subscriber<? super MemberInfo> subscriber) {
                    emitMemberInfo(memberId, subscriber);
                }
            });
        }
        return mem;
    }

    /**
     * For the session's member the cached object itself is changed, so the session nickname and
     * avatar thumbnail stay in the cache after this call.
     */
    private void emitMemberInfo(long memberId, Subscriber<? super MemberInfo> subscriber) {
        MemberInfo info = memberCache.get(memberId);
        if (memberId == userSessionDao.getMemberId()) {
            UserBasicInfo userBasicInfo = userSessionDao.getBasicInfo();
            info.nickname = userBasicInfo.getNickname();
            info.avatarThumb = userBasicInfo.getAvatarThumbUrl();
        }
        subscriber.onNext(info);
        subscriber.onCompleted();
    }

    /**
     * Used for remote data, which goes to both local storage and memory; putInMemoryCache writes
     * memory only, for data that already came from local.
     */
    private void cacheMemberInfo(long memberId, MemberInfo info) {
        localSource.saveMemberInfo(info);
        memberCache.put(memberId, info);
    }

    final void resume() {
        this.paused = false;
    }

    private void putInMemoryCache(long memberId, MemberInfo memberInfo) {
        memberCache.put(memberId, memberInfo);
    }


    /**
     * 未强制刷新时合并内存缓存、本地与远程的用户信息
     */
    @Override
    public Observable<Map<Long, MemberInfo>> getMemberInfos(LinkedHashSet<Long> inNeedMemberIds) {
        // The caller's set is copied because the stages below remove ids from this copy as they
        // are found.
        final LinkedHashSet<Long> memberIds = new LinkedHashSet<Long>(inNeedMemberIds);
        // Remote receives this same set instance. A source that reads the set at subscription time
        // sees only the ids the earlier stages left, because concat subscribes to each stage after
        // the previous one completes. With MemberInfoRemoteDataSource, a set emptied by the
        // earlier stages means no network call and an empty map.
        Observable<Map<Long, MemberInfo>> remote = remoteSource.getMemberInfos(memberIds)
                .doOnNext(new Action1<Map<Long, MemberInfo>>() {
                    @Override
                    public void call(Map<Long, MemberInfo> memberInfoMap) {
                        cacheFetchedMembers(memberInfoMap);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        resumeAfterLoad();
                    }
                });
        // Local hits are removed from the id set and copied into memory.
        Observable<Map<Long, MemberInfo>> local = localSource.getMemberInfos(memberIds).doOnNext(new Action1<Map<Long, MemberInfo>>() {
            @Override
            public void call(Map<Long, MemberInfo> memberInfoMap) {
                removeFetchedAndCache(memberIds, memberInfoMap);
            }
        });
        // Memory hits are removed from the id set before local runs.
        Observable<Map<Long, MemberInfo>> noCache = fetchUncached(memberIds).doOnNext(new Action1<Map<Long, MemberInfo>>() {
            @Override
            public void call(Map<Long, MemberInfo> memberInfoMap) {
                removeFetched(memberIds, memberInfoMap);
            }
        });
        // Example: for ids {1,2,3}, with 1 in memory and 2 in local storage, the memory stage
        // emits {1} and leaves {2,3}. Local then emits {2} and leaves {3}, remote fetches {3}, and
        // putAll merges the three maps into {1,2,3}. While paused only remote runs, with the full
        // id set.
        return !paused
                ? Observable.concat(noCache, local, remote).collect(new Func0<Map<Long, MemberInfo>>() {
                    @Override
                    public Map<Long, MemberInfo> call() {
                        return new HashMap<>();
                    }
                }, new Action2<Map<Long, MemberInfo>, Map<Long, MemberInfo>>() {
                    @Override
                    public void call(Map<Long, MemberInfo> result, Map<Long, MemberInfo> memberInfoMap) {
                        result.putAll(memberInfoMap);
                    }
                }) : remote;
    }

    /**
     * 将从远端获取到的用户信息存入仓库之中
     */
    final void cacheFetchedMembers(Map<Long, MemberInfo> memberInfoMap) {
        // Each remote entry goes to memory and to local storage.
        for (Map.Entry<Long, MemberInfo> entry : memberInfoMap.entrySet()) {
            memberCache.put(entry.getKey(), entry.getValue());
            localSource.saveMemberInfo(entry.getValue());
        }
    }

    final void resumeAfterLoad() {
        this.paused = false;
    }

    final void removeFetchedAndCache(LinkedHashSet<Long> memberIds, Map<Long, MemberInfo> memberInfoMap) {
        for (Map.Entry<Long, MemberInfo> entry : memberInfoMap.entrySet()) {
            memberIds.remove(entry.getKey());
            memberCache.put(entry.getKey(), entry.getValue());
        }
    }
    private static void removeFetched(LinkedHashSet<Long> memberIds, Map<Long, MemberInfo> memberInfoMap) {
        for (Map.Entry<Long, MemberInfo> entry : memberInfoMap.entrySet()) {
            memberIds.remove(entry.getKey());
        }
    }

    /**
     * Returns a boxed Boolean so it can serve as the filter predicate.
     */
    private Boolean isCached(Long memberId) {
        return memberCache.indexOfKey(memberId) >=0;
    }

    /**
     * Emits one map of the requested ids already held in memory, keyed by each entry's memberId;
     * the cache is checked when the stream is subscribed. A map with no hits becomes an empty
     * stream, so no map is emitted and the removal step does not run.
     */
    protected Observable<Map<Long, MemberInfo>> fetchUncached(LinkedHashSet<Long> memberIds) {
        return Observable.from(memberIds)
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long memberId) {
                        return isCached(memberId);
                    }
                })
                .map(new Func1<Long, MemberInfo>() {
                    @Override
                    public MemberInfo call(Long memberId) {
                        return getCachedMemberInfo(memberId);
                    }
                })
                .collect(new Func0<Map<Long, MemberInfo>>() {
                    @Override
                    public Map<Long, MemberInfo> call() {
                        return new HashMap<>();
                    }
                }, new Action2<Map<Long, MemberInfo>, MemberInfo>() {
                    @Override
                    public void call(Map<Long, MemberInfo> memberInfoMap, MemberInfo memberInfo) {
                        putMemberInfo(memberInfoMap,memberInfo);
                    }
                })
                .flatMap(new Func1<Map<Long, MemberInfo>, Observable<Map<Long, MemberInfo>>>() {
                    @Override
                    public Observable<Map<Long, MemberInfo>> call(Map<Long, MemberInfo> memberInfoMap) {
                        return toObservable(memberInfoMap);
                    }
                });
    }

    /**
     * Applies the same session override as emitMemberInfo, to the cached object in place.
     */
    private MemberInfo getCachedMemberInfo(Long memberId) {
        MemberInfo info = memberCache.get(memberId.longValue());
        if (memberId.longValue() == userSessionDao.getMemberId()) {
            UserBasicInfo userBasicInfo = userSessionDao.getBasicInfo();
            info.nickname = userBasicInfo.getNickname();
            info.avatarThumb = userBasicInfo.getAvatarThumbUrl();
        }
        return info;
    }

    /**
     * Later entries with the same memberId replace earlier ones.
     */
    private static void putMemberInfo(Map<Long, MemberInfo> infos, MemberInfo info) {
        MemberInfo oldValue=infos.put(info.memberId, info);
    }

    /**
     * An empty map does not go through Observable.just.
     */
    private static Observable toObservable(Map<Long, MemberInfo> memberInfoMap) {
        return  memberInfoMap.isEmpty() ? Observable.empty() : Observable.just(memberInfoMap);
    }

    /**
     * 将用户信息缓存起来
     */
    @Override
    public void saveMemberInfo(MemberInfo memberInfo) {
        this.memberCache.put(memberInfo.memberId, memberInfo);
        this.localSource.saveMemberInfo(memberInfo);
    }

    /**
     * Leaves the memory cache and local storage untouched and only sets paused, so the next
     * requests go to remote and overwrite the cached entries for the ids it returns.
     */
    @Override
    public void clearMemberInfos() {
        this.paused = true;
    }


}
