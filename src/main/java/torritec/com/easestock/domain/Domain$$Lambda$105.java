/*
 * Turns a LinkedHashSet into the result of getExpertInfos on the captured ExpertInfoRepository.
 * The whole set goes to the repository in a single call, rather than one lookup per element.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.dao.impl.ExpertInfoRepository;

import rx.functions.Func1;

final class Domain$$Lambda$105 implements Func1 {
    private final ExpertInfoRepository expertInfoRepository;

    private Domain$$Lambda$105(ExpertInfoRepository expertInfoRepository) {
        this.expertInfoRepository = expertInfoRepository;
    }

    public static Func1 create(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$105(expertInfoRepository);
    }

    private static Func1 newInstance(ExpertInfoRepository expertInfoRepository) {
        return new Domain$$Lambda$105(expertInfoRepository);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The set is passed on as given, and its iteration order is the order in which elements
        // were first inserted.
        return this.expertInfoRepository.getExpertInfos((LinkedHashSet) obj);
    }
}
