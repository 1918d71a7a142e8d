/*
 * Adapts Domain.emitMyExpertTopicList into an Observable source; every subscriber that arrives is
 * handed to that method with no extra arguments.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$47 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$47(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$47(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$47(domain);
    }

    /**
     * Runs once per subscription, so two subscribers cause two separate calls rather than sharing
     * one.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitMyExpertTopicList((Subscriber) obj);
    }
}
