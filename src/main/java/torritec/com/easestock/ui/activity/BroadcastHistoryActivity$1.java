/*
 * Click listener for the back layout, set in onCreate; a click runs the activity's onBackPressed
 * and leaves the history screen.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class BroadcastHistoryActivity$1 implements View.OnClickListener {
  final BroadcastHistoryActivity activity;
  BroadcastHistoryActivity$1(BroadcastHistoryActivity aActivity) {
    activity = aActivity;
  }

  @Override public void onClick(
    View view) {
    activity.onBackPressed();
  }
}
