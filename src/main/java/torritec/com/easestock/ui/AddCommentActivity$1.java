/*
 * Keeps the comment box within 250 characters. On each edit it updates the remaining-count label
 * and, once the text passes 250, it shows a toast, removes characters just before the cursor and
 * writes the trimmed text back into the box.
 */
package torritec.com.easestock.ui;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.ActivityUtil;

class AddCommentActivity$1 implements TextWatcher {
    private int selectionStart, selectionEnd;
    private CharSequence lastText;
    final AddCommentActivity activity;

    AddCommentActivity$1(AddCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        this.lastText = p0;
    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

    }

    @Override
    public void afterTextChanged(Editable p0) {
        // Example: with 240 characters the label reads 10, and with 251 it reads -1 until the trim
        // below runs.
        this.activity.mCountText.setText(String.valueOf(250 - this.lastText.length()));
        this.selectionStart = this.activity.mInputText.getSelectionStart();
        this.selectionEnd = this.activity.mInputText.getSelectionEnd();
        if (this.lastText.length() > 250) {
            ActivityUtil.showToast(this.activity.activity, "你输入的字数已经超过限制！");
            // Deletes from one before the selection start up to the selection end. Typing a 251st
            // character at the end, with the cursor at 251, deletes range 250..251, which is the
            // character just typed.
            p0.delete(this.selectionStart - 1, this.selectionEnd);
            int tempSelection = this.selectionStart;
            this.activity.mInputText.setText(p0);
            this.activity.mInputText.setSelection(tempSelection);
        }
    }
}
