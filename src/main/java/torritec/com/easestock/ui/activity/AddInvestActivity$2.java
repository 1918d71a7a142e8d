/*
 * TextWatcher on the title field. It shows how many of 20 characters remain and cuts the title
 * back to 20 when it grows past that.
 */
package torritec.com.easestock.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.ActivityUtil;

class AddInvestActivity$2 implements TextWatcher {
	private CharSequence previousText;
	private int lastLength;
	final AddInvestActivity activity;

	AddInvestActivity$2(AddInvestActivity activity) {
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
		// Example: at 23 characters, remain is -3, so the counter shows 0 and the title is cut to
		// 20 characters. The resulting setText re-enters this watcher at 20, which is not over the
		// limit.
		int remain = 20 - previousText.length();
		activity.mCountTextTitle.setText(String.valueOf(remain < 0 ? 0 : remain));
		if (previousText.length() > 20) {
			// lastLength suppresses a repeat toast while the overflow length stays the same.
			if (previousText.length() != lastLength)
				ActivityUtil.showToastText(activity.activity,
						"你输入的字数已经超过限制！");
			lastLength = previousText.length();
			activity.mInputTextTitle.setText(s.toString().substring(0, 20));
			// The cursor moves to the end of the cut title.
			activity.mInputTextTitle.setSelection(20);
		}
	}
}
