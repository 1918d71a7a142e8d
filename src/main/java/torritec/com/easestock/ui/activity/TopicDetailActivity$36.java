/*
 * Click listener for an info reference: it opens InfoDetailActivity with request code 1 and passes
 * the reference's info id under the infoId key.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$36 implements View.OnClickListener {
   final TopicDetailActivity activity;
   final Reference reference;

   TopicDetailActivity$36(TopicDetailActivity activity, Reference reference) {
      this.activity = activity;
      this.reference = reference;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      intent.setClass(this.activity.activity, InfoDetailActivity.class);
      Bundle bundle = new Bundle();
      // Unlike the other reference listeners, the id is already a string and is passed without
      // conversion.
      bundle.putString("infoId", this.reference.getInfoId());
      intent.putExtras(bundle);
      this.activity.activity.startActivityForResult(intent, 1);
   }
}
