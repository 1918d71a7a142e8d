/*
 * Captures only a Domain. Each subscription calls emitSyncedFavoriteStocks with the subscribing
 * Subscriber, so the work is deferred until subscribe.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$2 implements Observable.OnSubscribe {
    private final Domain domain;

    private Domain$$Lambda$2(Domain domain) {
        this.domain = domain;
    }

    /**
     * The constructor is private, so create and newInstance are the only ways to build an
     * instance.
     */
    public static Observable.OnSubscribe create(Domain domain) {
        return new Domain$$Lambda$2(domain);
    }

    private static Observable.OnSubscribe newInstance(Domain domain) {
        return new Domain$$Lambda$2(domain);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitSyncedFavoriteStocks((Subscriber) obj);
    }
}
