/*
 * Negative button of the coin-deduction confirmation dialog; it sets unusedFlagS to 1, as the
 * insufficient-balance branch and the purchase callback also do, then dismisses.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;

class TopicDetailActivity$26$2 implements android.content.DialogInterface.OnClickListener {
   final TopicDetailActivity$26 parent;

   TopicDetailActivity$26$2(TopicDetailActivity$26 parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.parent.activity.unusedFlagS = 1;
      dialog.dismiss();
   }
}
