/*
 * Runs emitTrendingCombinations only when subscribed. RxJava supplies the Subscriber to call, and
 * the stored page and pageSize go along with it.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$172 implements Observable.OnSubscribe {
    private final Domain domain;
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$172(Domain domain, int i, int i2) {
        this.domain = domain;
        this.page = i;
        this.pageSize = i2;
    }

    /**
     * The constructor is private, so instances come only from create or newInstance, and both
     * build identical objects.
     */
    public static Observable.OnSubscribe create(Domain domain, int i, int i2) {
        return new Domain$$Lambda$172(domain, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, int i, int i2) {
        return new Domain$$Lambda$172(domain, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitTrendingCombinations(this.page, this.pageSize, (Subscriber) obj);
    }
}
