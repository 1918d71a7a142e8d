/*
 * Defers work to Domain.emitTopicList: on every subscription it forwards the captured Domain, long
 * and two ints, in constructor order, along with the Subscriber that subscribed.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$97 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final long arg$2;
    /**
     * The two int fields travel in the order given to lambdaFactory$; both being int, a swapped
     * call still type-checks.
     */
    private final int arg$3;
    private final int arg$4;

    private Domain$$Lambda$97(Domain domain, long j, int i, int i2) {
        this.arg$1 = domain;
        this.arg$2 = j;
        this.arg$3 = i;
        this.arg$4 = i2;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, long j, int i, int i2) {
        return new Domain$$Lambda$97(domain, j, i, i2);
    }

    private static Observable.OnSubscribe create(Domain domain, long j, int i, int i2) {
        return new Domain$$Lambda$97(domain, j, i, i2);
    }

    @Override
    public void call(Object obj) {
        Domain.emitTopicList(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (Subscriber) obj);
    }
}
