/*
 * Maps each CombinationListAPPVO through Domain.toDateFavoriteCombination and returns the result.
 * It uses the Domain held since creation.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.CombinationListAPPVO;

import rx.functions.Func1;

final class Domain$$Lambda$175 implements Func1 {
    private final Domain domain;

    private Domain$$Lambda$175(Domain domain) {
        this.domain = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$175(domain);
    }

    private static Func1 newInstance(Domain domain) {
        return new Domain$$Lambda$175(domain);
    }

    @Override
    public Object call(Object obj) {
        return this.domain.toDateFavoriteCombination((CombinationListAPPVO) obj);
    }
}
