/*
 * Defers emitCombinationsByDate until subscription. Each call forwards the new Subscriber along
 * with three values captured by create: the filter string, the page and the pageSize.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$174 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * The filter is passed on exactly as given, with no check here, so null or empty values reach
     * Domain unchanged.
     */
    private final String filter;
    private final int page;
    private final int pageSize;

    private Domain$$Lambda$174(Domain domain, String str, int i, int i2) {
        this.domain = domain;
        this.filter = str;
        this.page = i;
        this.pageSize = i2;
    }

    /**
     * Instances can only be built here or by newInstance, because the constructor is private.
     */
    public static Observable.OnSubscribe create(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$174(domain, str, i, i2);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, String str, int i, int i2) {
        return new Domain$$Lambda$174(domain, str, i, i2);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitCombinationsByDate(this.filter, this.page, this.pageSize, (Subscriber) obj);
    }
}
