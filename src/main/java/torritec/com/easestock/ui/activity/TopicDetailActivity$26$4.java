/*
 * Negative button of the insufficient-balance dialog; it only dismisses the dialog and leaves
 * unusedFlagS as the balance check already set it.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;

class TopicDetailActivity$26$4 implements android.content.DialogInterface.OnClickListener {
   final TopicDetailActivity$26 parent;

   TopicDetailActivity$26$4(TopicDetailActivity$26 parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
