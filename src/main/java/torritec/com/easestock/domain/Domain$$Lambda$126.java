/*
 * Hands a LinkedHashSet and an InvestVO to Domain.access$9600 and returns nothing. Since nothing
 * is captured, create returns one shared instance.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.InvestVO;

import rx.functions.Action2;

final class Domain$$Lambda$126 implements Action2 {
    private static final Domain$$Lambda$126 instance = new Domain$$Lambda$126();

    private Domain$$Lambda$126() {
    }

    public static Action2 create() {
        return instance;
    }

    @Override // rx.functions.Action2
    public void call(Object set, Object item) {
        // The casts from Object throw ClassCastException for any other argument types.
        Domain.access$9600((LinkedHashSet) set, (InvestVO) item);
    }
}
