/*
 * Maps each CombinationListAPPVO through Domain.toTrendingFavoriteCombination and returns the
 * result. It uses the captured Domain.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.CombinationListAPPVO;

import rx.functions.Func1;

final class Domain$$Lambda$173 implements Func1 {
    private final Domain domain;

    private Domain$$Lambda$173(Domain domain) {
        this.domain = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$173(domain);
    }

    private static Func1 newInstance(Domain domain) {
        return new Domain$$Lambda$173(domain);
    }

    @Override
    public Object call(Object obj) {
        return this.domain.toTrendingFavoriteCombination((CombinationListAPPVO) obj);
    }
}
