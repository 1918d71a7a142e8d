/*
 * Holds a Domain and two ints, and on each subscription passes both ints, in the order they were
 * given, plus the subscriber to emitScoreRecords.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$27 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final int arg$2;
    private final int arg$3;

    private Domain$$Lambda$27(Domain domain, int i, int i2) {
        this.arg$1 = domain;
        this.arg$2 = i;
        this.arg$3 = i2;
    }

    /**
     * Order is kept end to end: lambdaFactory$(domain, 2, 20) ends in emitScoreRecords(2, 20,
     * subscriber), so swapping the ints here would swap them there.
     */
    public static Observable.OnSubscribe lambdaFactory$(Domain domain, int i, int i2) {
        return new Domain$$Lambda$27(domain, i, i2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, int i, int i2) {
        return new Domain$$Lambda$27(domain, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.emitScoreRecords(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
