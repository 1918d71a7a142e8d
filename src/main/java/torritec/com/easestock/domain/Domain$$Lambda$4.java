/*
 * Captures a Domain and a boolean and, on each subscription, calls emitFavoriteStocks with that
 * flag and the subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$4 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final boolean arg$2;

    private Domain$$Lambda$4(Domain domain, boolean z) {
        this.arg$1 = domain;
        this.arg$2 = z;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, boolean z) {
        return new Domain$$Lambda$4(domain, z);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, boolean z) {
        return new Domain$$Lambda$4(domain, z);
    }

    /**
     * The flag is fixed when lambdaFactory$ runs, so every subscription, including a retry,
     * repeats emitFavoriteStocks with the same true or false.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitFavoriteStocks(this.arg$2, (Subscriber) obj);
    }
}
