/*
 * Wraps an observer so that Rx events reach it while it can take them, and otherwise queues them
 * in RxHelper under the observer's status for later replay. By reflection, the constructor swaps
 * the list inside the subscriber's subscription list for one that runs releaseSubscriber the first
 * time it is iterated. At that point the subscriber removes itself from RxHelper's table. attach
 * and detach only move the activity on the observer.
 */
package torritec.com.easestock.base;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedList;
import java.util.ListIterator;

import torritec.com.easestock.util.ReflectionUtils;

import rx.Subscriber;
import rx.internal.util.SubscriptionList;

/**
 * 可以自动取消引用的Subscriber
 * <p>
 * 释放时把自身从RxHelper.subscribers中移除
 */
public class ReferenceRemovableSubscriber<T> extends Subscriber<T> {

    protected RxHelper helper;
    protected BaseObserver<T, ?> observer;

    public ReferenceRemovableSubscriber(BaseObserver<T, ?> observer, RxHelper helper) {
        this.observer = observer;
        this.helper = helper;

        replaceSubscriptions(getSubscriptions());
    }

    /**
     * Each notify and on method follows one rule: when the observer's dispatch method returns
     * false, the event becomes an RxAction appended to the helper's list for this status, keeping
     * arrival order for replay.
     */
    public void notifyStart() {
        if (!observer.dispatchSuccess()) {
            helper.addAction(observer.getStatus(), RxAction.<T>start());
        }
    }

    public void notifyStop() {
        if (!observer.dispatchCancel()) {
            helper.addAction(observer.getStatus(), RxAction.<T>stop());
        }
    }

    @Override
    public void onCompleted() {
        if (!observer.dispatchFinish()) {
            helper.addAction(observer.getStatus(), RxAction.<T>completed());
        }
    }

    @Override
    public void onError(final Throwable throwable) {
        if (!observer.dispatchError(throwable)) {
            helper.addAction(observer.getStatus(), RxAction.<T>error(throwable));
        }
    }

    /**
     * 当接收到数据时发送
     *
     * @param value 数据
     */
    @Override
    public void onNext(T value) {
        if (!observer.dispatchData(value)) {
            helper.addAction(observer.getStatus(), RxAction.<T>next(value));
        }
    }

    /**
     * A detached observer only gets deliverStatus; otherwise a stop is dispatched or queued and
     * the helper forgets this subscriber before deliverStatus runs.
     */
    protected void releaseSubscriber() {
        if (!observer.isDetached()) {
            notifyStop();

            helper.removeSubscriber(observer.getStatus());
        }
        observer.deliverStatus();
    }

    /**
     * 绑定Activity
     */
    public void attach(BaseActivity activity) {
        observer.setActivity(activity);
    }

    /**
     * 脱离Activity
     */
    public void detach() {
        observer.releaseActivity();
    }

    /**
     * Reads rx.Subscriber's private field named subscriptions, so this depends on that field name
     * in the Rx library.
     */
    protected SubscriptionList getSubscriptions() {
        return (SubscriptionList) ReflectionUtils.getFieldValue(Subscriber.class, (Object) this,
                "subscriptions", (Object) null);
    }

    protected void replaceSubscriptions(SubscriptionList subscriptions) {
        // A new empty list replaces the one inside the given SubscriptionList, with this
        // subscriber as its owner.
        ReflectionUtils.setFieldValue(SubscriptionList.class, subscriptions,
                "subscriptions", new HookIterateLinkedList<>(this));
    }

    /**
     * 首次遍历时释放Subscriber
     */
    protected class HookIterateLinkedList<E> extends LinkedList<E> {

        private ReferenceRemovableSubscriber owner;

        public HookIterateLinkedList(ReferenceRemovableSubscriber owner) {
            this.owner = owner;
        }

        public HookIterateLinkedList(ReferenceRemovableSubscriber owner, Collection<? extends E> c) {
            super(c);
            this.owner = owner;
        }

        @NonNull
        @Override
        public ListIterator<E> listIterator(int index) {
            // LinkedList's iterator also goes through this method, so any traversal triggers the
            // release; clearing owner keeps it to one call.
            if (owner != null) {
                owner.releaseSubscriber();
                owner = null;
            }
            return super.listIterator(index);
        }
    }
}
