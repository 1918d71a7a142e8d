/*
 * Maps each incoming CombinationVO to whatever Domain.access$4100 returns for the captured Domain.
 * The class holds no state beyond that Domain reference.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.CombinationVO;

import rx.functions.Func1;

final class Domain$$Lambda$100 implements Func1 {
    private final Domain domain;

    private Domain$$Lambda$100(Domain domain) {
        this.domain = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$100(domain);
    }

    private static Func1 newInstance(Domain domain) {
        return new Domain$$Lambda$100(domain);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The cast fails with ClassCastException if an item is not a CombinationVO.
        return Domain.access$4100(this.domain, (CombinationVO) obj);
    }
}
