/*
 * Defers work to Domain.emitSearchGlobal: an Observable built on this OnSubscribe calls it with
 * the Domain and String captured by lambdaFactory$, plus the Subscriber that just subscribed.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$85 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;

    private Domain$$Lambda$85(Domain domain, String str) {
        this.arg$1 = domain;
        this.arg$2 = str;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str) {
        return new Domain$$Lambda$85(domain, str);
    }

    private static Observable.OnSubscribe create(Domain domain, String str) {
        return new Domain$$Lambda$85(domain, str);
    }

    @Override
    public void call(Object obj) {
        // Runs on every subscription, so each subscriber triggers its own call with the same
        // captured values.
        Domain.emitSearchGlobal(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
