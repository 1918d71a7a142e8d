/*
 * Adapts Domain.emitTopicListWithCategories into an Observable source that hands every arriving
 * subscriber to that method, with the Domain as its only state.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$49 implements Observable.OnSubscribe {
    private final Domain arg$1;

    private Domain$$Lambda$49(Domain domain) {
        this.arg$1 = domain;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$49(domain);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain) {
        return new Domain$$Lambda$49(domain);
    }

    /**
     * Each subscribe triggers a fresh emitTopicListWithCategories call, and building this object
     * on its own does nothing.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitTopicListWithCategories((Subscriber) obj);
    }
}
