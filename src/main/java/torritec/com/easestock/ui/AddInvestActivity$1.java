/*
 * Watches the content editor: it keeps the remaining-character counter at 500 minus the text
 * length and trims input that goes past 500 characters.
 */
package torritec.com.easestock.ui;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.ActivityUtil;

class AddInvestActivity$1 implements TextWatcher {
  private CharSequence text;
  private int selectionStart;
  private int selectionEnd;
  final AddInvestActivity investActivity;

  AddInvestActivity$1(AddInvestActivity investActivity)
  {
    this.investActivity = investActivity;
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    // Keeps the sequence passed in so afterTextChanged can read its length and compare it with the
    // limit.
    this.text = s;
  }

  public void afterTextChanged(Editable s)
  {
    // The counter is 500 minus the length, e.g. 498 characters shows 2.
    this.investActivity.mCountText.setText(String.valueOf(500 - this.text.length()));
    this.selectionStart = this.investActivity.mInputText.getSelectionStart();
    this.selectionEnd = this.investActivity.mInputText.getSelectionEnd();
    // over the limit: drop the last typed character and restore the cursor
    if (this.text.length() > 500) {
      ActivityUtil.showToast(this.investActivity.activity, "你输入的字数已经超过限制！");
      // Deletes from one before the saved selection start up to the selection end. Setting the
      // text moves the cursor, so it is restored from tempSelection. setText also fires this
      // watcher again, which recomputes the counter for the shortened text.
      s.delete(this.selectionStart - 1, this.selectionEnd);
      int tempSelection = this.selectionStart;
      this.investActivity.mInputText.setText(s);
      this.investActivity.mInputText.setSelection(tempSelection);
    }
  }
}
