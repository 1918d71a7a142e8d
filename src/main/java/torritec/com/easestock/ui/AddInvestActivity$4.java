/*
 * Confirm button of the result dialog: it dismisses the dialog, finishes this screen and opens
 * MyInvestListActivity with request code 1.
 */
package torritec.com.easestock.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class AddInvestActivity$4 implements View.OnClickListener {
  final AddInvestActivity investActivity;
  final AlertDialog alertDialog;

  AddInvestActivity$4(AddInvestActivity investActivity, AlertDialog alertDialog) {
    this.investActivity = investActivity;
    this.alertDialog = alertDialog;
  }

  public void onClick(View v) {
    this.alertDialog.dismiss();
    // finish() only schedules the close, so the start request below is still issued from this
    // activity.
    this.investActivity.activity.finish();

    Intent intent = new Intent();
    intent.setClass(this.investActivity.activity, MyInvestListActivity.class);

    this.investActivity.startActivityForResult(intent, 1);
  }
}
