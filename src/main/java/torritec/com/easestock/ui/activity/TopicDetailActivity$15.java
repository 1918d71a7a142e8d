/*
 * Add-more-button listener that hides the keyboard, closes the emoji panel, sets the add-more
 * panel height to 200dp and clears input focus.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.util.ActivityUtil;

class TopicDetailActivity$15 implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$15(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.keyboardShown) {
            // Uses the opposite sign from the emoji button: keyboard height minus 200dp. A 900px
            // keyboard and a 600px panel give +300px.
            this.activity.recyclerView.scrollBy(0, this.activity.softInputHeight - ActivityUtil.dpToPx(this.activity, 200.0f));
        }
        ActivityUtil.hideKeyboard(this.activity);
        this.activity.collapseEmojiPanel();
        ViewGroup.LayoutParams params = this.activity.addMore.getLayoutParams();
        // The height is fixed at 200dp on every tap, however tall the keyboard was.
        params.height = ActivityUtil.dpToPx(this.activity.appContext, 200.0f);
        this.activity.addMore.setLayoutParams(params);
        this.activity.inputText.clearFocus();
    }
}
