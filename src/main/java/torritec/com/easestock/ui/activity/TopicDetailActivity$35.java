/*
 * Click listener for a link reference: it opens URLDetailActivity with a title, url_type 1 and the
 * reference's URL, using request code 1 so the result returns to the topic page.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$35 implements View.OnClickListener {
   final TopicDetailActivity activity;
   final Reference reference;

   TopicDetailActivity$35(TopicDetailActivity activity, Reference reference) {
      this.activity = activity;
      this.reference = reference;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      // A blank reference title falls back to the info_tab string resource, so the bundle always
      // carries a title.
      if(!StringUtil.isBlank((CharSequence)this.reference.getTitle())) {
         bundle.putString("title", this.reference.getTitle());
      } else {
         bundle.putString("title", this.activity.getString(R.string.info_tab));
      }

      bundle.putInt("url_type", 1);
      // The URL is passed unchecked; URLDetailActivity receives whatever the reference holds.
      bundle.putString("url", this.reference.getUrl());
      intent.putExtras(bundle);
      intent.setClass(this.activity.activity, URLDetailActivity.class);
      this.activity.activity.startActivityForResult(intent, 1);
   }
}
