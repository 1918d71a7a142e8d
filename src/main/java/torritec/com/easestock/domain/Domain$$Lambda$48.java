/*
 * Turns Domain.emitCachedStockList into an Observable source that forwards each new subscriber to
 * that method and keeps only the Domain.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$48 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$48(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$48(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$48(domain);
    }

    /**
     * Invoked per subscription; the cast to Subscriber holds because RxJava always supplies one to
     * OnSubscribe.call.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitCachedStockList((Subscriber) obj);
    }
}
