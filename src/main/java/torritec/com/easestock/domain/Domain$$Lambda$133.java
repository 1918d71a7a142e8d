/*
 * Wraps a Domain, an id, a page and a page size in an RxJava OnSubscribe; every subscription
 * passes these values and the new Subscriber to Domain.lambda$emitStrategyTopicListTask$122.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$133 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final long arg$2;
    private final int arg$3;
    private final int arg$4;

    private Domain$$Lambda$133(Domain domain, long id, int page, int pageSize) {
        this.arg$1 = domain;
        this.arg$2 = id;
        this.arg$3 = page;
        this.arg$4 = pageSize;
    }

    /**
     * Page and page size are both int, so swapping them at the call site still compiles and
     * silently passes the wrong page.
     */
    public static Observable.OnSubscribe create(Domain domain, long id, int page, int pageSize) {
        return new Domain$$Lambda$133(domain, id, page, pageSize);
    }

    private static Observable.OnSubscribe createPrivate(Domain domain, long id, int page, int pageSize) {
        return new Domain$$Lambda$133(domain, id, page, pageSize);
    }

    @Override
    public void call(Object obj) {
        Domain.lambda$emitStrategyTopicListTask$122(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (Subscriber) obj);
    }
}
