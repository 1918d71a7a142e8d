/*
 * Text watcher that caps the notice input at 250 characters and keeps the remaining-count label
 * current. beforeTextChanged stores the text, and afterTextChanged reads its length, updates the
 * count and cuts off anything past the limit.
 */
package torritec.com.easestock.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.ActivityUtil;

class AddChatNoticeActivity$1 implements TextWatcher {
    final AddChatNoticeActivity noticeActivity;
    private CharSequence lastText;
    private int lastLength;// 记录上一次超出限制时编辑框里的字符串的长度

    AddChatNoticeActivity$1(AddChatNoticeActivity noticeActivity) {
        this.noticeActivity = noticeActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int maxLength = 250;
        // For example, 240 characters shows 10, and 260 gives -10, which is clamped to 0.
        int num = maxLength - lastText.length();
        if (num < 0) {
            num = 0;
        }
        noticeActivity.mCountText.setText(String.valueOf(num));
        if (lastText.length() > maxLength) {
            // lastLength suppresses a repeat warning when the over-limit length matches the
            // previous one.
            if (lastText.length() != lastLength) {
                ActivityUtil.showToastTopText(noticeActivity.activity, "\u4F60\u8F93\u5165\u7684\u5B57\u6570\u5DF2\u7ECF\u8D85\u8FC7\u9650\u5236\uFF01");
            }
            lastLength = lastText.length();
            // Setting the text runs this watcher again with 250 characters, which only refreshes
            // the count.
            noticeActivity.mInputText.setText(s.toString().substring(0, maxLength));
            // Puts the cursor at the end of the truncated text.
            noticeActivity.mInputText.setSelection(maxLength);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
