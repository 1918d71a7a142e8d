/*
 * Base class for callbacks that deliver results of type T to an Activity A without keeping it
 * alive, because the Activity is held only through a WeakReference. Each dispatch method runs its
 * hook only while that reference still resolves and returns whether it did, so callers can tell
 * delivery from a detached observer. The status field is shared state: it is recorded through
 * setStatus and handed to the Activity once by deliverStatus, which then drops the reference.
 */
package torritec.com.easestock.base;

import java.lang.ref.WeakReference;

public abstract class BaseObserver<T, A extends BaseActivity> {

    // 以弱引用保存当前的Activity
    protected WeakReference<A> activityRef;

    // 当前的状态
    protected int status;

    public BaseObserver(A activity) {
        setActivity(activity);
    }

    public abstract void onDataChange(T data);

    public void onSuccess() {
    }

    public void onFinish() {
    }

    public void onError(Throwable e) {
    }

    public void onCancel() {
    }

    public synchronized A getActivity() {
        return activityRef.get();
    }

    /**
     * The unchecked cast means a wrong Activity type surfaces only when getActivity's result is
     * used as A.
     */
    synchronized void setActivity(BaseActivity activity) {
        this.activityRef = new WeakReference<>((A) activity);
    }

    // 把当前的状态交给Activity，然后解除对该Activity的引用
    synchronized void deliverStatus() {
        if (!isDetached()) {
            getActivity().onObserverStatus(status);
            activityRef.clear();
        }
    }

    synchronized void releaseActivity() {
        activityRef.clear();
    }

    synchronized boolean isDetached() {
        return getActivity() == null;
    }

    int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    /**
     * All dispatch methods share this lock with releaseActivity, so a hook never starts after the
     * reference has been cleared.
     */
    synchronized boolean dispatchSuccess() {
        if (!isDetached()) {
            onSuccess();
            return true;
        }
        return false;
    }

    synchronized boolean dispatchData(T data) {
        if (!isDetached()) {
            onDataChange(data);
            return true;
        }
        return false;
    }

    synchronized boolean dispatchFinish() {
        if (!isDetached()) {
            onFinish();
            return true;
        }
        return false;
    }

    synchronized boolean dispatchError(Throwable e) {
        if (!isDetached()) {
            onError(e);
            return true;
        }
        return false;
    }

    synchronized boolean dispatchCancel() {
        if (!isDetached()) {
            onCancel();
            return true;
        }
        return false;
    }
}
