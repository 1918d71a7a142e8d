/*
 * Defers emitCombinationsByOrder until subscription. The Subscriber given to call is passed on
 * together with the page and pageSize stored at creation.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$168 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * These are final, so every subscription to one instance requests the same page and pageSize.
     */
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$168(Domain domain, int i, int i2) {
        this.domain = domain;
        this.page = i;
        this.pageSize = i2;
    }

    public static Observable.OnSubscribe create(Domain domain, int i, int i2) {
        return new Domain$$Lambda$168(domain, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, int i, int i2) {
        return new Domain$$Lambda$168(domain, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitCombinationsByOrder(this.page, this.pageSize, (Subscriber) obj);
    }
}
