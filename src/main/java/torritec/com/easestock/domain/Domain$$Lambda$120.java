/*
 * Passes each InvestVO to the static Domain.access$2600 and returns its result. Nothing is
 * captured, so a single shared instance is returned by create.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.InvestVO;

import rx.functions.Func1;

final class Domain$$Lambda$120 implements Func1 {
    private static final Domain$$Lambda$120 instance = new Domain$$Lambda$120();

    private Domain$$Lambda$120() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return Domain.access$2600((InvestVO) obj);
    }
}
