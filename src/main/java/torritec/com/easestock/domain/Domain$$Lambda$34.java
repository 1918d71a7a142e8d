/*
 * Wraps a Domain and an int as an Observable source; each subscriber triggers emitScoreIncomeList
 * with that int and the subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$34 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final int arg$2;

    private Domain$$Lambda$34(Domain domain, int i) {
        this.arg$1 = domain;
        this.arg$2 = i;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, int i) {
        return new Domain$$Lambda$34(domain, i);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, int i) {
        return new Domain$$Lambda$34(domain, i);
    }

    /**
     * The int is stored by value at creation, so resubscribing calls emitScoreIncomeList again
     * with the same number.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitScoreIncomeList(this.arg$2, (Subscriber) obj);
    }
}
