/*
 * Adapts an ExpertInfoRepository to the RxJava Func1 interface. Each call hands the incoming
 * LinkedHashSet to getExpertInfos and returns that result unchanged.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.ExpertInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$162 implements Func1 {
    private final ExpertInfoRepository repository;

    private Domain$$Lambda$162(ExpertInfoRepository expertInfoRepository) {
        this.repository = expertInfoRepository;
    }

    public static Func1 create(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$162(expertInfoRepository);
    }

    private static Func1 newInstance(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$162(expertInfoRepository);
    }

    @Override
    public Object call(Object obj) {
        // An input that is not a LinkedHashSet fails this cast with ClassCastException before the
        // repository is reached.
        return this.repository.getExpertInfos((LinkedHashSet) obj);
    }
}
