/*
 * Runs Rx observables for screens and buffers their results while no activity can take them.
 * subscribe gives each task an id, wraps its observer in a ReferenceRemovableSubscriber and stores
 * it under that id; events the observer cannot take go through addAction into a list for that id.
 * attach later links an activity to the id, replays the list in order, and reports the task
 * finished when the subscriber is gone or unsubscribed. One shared instance holds all tables.
 */
package torritec.com.easestock.base;

import android.support.v4.util.SparseArrayCompat;

import java.util.LinkedList;
import java.util.List;

import torritec.com.easestock.init.EStockApp;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx辅助工具
 */
public class RxHelper {

    protected IndexGenerator indexGenerator;
    protected SparseArrayCompat<ReferenceRemovableSubscriber> subscribers;
    protected SparseArrayCompat<List<RxAction>> actions;
    protected boolean logEnabled;

    /**
     * Logging of task events starts on unless the app's configured log level is LEVEL_OFF.
     */
    private RxHelper() {
        this.indexGenerator = EStockApp.getInstance().getIndexGenerator();
        this.subscribers = new SparseArrayCompat<>();
        this.actions = new SparseArrayCompat<>();

        this.logEnabled = EStockApp.getInstance().getConfig().getLogLevel() != Logger.LEVEL_OFF;
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public static RxHelper getInstance() {
        return LazyHolder.instance;
    }

    /**
     * 每个任务有一个唯一的状态
     */
    public <T> int subscribe(Observable<T> observable, BaseObserver<T, ?> observer) {
        // createSubscriber also makes this id the observer's status, which is how queued actions
        // and the subscriber table line up.
        final int id = indexGenerator.nextInt();
        final ReferenceRemovableSubscriber<T> subscriber = createSubscriber(id, observer);

        // Materializing turns values, errors and completion into Notification objects so each can
        // be logged in doOnEach before dematerialize turns them back into ordinary events. Work
        // runs on the IO scheduler and delivery on the main thread.
        Observable<Notification<T>> notifications = observable.materialize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        notifications.doOnSubscribe(() -> subscriber.notifyStart())
                .doOnUnsubscribe(() -> subscriber.notifyStop())
                .doOnEach(notification -> onNotification(id, notification))
                .<T>dematerialize()
                .subscribe(subscriber);

        subscribers.put(id, subscriber);
        return id;
    }

    final void onNotification(int status, Notification notification) {
        logNotification(status, notification);
    }

    /**
     * Synchronized with removeActions because the list for a status is created lazily on its first
     * action.
     */
    public synchronized <T> void addAction(int status, RxAction<T> action) {
        List<RxAction> actionList = actions.get(status);
        if (actionList == null) {
            actionList = new LinkedList<>();
            actions.put(status, actionList);
        }
        actionList.add(action);
    }

    public synchronized void removeActions(int status) {
        actions.remove(status);
    }

    public void attach(int status, BaseActivity activity) {
        ReferenceRemovableSubscriber subscriber = subscribers.get(status);
        if (subscriber == null) {
            // When no subscriber is stored for this id, as after the subscriber has released
            // itself, the task is reported as finished straight away.
            activity.onTaskFinished(status);
        } else {
            subscriber.attach(activity);

            // Replay comes after the activity is set on the observer so the replayed events can be
            // dispatched to it.
            replayActions(status, subscriber);

            // If the subscription has already ended, the replay above was its last output, so the
            // task is reported finished and its entry dropped.
            if (subscriber.isUnsubscribed()) {
                activity.onTaskFinished(status);

                removeSubscriber(status);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected void replayActions(int status, ReferenceRemovableSubscriber subscriber) {
        List<RxAction> actionList = actions.get(status);
        if (actionList != null) {
            for (RxAction action : actionList) {
                switch (action.getType()) {
                    case RxAction.TYPE_START:
                        subscriber.notifyStart();
                        break;
                    case RxAction.TYPE_NEXT:
                        subscriber.onNext(action.getValue());
                        break;
                    case RxAction.TYPE_COMPLETED:
                        subscriber.onCompleted();
                        break;
                    case RxAction.TYPE_ERROR:
                        subscriber.onError(action.getError());
                        break;
                    case RxAction.TYPE_STOP:
                        subscriber.notifyStop();
                        break;
                }
            }

            removeActions(status);
        }
    }

    public void detach(int status) {
        ReferenceRemovableSubscriber subscriber = subscribers.get(status);
        if (subscriber != null) {
            subscriber.detach();
        }
    }

    public void unsubscribe(int status) {
        ReferenceRemovableSubscriber subscriber = subscribers.get(status);
        if (subscriber != null) {
            subscriber.unsubscribe();

            // Unsubscribing also drops any events still waiting for replay under this id.
            removeActions(status);
        }
    }

    protected <T> ReferenceRemovableSubscriber<T> createSubscriber(int status, BaseObserver<T, ?> observer) {
        observer.setStatus(status);
        return new ReferenceRemovableSubscriber<>(observer, this);
    }

    public void removeSubscriber(int status) {
        subscribers.remove(status);
    }

    protected <T> void logNotification(int taskId, Notification<T> notification) {
        if (this.logEnabled) {
            Logger.verbose("Task #%d: %s", taskId, notification);
        }
    }

    private static class LazyHolder {
        /**
         * Created on first use of getInstance, when the holder class is initialized.
         */
        private static final RxHelper instance = new RxHelper();
    }
}
