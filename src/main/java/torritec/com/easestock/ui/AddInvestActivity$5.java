/*
 * Close icon of the result dialog: it dismisses the dialog and finishes the screen without opening
 * another one.
 */
package torritec.com.easestock.ui;

import android.app.AlertDialog;
import android.view.View;

class AddInvestActivity$5 implements View.OnClickListener {
  final AddInvestActivity investActivity;
  final AlertDialog alertDialog;

  AddInvestActivity$5(AddInvestActivity investActivity, AlertDialog alertDialog) {
    this.investActivity = investActivity;
    this.alertDialog = alertDialog;
  }

  public void onClick(View v) {
    this.alertDialog.dismiss();
    this.investActivity.activity.finish();
  }
}
