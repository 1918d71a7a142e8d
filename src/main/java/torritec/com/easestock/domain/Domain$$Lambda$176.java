/*
 * Runs emitCombinationsByDifference only when a Subscriber arrives. It passes along the filter,
 * page and pageSize that were fixed when create built the instance.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$176 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * The filter is forwarded unchanged with no check here, so a null or empty value reaches the
     * Domain method as is.
     */
    private final String filter;
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$176(Domain domain, String str, int i, int i2) {
        this.domain = domain;
        this.filter = str;
        this.page = i;
        this.pageSize = i2;
    }

    /**
     * The constructor is private, so create and newInstance are the only ways to build one, and
     * both behave identically.
     */
    public static Observable.OnSubscribe create(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$176(domain, str, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$176(domain, str, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitCombinationsByDifference(this.filter, this.page, this.pageSize, (Subscriber) obj);
    }
}
