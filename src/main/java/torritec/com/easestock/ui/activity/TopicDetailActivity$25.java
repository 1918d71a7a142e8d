/*
 * Click listener that opens QuickLoginActivity with request code 1, started from the topic
 * activity so the login result returns to that activity's onActivityResult.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.view.View;

class TopicDetailActivity$25 implements View.OnClickListener {
   final TopicDetailActivity activity;

   TopicDetailActivity$25(TopicDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      intent.setClass(this.activity.activity, QuickLoginActivity.class);
      this.activity.startActivityForResult(intent, 1);
   }
}
