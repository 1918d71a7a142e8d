/*
 * Adds nothing to WebView; the type names the view that the VideoEnabledWebChromeClient
 * constructor accepts.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose HTML5 videos can go full screen through a VideoEnabledWebChromeClient.
 */
public class VideoEnabledWebView extends WebView {

	public VideoEnabledWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
