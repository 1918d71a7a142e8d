/*
 * Forwards each new subscriber to Domain.access$17700 on the captured Domain. No other argument is
 * captured, so all subscriptions are handled the same way.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$114 implements Observable.OnSubscribe {
    private final Domain domain;

    private Domain$$Lambda$114(Domain domain) {
        this.domain = domain;
    }

    public static Observable.OnSubscribe create(Domain domain) {
        return new Domain$$Lambda$114(domain);
    }

    private static Observable.OnSubscribe newInstance(Domain domain) {
        return new Domain$$Lambda$114(domain);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // OnSubscribe extends Action1, which is why the subscriber arrives as an Object and must
        // be cast.
        Domain.access$17700(this.domain, (Subscriber) obj);
    }
}
