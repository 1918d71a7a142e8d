/*
 * Defers emitCombinationsByMonthlyReturn until subscription. Each call forwards the new Subscriber
 * along with the page and pageSize set by create.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$184 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * Page and pageSize are final, so every subscription to this instance asks for the same page
     * again.
     */
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$184(Domain domain, int i, int i2) {
        this.domain = domain;
        this.page = i;
        this.pageSize = i2;
    }

    public static Observable.OnSubscribe create(Domain domain, int i, int i2) {
        return new Domain$$Lambda$184(domain, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, int i, int i2) {
        return new Domain$$Lambda$184(domain, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitCombinationsByMonthlyReturn(this.page, this.pageSize, (Subscriber) obj);
    }
}
