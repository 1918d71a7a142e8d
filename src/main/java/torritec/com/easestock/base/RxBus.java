/*
 * Offers one process-wide event bus. post pushes any object into a shared subject, and subscribe
 * filters that stream by class before delivering on the Android main thread.
 */
package torritec.com.easestock.base;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Version B's bus for its local events (localevent/): post hands an event to the subscribers of
 * its class, on the main thread. A's own events travel on base3.RxBus.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * A PublishSubject does not replay, so a late subscriber misses earlier events. Wrapping it in
     * a SerializedSubject lets post be called from several threads at once.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /** The subscriber receives the events posted after this call until it unsubscribes. */
    public <T> void subscribe(Class<T> eventClass, Subscriber<T> subscriber) {
        bus.ofType(eventClass).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
