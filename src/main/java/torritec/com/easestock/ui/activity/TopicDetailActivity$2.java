package torritec.com.easestock.ui.activity;

import android.widget.LinearLayout;

import torritec.com.easestock.widget.KeyboardAwareLinearLayout;

class TopicDetailActivity$2 implements KeyboardAwareLinearLayout.OnInputChangeListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$2(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onKeyboardHeightChanged(boolean showing, int height) {
        // Set true on every height change and false by onKeyboardStateChanged when showing. The
        // last call decides its value.
        this.this$0.keyboardShown = true;
        this.this$0.softInputHeight = height;
        // The height is persisted in the softInputHeight preferences under heightPx, with a
        // synchronous commit.
        this.this$0.getSharedPreferences("softInputHeight", 0).edit().putInt("heightPx", height).commit();
        // Resizes and scrolls only while showing and while scrollPosition lies between the values
        // of findFirstVisibleItemPosition() and findLastVisibleItemPosition().
        if (showing && this.this$0.layoutManager.findLastVisibleItemPosition() >= this.this$0.scrollPosition && this.this$0.layoutManager.findFirstVisibleItemPosition() <= this.this$0.scrollPosition) {
            this.this$0.resizeTopContent();
            this.this$0.adjustScrollForKeyboard();
        }
    }

    @Override
    public void onKeyboardStateChanged(boolean showing) {
        if (showing) {
            this.this$0.keyboardShown = false;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
            // Fills the parent (-1 is MATCH_PARENT), top-aligned (48 is Gravity.TOP).
            lp.gravity = 48;
            this.this$0.mTopContentLl.setLayoutParams(lp);
        }
    }
}
