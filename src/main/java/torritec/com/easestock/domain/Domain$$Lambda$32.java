/*
 * Binds a Domain and two strings so that each subscription to the resulting Observable forwards
 * them, unchanged and in order, with the subscriber to emitBindAccount.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$32 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;
    private final String arg$3;

    private Domain$$Lambda$32(Domain domain, String str, String str2) {
        this.arg$1 = domain;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    /**
     * Because both parameters share one type, a swapped pair compiles and runs but reaches
     * emitBindAccount swapped; each resubscription repeats the call with the same pair.
     */
    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str, String str2) {
        return new Domain$$Lambda$32(domain, str, str2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str, String str2) {
        return new Domain$$Lambda$32(domain, str, str2);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.emitBindAccount(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
