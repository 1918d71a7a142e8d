/*
 * Stateless RxJava Action2 that forwards a LinkedHashSet and a ChatVO to the static
 * Domain.lambda$null$35$Domain. It returns nothing, so any effect on the set comes from that
 * method.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.ChatVO;

import rx.functions.Action2;

final class Domain$$Lambda$61 implements Action2 {
    private static final Domain$$Lambda$61 instance = new Domain$$Lambda$61();

    private Domain$$Lambda$61() {
    }

    public static Action2 get$Lambda() {
        return instance;
    }

    @Override
    public void call(Object object, Object object2) {
        Domain.lambda$null$35$Domain((LinkedHashSet) object, (ChatVO) object2);
    }
}
