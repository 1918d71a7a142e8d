/*
 * Click listener for a photo reference: it opens the photo preview with the reference's normal and
 * original photo URLs, passing the activity's self field.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.util.CommonAPIUtils;

class TopicDetailActivity$37 implements View.OnClickListener {
   final TopicDetailActivity activity;
   final Reference reference;

   TopicDetailActivity$37(TopicDetailActivity activity, Reference reference) {
      this.activity = activity;
      this.reference = reference;
   }

   @Override
   public void onClick(View v) {
      CommonAPIUtils.openPhotoPreview(this.activity.self, this.reference.getNormalPhotoURL(), this.reference.getOriginalPhotoURL());
   }
}
