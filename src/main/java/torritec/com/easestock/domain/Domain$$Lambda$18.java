/*
 * Holds an expertId and, each time it is subscribed, calls emitExpertCombinations with that id and
 * the subscribing Subscriber. Nothing runs at creation.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$18 implements Observable.OnSubscribe {
    private final Domain domain;
    /**
     * The expertId is forwarded unchanged with no check here, so a null expertId reaches the
     * Domain method as null.
     */
    private final String expertId;

    private Domain$$Lambda$18(Domain domain, String str) {
        this.domain = domain;
        this.expertId = str;
    }

    public static Observable.OnSubscribe create(Domain domain, String str) {
        return new Domain$$Lambda$18(domain, str);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, String str) {
        return new Domain$$Lambda$18(domain, str);
    }

    @Override
    public void call(Object obj) {
        this.domain.emitExpertCombinations(this.expertId, (Subscriber) obj);
    }
}
