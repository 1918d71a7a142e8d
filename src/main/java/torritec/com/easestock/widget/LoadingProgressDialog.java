/*
 * Keeps one loading spinner dialog per activity, found under TAG in the activity's
 * FragmentManager. showProgress swaps any existing instance for a new one from newInstance, whose
 * message and cancelable flag travel in the arguments Bundle and are read back in onCreateDialog;
 * dismissProgress finds the instance by tag and dismisses it. Both static calls are synchronized
 * on the class and run pending transactions at once. ListAdapter.setItems calls dismissProgress
 * when data arrives.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.utils.ActivityUtils;

public class LoadingProgressDialog extends DialogFragment {
    public static final String TAG = "progress_dialog";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CANCELABLE = "cancelable";
    private AnimationDrawable spinner;

    /**
     * The framework recreates fragments through this empty constructor; message and cancelable
     * come back from the arguments Bundle.
     */
    public LoadingProgressDialog() {
    }

    private static LoadingProgressDialog newInstance(String message, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, cancelable);

        LoadingProgressDialog fragment = new LoadingProgressDialog();
        fragment.setArguments(args);
        // The flag is set on the fragment here and on the Dialog in onCreateDialog.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    /**
     * dialog initialize
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = getArguments().getString(ARG_MESSAGE);
        boolean cancelable = getArguments().getBoolean(ARG_CANCELABLE);

        Dialog dialog = new Dialog(getActivity(), R.style.ProgressHUD);
        dialog.setContentView(R.layout.progress_hud);
        dialog.setTitle(null);
        dialog.setCancelable(cancelable);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Lightly dims what lies behind and centres the dialog.
        params.dimAmount = 0.2f;
        params.gravity = Gravity.CENTER;

        TextView label = (TextView) dialog.findViewById(R.id.message);
        // A null or empty message hides the label, leaving only the spinner.
        if (TextUtils.isEmpty(message)) {
            label.setVisibility(View.GONE);
        } else {
            label.setText(message);
        }

        // The image's background in progress_hud must be an AnimationDrawable or this cast throws
        // ClassCastException.
        ImageView spinnerImageView = (ImageView) dialog.findViewById(R.id.spinnerImageView);
        // get the animationDrawable so we can start/stop the animation
        spinner = (AnimationDrawable) spinnerImageView.getBackground();
        spinner.start();

        return dialog;
    }

    /**
     * stop the spinner animation
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // spinner was set in onCreateDialog, which runs before the view is destroyed.
        spinner.stop();
    }

    /**
     * show loading progress
     */
    public static synchronized void showProgress(@NonNull Activity activity, @Nullable String message, boolean cancelable) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The old instance is removed in the same transaction that adds the new one, so TAG ends
        // up naming the new dialog.
        LoadingProgressDialog prevDialog = (LoadingProgressDialog) fragmentManager.findFragmentByTag(TAG);
        if (prevDialog != null) {
            ft.remove(prevDialog);
        }
        LoadingProgressDialog progressDialog = newInstance(message, cancelable);
        ft.add(progressDialog, TAG);
        // commitAllowingStateLoss also works after the activity has saved its state, though the
        // change can then be lost on restore.
        ft.commitAllowingStateLoss();

        try {
            // Runs the transaction now, so a dismissProgress right after can find the dialog by
            // tag. Called while the manager runs a transaction (a fragment's onViewCreated), the
            // dialog's transaction runs right after that one instead.
            fragmentManager.executePendingTransactions();
        } catch (NullPointerException | IllegalStateException e) {
            Logger.error(e);
        }
    }

    /**
     * dismiss loading progress
     */
    public static synchronized void dismissProgress(@NonNull Activity activity) {
        // A rejected activity makes both static calls return without touching fragments.
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        LoadingProgressDialog progressDialog = (LoadingProgressDialog) fragmentManager.findFragmentByTag(TAG);
        if (progressDialog != null) {
            // With no dialog under TAG, only the pending transactions are run.
            progressDialog.dismissAllowingStateLoss();
        }

        try {
            fragmentManager.executePendingTransactions();
        } catch (NullPointerException | IllegalStateException e) {
            Logger.error(e);
        }
    }
}
