/*
 * Adapts Domain.emitRefreshedFavoriteStocks into an Observable source that forwards each new
 * subscriber to that method and keeps no state beyond the Domain.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$3 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$3(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$3(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$3(domain);
    }

    /**
     * A fresh call happens for each subscription; nothing runs until something subscribes.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitRefreshedFavoriteStocks((Subscriber) obj);
    }
}
