/*
 * Adapts Domain.emitTaskInfo into an Observable source; each subscriber is handed directly to that
 * method with no other arguments.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$28 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$28(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$28(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$28(domain);
    }

    /**
     * Runs per subscription, so two subscribers produce two separate emitTaskInfo calls.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitTaskInfo((Subscriber) obj);
    }
}
