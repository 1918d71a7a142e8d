/*
 * Lets a Domain and a boolean captured at creation run a piece of work each time a subscriber
 * arrives. The flag is fixed when create is called, and every later subscription passes it
 * unchanged to Domain.access$8100.
 */
package torritec.com.easestock.domain;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$1 implements Observable.OnSubscribe {
    private final Domain domain;
    private final boolean flag;

    private Domain$$Lambda$1(Domain domain, boolean flag) {
        this.domain = domain;
        this.flag = flag;
    }

    public static Observable.OnSubscribe create(Domain domain, boolean flag) {
        return new Domain$$Lambda$1(domain, flag);
    }

    private static Observable.OnSubscribe newInstance(Domain domain, boolean flag) {
        return new Domain$$Lambda$1(domain, flag);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // OnSubscribe extends Action1, so the subscriber arrives as a raw Object and is cast back;
        // any other argument fails with ClassCastException.
        Domain.access$8100(this.domain, this.flag, (Subscriber) obj);
    }
}
