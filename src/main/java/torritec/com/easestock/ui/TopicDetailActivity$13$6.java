/*
 * Click handler for an info reference card of type 6. Instead of a URL, it opens the info detail
 * screen with the reference's info id under "infoId". The screen is started through the activity
 * for a result with request code 1.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$13$6 implements View.OnClickListener {
  TopicDetailActivity$13$6(TopicDetailActivity$13 callback, Reference reference) {
    this.callback = callback;
    this.reference = reference;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(callback.activity.activity, InfoDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("infoId", reference.getInfoId());
    intent.putExtras(bundle);
    callback.activity.activity.startActivityForResult(intent, 1);
  }
  final TopicDetailActivity$13 callback;
  final Reference reference;
}
