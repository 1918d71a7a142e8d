/*
 * Focus listener that recolors the activity's inputText: color g5 while focused and g1 once focus
 * is lost.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.R;

class TopicDetailActivity$12 implements View.OnFocusChangeListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$12(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Always recolors inputText rather than v, so the color follows whichever view this
        // listener is registered on.
        if (hasFocus) {
            this.activity.inputText.setTextColor(this.activity.getResources().getColor(R.color.g5));
        } else {
            this.activity.inputText.setTextColor(this.activity.getResources().getColor(R.color.g1));
        }
    }
}
