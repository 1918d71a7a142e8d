/*
 * A Func1 that turns each CombinationListAPPVO into whatever
 * Domain.transformCombinationVOToFavoriteCombinationVO returns. It uses the Domain instance held
 * since creation.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.CombinationListAPPVO;

import rx.functions.Func1;

final class Domain$$Lambda$165 implements Func1 {
    private final Domain domain;

    private Domain$$Lambda$165(Domain domain) {
        this.domain = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$165(domain);
    }

    private static Func1 newInstance(Domain domain) {
        return new Domain$$Lambda$165(domain);
    }

    @Override
    public Object call(Object obj) {
        return this.domain.transformCombinationVOToFavoriteCombinationVO((CombinationListAPPVO) obj);
    }
}
