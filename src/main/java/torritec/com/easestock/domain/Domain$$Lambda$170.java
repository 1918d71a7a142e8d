/*
 * Defers emitCombinationsByTransferDate until a Subscriber arrives. Each call then forwards that
 * subscriber together with the page and pageSize fixed at creation.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$170 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * Page and pageSize are final, so resubscribing to the same instance repeats the identical
     * page request.
     */
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$170(Domain domain, int i, int i2) {
        this.domain = domain;
        this.page = i;
        this.pageSize = i2;
    }

    public static Observable.OnSubscribe create(Domain domain, int i, int i2) {
        return new Domain$$Lambda$170(domain, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, int i, int i2) {
        return new Domain$$Lambda$170(domain, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitCombinationsByTransferDate(this.page, this.pageSize, (Subscriber) obj);
    }
}
