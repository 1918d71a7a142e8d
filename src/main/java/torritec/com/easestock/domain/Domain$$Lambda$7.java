/*
 * Wraps a Domain as an RxJava Observable.OnSubscribe that forwards each new Subscriber to
 * lambda$null$23$Domain, so that method runs again for every subscription.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$7 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$7(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$7(domain);
    }

    private static Observable.OnSubscribe create(Domain domain) {
        return new Domain$$Lambda$7(domain);
    }

    @Override
    public void call(Object object) {
        // The argument is cast to Subscriber before the call, so an argument of any other type
        // throws ClassCastException.
        this.arg$1.lambda$null$23$Domain((Subscriber) object);
    }
}
