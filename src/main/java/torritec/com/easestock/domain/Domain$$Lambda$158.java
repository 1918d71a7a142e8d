/*
 * Captures a Domain, a page and a page size in an RxJava OnSubscribe; each subscription calls
 * emitCombinationList on that Domain with both ints and the new Subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$158 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final int arg$2;
    private final int arg$3;

    private Domain$$Lambda$158(Domain domain, int page, int pageSize) {
        this.arg$1 = domain;
        this.arg$2 = page;
        this.arg$3 = pageSize;
    }

    public static Observable.OnSubscribe create(Domain domain, int page, int pageSize) {
        return new Domain$$Lambda$158(domain, page, pageSize);
    }

    private static Observable.OnSubscribe createPrivate(Domain domain, int page, int pageSize) {
        return new Domain$$Lambda$158(domain, page, pageSize);
    }

    @Override
    public void call(Object obj) {
        // Unlike the static forwards elsewhere, this calls an instance method, so a null captured
        // Domain fails here with NullPointerException.
        this.arg$1.emitCombinationList(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
