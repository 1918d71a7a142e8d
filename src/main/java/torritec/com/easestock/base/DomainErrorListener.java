/*
 * Receives error callbacks from the remote domain and shows them to the user as a toast. Codes
 * below 10000, or at or above 400000, replace the message with a fixed network text. Code 2 opens
 * the login screen once per BaseActivity, guarded by that activity's login-prompted flag. With an
 * activity or fragment the toast is posted on the main looper; a listener built with no argument
 * uses the application's main handler instead.
 */
package torritec.com.easestock.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.ui.activity.LoginActivity;
import torritec.com.easestock.utils.ActivityUtils;

public class DomainErrorListener extends IDomainExceptionListener.Stub {
    protected WeakReference<Activity> activityRef;
    protected Handler handler;
    private Fragment fragment;

    public DomainErrorListener(Activity activity) {
        activityRef = new WeakReference<>(activity);
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * For a listener built with its fragment, before the fragment has an activity: the activity is
     * the fragment's when an error arrives.
     */
    public DomainErrorListener(Fragment fragment) {
        this((Activity) null);
        this.fragment = fragment;
    }

    public DomainErrorListener() {
    }

    @Override
    public void onDomainException(int error, String message) throws RemoteException {
        if (error < 10000 || error >= 400000)
            message = "网络不给力";
        final String text = message;
        if (activityRef != null) {
            // A fragment, when given, takes priority over the weak reference, which holds null for
            // fragment listeners; if no activity is found, nothing is shown.
            Activity activity = fragment != null ? fragment.getActivity() : activityRef.get();
            if (activity != null) {
                if (error == 2 && activity instanceof BaseActivity &&
                        !((BaseActivity) activity).isLoginPrompted()) {
                    ((BaseActivity) activity).setLoginPrompted(true);
                    LoginActivity.start(activity);
                }
                handler.post(() -> showToast(activity, text));
            }
        } else {
            // 默认采用Application的Handler
            EStockApp.mainHandler.post(() -> showMessage(text));
        }
    }

    private static void showToast(Activity activity, String message) {
        Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    static void showMessage(String message) {
        ActivityUtils.showAppToast(message);
    }
}
