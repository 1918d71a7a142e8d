/*
 * Click handler for a theme reference card, created by the topic-detail callback together with the
 * reference the card shows. It opens the theme detail screen, passing the reference's theme id as
 * a string under "themeId", and starts it for a result with request code 1.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;

class TopicDetailActivity$13$2 implements View.OnClickListener {
  TopicDetailActivity$13$2(TopicDetailActivity$13 callback, Reference reference) {
    this.callback = callback;
    this.reference = reference;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(callback.activity.activity, ThemeDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("themeId", String.valueOf(reference.getThemeId()));
    intent.putExtras(bundle);
    callback.activity.activity.startActivityForResult(intent, 1);
  }
  final TopicDetailActivity$13 callback;
  final Reference reference;
}
