/*
 * Fetches member info from the network service in batches and returns it as RxJava observables
 * keyed by member id. getMemberInfos waits until subscription to call the service: fetchMembers
 * checks connectivity and emits the batch's member list, which is flattened and collected into one
 * HashMap. getMemberInfo sends a single id through that same batch path and picks its entry out of
 * the map. Saving and clearing do nothing in this source.
 */
package torritec.com.easestock.dao.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.dao.MemberInfoDataSource;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.network.exception.NoConnectedNetworkException;
import torritec.com.easestock.system.SystemState;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class MemberInfoRemoteDataSource implements MemberInfoDataSource{
    protected Service service;
    private SystemState systemState;

    public MemberInfoRemoteDataSource(Service service, SystemState systemState) {
        this.service = service;
        this.systemState = systemState;
    }

    /**
     * Builds a one-element id set so single lookups share the batch request; the result is null
     * when the batch returns no entry for memberId.
     */
    @Override
    public Observable<MemberInfo> getMemberInfo(final long memberId) {
        LinkedHashSet<Long> memberIds = new LinkedHashSet<>();
        memberIds.add(memberId);
        return getMemberInfos(memberIds).map(new Func1<Map<Long, MemberInfo>, MemberInfo>() {
            @Override
            public MemberInfo call(Map<Long, MemberInfo> memberInfoMap) {
                return lookupMemberInfo(memberId, memberInfoMap);
            }
        });
    }

    private static MemberInfo lookupMemberInfo(long memberId, Map<Long, MemberInfo> memberInfoMap) {
        return memberInfoMap.get(memberId);
    }

    /**
     * Nothing is requested until a subscriber arrives, and each subscriber triggers its own fetch.
     * The collected map is emitted once, after the list completes; for an empty id set it is an
     * empty map.
     */
    @Override
    public Observable<Map<Long, MemberInfo>> getMemberInfos(final LinkedHashSet<Long> memberIds) {
        return Observable.create(new Observable.OnSubscribe<List<MemberInfo>>() {
            @Override
            public void call(Subscriber<? super List<MemberInfo>> subscriber) {
                fetchMembers(memberIds,subscriber);
            }
        }).flatMap(new Func1<List<MemberInfo>, Observable<MemberInfo>>() {
            @Override
            public Observable<MemberInfo> call(List<MemberInfo> list) {
                return Observable.from(list);
            }
        }).collect(new Func0<Map<Long, MemberInfo>>() {
            @Override
            public Map<Long, MemberInfo> call() {
                return new HashMap<>();
            }
        }, new Action2<Map<Long, MemberInfo>, MemberInfo>() {
            @Override
            public void call(Map<Long, MemberInfo> memberInfoMap, MemberInfo memberInfo) {
                putMemberInfo(memberInfoMap,memberInfo);
            }
        });
    }

    /**
     * An empty id set skips both the connectivity check and the service call and emits an empty
     * list. Otherwise a disconnected state throws before anything is emitted, so onCompleted is
     * never reached.
     */
    final void fetchMembers(LinkedHashSet<Long> memberIds, Subscriber<? super List<MemberInfo>> subscriber) {
        if (!memberIds.isEmpty()) {
            if (!systemState.isConnected()) {
                throw new NoConnectedNetworkException();
            }
            subscriber.onNext(service.getMemberBatch(memberIds).memberList);
        } else {
            subscriber.onNext(Collections.emptyList());
        }
        subscriber.onCompleted();
    }

    /**
     * Keys by the info's own memberId; if the batch holds two entries with the same id, the later
     * one replaces the earlier.
     */
    private static void putMemberInfo(Map<Long, MemberInfo> infos, MemberInfo info) {
        MemberInfo oldValue=infos.put(info.memberId, info);
    }

    /**
     * 仓库操作，远程数据源不操作
     */
    @Override
    public void saveMemberInfo(MemberInfo memberInfo) {
    }

    /**
     * There is nothing to clear, because this source keeps no member data.
     */
    @Override
    public void clearMemberInfos() {
    }
}
