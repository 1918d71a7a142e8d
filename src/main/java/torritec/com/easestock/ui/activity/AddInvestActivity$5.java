/*
 * Click handler for the result dialog's close icon. It dismisses the dialog and finishes the add
 * screen without opening another one.
 */
package torritec.com.easestock.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class AddInvestActivity$5 implements View.OnClickListener {
	final AddInvestActivity activity;
	final AlertDialog dialog;

	AddInvestActivity$5(AddInvestActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.activity.finish();
	}
}
