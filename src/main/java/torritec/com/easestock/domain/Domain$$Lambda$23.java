/*
 * Turns Domain.emitChatroomList into an Observable source that takes no extra arguments and
 * forwards each new subscriber to that method.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$23 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$23(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$23(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$23(domain);
    }

    /**
     * Called once per subscription, so every subscriber triggers its own emitChatroomList call
     * instead of sharing a result.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitChatroomList((Subscriber) obj);
    }
}
