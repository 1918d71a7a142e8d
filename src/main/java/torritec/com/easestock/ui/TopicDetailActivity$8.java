/*
 * Click handler on the bottom bar's like area. It takes the same action as the header's like area
 * and calls likeTopic.
 */
package torritec.com.easestock.ui;

import android.view.View;

class TopicDetailActivity$8 implements View.OnClickListener {
  TopicDetailActivity$8(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.likeTopic();
  }

  final TopicDetailActivity activity;
}
