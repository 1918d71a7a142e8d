/*
 * Keeps the announcement text within 250 characters. After each edit it updates the
 * remaining-count label, and when the limit is exceeded it shows a tip and trims the input around
 * the cursor.
 */
package torritec.com.easestock.ui;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.ActivityUtil;

class AddChatNoticeActivity$1 implements TextWatcher {

    final AddChatNoticeActivity noticeActivity;
  private int selectionEnd;
    private int selectionStart;
    private CharSequence previousText;

    AddChatNoticeActivity$1(AddChatNoticeActivity activity)
    {
        noticeActivity = activity;
    }

@Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length of this captured text drives both the counter and the limit check in
                // afterTextChanged.
                previousText = s;
                }

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

@Override
public void afterTextChanged(Editable s) {

        noticeActivity.mCountText.setText(String.valueOf(250 - previousText.length()));
        selectionStart = noticeActivity.mInputText.getSelectionStart();
        selectionEnd = noticeActivity.mInputText.getSelectionEnd();
        // Over 250, the excess characters just before the cursor are removed and the cursor is put
        // where the removed text began. setText runs this watcher again with the shorter text.
        if (previousText.length() > 250) {
        ActivityUtil.showTipText(noticeActivity.activity,"\u4F60\u8F93\u5165\u7684\u5B57\u6570\u5DF2\u7ECF\u8D85\u8FC7\u9650\u5236\uFF01");
        // With 253 characters and the cursor at 10, the excess is 3, so the range 7 to 10 is
        // deleted; the max keeps the start from going below 0.
        int tempSelection = Math.max(0, selectionStart - (previousText.length() - 250));
        s.delete(tempSelection, selectionEnd);
        noticeActivity.mInputText.setText(s);
        noticeActivity.mInputText.setSelection(tempSelection);
        }
        }
}
