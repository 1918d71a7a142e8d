/*
 * Avatar click handler. It opens the expert's detail screen only for expert-presented topics; when
 * the support member id is positive, the tap does nothing.
 */
package torritec.com.easestock.ui;

import android.view.View;

class TopicDetailActivity$6 implements View.OnClickListener {
  TopicDetailActivity$6(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.supportMemberId <= 0)
      activity.openExpertDetail();
  }

  final TopicDetailActivity activity;
}
