package torritec.com.easestock.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class TopicDetailActivity$13 implements View.OnTouchListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$13(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.collapseEmojiPanel();
        this.activity.collapseAddMorePanel();
        // Returning false leaves the touch unconsumed, so the view still handles it after
        // collapsing both panels.
        return false;
    }
}
