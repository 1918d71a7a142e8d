/*
 * Defers work to Domain.emitCombination: each subscription forwards the captured Domain, long, int
 * and boolean, in that order, with the new Subscriber, so re-subscribing repeats the call with
 * identical values.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$99 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final long arg$2;
    private final int arg$3;
    /**
     * Captured once at lambdaFactory$; later changes to the caller's variable do not reach
     * emitCombination.
     */
    private final boolean arg$4;

    private Domain$$Lambda$99(Domain domain, long j, int i, boolean z) {
        this.arg$1 = domain;
        this.arg$2 = j;
        this.arg$3 = i;
        this.arg$4 = z;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, long j, int i, boolean z) {
        return new Domain$$Lambda$99(domain, j, i, z);
    }

    private static Observable.OnSubscribe create(Domain domain, long j, int i, boolean z) {
        return new Domain$$Lambda$99(domain, j, i, z);
    }

    @Override
    public void call(Object obj) {
        Domain.emitCombination(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (Subscriber) obj);
    }
}
