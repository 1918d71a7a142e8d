/*
 * Item-click listener for a paged grid of strings: the tapped string is looked up in the shared
 * list, stored on the activity as both savedText and inputContent, and sent at once as a comment
 * through sendComment(true).
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$24 implements AdapterView.OnItemClickListener {
   final TopicDetailActivity activity;
   final List items;

   TopicDetailActivity$24(TopicDetailActivity activity, List items) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // the parent's tag holds its page index; each page shows eight items
      this.activity.savedText = (String)this.items.get((((Integer)parent.getTag()).intValue() * 8) + position);
      // Example: page tag 2 and position 3 pick index 2 * 8 + 3 = 19. A blank string sends
      // nothing; otherwise a non-blank commentId sets referenceType 15, and a blank one sets 13.
      if(!StringUtil.isBlank((CharSequence)this.activity.savedText)) {
         if(!StringUtil.isBlank((CharSequence)this.activity.commentId)) {
            this.activity.referenceType = 15;
         } else {
            this.activity.referenceType = 13;
         }

         this.activity.inputContent = this.activity.savedText;
         this.activity.sendComment(true);
      }

   }
}
