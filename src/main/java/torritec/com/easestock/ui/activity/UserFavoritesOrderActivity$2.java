/*
 * Negative-button handler for the delete dialog. It only dismisses the dialog through the
 * activity's package-visible alertDialog field, and the presenter is not told.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;

class UserFavoritesOrderActivity$2 implements DialogInterface.OnClickListener {
  final UserFavoritesOrderActivity activity;

  UserFavoritesOrderActivity$2(UserFavoritesOrderActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which){
    activity.alertDialog.dismiss();
  }
}
