/*
 * Captures a Domain, a boolean and a String, then forwards all three with each subscriber to
 * Domain.access$8000. The argument order is fixed as flag, text, subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$118 implements Observable.OnSubscribe {
    private final Domain domain;
    private final boolean flag;
    private final String text;

    private Domain$$Lambda$118(Domain domain, boolean flag, String text) {
        this.domain = domain;
        this.flag = flag;
        this.text = text;
    }

    public static Observable.OnSubscribe create(Domain domain, boolean flag, String text) {
        return new Domain$$Lambda$118(domain, flag, text);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, boolean flag, String text) {
        return new Domain$$Lambda$118(domain, flag, text);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The captured values never change after construction, so every subscription sees the flag
        // and text that were given to create.
        Domain.access$8000(this.domain, this.flag, this.text, (Subscriber) obj);
    }
}
