/*
 * Maps each InvestListVO through Domain.access$9200 on the captured Domain and returns its result.
 * There is no state beyond the Domain reference.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.InvestListVO;

import rx.functions.Func1;

final class Domain$$Lambda$129 implements Func1 {
    private final Domain domain;

    private Domain$$Lambda$129(Domain domain) {
        this.domain = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$129(domain);
    }

    private static Func1 newInstance(Domain domain) {
        return new Domain$$Lambda$129(domain);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return Domain.access$9200(this.domain, (InvestListVO) obj);
    }
}
