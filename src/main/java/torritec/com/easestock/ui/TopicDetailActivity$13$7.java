/*
 * Click handler attached to the first image of an image reference. The card itself shows the
 * thumbnail, but this handler opens the big picture screen with the normal-size photo URL under
 * "url". The screen is started for a result with request code 1.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$13$7 implements View.OnClickListener {
  TopicDetailActivity$13$7(TopicDetailActivity$13 callback, Reference reference) {
    this.callback = callback;
    this.reference = reference;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(callback.activity.activity, BigPictureActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("url", String.valueOf(reference.getNormalPhotoURL()));
    intent.putExtras(bundle);
    callback.activity.activity.startActivityForResult(intent, 1);
  }
  final TopicDetailActivity$13 callback;
  final Reference reference;
}
