/*
 * Click handler for the header's comment area. Guests get a login prompt. Logged-in users open the
 * comment editor for this topic, passed under "topicId", which is started for a result so
 * onActivityResult sees what the editor returns.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.LoginAlertDialog;

class TopicDetailActivity$9 implements View.OnClickListener {
  TopicDetailActivity$9(TopicDetailActivity activity) {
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
      bundle.putString("topicId", activity.topicId);
      intent.putExtras(bundle);
      activity.startActivityForResult(intent, 1);
    }
  }

  final TopicDetailActivity activity;
}
