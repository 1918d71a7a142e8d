/*
 * Feeds an RxJava stream into the given bus: each onNext value and any onError throwable is
 * dispatched under the fixed event class, and queued when that class has no subscriber. Completion
 * is dropped, and the bus refuses to register this type as a listener.
 */
package torritec.com.easestock.base.rx;

import rx.Subscriber;

public class EventSubscriber<T> extends Subscriber<T> {
    private RxBus eventBus;
    private Class<? extends Event<T>> eventClass;

    public EventSubscriber(RxBus eventBus, Class<? extends Event<T>> eventClass) {
        if (eventBus == null) {
            throw new IllegalArgumentException("Parameter 'eventBus' should not be null.");
        }

        if (eventClass == null) {
            throw new IllegalArgumentException("Parameter 'eventClass' should not be null.");
        }
        this.eventBus = eventBus;
        this.eventClass = eventClass;
    }

    @Override
    public void onCompleted() {
        // 完成通知不转发
    }

    @Override
    public void onError(Throwable e) {
        eventBus.dispatch(eventClass, e, true);
    }

    @Override
    public void onNext(T t) {
        eventBus.dispatch(eventClass, t, true);
    }

}
