/*
 * Binds an ExpertInfoRepository into an RxJava Func1 whose call passes the incoming LinkedHashSet
 * to getExpertInfos and returns that result; lambdaFactory$ makes a new instance for each
 * repository given.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.ExpertInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$84 implements Func1 {
    private final ExpertInfoRepository arg$1;

    private Domain$$Lambda$84(ExpertInfoRepository expertInfoRepository) {
        this.arg$1 = expertInfoRepository;
    }

    public static Func1 lambdaFactory$(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$84(expertInfoRepository);
    }

    private static Func1 create(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$84(expertInfoRepository);
    }

    @Override
    public Object call(Object obj) {
        // An item that is not a LinkedHashSet fails this cast with ClassCastException.
        return this.arg$1.getExpertInfos((LinkedHashSet) obj);
    }
}
