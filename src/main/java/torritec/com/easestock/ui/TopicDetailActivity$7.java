/*
 * Click handler on the header's like area. It sends the like request through the activity's
 * likeTopic.
 */
package torritec.com.easestock.ui;

import android.view.View;

class TopicDetailActivity$7 implements View.OnClickListener {
  TopicDetailActivity$7(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.likeTopic();
  }

  final TopicDetailActivity activity;
}
