/*
 * Click listener that sends every click to the activity's voteTopic(), whichever view was clicked.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class TopicDetailActivity$11 implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$11(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.voteTopic();
    }
}
