/*
 * Routes events to subscribers by the exact runtime class of each posted event, with one lock
 * guarding the subscription, pending and sticky maps. A post delivers the event to every current
 * subscription of its class, on that subscription's scheduler or else the bus default. In pending
 * mode, a class with no subscribers queues the event instead; in sticky mode, the latest event of
 * each class is also kept. Subscribing registers a new subscription and hands it any queued
 * events, which are then removed, plus the sticky event. It also swaps the Subscriber's internal
 * subscription list via reflection, so the bus forgets the subscription once that list is
 * iterated.
 */
package torritec.com.easestock.base.base3;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;

/**
 * 事件总线。提供事件订阅和发布功能。
 *
 */
public class RxBus {

    // 默认运行于android主线程
    public static final Scheduler DEFAULT_SCHEDULER = AndroidSchedulers.mainThread();
    // 事件分发模式
    /**
     * <p>
     * 默认模式。<br/>
     * - 当发布的事件未被订阅时、事件被丢弃<br/>
     * - 新订阅不会收到历史事件
     * </p>
     */
    public static final int MODE_NORMAL = 0;
    /**
     * <p>
     * 等待模式。<br/>
     * - 新订阅者可以收到历史事件
     * </p>
     */
    public static final int MODE_PENDING = 1;
    /**
     * <p>
     * 粘性模式。事件被保存为该事件Class的粘性事件、新订阅者在订阅时会收到最近的粘性事件。<br>
     * - 可以通过RxBus.removeSticky(Class)方法移除一个粘性事件。
     * </p>
     */
    public static final int MODE_STICKY = 2;
    /**
     * Monitor for the three maps below; subscribeOn, dispatch, removeSticky and removeSubscription
     * synchronize on it, while addPending, putSticky, flushPending and hookSubscription are only
     * called with it already held.
     */
    private final Object lock = new Object();
    /**
     * 订阅
     */
    protected Map<Class, List<Subscription>> subscriptions;
    /**
     * 挂起的事件。键是事件Class、值是挂起的事件列表。
     */
    protected Map<Class, List<Event>> pendingEvents;
    /**
     * 粘性事件。键是事件Class、值是粘性事件。
     */
    protected Map<Class, Event> stickyEvents;

    /**
     * Bus-wide default; stays null until getScheduler replaces it with DEFAULT_SCHEDULER, and any
     * subscription with its own scheduler bypasses it.
     */
    protected Scheduler scheduler;

    public RxBus() {
        // A null scheduler is resolved lazily, so the main-thread default is picked on the first
        // delivery that needs it.
        this(null);
    }

    public RxBus(Scheduler scheduler) {
        this.scheduler = scheduler;
        subscriptions = new HashMap<>();
        pendingEvents = new HashMap<>();
        stickyEvents = new HashMap<>();
    }

    public static RxBus getInstance() {
        // The nested holder class is initialized on first access, so the shared bus is built
        // lazily and only once.
        return LazyHolder.INSTANCE;
    }

    /**
     * Not synchronized; a setScheduler call changes where later deliveries run for subscriptions
     * that have no scheduler of their own.
     */
    protected Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = DEFAULT_SCHEDULER;
        }
        return scheduler;
    }

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * The subscription gets no scheduler of its own, so deliver uses the bus scheduler for it.
     */
    public <T> void subscribe(Class<? extends Event<T>> cls, Subscriber<T> subscriber) {
        subscribeOn(cls, subscriber, null);
    }

    public <T> void subscribeOn(Class<? extends Event<T>> cls, Subscriber<T> subscriber,
                                Scheduler scheduler) {

        // 检查参数
        if (cls == null) {
            throw new IllegalArgumentException("Parameter 'eventClass' shouldn't be null.");
        }
        if (subscriber == null) {
            throw new IllegalArgumentException("Parameter 'subscriber' shouldn't be null.");
        }
        // All four steps run under the lock, so a concurrent dispatch waits until the new
        // subscription is hooked, listed and has received its backlog. Each call creates a new
        // Subscription, so subscribing the same Subscriber twice makes it receive every event
        // twice.
        synchronized (this.lock) {
            List<Subscription> subscriptionList;
            if (subscriptions.containsKey(cls)) {
                subscriptionList = subscriptions.get(cls);
            } else {
                subscriptionList = new ArrayList<>();
                subscriptions.put(cls, subscriptionList);
            }
            Subscription subscription = new Subscription(subscriber, scheduler);
            // Hooked before being listed, so the list swapped into the Subscriber already knows
            // which entry to remove from the bus.
            hookSubscription(cls, subscription);
            subscriptionList.add(subscription);
            // Sends only this new subscription the queued events of cls, which are then dropped
            // from the queue, followed by the sticky event if there is one.
            flushPending(cls, subscription);
        }
    }

    public <T> void post(Event<T> event) {
        dispatch(event, MODE_NORMAL);
    }

    public <T> void postPending(Event<T> event) {
        dispatch(event, MODE_PENDING);
    }

    public <T> void postSticky(Event<T> event) {
        dispatch(event, MODE_STICKY);
    }

    /**
     * Any mode value other than MODE_PENDING or MODE_STICKY behaves like MODE_NORMAL.
     */
    public <T> void dispatch(Event<T> event, int mode) {
        // 检查参数
        if (event == null) {
            throw new IllegalArgumentException("Parameter 'event' shouldn't be null.");
        }

        // Matching uses the exact runtime class: an event whose class extends a subscribed event
        // class reaches none of that class's subscribers.
        Class evtCls = event.getClass();
        synchronized (this.lock) {
            // removeSubscription deletes a class whose list becomes empty, so this check tracks
            // whether the class still has subscribers.
            if (subscriptions.containsKey(evtCls)) {
                // 存在订阅者，分发事件
                List<Event> events = new ArrayList<>();
                events.add(event);
                deliver(events, subscriptions.get(evtCls));
            } else {
                // 不存在订阅者
                if (mode == MODE_PENDING) {
                    // Queues only when nobody is subscribed; with a subscriber present, pending
                    // mode delivers like normal mode and keeps nothing.
                    addPending(event);
                }
            }
            // Stored whether or not it was just delivered, replacing any earlier sticky event of
            // the same class; a sticky post with no subscribers is still kept this way.
            if (mode == MODE_STICKY) {
                // 添加到粘性事件表
                putSticky(event);
            }
        }
    }

    /**
     * 移除粘性事件。
     *
     * @param cls 粘性事件Class。
     */
    public void removeSticky(Class<? extends Event> cls) {
        synchronized (lock) {
            if (stickyEvents.containsKey(cls)) {
                stickyEvents.remove(cls);
            }
        }
    }

    /**
     * 添加待处理事件。
     * <p>
     * 在没有订阅时、事件被加入待处理列表。新订阅者将接收到其订阅之前发布的事件。
     * </p>
     *
     * @param event 待处理事件。
     */
    protected void addPending(Event event) {
        // The queue for a class grows without limit until some subscription to that class drains
        // it.
        Class cls = event.getClass();
        List<Event> events;
        if (pendingEvents.containsKey(cls)) {
            events = pendingEvents.get(cls);
        } else {
            events = new ArrayList<>();
            pendingEvents.put(cls, events);
        }
        events.add(event);
    }

    /**
     * Only the latest sticky event per class is kept; an earlier one is overwritten.
     */
    private void putSticky(Event event) {
        Class cls = event.getClass();
        stickyEvents.put(cls, event);
    }

    /**
     * 推送事件。每个订阅都会收到列表中的全部事件。
     *
     * @param events 事件列表。
     * @param subs   订阅表。
     */
    protected void deliver(List<Event> events, List<Subscription> subs) {
        // Every subscription receives every event, so two subscriptions and three events build six
        // one-item Observables. The scheduler is picked once per subscription: its own if set,
        // otherwise the bus default.
        for (int i = 0; i < subs.size(); i++) {
            Subscription subscription = subs.get(i);
            Scheduler scheduler;
            if (subscription.getScheduler() == null) {
                scheduler = getScheduler();
            } else {
                scheduler = subscription.getScheduler();
            }
            for (int j = 0; j < events.size(); j++) {
                Subscriber subscriber = subscription.getSubscriber();
                Event event = events.get(j);
                // A non-null error wins over any value: the Observable emits only onError, so
                // consume never runs and the subscriber receives onError(error).
                if (event.getError() != null) {
                    Observable.error(event.getError())
                            .observeOn(scheduler)
                            .subscribe(o -> consume(o), error -> subscriber.onError(error));
                } else {
                    // A value event becomes onNext on the chosen scheduler; a null value is still
                    // emitted, as null.
                    Observable.just(event.getValue())
                            .observeOn(scheduler)
                            .subscribe(s -> subscriber.onNext(s));
                }
            }
        }
    }

    // 忽略收到的数据
    private static void consume(Object o) {

    }

    /**
     * 处理单个订阅的挂起事件和粘性事件。挂起事件交给该订阅后从挂起表中移除。
     *
     * @param cls          事件Class。
     * @param subscription 订阅。
     */
    protected void flushPending(Class<? extends Event> cls, Subscription subscription) {
        // A one-element list lets deliver reach only the new subscription, leaving existing
        // subscribers untouched.
        List<Subscription> subscriptionList = new ArrayList<>(1);
        subscriptionList.add(subscription);

        List<Event> events = new ArrayList<>();
        if (pendingEvents.containsKey(cls)) {
            // The first subscriber empties the queue: with three queued events, the first
            // subscription gets all three and a later one gets none.
            events.addAll(pendingEvents.get(cls));
            pendingEvents.remove(cls);
        }

        // The sticky event stays stored, so every new subscription gets it, after any queued
        // events.
        if (stickyEvents.containsKey(cls)) {
            events.add(stickyEvents.get(cls));
        }

        if (!events.isEmpty()) {
            deliver(events, subscriptionList);
        }
    }

    /**
     * Reads the Subscriber's SubscriptionList and its inner LinkedList by reflection, both
     * defaulting to null, then writes the replacement list back into that same SubscriptionList.
     */
    protected void hookSubscription(Class<? extends Event> eventClass, Subscription subscription) {
        SubscriptionList rxSubscriptions;
        LinkedList subscriptionList;
        HookIterateLinkedList hookList;

        // 获取订阅列表
        rxSubscriptions = ReflectionUtils.getFieldOrDefault(Subscriber.class, subscription.getSubscriber(),
                "subscriptions", null);
        // 获取当前订阅内部的订阅列表
        subscriptionList = ReflectionUtils.getFieldOrDefault(SubscriptionList.class, rxSubscriptions,
                "subscriptions", null);

        // With no inner list the hook list starts empty; otherwise it copies the existing entries
        // so the Subscriber keeps its child subscriptions.
        if (subscriptionList == null) {
            hookList = new HookIterateLinkedList(eventClass, subscription);
        } else {
            hookList = new HookIterateLinkedList(eventClass, subscription, subscriptionList);
        }

        // 替换列表
        ReflectionUtils.setField(SubscriptionList.class, rxSubscriptions, "subscriptions", hookList);

    }

    /**
     * 移除订阅。从事件Class对应的订阅列表中删除该订阅、列表为空时删除该事件Class。
     *
     * @param eventClass   事件Class。
     * @param subscription 订阅。
     */
    protected void removeSubscription(Class<? extends Event> eventClass, Subscription subscription) {
        // Subscription does not override equals, so remove matches this exact instance; an emptied
        // list is dropped, so later posts see the class as unsubscribed.
        synchronized (lock) {
            if (subscriptions.containsKey(eventClass)) {
                List<Subscription> subscriptionList = subscriptions.get(eventClass);
                subscriptionList.remove(subscription);
                if (subscriptionList.isEmpty()) {
                    subscriptions.remove(eventClass);
                }
            }
        }
    }

    /**
     * 订阅。
     */
    private class Subscription {
        /**
         * Pairs a Subscriber with an optional scheduler; null means the bus default is used at
         * delivery time.
         */
        private Subscriber subscriber;
        private Scheduler scheduler;

        public Subscription(Subscriber subscriber, Scheduler scheduler) {
            this.subscriber = subscriber;
            this.scheduler = scheduler;
        }

        public Subscriber getSubscriber() {
            return subscriber;
        }

        public Scheduler getScheduler() {
            return scheduler;
        }
    }

    /**
     * 这个类在列表被迭代时从总线移除对应的订阅、以防止内存泄漏。
     */
    protected class HookIterateLinkedList<E> extends LinkedList<E> {
        /**
         * Identify the bus entry to remove; previous links to the hook list that this one
         * replaced.
         */
        private Class eventClass;
        private Subscription subscription;
        private HookIterateLinkedList<?> previous;

        public HookIterateLinkedList(Class<? extends Event<?>> eventClass, Subscription subscription) {
            this.eventClass = eventClass;
            this.subscription = subscription;
        }

        public HookIterateLinkedList(Class<? extends Event<?>> eventClass, Subscription subscription,
                                     Collection<? extends E> c) {
            super(c);
            this.eventClass = eventClass;
            this.subscription = subscription;
            // When the same Subscriber is subscribed again, its inner list is already a hook list;
            // keeping it as previous lets one unhook remove both subscriptions.
            if (c instanceof HookIterateLinkedList) {
                previous = (HookIterateLinkedList<?>) c;
            }
        }

        @NonNull
        @Override
        public ListIterator<E> listIterator(int index) {
            // Runs on every iterator request, not only the first; LinkedList's iterator() and
            // for-each loops reach it through listIterator(0). Repeats change nothing, since
            // removeSubscription ignores an entry that is already gone.
            unhook();
            return super.listIterator(index);
        }

        private void unhook() {
            // Takes the bus lock, so a thread iterating the list waits while another thread is
            // dispatching or subscribing; the walk then continues down the previous chain.
            removeSubscription(eventClass, subscription);
            if (previous != null) {
                previous.unhook();
            }
        }
    }

    private static class LazyHolder {
        /**
         * Built with the no-argument constructor, so it delivers on the Android main thread unless
         * setScheduler is called.
         */
        private static final RxBus INSTANCE = new RxBus();
    }
}
