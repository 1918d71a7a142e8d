/*
 * Binds a Domain and an int so that subscribing calls emitCalendarEventList with that int and the
 * new subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$37 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final int arg$2;

    private Domain$$Lambda$37(Domain domain, int i) {
        this.arg$1 = domain;
        this.arg$2 = i;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, int i) {
        return new Domain$$Lambda$37(domain, i);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, int i) {
        return new Domain$$Lambda$37(domain, i);
    }

    /**
     * Runs per subscription with the int fixed at creation, so retries fetch for the same value.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitCalendarEventList(this.arg$2, (Subscriber) obj);
    }
}
