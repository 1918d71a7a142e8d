/*
 * Routes messages to RxJava Subscribers by the runtime class of the posted event, guarding the
 * subscriber and pending maps with the bus's own monitor. A post is reduced to its error, or else
 * its value. Dispatch snapshots that class's subscribers and notifies them all in one action on
 * the bus scheduler, or queues the message when none exist. Subscribing registers the Subscriber
 * and hands it the queued messages, which are then removed. It also swaps the Subscriber's
 * internal subscription list via reflection, so iterating that list later unsubscribes it from the
 * bus.
 */
package torritec.com.easestock.base.rx;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import torritec.com.easestock.util.ReflectionUtils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.observers.Subscribers;

/**
 * 事件总线。
 *
 */
public class RxBus {
    private static class LazyHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 订阅表。以键-值对的方式保存。键是Event-Class值是订阅的List。
     */
    protected Map<Class, List<Subscriber>> subscribers;
    /**
     * 挂起列表。键是Event-Class、值是没有订阅者时暂存的消息。
     */
    protected Map<Class, List<Object>> pendingObjects;
    /**
     * Null until getScheduler falls back to the Android main thread; neither accessor is
     * synchronized.
     */
    protected Scheduler scheduler;

    public RxBus() {
        subscribers = new HashMap<>();
        pendingObjects = new HashMap<>();
    }

    protected Scheduler getScheduler() {
        if (this.scheduler == null) {
            this.scheduler = AndroidSchedulers.mainThread();
        }
        return this.scheduler;
    }

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * The returned subscriber posts back into this bus, so it is for feeding events in, not for
     * passing to subscribe.
     */
    public <T> EventSubscriber<T> createEventSubscriber(Class<? extends Event<T>> eventClass) {
        return new EventSubscriber<>(this, eventClass);
    }

    /**
     * 订阅某个事件。
     *
     * @param eventClass Event的Class
     * @param subscriber Event的订阅者
     */
    public synchronized void subscribe(Class<? extends Event> eventClass, Subscriber subscriber) {
        // 检查参数
        if (eventClass == null) {
            throw new IllegalArgumentException("Parameter 'eventClass' shouldn't be null.");
        }
        if (subscriber == null) {
            throw new IllegalArgumentException("Parameter 'subscriber' shouldn't be null.");
        }
        // An EventSubscriber re-dispatches whatever it receives, so registering one would post
        // each delivered message back into the bus.
        if (subscriber instanceof EventSubscriber) {
            throw new IllegalArgumentException("The type of parameter 'subscriber' shouldn't be EventSubscriber.");
        }

        // Duplicates are not checked: subscribing the same Subscriber twice lists it twice, and
        // each message reaches it twice.
        List<Subscriber> subscriberList;
        if (subscribers.containsKey(eventClass)) {
            subscriberList = subscribers.get(eventClass);
        } else {
            subscriberList = new LinkedList<>();
            subscribers.put(eventClass, subscriberList);
        }

        // AOP订阅
        hookSubscription(eventClass, subscriber);
        // The whole sequence runs inside this synchronized method, so the hook, the listing and
        // the backlog hand-off happen as one step.
        subscriberList.add(subscriber);

        // The backlog goes only to this newcomer, and its delivery goes through the bus scheduler.
        flushPending(eventClass, subscriber);
    }

    public <T> void post(Event<T> event, boolean flushPending) {
        // 检查参数
        if (event == null) {
            throw new IllegalArgumentException("Parameter 'event' shouldn't be null.");
        }

        // The key is the exact runtime class. A non-null error wins: an event holding both a value
        // "x" and an error e reaches subscribers only as onError(e).
        Class cls = event.getClass();
        Object err = event.getError();
        dispatch(cls, err == null ? event.getValue() : err, flushPending);
    }

    public <T> void post(Event<T> event) {
        post(event, true);
    }

    public synchronized void clear() {
        // Hook lists already installed in subscribers stay in place; when they fire later,
        // unsubscribe finds nothing to remove.
        subscribers.clear();
        pendingObjects.clear();
    }

    /**
     * 事件完整分发过程。以直接方式发送通知、或者在没有订阅者的情况下暂存该通知。
     *
     * @param eventClass 事件的Class。
     * @param msg        消息。可以是异常对象、异常将以onError通知订阅者。
     * @param flushPending 没有订阅者时是否将消息加入挂起列表。
     */
    protected <T> void dispatch(Class<? extends Event<T>> eventClass, Object msg,
                                boolean flushPending) {
        // The list is copied under the monitor and notified outside it. A Subscriber unsubscribed
        // during delivery, for instance by its hook list, therefore changes the map but not the
        // list being iterated.
        List<Subscriber> subscriberList = new ArrayList<>();
        synchronized (this) {
            if (subscribers.containsKey(eventClass)) {
                subscriberList.addAll(subscribers.get(eventClass));
            }
        }

        // With subscribers present the flag is ignored; with none and the flag false, the message
        // is dropped.
        if (subscriberList.size() > 0) {
            // 有订阅时直接发送通知
            deliver(msg, subscriberList);
        } else if (flushPending) {
            // 没有订阅时消息入队
            addPending(eventClass, msg);
        }
    }

    /**
     * 向订阅者列表发送单个事件通知。
     *
     * @param msg    消息。
     * @param sublst 订阅表。
     */
    protected void deliver(Object msg, List<Subscriber> sublst) {
        // 编排 执行
        Observable.just(msg)
                .observeOn(getScheduler())
                .subscribe(Subscribers.create(item -> {
                    notifySubscribers(msg, sublst, item);
                })); // 消费
    }

    /**
     * The choice rests on the message type alone, so an event whose value is itself a Throwable,
     * such as an IOException, reaches every subscriber as onError.
     */
    static void notifySubscribers(Object msg, List sublst, Object item) {
        // 根据类型选择通知动作
        if (msg instanceof Throwable) {
            // 通知异常
            for (final Subscriber subscriber : (List<Subscriber>) sublst) {
                subscriber.onError((Throwable) msg);
            }
        } else {
            // 通知消息
            for (final Subscriber subscriber : (List<Subscriber>) sublst) {
                subscriber.onNext(msg);
            }
        }
    }

    /**
     * 向订阅者发送多个事件通知。
     *
     * @param msgs       消息列表。
     * @param subscriber 订阅者。
     */
    protected void deliverPending(List<Object> msgs, Subscriber subscriber) {
        // Queued messages flow as one ordered stream on the bus scheduler, so the subscriber sees
        // them in posting order.
        Observable.from(msgs)
                .observeOn(getScheduler())
                .subscribe(Subscribers.create(item -> {
                    notifyOne(subscriber, item);
                })); // 消费
    }

    private static void notifyOne(Subscriber subscriber, Object item) {
        // Each queued entry is judged on its own: a Throwable becomes onError, anything else
        // onNext.
        if (item instanceof Throwable) {
            // 处理错误
            subscriber.onError((Throwable) item);
        } else {
            // 处理消息
            subscriber.onNext(item);
        }
    }

    /**
     * 添加订阅消息到挂起等待列表。
     * <p>事件在没有订阅之前将被挂起</p>
     *
     * @param eventClass 事件的Class。
     * @param msg        消息。
     */
    protected synchronized void addPending(Class<? extends Event> eventClass, Object msg) {
        // Grows without limit until the first subscriber of the class drains it or clear empties
        // the map.
        List<Object> msgList;
        if (pendingObjects.containsKey(eventClass)) {
            msgList = pendingObjects.get(eventClass);
        } else {
            msgList = new LinkedList<>();
            pendingObjects.put(eventClass, msgList);
        }
        msgList.add(msg);
    }

    /**
     * 处理单个订阅者的挂起事件。所有挂起事件都交给这唯一的订阅者处理、处理后从挂起列表中移除。
     *
     * @param eventClass 事件Class。
     * @param subscriber 订阅者。
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void flushPending(Class<? extends Event> eventClass, Subscriber subscriber) {
        List<Object> msgs = new ArrayList<>();
        synchronized (this) {
            if (pendingObjects.containsKey(eventClass)) {
                // Copied and removed in one locked step, so only one subscriber gets the backlog:
                // with two queued messages, the first subscriber receives both and a later one
                // receives none.
                msgs.addAll(pendingObjects.get(eventClass));
                pendingObjects.remove(eventClass);
            }
        }
        // 事件挂起队列进行处理
        if (msgs.size() > 0) {
            deliverPending(msgs, subscriber);
        }
    }

    /**
     * 利用反射替换订阅者内部的订阅列表、在该列表被迭代时从总线移除该订阅者。
     *
     * @param eventClass 事件的Class。
     * @param subscriber 订阅者。
     */
    protected void hookSubscription(Class<? extends Event> eventClass, Subscriber subscriber) {
        // Reflection reaches the Subscriber's SubscriptionList and its inner LinkedList, both
        // defaulting to null; the replacement is written back into that same SubscriptionList.
        SubscriptionList rxSubscriptions;
        LinkedList subscriptionList;
        HookIterateLinkedList hookList;

        // 获取订阅列表
        rxSubscriptions = ReflectionUtils.getFieldValue(Subscriber.class, subscriber, "subscriptions", null);
        // 获取当前订阅内部的订阅列表
        subscriptionList = ReflectionUtils.getFieldValue(SubscriptionList.class, rxSubscriptions, "subscriptions", null);
        // A missing inner list gives an empty hook list; an existing one is copied so the
        // Subscriber keeps its child subscriptions.
        if (subscriptionList == null) {
            hookList = new HookIterateLinkedList(eventClass, subscriber);
        } else {
            hookList = new HookIterateLinkedList(eventClass, subscriber, subscriptionList);
        }

        // 替换列表
        ReflectionUtils.setFieldValue(SubscriptionList.class, rxSubscriptions, "subscriptions", hookList);
    }

    /**
     * 取消订阅。从事件Class的订阅表中移除该订阅者、订阅表为空时删除该事件Class。
     *
     * @param eventClass 事件Class。
     * @param subscriber 订阅者。
     * @param <T>        订阅者接收的事件。
     */
    @SuppressWarnings("unchecked")
    protected synchronized <T> void unsubscribe(Class<? extends Event<T>> eventClass, Subscriber<T> subscriber) {
        // Removes one matching entry; an emptied list is dropped, so later default posts to the
        // class find no subscriber and are queued.
        if (subscribers.containsKey(eventClass)) {
            List<Subscriber> subscriberList = subscribers.get(eventClass);
            subscriberList.remove(subscriber);
            if (subscriberList.isEmpty()) {
                subscribers.remove(eventClass);
            }
        }
    }

    /**
     * 这个类在列表被迭代时从总线移除对应的订阅者、以防止内存泄漏。
     */
    protected class HookIterateLinkedList<E> extends LinkedList<E> {
        private Class eventClass;
        private Subscriber subscriber;

        public HookIterateLinkedList(Class<? extends Event<?>> eventClass, Subscriber<?> subscriber) {
            this.eventClass = eventClass;
            this.subscriber = subscriber;
        }

        public HookIterateLinkedList(Class<? extends Event<?>> eventClass, Subscriber<?> subscriber, Collection<? extends E> c) {
            super(c);
            this.eventClass = eventClass;
            this.subscriber = subscriber;
        }

        @NonNull
        @Override
        public ListIterator<E> listIterator(int index) {
            // Runs on every iterator request, including for-each loops via LinkedList's
            // iterator(), and takes the bus monitor; once the subscriber is no longer listed,
            // later calls remove nothing.
            unsubscribe(eventClass, subscriber);
            return super.listIterator(index);
        }
    }
}
