/*
 * Binds a Domain and a String into an RxJava Observable.OnSubscribe. Every subscription passes
 * that same String, together with the new Subscriber, to lambda$null$22$Domain on the captured
 * Domain.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$6 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$6(Domain domain, String str) {
        this.arg$1 = domain;
        // The reference is kept as given, null included; String is immutable, so its content
        // cannot change after capture.
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe get$Lambda(Domain domain, String str) {
        return new Domain$$Lambda$6(domain, str);
    }

    private static Observable.OnSubscribe create(Domain domain, String str) {
        return new Domain$$Lambda$6(domain, str);
    }

    @Override
    public void call(Object object) {
        this.arg$1.lambda$null$22$Domain(this.arg$2, (Subscriber) object);
    }
}
