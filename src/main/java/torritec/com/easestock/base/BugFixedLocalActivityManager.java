/*
 * Subclasses LocalActivityManager and replaces its pause, stop and state-saving steps with
 * versions that drive each embedded activity record through ActivityThread by reflection. Every
 * hidden field it needs is read or written through ReflectionUtils, whether it sits on the manager
 * (mActivities, mActivityArray, mActivityThread, mFinishing, mCurState, mResumed, mSingleMode) or
 * on the record and client-record types, and a failed read or write of a required value throws
 * IllegalStateException. dispatchPause, dispatchStop and startActivity all funnel into
 * moveActivityState. That method picks the ActivityThread call from the record's current and
 * requested states, then rewrites the record's curState so the next call sees the new state.
 * saveInstanceState then collects the instanceState bundles kept on each record, including those
 * the stop path copied there.
 */
package torritec.com.easestock.base;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Window;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.util.ReflectionUtils;

/**
 * 对 LocalActivityManager 的一个 Hack。
 * <p/>
 * LocalActivityManager 和 ActivityThread 中用到的字段和方法都是隐藏的，
 * 这里使用反射来解决访问权限的问题，在 startActivity 时修正 mResumed 所指向的记录，
 * 并重新实现 dispatchPause、dispatchStop 和 saveInstanceState。
 **/
public class BugFixedLocalActivityManager extends LocalActivityManager
{
    /**
     * Record and manager state codes as this class numbers them. They are compared directly with
     * the curState and mCurState ints read by reflection, so each comparison below only means
     * something if these numbers match what the platform writes into those fields.
     */
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;
    static final int DESTROYED = 4;
    static final int RESTORED = 5;

    /**
     * Binary names of hidden platform classes, resolved with Class.forName on every lookup; the $
     * marks a nested class.
     */
    private static final String LOCAL_ACTIVITY_RECORD_CLASS_NAME = "android.app.LocalActivityManager$LocalActivityRecord";
    private static final String ACTIVITY_THREAD_CLASS_NAME = "android.app.ActivityThread";
    private static final String ACTIVITY_CLIENT_RECORD_CLASS_NAME = "android.app.ActivityThread$ActivityClientRecord";

    public BugFixedLocalActivityManager(Activity activity, boolean singleMode) {
        super(activity, singleMode);
        // Writes mSingleMode again through reflection right after the super constructor, with the
        // same value.
        setSingleMode(singleMode);
    }

    // 按记录的当前状态，通过反射调用 ActivityThread 的方法把它移动到目标状态
    private void moveActivityState(Object r, int state) {

        // Records in INITIALIZING, RESTORED or CREATED are left untouched whatever state is
        // requested; getRecordState throws if curState cannot be read.
        int curState = getRecordState(r);
        if (curState == INITIALIZING || curState == RESTORED || curState == CREATED) {
            return;
        }

        Object mActivityThread = getActivityThread();
        // Read once here, so both pause calls below use the manager's finishing flag as
        // dispatchPause left it.
        boolean mFinishing = isFinishing();

        // Only these pairs act: RESUMED to STARTED stops, STARTED to RESUMED restarts, DESTROYED
        // to RESUMED pauses, and DESTROYED to STARTED pauses then stops; any other pair, such as
        // RESUMED to RESUMED, changes nothing.
        switch (curState) {
            case RESUMED:
                if (state == STARTED) {

                    callPerformStopActivity(mActivityThread, r);
                    // The client record's state bundle is read after the stop call and copied onto
                    // the local record's instanceState, which is what saveInstanceState later
                    // returns.
                    setRecordInstanceState(r, getActivityClientState(mActivityThread, r));
                    // curState is written last, so a throw from any reflective call above leaves
                    // the record's recorded state as it was.
                    setRecordState(r, STARTED);

                }
                break;
            case STARTED:
                if (state == RESUMED) {

                    // Restart takes the ActivityThread client record, not the local record;
                    // callPerformRestartActivity looks it up.
                    callPerformRestartActivity(mActivityThread, r);
                    setRecordState(r, RESUMED);

                }
                break;
            case DESTROYED:
                if (state == RESUMED) {

                    callPerformPauseActivity(mActivityThread, r, mFinishing);
                    setRecordState(r, RESUMED);

                }
                if (state == STARTED) {

                    callPerformPauseActivity(mActivityThread, r, mFinishing);
                    callPerformStopActivity(mActivityThread, r);
                    setRecordInstanceState(r, getActivityClientState(mActivityThread, r));
                    setRecordState(r, STARTED);

                }
                break;
        }
    }

    @Override
    public void dispatchPause(boolean finishing) {

        // A false argument never clears mFinishing, so once set it stays true for later pause
        // calls.
        if (finishing) {
            setFinishing(true);
        }
        // mCurState is set to the RESUMED code before any record moves; startActivity later
        // compares mCurState against DESTROYED.
        setCurState(RESUMED);
        // In single mode only the record in mResumed moves, and nothing happens if none is set;
        // otherwise each record whose curState equals DESTROYED is moved toward RESUMED, which
        // moveActivityState turns into a pause call.
        if (isSingleMode()) {
            Object resumed = getResumed();
            if (resumed != null) {
                moveActivityState(resumed, RESUMED);
            }
        } else {
            ArrayList<Object> acts = getActivityArray();
            final int N = acts.size();
            for (int i = 0; i < N; i++) {
                Object r = acts.get(i);
                if (getRecordState(r) == DESTROYED) {
                    moveActivityState(r, RESUMED);
                }
            }
        }
    }

    @Override
    public Window startActivity(String id, Intent intent) {
        // Single mode is switched off around super.startActivity and back on afterwards, so the
        // superclass sees mSingleMode as false during its call; the previously resumed record is
        // moved here instead, and mResumed is repointed by hand.
        final boolean singleMode = isSingleMode();
        if (singleMode) {
            setSingleMode(false);
            Object resumed = getResumed();
            Object newR = getActivityRecord(id);
            // Example: with mResumed holding record A, id naming record B and mCurState equal to
            // DESTROYED (4), A goes to moveActivityState with RESUMED, which pauses A only if A's
            // own curState is also DESTROYED. Starting A again, or any other manager state, skips
            // this.
            if (resumed != null && resumed != newR && getCurState() == DESTROYED) {
                moveActivityState(resumed, RESUMED);
            }
        }
        Window window = super.startActivity(id, intent);
        if (singleMode) {
            setSingleMode(true);
            // The record is looked up again after super.startActivity, since for a new id it
            // exists only once the superclass has created it.
            setResumed(getActivityRecord(id));
        }
        return window;
    }

    @Override
    public void dispatchStop() {
        // Every record is sent toward STARTED regardless of state; per record, moveActivityState
        // stops RESUMED ones, pauses and stops DESTROYED ones, and ignores the rest.
        setCurState(STARTED);
        ArrayList<Object> acts = getActivityArray();
        final int N = acts.size();
        for (int i = 0; i < N; i++) {
            Object r = acts.get(i);
            moveActivityState(r, STARTED);
        }
    }

    @Override
    public Bundle saveInstanceState() {

        ArrayList<Object> acts = getActivityArray();
        // Returns null when there are no records. With at least one record it returns a Bundle
        // even if no record has saved state, holding one entry keyed by record id for each
        // non-null instanceState.
        Bundle act_states = null;
        final int N = acts.size();
        for (int i = 0; i < N; i++) {
            Object r = acts.get(i);
            if (act_states == null) {
                act_states = new Bundle();
            }
            Bundle a_state = getRecordInstanceState(r);
            if (a_state != null) {
                act_states.putBundle(getRecordId(r), a_state);
            }
        }
        return act_states;
    }

    // 获取 mActivities 的值
    private Object getActivityRecord(String id) {

        // Returns null for an id with no record yet, but throws if the map itself cannot be read.
        HashMap<String, Object> localActivityRecord =
                ReflectionUtils.getFieldValue(LocalActivityManager.class, this, "mActivities", null);
        if (localActivityRecord == null) {
            throw new IllegalStateException("Getting LocalActivityManager.mActivities failed.");
        }
        return localActivityRecord.get(id);
    }

    // 反射调用 ActivityThread.performPauseActivity(IBinder, boolean, String, PendingTransactionActions)
    private void callPerformPauseActivity(Object mActivityThread, Object r, boolean finishing) {
        Class activityThreadClass = getActivityThreadClass();
        try {
            // The last of the four parameter types is a hidden class loaded by name; if
            // ActivityThread has no method with exactly this signature, the lookup fails and is
            // rethrown as IllegalStateException.
            Method method =
                    activityThreadClass.getDeclaredMethod("performPauseActivity", IBinder.class, boolean.class,
                            String.class, Class.forName("android.app.servertransaction.PendingTransactionActions"));
            method.setAccessible(true);
            // The local record itself is passed as the IBinder token, with a fixed reason string
            // and null for the pending transaction actions.
            method.invoke(mActivityThread, r, finishing, "LocalActivityManager", null);
        } catch (Exception e) {
            throw new IllegalStateException("Calling ActivityThread.performPauseActivity() failed.", e);
        }
    }

    // 反射调用 ActivityThread.performStopActivity(IBinder, boolean)
    private void callPerformStopActivity(Object mActivityThread, Object r) {
        Class activityThreadClass = getActivityThreadClass();
        try {
            Method method =
                    activityThreadClass.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class);
            method.setAccessible(true);
            // The record is again passed as the IBinder token, and the boolean argument is always
            // true.
            method.invoke(mActivityThread, r, true, "LocalActivityManager");
        } catch (Exception e) {
            throw new IllegalStateException("Calling ActivityThread.performStopActivity() failed.",
                    e);
        }
    }

    // 反射调用 ActivityThread.performRestartActivity(ActivityClientRecord, boolean)
    private void callPerformRestartActivity(Object mActivityThread, Object r) {
        Class activityThreadClass = getActivityThreadClass();
        try {
            Method method =
                    activityThreadClass.getDeclaredMethod("performRestartActivity", getActivityClientRecordClass(), boolean.class);
            method.setAccessible(true);
            // Unlike pause and stop, restart takes an ActivityClientRecord, so it is fetched from
            // ActivityThread.mActivities with the local record as key.
            Map mActivities = ReflectionUtils.getFieldValue(activityThreadClass, mActivityThread, "mActivities", null);
            method.invoke(mActivityThread, mActivities.get(r), true);
        } catch (Exception e) {
            throw new IllegalStateException("Calling ActivityThread.performRestartActivity() failed.",
                    e);
        }
    }

    // 获取 mActivityThread 中的 mActivities.state
    private Bundle getActivityClientState(Object mActivityThread, Object r) {
        Map mActivities = ReflectionUtils.getFieldValue(getActivityThreadClass(), mActivityThread, "mActivities", null);
        if (mActivities == null) {
            throw new IllegalStateException("Getting ActivityThread.mActivities failed.");
        }
        // The local record is the key into ActivityThread.mActivities. A missing entry throws, but
        // the state field read below may still be null.
        Object activityClient = mActivities.get(r);
        if (activityClient == null) {
            throw new IllegalStateException("Getting activityClientRecord failed.");
        }
        return (Bundle) ReflectionUtils.getFieldValue(getActivityClientRecordClass(), activityClient, "state", null);
    }

    private int getRecordState(Object r) {
        final Class activityRecordClass = getActivityRecordClass();
        // -1 is the fallback when the field cannot be read, so it doubles as the failure signal; a
        // stored curState of -1 would also throw.
        int curState = ReflectionUtils.getFieldValue(activityRecordClass, r, "curState", -1);
        if (curState == -1) {
            throw new IllegalStateException("Getting Record.curState failed.");
        }
        return curState;
    }

    private void setRecordState(Object r, int state) {
        final Class activityRecordClass = getActivityRecordClass();
        if (!ReflectionUtils.setFieldValue(activityRecordClass, r, "curState", state)) {
            throw new IllegalStateException("Setting Record.curState failed.");
        }
    }

    private String getRecordId(Object r) {
        final Class activityRecordClass = getActivityRecordClass();
        String id = ReflectionUtils.getFieldValue(activityRecordClass, r, "id", null);
        if (id == null) {
            throw new IllegalStateException("Getting Record.id failed.");
        }
        return id;
    }

    private Bundle getRecordInstanceState(Object r) {
        final Class activityRecordClass = getActivityRecordClass();
        // Unlike the other record accessors, a missing instanceState comes back as null instead of
        // throwing, and saveInstanceState skips such records.
        return (Bundle) ReflectionUtils.getFieldValue(activityRecordClass, r, "instanceState", null);
    }

    private void setRecordInstanceState(Object r, Bundle instanceState) {
        final Class activityRecordClass = getActivityRecordClass();
        if (!ReflectionUtils.setFieldValue(activityRecordClass, r, "instanceState", instanceState)) {
            throw new IllegalStateException("Setting Record.instanceState failed.");
        }
    }

    @SuppressWarnings("unchecked")
    private ArrayList<Object> getActivityArray() {
        ArrayList<Object> mActivityArray =
                ReflectionUtils.getFieldValue(LocalActivityManager.class, this, "mActivityArray", null);
        if (mActivityArray == null) {
            throw new IllegalStateException("Getting mActivityArray failed.");
        }
        return mActivityArray;
    }

    private Object getActivityThread() {
        final Object mActivityThread =
                ReflectionUtils.getFieldValue(LocalActivityManager.class, this, "mActivityThread", null);
        if (mActivityThread == null) {
            throw new IllegalStateException("Getting mActivityThread failed.");
        }
        return mActivityThread;
    }

    private boolean isFinishing() {
        final Boolean mFinishing = ReflectionUtils.getFieldValue(LocalActivityManager.class, this, "mFinishing", null);
        if (mFinishing == null) {
            throw new IllegalStateException("Getting mFinishing failed.");
        }
        return mFinishing;
    }

    private void setFinishing(boolean mFinishing) {
        if (!ReflectionUtils.setFieldValue(LocalActivityManager.class, this, "mFinishing", mFinishing)) {
            throw new IllegalStateException("Setting mFinishing failed.");
        }
    }

    private int getCurState() {
        final int mCurState = ReflectionUtils.getFieldValue(LocalActivityManager.class, this, "mCurState", -1);
        if (mCurState == -1) {
            throw new IllegalStateException("Getting mCurState failed.");
        }
        return mCurState;
    }

    private void setCurState(int curState) {
        if (!ReflectionUtils.setFieldValue(LocalActivityManager.class, this, "mCurState", curState)) {
            throw new IllegalStateException("Setting mCurState failed.");
        }
    }

    private Object getResumed() {
        // Null is a normal result here, and callers skip the move when no resumed record is set.
        return ReflectionUtils.getFieldValue(LocalActivityManager.class, this, "mResumed", null);
    }

    private void setResumed(Object resumed) {
        ReflectionUtils.setFieldValue(LocalActivityManager.class, this, "mResumed", resumed);
    }

    private boolean isSingleMode() {
        // Falls back to false if mSingleMode cannot be read.
        return ReflectionUtils.getFieldValue(LocalActivityManager.class, this, "mSingleMode", Boolean.valueOf(false));
    }

    private void setSingleMode(boolean singleMode) {
        ReflectionUtils.setFieldValue(LocalActivityManager.class, this, "mSingleMode", singleMode);
    }

    /**
     * If the class is not found, the stack trace is printed and null is returned to the caller.
     */
    private Class getActivityRecordClass() {
        Class c = null;
        try {
            c = Class.forName(LOCAL_ACTIVITY_RECORD_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return c;
    }

    private Class getActivityThreadClass() {
        Class c = null;
        try {
            c = Class.forName(ACTIVITY_THREAD_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return c;
    }

    private Class getActivityClientRecordClass() {
        Class c = null;
        try {
            c = Class.forName(ACTIVITY_CLIENT_RECORD_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return c;
    }

}
