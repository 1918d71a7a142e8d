/*
 * Wraps a Domain and a query string as an Observable.OnSubscribe whose call forwards the query and
 * the arriving subscriber to emitSearchGlobal.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$21 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$21(Domain domain, String str) {
        this.arg$1 = domain;
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str) {
        return new Domain$$Lambda$21(domain, str);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str) {
        return new Domain$$Lambda$21(domain, str);
    }

    /**
     * Nothing happens when this object is built; only a subscription triggers emitSearchGlobal,
     * and each later subscription reuses the same captured string.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitSearchGlobal(this.arg$2, (Subscriber) obj);
    }
}
