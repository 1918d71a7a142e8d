/*
 * Click listener for a combination reference: it opens CombinationDetailActivity and passes the
 * reference's combination id, converted to a string, under the combinationId key.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$33 implements View.OnClickListener {
   final TopicDetailActivity activity;
   final Reference reference;

   TopicDetailActivity$33(TopicDetailActivity activity, Reference reference) {
      this.activity = activity;
      this.reference = reference;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      intent.setClass(this.activity.activity, CombinationDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("combinationId", String.valueOf(this.reference.getCombinationId()));
      intent.putExtras(bundle);
      // Started with request code 1 from the activity field, so the result returns to the topic
      // page.
      this.activity.activity.startActivityForResult(intent, 1);
   }
}
