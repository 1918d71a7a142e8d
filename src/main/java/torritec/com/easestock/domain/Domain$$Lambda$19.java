/*
 * Holds a refresh flag and, on each subscription, calls emitAllFavoriteExperts with that flag and
 * the new Subscriber. No work happens before someone subscribes.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$19 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * The flag is final, so every subscription to this instance uses the same refresh value.
     */
    private final boolean refresh;

    private Domain$$Lambda$19(Domain domain, boolean z) {
        this.domain = domain;
        this.refresh = z;
    }

    public static Observable.OnSubscribe create(Domain domain, boolean z) {
        return new Domain$$Lambda$19(domain, z);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, boolean z) {
        return new Domain$$Lambda$19(domain, z);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitAllFavoriteExperts(this.refresh, (Subscriber) obj);
    }
}
