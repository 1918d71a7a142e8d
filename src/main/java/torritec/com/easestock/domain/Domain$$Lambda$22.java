/*
 * Adapts Domain.emitRefreshInterval into an Observable source: building it does nothing, and each
 * subscriber that arrives is handed straight to that method.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$22 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$22(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$22(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$22(domain);
    }

    /**
     * The raw Object is cast to Subscriber, which holds because RxJava passes a Subscriber to
     * OnSubscribe.call.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitRefreshInterval((Subscriber) obj);
    }
}
