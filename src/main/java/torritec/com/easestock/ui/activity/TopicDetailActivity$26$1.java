/*
 * Positive button of the coin-deduction confirmation dialog built in TopicDetailActivity$26; it
 * dismisses the dialog first and then starts the purchase through buyTopic.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;

class TopicDetailActivity$26$1 implements android.content.DialogInterface.OnClickListener {
   final TopicDetailActivity$26 parent;

   TopicDetailActivity$26$1(TopicDetailActivity$26 parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.parent.activity.buyTopic();
   }
}
