/*
 * Binds a Domain and a string so that every subscription to the resulting Observable calls
 * emitInviteCode with that string and the arriving subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$29 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$29(Domain domain, String str) {
        this.arg$1 = domain;
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str) {
        return new Domain$$Lambda$29(domain, str);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str) {
        return new Domain$$Lambda$29(domain, str);
    }

    /**
     * The string is read from the field at subscribe time, but since the field is final it is
     * always the value passed to lambdaFactory$.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitInviteCode(this.arg$2, (Subscriber) obj);
    }
}
