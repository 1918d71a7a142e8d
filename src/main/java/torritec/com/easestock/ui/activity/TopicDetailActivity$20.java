/*
 * TextWatcher on inputText that copies its content into the activity's inputContent on every
 * change and cuts the text back to 250 characters when it grows past that.
 */
package torritec.com.easestock.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.util.ActivityUtil;

class TopicDetailActivity$20 implements TextWatcher {
    /**
     * Holds the sequence from beforeTextChanged. For an EditText this is the editor's Editable, so
     * by afterTextChanged it shows the new length.
     */
    private CharSequence wbcontent;
    /**
     * Length at the last cut, so a repeat overflow to the same length shows no second toast.
     */
    private int lastLength;
    final TopicDetailActivity activity;

    TopicDetailActivity$20(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.wbcontent = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.inputContent = this.activity.inputText.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cut the input back to 250 characters; the toast is shown only when the length changed
        if (this.wbcontent.length() > 250) {
            if (this.wbcontent.length() != this.lastLength) {
                // Toast says the input has exceeded the character limit.
                ActivityUtil.showToastTopText((Context) MyAppContext.instance, "你输入的字数已经超过限制！");
            }
            this.lastLength = this.wbcontent.length();
            // setText calls this watcher again, but the text is now 250 characters, so the nested
            // call does not cut again. For example, pasting to 260 characters shows the toast once
            // and leaves the first 250.
            this.activity.inputText.setText(s.toString().substring(0, 250));
            // Puts the cursor at the end of the cut text.
            this.activity.inputText.setSelection(250);
        }
    }
}
