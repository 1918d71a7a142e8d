/*
 * Forwards start, item, error and completion notifications to a wrapped Subscriber for as long as
 * it holds one. At construction it reflects into the inherited SubscriptionList and replaces the
 * inner list with a hook list. The first time that list hands out an iterator, the wrapper drops
 * the target and runs the optional unsubscribe action once. After that release every notification
 * is ignored, because each forwarder checks the target for null.
 */
package torritec.com.easestock.base.rx;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedList;
import java.util.ListIterator;

import torritec.com.easestock.util.ReflectionUtils;

import rx.Subscriber;
import rx.functions.Action0;
import rx.internal.util.SubscriptionList;

/**
 * 包装一个Subscriber并转发其通知。<br>
 * 通过反射替换内部SubscriptionList中的链表、当该链表首次被迭代时释放对目标Subscriber的引用并执行取消动作。
 *
 */
public class ReferenceRemovableSubscriber<T> extends Subscriber<T> {
    protected Subscriber<T> target;
    protected Action0 unsubscribeAction;

    public ReferenceRemovableSubscriber(final Subscriber<T> target) {
        this(target, null);
    }

    public ReferenceRemovableSubscriber(final Subscriber<T> target, final Action0 unsubscribeAction) {
        this.target = target;
        this.unsubscribeAction = unsubscribeAction;

        // getSubscriptionList reads the field set by the Subscriber superclass constructor, which
        // has already run; the replacement hook list starts empty.
        hookSubscriptions(getSubscriptionList());
    }

    @Override
    public void onStart() {
        if (this.target != null) {
            this.target.onStart();
        }
    }

    @Override
    public void onCompleted() {
        if (this.target != null) {
            this.target.onCompleted();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.target != null) {
            this.target.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (this.target != null) {
            this.target.onNext(t);
        }
    }

    /**
     * Clears the target before running the action, and nulls the action afterwards so a second
     * release does not run it again.
     */
    protected void release() {
        this.target = null;
        if (this.unsubscribeAction != null) {
            this.unsubscribeAction.call();
            this.unsubscribeAction = null;
        }
    }

    protected SubscriptionList getSubscriptionList() {
        return ReflectionUtils.getFieldValue(Subscriber.class, this, "subscriptions", null);
    }

    protected void hookSubscriptions(final SubscriptionList subscriptionList) {
        ReflectionUtils.setFieldValue(SubscriptionList.class, subscriptionList, "subscriptions", new HookIterateLinkedList(this));
    }

    /**
     * 这个类在首次被迭代时释放所属订阅者持有的引用、以防止内存泄漏。
     */
    protected class HookIterateLinkedList<E> extends LinkedList<E> {
        private ReferenceRemovableSubscriber owner;

        public HookIterateLinkedList(final ReferenceRemovableSubscriber owner) {
            this.owner = owner;
        }

        public HookIterateLinkedList(final ReferenceRemovableSubscriber owner, final Collection<? extends E> c) {
            super(c);
            this.owner = owner;
        }

        @NonNull
        @Override
        public ListIterator<E> listIterator(int index) {
            // Only the first iterator request releases the owner; clearing owner turns later
            // iterations into plain LinkedList behaviour.
            if (this.owner != null) {
                this.owner.release();
                this.owner = null;
            }
            return super.listIterator(index);
        }
    }
}
