/*
 * Base fragment that, once its view exists, takes shared services from the app component and runs
 * RxJava work under string keys, delivering results on the main thread. Each key maps to at most
 * one live subscriber: a new subscribe call reuses a live one or builds a fresh one, and every
 * subscriber is unsubscribed when the fragment stops being visible. Visibility is worked out from
 * resume/pause together with show/hide changes. Errors on the default path are logged, shown as a
 * toast, and open the quick-login screen when the session has expired. Fields set in onViewCreated
 * are null before it runs, so subscribing earlier throws NullPointerException.
 */
package torritec.com.easestock.base.base2;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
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

public class BaseFragment3 extends Fragment {

    private final Logger logger;

    /**
     * Read when the fragment is constructed, so MyAppContext.instance must already be set or the
     * next line throws NullPointerException.
     */
    public MyAppContext appContext = MyAppContext.instance;
    public Resources resources = appContext.getResources();

    protected UserSessionDao userSessionDao;
    protected AuthDomain authDomain;
    protected Domain domain;

    protected AppSchedulers appSchedulers;

    /**
     * Key to subscriber. Entries are never removed, only unsubscribed; getOrCreateSubscriber
     * replaces an unsubscribed entry on the next use of its key.
     */
    protected Map<String, Subscriber> subscribers;

    public BaseFragment3() {
        this.logger = LoggerFactory.f();
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        userSessionDao = getAppComponent().getUserSessionDao();
        authDomain = getAppComponent().getAuthDomain();
        domain = getAppComponent().getDomain();

        appSchedulers = getAppComponent().getSchedulers();

        // A fresh map on each view creation, so subscribers registered for an earlier view are no
        // longer reachable through unsubscribe or unsubscribeAll.
        subscribers = new HashMap<>();

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        initRecyclerView();
    }

    private RecyclerView recyclerView;

    /**
     * Searches the activity's view hierarchy, not this fragment's own view; the field stays null
     * when the activity has no such view, which scrollToTop allows.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycler_view);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment was already reported invisible through onHiddenChanged, so resume and
        // pause report only for a shown fragment and no event is doubled.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!isHidden()) {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {

    }

    /**
     * Subclasses that override this must call super, or their subscriptions keep running after the
     * fragment leaves the screen.
     */
    @CallSuper
    protected void onInvisible() {
        unsubscribeAll();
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
     * An unknown key does nothing; the entry stays in the map.
     */
    protected void unsubscribe(String key) {
        Subscriber subscriber = subscribers.get(key);
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    protected void unsubscribeAll() {
        for (Subscriber subscriber : subscribers.values()) {
            subscriber.unsubscribe();
        }
    }

    /**
     * @param observable observable.
     * @param key        subscriber key.
     * @param onNext     callback when onNext triggered.
     * @param onError    callback when onError triggered.
     * @param onComplete callback when onCompleted triggered.
     * @param onStart    callback when observable begin to subscribe, called on main thread.
     * @param onTermi    callback when observable terminated.
     * @param <E>        observable generic type.
     */
    protected <E> void subscribe(Observable<E> observable, String key,
                                 Action1<? super E> onNext, Action1<Throwable> onError, Action0 onComplete,
                                 Action0 onStart, Action0 onTermi) {

        // If the key already has a live subscriber, it is reused and the callbacks passed in this
        // call are ignored; the new observable's events go to the old callbacks.
        Subscriber<E> subscriber = getOrCreateSubscriber(key, onNext, onError, onComplete);

        // Turning events into notifications and back makes an error an ordinary item through
        // observeOn, so it cannot overtake onNext values still queued for the main thread.
        observable = observable
                .materialize()
                .subscribeOn(appSchedulers.ioScheduler())
                .observeOn(appSchedulers.mainThread())
                .dematerialize();

        // onTermi runs when the subscription is torn down: on explicit unsubscribe such as in
        // onInvisible, and after a terminal event once the subscriber has been unsubscribed.
        if (onTermi != null) {
            observable = observable.doOnUnsubscribe(onTermi);
        }
        if (onStart != null) {
            // The outer subscribeOn makes the onStart hook, such as showing progress, run on the
            // main thread; the inner subscribeOn still moves the upstream work to the io
            // scheduler.
            observable = observable.doOnSubscribe(onStart).subscribeOn(appSchedulers.mainThread());
        }
        observable.subscribe(subscriber);
    }

    protected <E> void subscribe(Observable<E> observable, String key,
                                 Action1<? super E> onNext, Action1<Throwable> onError) {
        subscribe(observable, key, onNext, onError, null, null, null);
    }

    protected <E> void subscribe(Observable<E> observable, String key,
                                 Action1<? super E> onNext, Action1<Throwable> onError,
                                 Action0 onComplete) {
        subscribe(observable, key, onNext, onError, onComplete, null, null);
    }

    protected <E> void subscribe(Observable<E> observable, String key, Action1<? super E> onNext) {
        // Uses the default error handling from createErrorAction.
        subscribe(observable, key, onNext, createErrorAction(), null, null, null);
    }

    protected <E> void subscribe(Observable<E> observable, String key, Action1<? super E> onNext,
                                 Action0 onStart, Action0 onTermi) {
        subscribe(observable, key, onNext, createErrorAction(), null, onStart, onTermi);
    }

    private void showProgress() {
        setProgressVisible(true);
    }

    protected <E> void subscribeWithProgress(Observable<E> observable, String key,
                                             Action1<? super E> onNext, Action1<Throwable> onError) {
        // Progress is shown when the subscription starts and hidden when it is torn down.
        subscribe(observable, key, onNext, onError, null, this::showProgress, this::hideProgress);
    }

    private void hideProgress() {
        setProgressVisible(false);
    }

    protected <E> void subscribeWithProgress(Observable<E> observable, String key,
                                             Action1<? super E> onNext) {
        subscribeWithProgress(observable, key, onNext, createErrorAction());
    }

    protected Action1<Throwable> createErrorAction() {
        return (Throwable e) -> handleError(e);
    }

    private void handleError(Throwable e) {
        logger.e(e);
        showError(e);

        // The toast is shown first, then an expired session opens the quick-login screen on top.
        if (e instanceof UserSessionExpiredException) {
            goToLogin();
        }
    }

    protected <E> Subscriber<E> getOrCreateSubscriber(String key, Action1<? super E> onNext,
                                                      Action1<Throwable> onError,
                                                      Action0 onComplete) {
        // Checked before the map lookup, so a null onNext throws even when a live subscriber would
        // have been reused.
        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        Subscriber<E> subscriber = subscribers.get(key);
        // Example: with key "list", a first call builds and stores a subscriber; a second call
        // while it is running returns that same one; once it has finished or been unsubscribed,
        // the next call builds a new one.
        if (subscriber == null || subscriber.isUnsubscribed()) {

            subscriber = wrap(new Subscriber<E>() {
                @Override
                public void onCompleted() {
                    if (onComplete != null) {
                        onComplete.call();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // With a null onError, the error reaches no handler.
                    if (onError != null) {
                        onError.call(e);
                    }
                }

                @Override
                public void onNext(E e) {
                    onNext.call(e);
                }
            });
            subscribers.put(key, subscriber);
        }
        return subscriber;
    }

    protected <E> Subscriber<E> wrap(Subscriber<E> subscriber) {
        return new WrapperSubscriber<>(subscriber);
    }

    protected AppComponent getAppComponent() {
        // Needs an attached activity; getActivity() returns null when the fragment is detached,
        // and this line then throws NullPointerException.
        return ((MyAppContext) getActivity().getApplication()).getAppComponent();
    }

    protected void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            logger.c("setProgressIndicatorVisible:true");

            ProgressDialog.show(getActivity(), null, true);
        } else {
            logger.c("setProgressIndicatorVisible:false");

            ProgressDialog.dismiss(getActivity());

        }
    }


    protected void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showError(Throwable e) {
        showToast(e.getLocalizedMessage());
    }

    protected void goToLogin() {
        Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
        startActivity(intent);
    }

    protected void removeSelf() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // commit() is asynchronous, and calling it after the activity has saved its state throws
        // IllegalStateException.
        manager.beginTransaction().remove(this).commit();
    }
}
