/*
 * Captures only a Domain. Each time the Observable is subscribed, it calls emitUnsyncHistogramVOs
 * with the subscribing Subscriber, with no other arguments.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$188 implements Observable.OnSubscribe {
    private final Domain domain;

    private Domain$$Lambda$188(Domain domain) {
        this.domain = domain;
    }

    public static Observable.OnSubscribe create(Domain domain) {
        return new Domain$$Lambda$188(domain);
    }

    private static Observable.OnSubscribe newInstance(Domain domain) {
        return new Domain$$Lambda$188(domain);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitUnsyncHistogramVOs((Subscriber) obj);
    }
}
