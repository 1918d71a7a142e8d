/*
 * Base activity that runs named RxJava requests off the main thread and delivers their events back
 * on it, keeping a map from request name to subscriber so requests can be cancelled one at a time
 * or all together. onCreate pulls the DAO, domains and schedulers from the application's
 * AppComponent and creates that map, and it must run before any subscribe call, since the pipeline
 * reads appSchedulers and the map. Each subscribe and subscribe2 overload funnels into the
 * seven-argument subscribe, which gets or builds a subscriber through createSubscriber and
 * wrapSubscriber. The default error path shows the error's message as a toast and opens
 * QuickLoginActivity when the session has expired, while subclasses can persist state by
 * overriding saveState and restoreState.
 */
package torritec.com.easestock.base.base2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.base.BaseActivity;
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

public class BaseActivity2 extends BaseActivity {
    protected UserSessionDao userSessionDao;

    protected AuthDomain authDomain;
    protected Domain domain;
    protected AppSchedulers appSchedulers;

    protected Map<String, Subscriber> subscribers;

    private static final Logger logger = LoggerFactory.f();

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSessionDao = getAppComponent().getUserSessionDao();

        authDomain = getAppComponent().getAuthDomain();
        domain = getAppComponent().getDomain();
        appSchedulers = getAppComponent().getSchedulers();
        // A fresh map is made on every onCreate, and restoreState runs after it, so a subclass
        // override can already use the injected fields and the map.
        subscribers = new HashMap<>();

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        // Every registered subscriber gets unsubscribe() each time the activity pauses, not only when it is
        // destroyed.
        cancelAllRequests();
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * Back never reaches super.onBackPressed. navigateBack finishes this activity, and a subclass
     * that overrides it changes what back does.
     */
    @Override
    public void onBackPressed() {
        navigateBack();
    }

    protected void restoreState(Bundle savedInstanceState) {

    }

    protected void saveState(Bundle outState) {

    }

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
     * Subscription runs from the outermost operator inward: when onStart is set, the outer
     * subscribeOn(mainThread) starts the chain on the main thread so onStart runs there, then the
     * inner subscribeOn moves the source onto the io scheduler, and events come back to the main
     * thread at observeOn. onTerminate is attached with doOnUnsubscribe, so it runs once the chain
     * is unsubscribed, which follows onCompleted or onError and also a cancelRequest or
     * cancelAllRequests call, including the one in onPause.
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

        // Materializing turns onError and onCompleted into ordinary Notification items before
        // observeOn, so an error is queued behind earlier items instead of overtaking them, and
        // dematerialize restores the original events afterwards. The raw cast lets the
        // Notification stream be stored in the Observable<E> variable.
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
     * Shows the progress dialog when the request starts and hides it through hideLoading when it
     * terminates.
     */
    protected <E> void subscribe2(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext,
            Action1<Throwable> onError) {
        subscribe(observable, name, onNext, onError, null,
                () -> showLoading(),
                () -> hideLoading());
    }

    private void showLoading() {
        setLoading(true);
    }

    private void hideLoading() {
        setLoading(false);
    }

    protected <E> void subscribe2(
            Observable<E> observable,
            String name,
            Action1<? super E> onNext) {
        subscribe2(observable, name, onNext, defaultErrorAction());
    }

    protected Action1<Throwable> defaultErrorAction() {
        return throwable -> showError(throwable);
    }

    /**
     * Shows the message first; only a UserSessionExpiredException then also calls
     * onSessionExpired, which subclasses can override.
     */
    private void showError(Throwable throwable) {
        showError2(throwable);
        if (throwable instanceof UserSessionExpiredException) {
            onSessionExpired();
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
        // When an active subscriber is found, the callbacks passed now are ignored and the earlier
        // ones receive this observable's events as well. Entries are never removed, so a cancelled
        // subscriber stays in the map until the same name is registered again.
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
            // The wrapper, not the inner subscriber, is what goes into the map and is returned, so
            // cancelling a request unsubscribes the wrapper; subclasses can change the wrapping by
            // overriding wrapSubscriber.
            subscriber = wrapSubscriber(subscriber);
            subscribers.put(name, subscriber);
        }
        return subscriber;
    }

    protected <E> Subscriber<E> wrapSubscriber(Subscriber<E> subscriber) {
        return new WrapperSubscriber<>(subscriber);
    }

    @Override
    public AppComponent getAppComponent() {
        // Casts the Application to MyAppContext, so any other application class fails here with
        // ClassCastException.
        return ((MyAppContext) getApplication()).getAppComponent();
    }

    protected void setLoading(boolean progressIndicatorVisible) {
        if (progressIndicatorVisible) {
            logger.c("setProgressIndicatorVisible:true");
            ProgressDialog.show(this, null, true);
        } else {
            logger.c("setProgressIndicatorVisible:false");
            ProgressDialog.dismiss(this);

        }

    }

    protected void showErrorView(int errorResId) {
        Toast.makeText(this, errorResId, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showError2(final Throwable throwable) {
        // The toast text is whatever getLocalizedMessage returns for this throwable.
        showMessage(throwable.getLocalizedMessage());
    }

    protected void onSessionExpired() {
        // Starts QuickLoginActivity on top of this one without finishing this activity.
        Intent intent = new Intent(this, QuickLoginActivity.class);
        startActivity(intent);
    }

    protected void navigateBack() {
        finish();
    }
}
