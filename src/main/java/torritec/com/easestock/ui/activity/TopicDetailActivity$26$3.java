/*
 * Positive button of the insufficient-balance dialog built in TopicDetailActivity$26; it dismisses
 * the dialog and opens MyScoreActivity with request code 1, started from the topic activity so any
 * result returns there.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class TopicDetailActivity$26$3 implements android.content.DialogInterface.OnClickListener {
   final TopicDetailActivity$26 parent;

   TopicDetailActivity$26$3(TopicDetailActivity$26 parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      Intent intent = new Intent(this.parent.activity.activity, MyScoreActivity.class);
      this.parent.activity.startActivityForResult(intent, 1);
   }
}
