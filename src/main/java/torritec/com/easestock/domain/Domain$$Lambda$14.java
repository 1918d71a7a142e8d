/*
 * Captures a Domain and a String in an RxJava OnSubscribe; each subscription hands both, plus the
 * new Subscriber, to Domain.lambda$emitManpackageUserLabels$14.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$14 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$14(Domain domain, String value) {
        this.arg$1 = domain;
        this.arg$2 = value;
    }

    /**
     * The String is held as given and reused for every subscription of the resulting Observable.
     */
    public static Observable.OnSubscribe create(Domain domain, String value) {
        return new Domain$$Lambda$14(domain, value);
    }

    private static Observable.OnSubscribe createPrivate(Domain domain, String value) {
        return new Domain$$Lambda$14(domain, value);
    }

    @Override
    public void call(Object obj) {
        Domain.lambda$emitManpackageUserLabels$14(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
