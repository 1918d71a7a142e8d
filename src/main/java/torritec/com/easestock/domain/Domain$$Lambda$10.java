/*
 * Calls Domain.emitUserInfo with each new subscriber, so every subscription starts its own call on
 * the captured Domain.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$10 implements Observable.OnSubscribe {
    private final Domain domain;

    private Domain$$Lambda$10(Domain domain) {
        this.domain = domain;
    }

    public static Observable.OnSubscribe create(Domain domain) {
        return new Domain$$Lambda$10(domain);
    }

    private static Observable.OnSubscribe newInstance(Domain domain) {
        return new Domain$$Lambda$10(domain);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Nothing is cached here, so two subscriptions lead to two separate emitUserInfo calls.
        this.domain.emitUserInfo((Subscriber) obj);
    }
}
