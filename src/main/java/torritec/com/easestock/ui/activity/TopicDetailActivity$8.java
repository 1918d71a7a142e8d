/*
 * Video-capable chrome client built from the activity's layouts and web view. It overrides
 * onProgressChanged with an empty body.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import torritec.com.easestock.widget.VideoEnabledWebChromeClient;
import torritec.com.easestock.widget.VideoEnabledWebView;

class TopicDetailActivity$8 extends VideoEnabledWebChromeClient
{
	final TopicDetailActivity activity;

	TopicDetailActivity$8(TopicDetailActivity activity, View nonVideoLayout,
			ViewGroup videoLayout, View loadingView,
			VideoEnabledWebView webView)
	{
		super(nonVideoLayout, videoLayout, loadingView, webView);
		this.activity = activity;
	}

	/**
	 * Empty and without a super call, so progress updates cause nothing here.
	 */
	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
	}
}
