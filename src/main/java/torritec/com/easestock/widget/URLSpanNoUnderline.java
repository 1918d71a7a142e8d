/*
 * Lets URLSpan set the link colour and the underline first, then turns the underline off, so the
 * order of the two calls in updateDrawState matters.
 */
package torritec.com.easestock.widget;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Link span drawn in the link colour without an underline.
 */
public class URLSpanNoUnderline extends URLSpan {

	public URLSpanNoUnderline(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
