/*
 * Holds a Domain and two ints and, for each subscriber, calls emitFlashNews with the ints in the
 * order given and then the subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$45 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final int arg$2;
    private final int arg$3;

    private Domain$$Lambda$45(Domain domain, int i, int i2) {
        this.arg$1 = domain;
        this.arg$2 = i;
        this.arg$3 = i2;
    }

    /**
     * Order is preserved: lambdaFactory$(domain, 1, 10) ends in emitFlashNews(1, 10, subscriber),
     * and resubscribing sends the same pair again.
     */
    public static Observable.OnSubscribe lambdaFactory$(Domain domain, int i, int i2) {
        return new Domain$$Lambda$45(domain, i, i2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, int i, int i2) {
        return new Domain$$Lambda$45(domain, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.emitFlashNews(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
