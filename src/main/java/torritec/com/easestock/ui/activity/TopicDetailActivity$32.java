/*
 * Click listener for a theme reference: it opens ThemeDetailActivity and passes the reference's
 * theme id, converted to a string, under the themeId key.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$32 implements View.OnClickListener {
   final TopicDetailActivity activity;
   final Reference reference;

   TopicDetailActivity$32(TopicDetailActivity activity, Reference reference) {
      this.activity = activity;
      this.reference = reference;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      intent.setClass(this.activity.activity, ThemeDetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("themeId", String.valueOf(this.reference.getThemeId()));
      intent.putExtras(bundle);
      // Started with request code 1 from the activity field, so the result returns to the topic
      // page.
      this.activity.activity.startActivityForResult(intent, 1);
   }
}
