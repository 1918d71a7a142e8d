/*
 * Emoji-button listener that hides the keyboard, closes the add-more panel, sets the emoji panel
 * height to 200dp and clears input focus.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.util.ActivityUtil;

class TopicDetailActivity$14 implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$14(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.keyboardShown) {
            // Only while the keyboard is up, scrolls by 200dp minus the keyboard height. For
            // example, a 600px panel and a 900px keyboard give -300px, toward the top, matching
            // the space the shorter panel gives back.
            this.activity.recyclerView.scrollBy(0, ActivityUtil.dpToPx(this.activity, 200.0f) - this.activity.softInputHeight);
        }
        ActivityUtil.hideKeyboard(this.activity);
        this.activity.collapseAddMorePanel();
        ViewGroup.LayoutParams params = this.activity.emojiGridLl.getLayoutParams();
        // The height is reset on every tap, so the panel is always 200dp whatever the keyboard
        // height was.
        params.height = ActivityUtil.dpToPx(this.activity.appContext, 200.0f);
        this.activity.emojiGridLl.setLayoutParams(params);
        this.activity.inputText.clearFocus();
    }
}
