/*
 * Chrome client for the topic body web view. It passes the normal layout, the video layout, no
 * loading view and the web view itself to the base client, which reports full-screen changes
 * through the callback set in initViews. Progress updates are ignored.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import torritec.com.easestock.widget.VideoEnabledWebChromeClient;
import torritec.com.easestock.widget.VideoEnabledWebView;

class TopicDetailActivity$4 extends VideoEnabledWebChromeClient
        {
            TopicDetailActivity$4(TopicDetailActivity activity, View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
                super(nonVideoLayout, videoLayout, loadingView, webView);
                this.activity = activity;
            }

            @Override
            public void onProgressChanged(WebView view, int progress)
            {
            }
			final TopicDetailActivity activity;
        }
