/*
 * Binds a Domain and two ints into an RxJava Observable.OnSubscribe. Each subscription calls
 * lambda$null$9$Domain with arg$2, arg$3 and the new Subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$75 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final int arg$2;
    private final int arg$3;

    private Domain$$Lambda$75(Domain domain, int i, int i2) {
        this.arg$1 = domain;
        this.arg$2 = i;
        this.arg$3 = i2;
    }

    public static Observable.OnSubscribe get$Lambda(Domain domain, int i, int i2) {
        return new Domain$$Lambda$75(domain, i, i2);
    }

    private static Observable.OnSubscribe create(Domain domain, int i, int i2) {
        return new Domain$$Lambda$75(domain, i, i2);
    }

    @Override
    public void call(Object object) {
        // Both ints have the same type, so their order here must match the constructor's; if they
        // were swapped, the call would still compile with the values reversed.
        this.arg$1.lambda$null$9$Domain(this.arg$2, this.arg$3, (Subscriber) object);
    }
}
