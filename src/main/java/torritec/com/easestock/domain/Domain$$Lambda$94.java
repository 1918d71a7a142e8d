/*
 * Defers work to Domain.emitSearchTopics: on each subscription it passes the captured Domain,
 * String and two ints, in that order, together with the new Subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$94 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;
    /**
     * arg$3 and arg$4 keep the positions given to lambdaFactory$; both are int, so a swapped call
     * there still type-checks.
     */
    private final int arg$3;
    private final int arg$4;

    private Domain$$Lambda$94(Domain domain, String str, int i, int i2) {
        this.arg$1 = domain;
        this.arg$2 = str;
        this.arg$3 = i;
        this.arg$4 = i2;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$94(domain, str, i, i2);
    }

    private static Observable.OnSubscribe create(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$94(domain, str, i, i2);
    }

    @Override
    public void call(Object obj) {
        Domain.emitSearchTopics(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (Subscriber) obj);
    }
}
