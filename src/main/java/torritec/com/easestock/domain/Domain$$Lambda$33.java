/*
 * Captures a Domain and two strings, and every subscription calls emitUpdateAccountBinding with
 * those strings followed by the new subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$33 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;
    private final String arg$3;

    private Domain$$Lambda$33(Domain domain, String str, String str2) {
        this.arg$1 = domain;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    /**
     * Order is preserved: lambdaFactory$(domain, x, y) leads to emitUpdateAccountBinding(x, y,
     * subscriber); two same-typed arguments give no compile-time guard against swapping them.
     */
    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str, String str2) {
        return new Domain$$Lambda$33(domain, str, str2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str, String str2) {
        return new Domain$$Lambda$33(domain, str, str2);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.emitUpdateAccountBinding(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
