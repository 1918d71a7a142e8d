/*
 * Defers work to Domain.emitInviteCode: subscribing to an Observable built on this OnSubscribe
 * calls it with the captured Domain and String and the new Subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$87 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$87(Domain domain, String str) {
        this.arg$1 = domain;
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str) {
        return new Domain$$Lambda$87(domain, str);
    }

    private static Observable.OnSubscribe create(Domain domain, String str) {
        return new Domain$$Lambda$87(domain, str);
    }

    @Override
    public void call(Object obj) {
        // Each subscription repeats the call with the same captured String.
        Domain.emitInviteCode(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
