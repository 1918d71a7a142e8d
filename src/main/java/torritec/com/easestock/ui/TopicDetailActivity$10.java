/*
 * Click handler for the bottom comment bar. Guests get a login prompt. Logged-in users open the
 * comment editor for this topic, which is started for a result so the activity's onActivityResult
 * sees what the editor returns.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.LoginAlertDialog;

class TopicDetailActivity$10 implements View.OnClickListener {
  TopicDetailActivity$10(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!activity.appContext.isLoggedIn()) {
      LoginAlertDialog.show(activity.activity, activity.getString(R.string.add_comment));
    }
    else {
      Intent intent = new Intent();
      intent.setClass(activity.activity, AddCommentActivity.class);
      Bundle bundle = new Bundle();
      // The editor reads the topic under the "topicId" key.
      bundle.putString("topicId", activity.topicId);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 1);
    }
  }

  final TopicDetailActivity activity;
}
