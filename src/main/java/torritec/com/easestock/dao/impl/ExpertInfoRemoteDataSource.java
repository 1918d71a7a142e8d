/*
 * Fetches expert records from the network Service in batches and exposes them as RxJava
 * Observables keyed by expert id. The batch lookup checks connectivity through SystemState and,
 * when subscribed, makes one getExpertBatch call for the whole id set. It then flattens the
 * returned list and collects it into a map. The single lookup is a one-id batch whose map is then
 * searched for that id.
 */
package torritec.com.easestock.dao.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.dao.ExpertInfoDataSource;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.network.exception.NoConnectedNetworkException;
import torritec.com.easestock.system.SystemState;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;

public class ExpertInfoRemoteDataSource implements ExpertInfoDataSource {

    protected Service service;
    private SystemState systemState;

    public ExpertInfoRemoteDataSource(Service service, SystemState systemState) {
        this.service = service;
        this.systemState = systemState;
    }

    @Override
    public Observable<ExpertInfo> getExpertInfo(final long expertId) {
        LinkedHashSet<Long> ids =  new LinkedHashSet();
        ids.add(expertId);
        return getExpertInfos(ids).map(new Func1() {
            public Object call(Object expertMap) {
                // map.get autoboxes expertId to Long, which matches the Long keys written by
                // putExpertInfo.
                return findExpertInfo(expertId, (Map)expertMap);
            }
        });
    }

    private static ExpertInfo findExpertInfo(long expertId, Map map) {
        return ((ExpertInfo)map.get(expertId));
    }

    @Override
    public Observable<Map<Long, ExpertInfo>> getExpertInfos(final LinkedHashSet<Long> relatedExpertIds) {
        return Observable.create(new Observable.OnSubscribe() {
            public void call(Object subscriber) {
                fetchExpertInfos(relatedExpertIds, (Subscriber) subscriber);
            }
        }).flatMap(new Func1() {
            // Turns the one emitted list into a stream of its entities for collect.
            public Object call(Object errors) {
                return Observable.from((Iterable)errors);
            }
        }).collect(new Func0() {
            public Object call() {
                return new HashMap();
            }
        }, new Action2() {
            public void call(Object map, Object entity) {
                putExpertInfo((Map)map, (ExpertInfo)entity);
            }
        });
    }

    private static void putExpertInfo(Map map, ExpertInfo entity) {
        ExpertInfo oldValue = (ExpertInfo)map.put(Long.valueOf(entity.expertId), entity);
    }

    final void fetchExpertInfos(LinkedHashSet relatedExpertIds, Subscriber subscriber) {
        // An empty id set skips both the connectivity check and the network call and emits an
        // empty list.
        if (!relatedExpertIds.isEmpty()) {
            if (!systemState.isConnected()) {
                // Thrown before onNext, so no list and no onCompleted are emitted.
                throw new NoConnectedNetworkException();
            }

            subscriber.onNext(service.getExpertBatch(relatedExpertIds).expertList);
        } else {
            subscriber.onNext(Collections.emptyList());
        }

        subscriber.onCompleted();
    }

    @Override
    public void saveExpertInfo(ExpertInfo entity) {
    }

    @Override
    public void clearExpertInfos() {
    }
}
