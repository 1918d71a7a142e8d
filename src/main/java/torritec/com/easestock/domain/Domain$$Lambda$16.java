/*
 * Captures a Domain, a String and a boolean in an RxJava OnSubscribe; each subscription passes
 * them, with the new Subscriber, to Domain.lambda$emitGlobalinfoInnetFutil$17.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$16 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;
    private final boolean arg$3;

    private Domain$$Lambda$16(Domain domain, String value, boolean flag) {
        this.arg$1 = domain;
        this.arg$2 = value;
        this.arg$3 = flag;
    }

    /**
     * Both values are fixed at creation, so every subscription of the resulting Observable sees
     * the same String and flag.
     */
    public static Observable.OnSubscribe create(Domain domain, String value, boolean flag) {
        return new Domain$$Lambda$16(domain, value, flag);
    }

    private static Observable.OnSubscribe createPrivate(Domain domain, String value, boolean flag) {
        return new Domain$$Lambda$16(domain, value, flag);
    }

    @Override
    public void call(Object obj) {
        Domain.lambda$emitGlobalinfoInnetFutil$17(this.arg$1, this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
