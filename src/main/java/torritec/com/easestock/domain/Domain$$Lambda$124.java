/*
 * Passes each InvestVO to the static Domain.access$8300 and returns its result. No state is
 * captured, so one shared instance serves every use.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.InvestVO;

import rx.functions.Func1;

final class Domain$$Lambda$124 implements Func1 {
    private static final Domain$$Lambda$124 instance = new Domain$$Lambda$124();

    private Domain$$Lambda$124() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return Domain.access$8300((InvestVO) obj);
    }
}
