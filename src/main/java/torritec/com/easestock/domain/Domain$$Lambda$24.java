/*
 * Hands each subscriber of the resulting Observable to Domain.emitMyNotifications; the Domain
 * reference is the only state kept.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$24 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$24(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$24(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$24(domain);
    }

    /**
     * Each subscription calls emitMyNotifications afresh, and the only work done here is the cast
     * to Subscriber followed by that call.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitMyNotifications((Subscriber) obj);
    }
}
