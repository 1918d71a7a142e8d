/*
 * Wraps a Domain as an RxJava Observable.OnSubscribe whose call hands each new Subscriber to
 * lambda$null$48$Domain, so every subscription runs that method again on the same captured Domain.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$50 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$50(Domain domain) {
        this.arg$1 = domain;
    }

    /**
     * Returns a new wrapper on each call, so no instance is shared between callers.
     */
    public static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$50(domain);
    }

    private static Observable.OnSubscribe create(Domain domain) {
        return new Domain$$Lambda$50(domain);
    }

    @Override
    public void call(Object object) {
        this.arg$1.lambda$null$48$Domain((Subscriber) object);
    }
}
