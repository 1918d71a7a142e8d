/*
 * Defers work to Domain.emitMyPushList: each subscription to an Observable built on this
 * OnSubscribe calls it with the Domain and String captured by lambdaFactory$ and that
 * subscription's Subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$9 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$9(Domain domain, String str) {
        this.arg$1 = domain;
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str) {
        return new Domain$$Lambda$9(domain, str);
    }

    private static Observable.OnSubscribe create(Domain domain, String str) {
        return new Domain$$Lambda$9(domain, str);
    }

    @Override
    public void call(Object obj) {
        Domain.emitMyPushList(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
