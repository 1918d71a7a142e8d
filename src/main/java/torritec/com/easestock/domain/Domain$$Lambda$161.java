/*
 * Stateless, shared Action2 whose call casts its arguments to LinkedHashSet and CombinationListVO,
 * set first, and passes them to Domain.lambda$null$161.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.CombinationListVO;

import rx.functions.Action2;

final class Domain$$Lambda$161 implements Action2 {
    private static final Domain$$Lambda$161 instance = new Domain$$Lambda$161();

    private Domain$$Lambda$161() {
    }

    public static Action2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object set, Object item) {
        Domain.lambda$null$161((LinkedHashSet) set, (CombinationListVO) item);
    }
}
