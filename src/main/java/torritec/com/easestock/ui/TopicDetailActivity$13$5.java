/*
 * Click handler for an info reference card of type 4. It opens the reference's URL in the URL
 * detail screen. Unlike the plain link handling in the web view client, it also passes the info
 * tab string as the title and url_type 1, and it starts the screen for a result with request code
 * 1.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$13$5 implements View.OnClickListener {
  TopicDetailActivity$13$5(TopicDetailActivity$13 callback, Reference reference) {
    this.callback = callback;
    this.reference = reference;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(callback.activity.activity, URLDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("title", callback.activity.getString(R.string.info_tab));
    bundle.putInt("url_type", 1);
    bundle.putString("url", reference.getUrl());
    intent.putExtras(bundle);
    callback.activity.activity.startActivityForResult(intent, 1);
  }
  final TopicDetailActivity$13 callback;
  final Reference reference;
}
