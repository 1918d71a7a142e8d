/*
 * Maps each LinkedHashSet to the result of getExpertInfos on the captured ExpertInfoRepository,
 * handing the set over unchanged with its insertion order.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.ExpertInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$157 implements Func1 {
    private final ExpertInfoRepository arg$1;

    private Domain$$Lambda$157(ExpertInfoRepository expertInfoRepository) {
        this.arg$1 = expertInfoRepository;
    }

    public static Func1 create(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$157(expertInfoRepository);
    }

    private static Func1 createPrivate(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$157(expertInfoRepository);
    }

    @Override
    public Object call(Object obj) {
        // A null captured repository throws NullPointerException here on the first call, not when
        // the function is built.
        return this.arg$1.getExpertInfos((LinkedHashSet) obj);
    }
}
