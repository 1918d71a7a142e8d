/*
 * Binds a Domain, a long, a boolean and a second long into an RxJava Observable.OnSubscribe. For
 * each subscriber it calls lambda$null$42$Domain with those captured values, followed by the
 * Subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$54 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final long arg$2;
    private final boolean arg$3;
    private final long arg$4;

    private Domain$$Lambda$54(Domain domain, long j, boolean z, long j2) {
        this.arg$1 = domain;
        this.arg$2 = j;
        this.arg$3 = z;
        this.arg$4 = j2;
    }

    public static Observable.OnSubscribe get$Lambda(Domain domain, long j, boolean z, long j2) {
        return new Domain$$Lambda$54(domain, j, z, j2);
    }

    private static Observable.OnSubscribe create(Domain domain, long j, boolean z, long j2) {
        return new Domain$$Lambda$54(domain, j, z, j2);
    }

    @Override
    public void call(Object object) {
        // The argument order matters here: arg$2 and arg$4 are both long, so swapping them would
        // still compile but would change the call.
        this.arg$1.lambda$null$42$Domain(this.arg$2, this.arg$3, this.arg$4, (Subscriber) object);
    }
}
