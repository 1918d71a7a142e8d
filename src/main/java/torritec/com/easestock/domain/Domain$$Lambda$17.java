/*
 * Holds a userId and, on each subscription, calls emitUnsyncedFavoriteExperts with that userId and
 * the new Subscriber. No work is done before someone subscribes.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$17 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * The userId is passed on unchanged with no check here, so a null userId reaches the Domain
     * method as null.
     */
    private final String userId;

    private Domain$$Lambda$17(Domain domain, String str) {
        this.domain = domain;
        this.userId = str;
    }

    public static Observable.OnSubscribe create(Domain domain, String str) {
        return new Domain$$Lambda$17(domain, str);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, String str) {
        return new Domain$$Lambda$17(domain, str);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitUnsyncedFavoriteExperts(this.userId, (Subscriber) obj);
    }
}
