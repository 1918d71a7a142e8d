/*
 * Holds a Domain and two strings and, for each subscriber, calls emitUnbindAccount with the
 * strings in the order they were passed and then the subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$31 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;
    private final String arg$3;

    private Domain$$Lambda$31(Domain domain, String str, String str2) {
        this.arg$1 = domain;
        this.arg$2 = str;
        this.arg$3 = str2;
    }

    /**
     * Both values are Strings, so the compiler cannot catch them being passed in the wrong order;
     * the first argument here always becomes the first argument of emitUnbindAccount.
     */
    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str, String str2) {
        return new Domain$$Lambda$31(domain, str, str2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str, String str2) {
        return new Domain$$Lambda$31(domain, str, str2);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.emitUnbindAccount(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
