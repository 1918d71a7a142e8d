package torritec.com.easestock.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class TopicDetailActivity$13 implements View.OnTouchListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$13(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.this$0.showProgress();
        this.this$0.findViews();
        // Returning false leaves the touch unconsumed, so the view still handles it after
        // showProgress and findViews.
        return false;
    }
}
