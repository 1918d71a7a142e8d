/*
 * Shows a dialog telling the user that a feature needs a login, with a button that opens
 * QuickLoginActivity. Callers use the static show methods. These check that the activity is alive
 * and replace any dialog already shown under DIALOG_TAG. They pass the feature name through
 * fragment arguments, so the name survives the fragment being recreated.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.util.ActivityUtil;

/**
 * 用于显示登录提示
 */
public class LoginAlertDialog extends DialogFragment {
    private static final Logger LOGGER = LoggerFactory.f();

    public static final String DIALOG_TAG = "login_alert_dialog";
    private static final String FEATURE_NAME_KEY = "feature_name";

    private String featureName;

    public static LoginAlertDialog newInstance() {
        return newInstanceForFeature(null);
    }

    /**
     * A null name is stored as it is and replaced with a generic default in onCreateDialog.
     */
    public static LoginAlertDialog newInstanceForFeature(String name) {
        final Bundle args = new Bundle();
        args.putString(FEATURE_NAME_KEY, name);
        LoginAlertDialog dialog = new LoginAlertDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Null until onCreateDialog has read the arguments.
     */
    public String getFeatureName() {
        return featureName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        featureName = getArguments().getString(FEATURE_NAME_KEY);
        if (featureName == null) {
            // Default phrase meaning "this feature", so the message still reads naturally.
            featureName = "该功能";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示")
                .setMessage(String.format("需登录后才可以\"%s\"", featureName));

        builder.setCancelable(true);
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                // Started through the fragment with request code 1, after the dialog has been
                // dismissed.
                startActivityForResult(intent, 1);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        return builder.create();
    }

    public static void showLoginAlert(Activity activity) {
        showLoginAlertForFeature(activity, null);
    }

    public static void showLoginAlertForFeature(Activity activity, String featureName) {
        // When ActivityUtil.isActivityAlive reports false, nothing is shown and no transaction is
        // begun.
        if (ActivityUtil.isActivityAlive(activity)) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            LoginAlertDialog old = (LoginAlertDialog) fragmentManager.findFragmentByTag(DIALOG_TAG);
            if (old != null) {
                // The old dialog is removed in the same transaction that adds the new one, so at
                // most one dialog stays on screen under this tag.
                ft.remove(old);
            }

            // show adds the fragment under DIALOG_TAG and commits the transaction built above.
            newInstanceForFeature(featureName).show(ft, DIALOG_TAG);
        }
    }
}
