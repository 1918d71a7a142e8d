/*
 * Defers emitCombinationsWithYieldBetweenTsAndTe until subscription. Each call then forwards the
 * Subscriber along with the long timestamp, the page and the pageSize captured at creation.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$186 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * The timestamp is stored as a long and passed unchanged. As with page and pageSize, it is
     * final, so every subscription repeats the same query.
     */
    private final long timestamp;
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$186(Domain domain, long j, int i, int i2) {
        this.domain = domain;
        this.timestamp = j;
        this.page = i;
        this.pageSize = i2;
    }

    /**
     * The constructor is private, so instances come only from create or newInstance.
     */
    public static Observable.OnSubscribe create(Domain domain, long j, int i, int i2) {
        return new Domain$$Lambda$186(domain, j, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, long j, int i, int i2) {
        return new Domain$$Lambda$186(domain, j, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitCombinationsWithYieldBetweenTsAndTe(this.timestamp, this.page, this.pageSize, (Subscriber) obj);
    }
}
