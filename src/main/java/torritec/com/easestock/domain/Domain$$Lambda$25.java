/*
 * Captures a Domain and an int and, on each subscription, calls emitTip with that int and the
 * subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$25 implements Observable.OnSubscribe {
    private final Domain arg$1;
    /**
     * A copy of the primitive is taken when lambdaFactory$ runs, so later changes to the caller's
     * variable never reach this Observable.
     */
    private final int arg$2;

    private Domain$$Lambda$25(Domain domain, int i) {
        this.arg$1 = domain;
        this.arg$2 = i;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, int i) {
        return new Domain$$Lambda$25(domain, i);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, int i) {
        return new Domain$$Lambda$25(domain, i);
    }

    /**
     * Resubscribing repeats emitTip with the same stored number.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitTip(this.arg$2, (Subscriber) obj);
    }
}
