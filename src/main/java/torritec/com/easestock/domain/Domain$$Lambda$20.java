/*
 * Adapts Domain.emitSearchStock into an Observable source that runs once for each subscriber,
 * passing it the search string captured when lambdaFactory$ was called.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$20 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$20(Domain domain, String str) {
        this.arg$1 = domain;
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str) {
        return new Domain$$Lambda$20(domain, str);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str) {
        return new Domain$$Lambda$20(domain, str);
    }

    /**
     * Runs again on every subscribe, so subscribing twice repeats the search with the same stored
     * string rather than a new one.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitSearchStock(this.arg$2, (Subscriber) obj);
    }
}
