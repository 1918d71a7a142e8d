/*
 * Dialog button listener that only dismisses the dialog it belongs to, with no other effect on the
 * activity.
 */
package torritec.com.easestock.ui.activity;

import android.content.DialogInterface;

class TopicDetailActivity$29 implements android.content.DialogInterface.OnClickListener {
   final TopicDetailActivity activity;

   TopicDetailActivity$29(TopicDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
