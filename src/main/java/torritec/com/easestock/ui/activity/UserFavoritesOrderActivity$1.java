/*
 * Positive-button handler for the delete dialog. It tells the presenter to go ahead by calling
 * confirmDelete through the activity's package-visible presenter field.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;

class UserFavoritesOrderActivity$1 implements DialogInterface.OnClickListener {
  final UserFavoritesOrderActivity activity;

  UserFavoritesOrderActivity$1(UserFavoritesOrderActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which){
    activity.presenter.confirmDelete();
  }
}
