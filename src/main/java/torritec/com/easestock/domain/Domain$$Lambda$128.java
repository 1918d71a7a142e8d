/*
 * Captures a Domain, a boolean, a String and two ints, then forwards all of them with each
 * subscriber to Domain.access$7900. The order is flag, text, first, second, subscriber, matching
 * the order given to create.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$128 implements Observable.OnSubscribe {
    private final Domain domain;
    private final boolean flag;
    private final String text;
    private final int first;
    private final int second;

    private Domain$$Lambda$128(Domain domain, boolean flag, String text, int first, int second) {
        this.domain = domain;
        this.flag = flag;
        this.text = text;
        this.first = first;
        this.second = second;
    }

    public static Observable.OnSubscribe create(Domain domain, boolean flag, String text, int first, int second) {
        return new Domain$$Lambda$128(domain, flag, text, first, second);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, boolean flag, String text, int first, int second) {
        return new Domain$$Lambda$128(domain, flag, text, first, second);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Every subscription reuses the values fixed in the constructor, so a changed flag, text
        // or pair of ints needs a new instance from create.
        Domain.access$7900(this.domain, this.flag, this.text, this.first, this.second, (Subscriber) obj);
    }
}
