/*
 * ActivityGroup that, for apps targeting Honeycomb or later, replaces its LocalActivityManager
 * with a BugFixedLocalActivityManager by writing the private mLocalActivityManager field. It also
 * saves child activity state itself: onSaveInstanceState keeps the outState bundle, and onStop
 * stores the manager's saved state in it under "android:states".
 */
package torritec.com.easestock.base;

import android.app.ActivityGroup;
import android.os.Build;
import android.os.Bundle;

import torritec.com.easestock.util.ReflectionUtils;

public class BugFixedActivityGroup extends ActivityGroup {
    private static final String STATES_KEY = "android:states";
    private BugFixedLocalActivityManager localActivityManager;
    private Bundle savedState;


    /**
     * This method will instantiate an ActivityGroup with a single concurrent activities mode.
     */
    public BugFixedActivityGroup() {
        this(true);
    }

    /**
     * This method will instantiate an ActivityGroup with an option to run multiple child activities.
     */
    public BugFixedActivityGroup(boolean singleActivityMode) {
        super(singleActivityMode);
        // Pre-Honeycomb targets keep the framework manager and localActivityManager stays null;
        // every later use is guarded by the same check.
        if (!isPreHoneycombTarget()) {
            // replace the group's LocalActivityManager through reflection
            localActivityManager = new BugFixedLocalActivityManager(this, singleActivityMode);
            // Depends on the framework's private field name "mLocalActivityManager".
            ReflectionUtils.setFieldValue(ActivityGroup.class, this, "mLocalActivityManager", localActivityManager);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!isPreHoneycombTarget()) {
            savedState = outState;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs only after a save has happened; the bundle kept from onSaveInstanceState is filled
        // in afterwards, and a null manager state leaves it untouched.
        if (!isPreHoneycombTarget() && savedState != null) {
            Bundle state = localActivityManager.saveInstanceState();
            if (state != null) {
                savedState.putBundle(STATES_KEY, state);
            }
        }
    }

    private boolean isPreHoneycombTarget() {
        boolean pre = false;
        try {
            if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                pre = true;
            }
        } catch (Exception e) {
            pre = false;
        }

        return pre;
    }

}
