/*
 * Keyboard listener on the activity's KeyboardAwareLinearLayout. On each height report it records
 * the soft keyboard height on the activity and in SharedPreferences. When the row saved in
 * scrollPosition is on screen, it resizes the top content and adjusts scrolling. When the state
 * changes to showing, it gives mTopContentLl new full-size, top-aligned layout params.
 */
package torritec.com.easestock.ui.activity;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import torritec.com.easestock.widget.KeyboardAwareLinearLayout;

class TopicDetailActivity$2 implements KeyboardAwareLinearLayout.OnInputChangeListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$2(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHeightChanged(boolean showing, int height) {
        this.activity.keyboardShown = true;
        // The activity later uses this height, as in the emoji and add-more buttons' scroll offset
        // of 200dp minus softInputHeight.
        this.activity.softInputHeight = height;
        // commit() writes synchronously. The height is stored under key heightPx in the
        // "softInputHeight" preferences file, so it outlives this activity.
        this.activity.getSharedPreferences("softInputHeight", Context.MODE_PRIVATE).edit().putInt("heightPx", height).commit();
        // Resizes and scrolls only while showing and while scrollPosition lies between the values
        // of findFirstVisibleItemPosition() and findLastVisibleItemPosition().
        if (showing && this.activity.layoutManager.findLastVisibleItemPosition() >= this.activity.scrollPosition && this.activity.layoutManager.findFirstVisibleItemPosition() <= this.activity.scrollPosition) {
            // resizeTopContent runs before adjustScrollForKeyboard, so the scroll adjustment sees
            // the resized layout.
            this.activity.resizeTopContent();
            this.activity.adjustScrollForKeyboard();
        }
    }

    @Override
    public void onKeyboardStateChanged(boolean showing) {
        if (showing) {
            this.activity.keyboardShown = false;
            // Replaces whatever params mTopContentLl had with MATCH_PARENT in both directions.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.TOP;
            this.activity.mTopContentLl.setLayoutParams(lp);
        }
    }
}
