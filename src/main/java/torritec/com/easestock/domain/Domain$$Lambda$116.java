/*
 * Calls Domain.emitTopicPage with two ints captured at creation and with each arriving subscriber.
 * The ints keep the order passed to create, first then second, and every subscription reuses the
 * same pair.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$116 implements Observable.OnSubscribe {
    private final Domain domain;
    private final int first;
    private final int second;

    private Domain$$Lambda$116(Domain domain, int first, int second) {
        this.domain = domain;
        this.first = first;
        this.second = second;
    }

    public static Observable.OnSubscribe create(Domain domain, int first, int second) {
        return new Domain$$Lambda$116(domain, first, second);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, int first, int second) {
        return new Domain$$Lambda$116(domain, first, second);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A fresh emitTopicPage call runs for every subscription, even when earlier ones used the
        // same pair of ints.
        this.domain.emitTopicPage(this.first, this.second, (Subscriber) obj);
    }
}
