/*
 * Captures a Domain, an id, a page, a page size and a flag in an RxJava OnSubscribe; every
 * subscription passes them and the Subscriber to Domain.lambda$emitStrategyTopicList$120.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$146 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final long arg$2;
    private final int arg$3;
    private final int arg$4;
    private final boolean arg$5;

    private Domain$$Lambda$146(Domain domain, long id, int page, int pageSize, boolean flag) {
        this.arg$1 = domain;
        this.arg$2 = id;
        this.arg$3 = page;
        this.arg$4 = pageSize;
        this.arg$5 = flag;
    }

    /**
     * The flag comes last here, after page and page size; page and page size are both int, so
     * swapping those two compiles but passes the wrong page.
     */
    public static Observable.OnSubscribe create(Domain domain, long id, int page, int pageSize, boolean flag) {
        return new Domain$$Lambda$146(domain, id, page, pageSize, flag);
    }

    private static Observable.OnSubscribe createPrivate(Domain domain, long id, int page, int pageSize, boolean flag) {
        return new Domain$$Lambda$146(domain, id, page, pageSize, flag);
    }

    @Override
    public void call(Object obj) {
        Domain.lambda$emitStrategyTopicList$120(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, (Subscriber) obj);
    }
}
