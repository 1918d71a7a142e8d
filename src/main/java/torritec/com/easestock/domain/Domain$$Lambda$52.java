/*
 * Binds a Domain, a long and two booleans into an RxJava Observable.OnSubscribe. On each
 * subscription the three values, in constructor order, are passed with the Subscriber to
 * lambda$null$47$Domain.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$52 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final long arg$2;
    private final boolean arg$3;
    private final boolean arg$4;

    /**
     * The values are captured once, so every later subscription reuses the same long and the same
     * two flags.
     */
    private Domain$$Lambda$52(Domain domain, long j, boolean z, boolean z2) {
        this.arg$1 = domain;
        this.arg$2 = j;
        this.arg$3 = z;
        this.arg$4 = z2;
    }

    public static Observable.OnSubscribe get$Lambda(Domain domain, long j, boolean z, boolean z2) {
        return new Domain$$Lambda$52(domain, j, z, z2);
    }

    private static Observable.OnSubscribe create(Domain domain, long j, boolean z, boolean z2) {
        return new Domain$$Lambda$52(domain, j, z, z2);
    }

    @Override
    public void call(Object object) {
        this.arg$1.lambda$null$47$Domain(this.arg$2, this.arg$3, this.arg$4, (Subscriber) object);
    }
}
