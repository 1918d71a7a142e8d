/*
 * Swaps the page for the web view's full-screen custom view: onShowCustomView hides
 * nonVideoLayout, adds the view to fill videoLayout and shows videoLayout. onHideCustomView undoes
 * these steps and reports through the stored CustomViewCallback. videoView doubles as the
 * full-screen flag, so onHideCustomView and onBackPressed act only while it is set. An optional
 * ToggledFullscreenCallback hears true or false at each switch.
 */
package torritec.com.easestock.widget;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Plays a page's video full screen: the video view goes into videoLayout while nonVideoLayout is
 * hidden, and back leaves full screen again.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

	public interface ToggledFullscreenCallback {
		void toggledFullscreen(boolean fullscreen);
	}

	private final View nonVideoLayout;
	private final ViewGroup videoLayout;
	private final View loadingView;
	private View videoView;
	private CustomViewCallback videoViewCallback;
	private ToggledFullscreenCallback toggledFullscreenCallback;

	public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView,
			VideoEnabledWebView webView) {
		this.nonVideoLayout = nonVideoLayout;
		this.videoLayout = videoLayout;
		this.loadingView = loadingView;
	}

	public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
		this.toggledFullscreenCallback = callback;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		videoView = view;
		videoViewCallback = callback;
		// INVISIBLE keeps nonVideoLayout's size and place in the layout while the video covers it.
		nonVideoLayout.setVisibility(View.INVISIBLE);
		videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		videoLayout.setVisibility(View.VISIBLE);
		if (toggledFullscreenCallback != null) {
			toggledFullscreenCallback.toggledFullscreen(true);
		}
	}

	@Override
	public void onHideCustomView() {
		if (videoView == null) {
			return;
		}
		videoLayout.removeView(videoView);
		videoLayout.setVisibility(View.INVISIBLE);
		nonVideoLayout.setVisibility(View.VISIBLE);
		// Cleared before the callbacks run, so a second hide call returns early at the check
		// above.
		videoView = null;
		if (videoViewCallback != null) {
			videoViewCallback.onCustomViewHidden();
		}
		if (toggledFullscreenCallback != null) {
			toggledFullscreenCallback.toggledFullscreen(false);
		}
	}

	@Override
	public View getVideoLoadingProgressView() {
		// With no loading view given, WebChromeClient's default is used.
		return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
	}

	/** Leaves full screen if a video is shown; returns whether it did. */
	public boolean onBackPressed() {
		if (videoView == null) {
			return false;
		}
		onHideCustomView();
		return true;
	}
}
