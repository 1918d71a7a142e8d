/*
 * Defers emitCombinationsByDiff until subscription. Each call forwards the Subscriber together
 * with the stored filter, page and pageSize.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$178 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * The filter is passed through as given, with no check here. All three values are final, so
     * every subscription repeats the same request.
     */
    private final String filter;
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$178(Domain domain, String str, int i, int i2) {
        this.domain = domain;
        this.filter = str;
        this.page = i;
        this.pageSize = i2;
    }

    /**
     * The constructor is private, so instances come only from this method or newInstance.
     */
    public static Observable.OnSubscribe create(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$178(domain, str, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$178(domain, str, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitCombinationsByDiff(this.filter, this.page, this.pageSize, (Subscriber) obj);
    }
}
