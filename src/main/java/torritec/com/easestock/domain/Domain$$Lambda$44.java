/*
 * Adapts Domain.emitSearchHistory into an Observable source that passes each new subscriber to
 * that method and holds no state other than the Domain.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$44 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$44(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$44(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$44(domain);
    }

    /**
     * A new emitSearchHistory call happens on every subscribe; nothing runs before that.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitSearchHistory((Subscriber) obj);
    }
}
