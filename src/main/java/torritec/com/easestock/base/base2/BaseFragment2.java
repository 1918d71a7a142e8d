/*
 * Fragment base that runs named RxJava requests on the io scheduler, delivers their events on the
 * main thread and keeps a name-to-subscriber map for cancellation. Setup happens in onViewCreated
 * rather than onCreate, so the injected fields and the map exist only once the view has been
 * created, and every subscribe, cancelRequest or cancelAllRequests call must come after that.
 * Requests are cancelled when the fragment is hidden, and the default error action shows the
 * message as a toast and starts QuickLoginActivity on an expired session. Toasts, the progress
 * dialog and navigation all go through getActivity, so they need the fragment to be attached.
 */
package torritec.com.easestock.base.base2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.util.rxjava.WrapperSubscriber;
import torritec.com.easestock.widget.ProgressDialog;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class BaseFragment2 extends BaseFragment {
    protected UserSessionDao userSessionDao;

    protected AuthDomain authDomain;
    protected Domain domain;
    protected AppSchedulers appSchedulers;

    /**
     * Created in onViewCreated, so it is null before the view exists. Each view recreation
     * replaces the map, and earlier entries are dropped without unsubscribe() being called on them.
     */
    protected Map<String, Subscriber> subscribers;

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getAppComponent reaches the application through getActivity, which is available here
        // because the fragment's view is being created.
        userSessionDao = getAppComponent().getUserSessionDao();

        authDomain = getAppComponent().getAuthDomain();
        domain = getAppComponent().getDomain();
        appSchedulers = getAppComponent().getSchedulers();
        subscribers = new HashMap<>();

        // restoreState runs on every view creation that has a saved bundle; saveState fills that
        // bundle from onSaveInstanceState.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    @CallSuper
    protected void onFragmentHide() {
        // Hiding the fragment calls unsubscribe() on every registered subscriber through cancelAllRequests.
        cancelAllRequests();
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    protected void restoreState(Bundle savedInstanceState) {

    }

    protected void saveState(Bundle outState) {

    }

    /**
     * Does nothing for a name that was never registered; it throws NullPointerException if called
     * before onViewCreated has created the map.
     */
    protected void cancelRequest(String name) {
        Subscriber subscriber = subscribers.get(name);
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    protected void cancelAllRequests() {
        for (Subscriber subscriber : subscribers.values()) {
            subscriber.unsubscribe();
        }
    }

    /**
     * With onStart set, the outer subscribeOn(mainThread) runs onStart on the main thread before
     * the inner subscribeOn moves the source to io, and events return on the main thread at
     * observeOn. onTerminate, attached with doOnUnsubscribe, fires after completion, after an
     * error or on cancellation, so hiding the fragment also hides a progress dialog started by
     * subscribe2.
     */
    protected <E> void subscribe(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext,
            Action1<Throwable> onError,
            Action0 onCompleted,
            Action0 onStart,
            Action0 onTerminate) {
        Subscriber<E> subscriber = createSubscriber(name, onNext, onError, onCompleted);

        // materialize carries errors and completion as Notification items through observeOn, so an
        // error is not delivered ahead of items already queued; dematerialize turns them back into
        // real events.
        observable = (Observable) observable.materialize();
        observable = observable.subscribeOn(appSchedulers.ioScheduler());
        observable = observable.observeOn(appSchedulers.mainThread());
        observable = observable.dematerialize();
        if (onTerminate != null) {
            observable = observable.doOnUnsubscribe(onTerminate);
        }
        if (onStart != null) {
            observable = observable.doOnSubscribe(onStart);
            observable = observable.subscribeOn(appSchedulers.mainThread());
        }
        observable.subscribe(subscriber);
    }

    protected <E> void subscribe(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext,
            Action1<Throwable> onError) {
        subscribe(observable, name, onNext, onError, null, null, null);
    }

    protected <E> void subscribe(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext,
            Action1<Throwable> onError,
            Action0 onCompleted) {
        subscribe(observable, name, onNext, onError, onCompleted, null, null);
    }

    protected <E> void subscribe(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext) {
        subscribe(observable, name, onNext, defaultErrorAction(), null, null, null);
    }

    protected <E> void subscribe(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext,
            Action0 onStart,
            Action0 onTerminate) {
        subscribe(observable, name, onNext, defaultErrorAction(), null, onStart, onTerminate);
    }

    /**
     * The dialog is shown when the chain is subscribed on the main thread and dismissed once it
     * unsubscribes, whether the request finished, failed or was cancelled.
     */
    protected <E> void subscribe2(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext,
            Action1<Throwable> onError) {
        subscribe(observable, name, onNext, onError, null,
                () -> showProgress(),
                () -> hideProgress());
    }

    private void showProgress() {
        setProgressVisible(true);
    }

    private void hideProgress() {
        setProgressVisible(false);
    }

    protected <E> void subscribe2(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext) {
        subscribe2(observable, name, onNext, defaultErrorAction());
    }

    protected Action1<Throwable> defaultErrorAction() {
        return throwable -> handleError(throwable);
    }

    /**
     * showError is protected, so a subclass can change how the message appears; the
     * session-expired check still runs after it.
     */
    private void handleError(Throwable throwable) {
        showError(throwable);
        if (throwable instanceof UserSessionExpiredException) {
            startLogin();
        }
    }

    protected <E> Subscriber<E> createSubscriber(
            String name,
            Action1<? super E> onNext,
            Action1<Throwable> onError,
            Action0 onCompleted) {
        // Only onNext is required; a null onError drops errors and a null onCompleted is skipped.
        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }
        // Reuse the subscriber registered under this name unless it was unsubscribed
        Subscriber<E> subscriber = subscribers.get(name);
        // An active subscriber under the same name is reused, so the callbacks passed in this call
        // are ignored. Entries are never removed, so a cancelled subscriber stays until this name
        // is registered again.
        if (subscriber == null || subscriber.isUnsubscribed()) {
            subscriber = new Subscriber<E>() {
                @Override
                public void onCompleted() {
                    if (onCompleted != null) {
                        onCompleted.call();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (onError != null) {
                        onError.call(e);
                    }
                }

                @Override
                public void onNext(E t) {
                    onNext.call(t);
                }
            };
            // The map holds the wrapper, so cancelRequest and cancelAllRequests unsubscribe it
            // rather than the inner subscriber.
            subscriber = wrapSubscriber(subscriber);
            subscribers.put(name, subscriber);
        }
        return subscriber;
    }

    protected <E> Subscriber<E> wrapSubscriber(Subscriber<E> subscriber) {
        return new WrapperSubscriber<>(subscriber);
    }

    protected AppComponent getAppComponent() {
        // Needs an attached fragment, and the Application must be a MyAppContext or the cast
        // fails.
        return ((MyAppContext) getActivity().getApplication()).getAppComponent();
    }

    protected void setProgressVisible(boolean progressVisible) {
        if (progressVisible) {
            ProgressDialog.show(getActivity(), null, true);
        } else {
            ProgressDialog.dismiss(getActivity());
        }

    }

    protected void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showError(final Throwable throwable) {
        showToast(throwable.getLocalizedMessage());
    }

    protected void startLogin() {
        Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
        startActivity(intent);
    }

    protected void exitFragment() {
        // Removes this fragment through the host activity's FragmentManager; commit schedules the
        // removal instead of running it immediately.
        getActivity().getFragmentManager().beginTransaction().remove(this).commit();
    }
}
