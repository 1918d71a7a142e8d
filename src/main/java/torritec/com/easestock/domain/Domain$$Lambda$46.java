/*
 * Binds a Domain and a string so that each subscription to the resulting Observable calls
 * emitStockReminder with that string and the arriving subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$46 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$46(Domain domain, String str) {
        this.arg$1 = domain;
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str) {
        return new Domain$$Lambda$46(domain, str);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str) {
        return new Domain$$Lambda$46(domain, str);
    }

    /**
     * The string is fixed at creation, so repeated subscriptions repeat emitStockReminder for the
     * same value.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitStockReminder(this.arg$2, (Subscriber) obj);
    }
}
