/*
 * A fragment-hosted alert with a fixed title and a single acknowledge button. configure stores the
 * message and listener in plain fields. showAlert then removes any fragment already registered
 * under TAG and shows a fresh one in the same transaction. Tapping the button dismisses the dialog
 * and then forwards the click.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;

import torritec.com.easestock.util.ActivityUtil;

public class AlertDialog extends DialogFragment{
    /**
     * Held only in fields and not in the arguments Bundle, so they must be set through configure
     * before the dialog is shown.
     */
    private String message;
    private DialogInterface.OnClickListener clickListener;

    public void configure(String message, DialogInterface.OnClickListener listener) {
        this.message = message;
        this.clickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("提示")
                .setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleButtonClick(dialog, which);
            }
        });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    private void handleButtonClick(DialogInterface dialog, int which){
        // The caller's listener runs after dismiss and receives
        // which=DialogInterface.BUTTON_POSITIVE.
        dismiss();
        if (clickListener != null){
            clickListener.onClick(dialog, which);
        }
    }

    public static final String TAG="alert_dialog";
    public static void showAlert(Activity activity, String message, DialogInterface.OnClickListener listener){
        // When ActivityUtil.isActivityAlive reports false, nothing is shown and the listener is
        // never called.
        if (ActivityUtil.isActivityAlive(activity)){
            FragmentManager fm = activity.getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            AlertDialog prev = (AlertDialog) fm.findFragmentByTag(TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            AlertDialog dialog = new AlertDialog();
            dialog.configure(message, listener);
            dialog.show(ft, TAG);
        }
    }
}
