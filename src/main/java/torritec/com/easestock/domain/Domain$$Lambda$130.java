/*
 * Packs a Domain, an id, a flag, a page and a page size into an RxJava OnSubscribe that, on each
 * subscription, passes them and the Subscriber to Domain.lambda$emitTourTeamTopicList$125.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$130 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final long arg$2;
    private final boolean arg$3;
    private final int arg$4;
    private final int arg$5;

    private Domain$$Lambda$130(Domain domain, long id, boolean flag, int page, int pageSize) {
        this.arg$1 = domain;
        this.arg$2 = id;
        this.arg$3 = flag;
        this.arg$4 = page;
        this.arg$5 = pageSize;
    }

    /**
     * Builds a new instance on each call, so Observables made with different arguments keep
     * separate captured values.
     */
    public static Observable.OnSubscribe create(Domain domain, long id, boolean flag, int page, int pageSize) {
        return new Domain$$Lambda$130(domain, id, flag, page, pageSize);
    }

    private static Observable.OnSubscribe createPrivate(Domain domain, long id, boolean flag, int page, int pageSize) {
        return new Domain$$Lambda$130(domain, id, flag, page, pageSize);
    }

    @Override
    public void call(Object obj) {
        // Runs once per subscription.
        Domain.lambda$emitTourTeamTopicList$125(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, (Subscriber) obj);
    }
}
