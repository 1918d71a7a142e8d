/*
 * TextWatcher on the content field. It shows how many of 500 characters remain and cuts the text
 * back to 500 when it grows past that.
 */
package torritec.com.easestock.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.ActivityUtil;

class AddInvestActivity$1 implements TextWatcher {
	private CharSequence previousText;
	private int lastLength;
	final AddInvestActivity activity;

	AddInvestActivity$1(AddInvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: at 503 characters, remain is -3, so the counter shows 0 and the text is cut to
		// its first 500 characters. The setText call re-enters this watcher at exactly 500, which
		// ends the cycle.
		int remain = 500 - previousText.length();
		activity.mCountText.setText(String.valueOf(remain < 0 ? 0 : remain));
		if (previousText.length() > 500) {
			// The toast appears only when the over-limit length differs from the last over-limit
			// length, so pasting the same overflow twice warns once.
			if (previousText.length() != lastLength)
				ActivityUtil.showToastText(activity.activity,
						"你输入的字数已经超过限制！");
			lastLength = previousText.length();
			activity.mInputText.setText(s.toString().substring(0, 500));
			// The cursor goes to the end of the cut text, not to the start.
			activity.mInputText.setSelection(500);
		}
	}
}
