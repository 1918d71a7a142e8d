/*
 * Defers work to Domain.emitMyExpertTopicList: each subscription to an Observable built on this
 * OnSubscribe calls it with the captured Domain and that subscription's Subscriber, and no other
 * argument.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$88 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$88(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$88(domain);
    }

    private static Observable.OnSubscribe create(Domain domain) {
        return new Domain$$Lambda$88(domain);
    }

    @Override
    public void call(Object obj) {
        Domain.emitMyExpertTopicList(this.arg$1, (Subscriber) obj);
    }
}
