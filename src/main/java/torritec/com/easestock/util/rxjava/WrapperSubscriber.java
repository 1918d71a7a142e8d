/*
 * Forwards every Subscriber callback to a wrapped subscriber until release drops it. At
 * construction it uses reflection to replace the internal list in Subscriber's SubscriptionList
 * with a LinkedList subclass whose listIterator calls release. The first time anything iterates
 * that list, the wrapped subscriber is detached and the optional onUnsubscribe action runs once.
 * After release, all four callbacks do nothing.
 */
package torritec.com.easestock.util.rxjava;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedList;
import java.util.ListIterator;

import torritec.com.easestock.util.ReflectionUtils;

import rx.Subscriber;
import rx.functions.Action0;
import rx.internal.util.SubscriptionList;

public class WrapperSubscriber<T> extends Subscriber<T> {
    /**
     * Null after release; each callback checks it, so late events are silently dropped.
     */
    private Subscriber<T> subscriber;
    private Action0 onUnsubscribe;

    public WrapperSubscriber(Subscriber<T> subscriber) {
        this(subscriber, null);
    }

    public WrapperSubscriber(Subscriber<T> subscriber, Action0 onUnsubscribe) {
        this.subscriber = subscriber;
        this.onUnsubscribe = onUnsubscribe;
        hookSubscriptions(getSubscriptionList());
    }

    @Override
    public void onCompleted() {
        if (subscriber != null) {
            subscriber.onCompleted();
        }
    }

    @Override
    public void onStart() {
        if (subscriber != null) {
            subscriber.onStart();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (subscriber != null) {
            subscriber.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (subscriber != null) {
            subscriber.onNext(t);
        }
    }

    public void release() {
        subscriber = null;
        // onUnsubscribe is cleared after its call, so repeated releases run it at most once.
        if (onUnsubscribe != null) {
            onUnsubscribe.call();
            onUnsubscribe = null;
        }
    }

    private SubscriptionList getSubscriptionList() {
        return ReflectionUtils.getFieldValue(Subscriber.class, this, "subscriptions", null);
    }

    private void hookSubscriptions(SubscriptionList list) {
        HookIterateLinkedList linkedList = new HookIterateLinkedList(this);
        ReflectionUtils.setFieldValue(SubscriptionList.class, list, "subscriptions", linkedList);
    }

    private class HookIterateLinkedList<E> extends LinkedList<E> {
        private WrapperSubscriber owner;

        public HookIterateLinkedList(WrapperSubscriber owner) {
            super();
            this.owner = owner;
        }

        public HookIterateLinkedList(WrapperSubscriber owner, Collection<? extends E> c) {
            super(c);
            this.owner = owner;
        }

        @NonNull
        @Override
        public ListIterator<E> listIterator(int location) {
            // owner is nulled on the first traversal, so later iterations of the same list only
            // iterate and never release again.
            if (owner != null) {
                owner.release();
                owner = null;
            }
            return super.listIterator(location);
        }
    }
}
