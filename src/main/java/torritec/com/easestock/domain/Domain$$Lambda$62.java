/*
 * Adapts an ExpertInfoRepository to an RxJava Func1 whose call casts its argument to LinkedHashSet
 * and returns the captured repository's getExpertInfos result for that set.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.ExpertInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$62 implements Func1 {
    private final ExpertInfoRepository arg$1;

    private Domain$$Lambda$62(ExpertInfoRepository expertInfoRepository) {
        this.arg$1 = expertInfoRepository;
    }

    public static Func1 get$Lambda(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$62(expertInfoRepository);
    }

    private static Func1 create(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$62(expertInfoRepository);
    }

    @Override
    public Object call(Object object) {
        // An argument that is not a LinkedHashSet fails here with ClassCastException before the
        // repository is reached.
        return this.arg$1.getExpertInfos((LinkedHashSet) object);
    }
}
