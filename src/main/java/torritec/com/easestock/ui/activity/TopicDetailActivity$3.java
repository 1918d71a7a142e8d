/*
 * Touch listener that closes the comment-input state whenever a touch starts or moves on the view
 * it watches.
 */
package torritec.com.easestock.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import torritec.com.easestock.util.ActivityUtil;

class TopicDetailActivity$3 implements View.OnTouchListener {
   final TopicDetailActivity activity;

   TopicDetailActivity$3(TopicDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // On ACTION_DOWN or ACTION_MOVE, hides the keyboard, clears commentId and resets the input
      // hint.
      if(event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
         if(ActivityUtil.isKeyboardActive(this.activity)) {
            ActivityUtil.hideKeyboard(this.activity);
         }

         // Clearing commentId makes the next comment a top-level one, because
         // TopicDetailActivity$24 picks reference type 13 when commentId is blank.
         this.activity.commentId = null;
         this.activity.resetInputHint();
         this.activity.collapseAddMorePanel();
         this.activity.collapseEmojiPanel();
      }

      // Returning false leaves the event unconsumed, so the view still scrolls and handles taps as
      // usual.
      return false;
   }
}
