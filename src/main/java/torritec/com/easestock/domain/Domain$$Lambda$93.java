/*
 * Binds an ExpertInfoRepository into a Func1 whose call hands the incoming LinkedHashSet to
 * getExpertInfos and returns that result unchanged; lambdaFactory$ builds a separate instance per
 * call.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.ExpertInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$93 implements Func1 {
    private final ExpertInfoRepository arg$1;

    private Domain$$Lambda$93(ExpertInfoRepository expertInfoRepository) {
        this.arg$1 = expertInfoRepository;
    }

    public static Func1 lambdaFactory$(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$93(expertInfoRepository);
    }

    private static Func1 create(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$93(expertInfoRepository);
    }

    @Override
    public Object call(Object obj) {
        // Items that are not LinkedHashSet instances fail the cast with ClassCastException.
        return this.arg$1.getExpertInfos((LinkedHashSet) obj);
    }
}
