/*
 * Captures a Domain and a long, then forwards both with each subscriber to Domain.access$6500. The
 * value is fixed when create is called and is reused for every later subscription.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$107 implements Observable.OnSubscribe {
    private final Domain domain;
    private final long value;

    private Domain$$Lambda$107(Domain domain, long value) {
        this.domain = domain;
        this.value = value;
    }

    public static Observable.OnSubscribe create(Domain domain, long value) {
        return new Domain$$Lambda$107(domain, value);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, long value) {
        return new Domain$$Lambda$107(domain, value);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The long is passed exactly as captured, so resubscribing never picks up a newer value.
        Domain.access$6500(this.domain, this.value, (Subscriber) obj);
    }
}
