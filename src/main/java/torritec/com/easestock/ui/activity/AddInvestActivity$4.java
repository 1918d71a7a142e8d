/*
 * Click handler for the result dialog's check view. It dismisses the dialog, finishes the add
 * screen and opens MyInvestListActivity with request code 1.
 */
package torritec.com.easestock.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class AddInvestActivity$4 implements View.OnClickListener {
	final AddInvestActivity activity;
	final AlertDialog dialog;

	AddInvestActivity$4(AddInvestActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.activity.finish();
		Intent intent = new Intent();
		intent.setClass(activity.activity, MyInvestListActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
