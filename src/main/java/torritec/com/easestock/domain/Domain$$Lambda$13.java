/*
 * Captures a Domain and a String, then forwards both with each subscriber to Domain.access$13500.
 * The text stays fixed for every subscription made through this instance.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$13 implements Observable.OnSubscribe {
    private final Domain domain;
    private final String text;

    private Domain$$Lambda$13(Domain domain, String text) {
        this.domain = domain;
        this.text = text;
    }

    public static Observable.OnSubscribe create(Domain domain, String text) {
        return new Domain$$Lambda$13(domain, text);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, String text) {
        return new Domain$$Lambda$13(domain, text);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // OnSubscribe extends Action1, so the subscriber comes in as an Object and is cast before
        // the call.
        Domain.access$13500(this.domain, this.text, (Subscriber) obj);
    }
}
