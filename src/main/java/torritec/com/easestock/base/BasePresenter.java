/*
 * Base for presenters that run Rx observables for an attached BaseView. Each subscribe variant
 * gets a subscriber from createSubscriber, stored under a tag in the subscriptions map, then
 * subscribes on the io scheduler and delivers results on the main thread. A tag's subscriber is
 * reused until it is unsubscribed. The loading variants switch view.setLoading around the work,
 * and the default error action reports errors to the view. attachView must run before any callback
 * that touches view.
 */
package torritec.com.easestock.base;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.util.rxjava.WrapperSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BasePresenter<T extends BaseView> {
    final Logger log = LoggerFactory.f();
    protected T view;
    protected UserSessionDao userSessionDao;
    protected AuthDomain authDomain;
    protected Domain domain;
    protected AppSchedulers schedulers;
    //最好在destroy时调unsubscribe
    protected Map<String, Subscriber> subscriptions;


    public BasePresenter(UserSessionDao userSessionDao,AuthDomain authDomain,Domain domain,AppSchedulers schedulers) {
        this.userSessionDao = userSessionDao;
        this.authDomain = authDomain;
        this.domain = domain;
        this.schedulers = schedulers;
        subscriptions = new HashMap<>();
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void restoreState(Bundle savedState) {

    }

    public void saveState(Bundle outState) {

    }

    /**
     * An unknown tag does nothing.
     */
    public void unsubscribe(String tag) {
        Subscriber subscriber = subscriptions.get(tag);
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    /**
     * Entries stay in the map; createSubscriber replaces one only when the stored subscriber's isUnsubscribed()
     * returns true.
     */
    public void unsubscribeAll() {
        for (Subscriber subscriber : subscriptions.values()) {
            subscriber.unsubscribe();
        }
    }

    protected <E> void subscribe(Observable<E> observable, String tag, Action1<? super E> onNext, Action1<Throwable> onError, Action0 onStart, Action0 onComplete, Action0 onUnsubscribe) {
        Subscriber<E> subscriber = createSubscriber(tag, onNext, onError, onStart, onComplete, onUnsubscribe);
        // materialize turns errors and completion into plain items, so on observeOn an error stays
        // behind the items emitted before it; dematerialize restores them before the subscriber
        // sees them.
        observable.materialize().subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainThread()).<E>dematerialize().subscribe(subscriber);
    }

    protected <E> void subscribe(Observable<E> observable, String tag, Action1<? super E> onNext, Action1<Throwable> onError) {
        // The shorter overloads fill the missing callbacks with null, and the variants without
        // onError use defaultErrorAction.
        subscribe(observable, tag, onNext, onError, null,null,null);
    }

    protected <E> void subscribe(Observable<E> observable, String tag, Action1<? super E> onNext, Action1<Throwable> onError, Action0 onStart) {
        subscribe(observable, tag, onNext, onError, onStart,null,null);
    }

    protected <E> void subscribe(Observable<E> observable, String tag, Action1<? super E> onNext){
        subscribe(observable,tag,onNext,defaultErrorAction(),null,null,null);
    }

    protected <E> void subscribe(Observable<E> observable, String tag, Action1<? super E> onNext, Action0 onComplete, Action0 onUnsubscribe){
        subscribe(observable,tag,onNext,defaultErrorAction(),null,onComplete,onUnsubscribe);
    }

    //默认onStart:显示loading，完成 or 取消 隐藏loading
    protected <E> void subscribeWithLoading(Observable<E> observable, String tag, Action1<? super E> onNext, Action1<Throwable> onError){
        subscribe(observable,tag,onNext,onError,()->showLoading(),null,()->hideLoading());
    }

    private void showLoading(){
        view.setLoading(true);
    }

    private void hideLoading(){
        view.setLoading(false);
    }

    //默认onStart:显示loading，完成 or 取消 隐藏loading 失败：显示下默认错误尝试吐司提示
    protected<E> void subscribeWithDefaultError(Observable<E> observable, String tag, Action1<? super E> onNext){
        subscribeWithLoading(observable,tag,onNext,defaultErrorAction());
    }


    protected Action1<Throwable> defaultErrorAction(){
        // Shows the error on the view; a UserSessionExpiredException also triggers
        // onSessionExpired.
        return throwable -> handleError(throwable);
    }

    private void handleError(Throwable throwable){
        view.showError(throwable);

        if (throwable instanceof UserSessionExpiredException) {
            view.onSessionExpired();
        }
    }

    /**
     * onNext must not be null. A live subscriber under the same tag is returned unchanged and the
     * new callbacks are dropped: calling twice with tag "load" while the first call still runs
     * keeps the first call's onNext.
     */
    protected <E> Subscriber<E> createSubscriber(String tag, final Action1<? super E> onNext, final Action1<Throwable> onError, final Action0 onStart, final Action0 onComplete, final Action0 onUnsubscribe) {
        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        Subscriber subscriber = subscriptions.get(tag);
        if (subscriber == null || subscriber.isUnsubscribed()) {
            subscriber = wrapSubscriber(new Subscriber<E>() {
                @Override
                public void onStart() {
                    if (onStart != null) {
                        onStart.call();
                    }
                }

                @Override
                public void onCompleted() {
                    if (onComplete != null) {
                        onComplete.call();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Every error is logged before the optional handler; with a null onError it is
                    // only logged.
                    log.d(e);

                    if (onError != null) {
                        onError.call(e);
                    }
                }

                @Override
                public void onNext(E e) {
                    onNext.call(e);
                }
            }, onUnsubscribe);
            // Replaces a finished or missing entry under the same tag.
            subscriptions.put(tag, subscriber);
        }
        return subscriber;
    }
    /**
     * Protected, so a subclass can override how each subscriber is wrapped together with its
     * onUnsubscribe action.
     */
    protected <E> Subscriber<E> wrapSubscriber(Subscriber<E> subscriber, Action0 onUnsubscribe) {
        return new WrapperSubscriber<>(subscriber, onUnsubscribe);
    }
}
