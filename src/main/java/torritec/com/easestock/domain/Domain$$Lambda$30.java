/*
 * Captures a Domain, a string and an int, and on each subscription calls emitInviteRecords with
 * them in that order plus the subscriber.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$30 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final String arg$2;
    private final int arg$3;

    private Domain$$Lambda$30(Domain domain, String str, int i) {
        this.arg$1 = domain;
        this.arg$2 = str;
        this.arg$3 = i;
    }

    /**
     * Arguments keep their order, so lambdaFactory$(domain, "a", 3) ends in emitInviteRecords("a",
     * 3, subscriber); resubscribing reuses both values.
     */
    public static Observable.OnSubscribe lambdaFactory$(Domain domain, String str, int i) {
        return new Domain$$Lambda$30(domain, str, i);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, String str, int i) {
        return new Domain$$Lambda$30(domain, str, i);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.emitInviteRecords(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
