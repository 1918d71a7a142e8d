/*
 * Stateless RxJava Action2 that casts its second argument to Long and adds it to the LinkedHashSet
 * given first. A repeated value leaves the set unchanged.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Action2;

final class Domain$$Lambda$67 implements Action2 {
    private static final Domain$$Lambda$67 instance = new Domain$$Lambda$67();

    private Domain$$Lambda$67() {
    }

    public static Action2 get$Lambda() {
        return instance;
    }

    @Override
    public void call(Object object, Object object2) {
        ((LinkedHashSet) object).add((Long) object2);
    }
}
