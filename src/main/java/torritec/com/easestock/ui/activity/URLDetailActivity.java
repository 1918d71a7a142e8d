/*
 * Shows a web page whose URL, titles and share options arrive as intent extras, with a title bar
 * that offers sharing to WeChat contacts and a chat room. onCreate reads the extras, then
 * initViews sets up the share button, the title and the WebView, which loads the URL at once. The
 * WebView client shows a progress dialog while pages load and routes links by their form: some are
 * consumed, in-app links open a detail page, and the rest load in place. A chosen chat room
 * returned through onActivityResult gets the URL and title as a JSON message.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class URLDetailActivity extends BaseActivity
{
	@InjectView(R.id.button_title_bar_right_image)
	ImageView mButtonTitleBarRightImage;

	@InjectView(R.id.text_title)
	TextView mTextTitle;
	
	@InjectView(R.id.button_title_bar_right_text)
	TextView mButtonTitleBarRightText;
	
	/**
	 * Preferred title for shares; when blank, the display title is used instead.
	 */
	String shareTitle = "";
	String title = "";
	String url = "";
	/**
	 * A value of 1 hides the share button.
	 */
	int urlType = 0;
	MyAppContext appContext42;
	ProgressHUD progressHud;
	WebView webView;
	Activity activity = this;
	
	private boolean feedbackSent;
	/**
	 * When true, back opens MainActivity instead of returning to the previous screen.
	 */
	private boolean fromAdv;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_url_detail);
		ButterKnife.inject(this);
		appContext42 = (MyAppContext) getApplicationContext();
		
		Bundle extras = getIntent().getExtras();
		// Without extras no view is set up and no page loads.
		if (extras != null)
		{
			url = extras.getString("url");
			fromAdv = extras.getBoolean("fromAdv", false);
			shareTitle = extras.getString("share_title", "");
			title = extras.getString("title", "");
			urlType = extras.getInt("url_type", 0);
			String taskId = extras.getString("taskid", "");
			String msgId = extras.getString("messageid", "");
			
			// Push feedback is sent only when both the task id and the message id are non-blank.
			if (!StringUtil.isBlank((CharSequence) taskId) && !StringUtil.isBlank((CharSequence) msgId)) {
				feedbackSent = true;
				PushManager.getInstance().sendFeedbackMessage(appContext42, taskId, msgId, 90002);
			}
			
			initViews();
			mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);
		}
	}
	
	@OnClick(R.id.button_back)
	public void onBackClicked()
	{
		if (fromAdv)
		{
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
		else
		{
			onBackPressed();	
		}
	}

	private void initViews()
	{
		ShareUtil.registerWeChatHandlers(this, appContext42);
		// Runs before the title is shortened, so visibility depends on the full title, while a
		// later click shares the shortened one.
		setupShareButton();
		
		progressHud = ProgressHUD.create(this, null, true, null);
		if (!StringUtil.isBlank((CharSequence) title)) 
		{
			// A 15-character title becomes its first 12 characters plus "..", 14 characters in
			// all.
			if (title.length() > 12)
			{
				title = title.substring(0, 12) + "..";
			}	
			mTextTitle.setText(title);
		}
		else 
		{
			// A blank title shows a fixed default label.
			mTextTitle.setText("链接");
		}
		setupWebView();
	}
	
	private void setupShareButton() 
	{
		// Visible only when there is a title and urlType is not 1.
		if (!StringUtil.isBlank((CharSequence) title) && urlType != 1) {
			
			mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
			
		} else {
			
			mButtonTitleBarRightImage.setVisibility(View.GONE);
		}
		
		mButtonTitleBarRightImage.setOnClickListener( v-> {
			
			if (!StringUtil.isBlank((CharSequence) shareTitle))
			{			
				ShareUtil.shareToFriendsAndCircle(URLDetailActivity.this, shareTitle, shareTitle, url, appContext42.shouldUseAppNotifications(), null);
			}
			else
			{
				ShareUtil.shareToFriendsAndCircle(URLDetailActivity.this, title, title, url, appContext42.shouldUseAppNotifications(), null);
			}
		});
	}
	
	private void setupWebView()
	{
		webView = (WebView) findViewById(R.id.info_content);

		// Below KitKat, images wait until onPageFinished turns automatic loading on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			webView.getSettings().setLoadsImagesAutomatically(true);
		}
		else
		{
			webView.getSettings().setLoadsImagesAutomatically(false);
		}

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUserAgentString(
				MyAppContext.instance.getUserAgent());
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setFocusable(false);
		InfoDetailJSInterface idjsi = new InfoDetailJSInterface();
		// Page script can call loadContent through the name drawContentJava, and the direct call
		// that follows starts the first load.
		webView.addJavascriptInterface(idjsi, "drawContentJava");
		idjsi.loadContent();
	}
	
	private final class InfoDetailJSInterface
	{
		@JavascriptInterface
		public void loadContent()
		{
			// Page script calls this on a background thread, and loadUrl touches the WebView, so
			// it is run on the UI thread (at once when already there, as from setupWebView).
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadUrl();
				}
			});
		}
	}

	private void loadUrl()
	{
		// A blank URL leaves the WebView without clients and with nothing loaded.
		if (!StringUtil.isBlank((CharSequence) url))
		{
			webView.setWebChromeClient(new WebChromeClient() {});
			webView.setWebViewClient(new WebViewClient()
			{
				@Override
				public void onPageStarted(android.webkit.WebView view,
						String url,
						android.graphics.Bitmap favicon)
				{
					super.onPageStarted(view, url, favicon);
					// The dialog is shown and dismissed only while the activity is not finishing.
					if (URLDetailActivity.this != null && !URLDetailActivity.this.isFinishing())
					{
						progressHud.show();
					}
				};

				@Override
				public void onPageFinished(android.webkit.WebView view,
						String url)
				{
					super.onPageFinished(view, url);
					// Turns on the image loading held back below KitKat once the page has
					// finished.
					if (!webView.getSettings().getLoadsImagesAutomatically())
					{
						webView.getSettings().setLoadsImagesAutomatically(true);
					}
					if (URLDetailActivity.this != null&& !URLDetailActivity.this.isFinishing())
					{
						progressHud.dismiss();
					}
				};

				@Override
				public boolean shouldOverrideUrlLoading(
						android.webkit.WebView view,
						java.lang.String url)
				{
					// Returning true keeps the WebView from loading the URL itself.
					boolean shouldOverride = true;

					// A URL containing "tel:" skips every branch and is consumed with nothing
					// opened.
					if (url.indexOf("tel:") < 0)
					{
						int expandIdx = url.toLowerCase().indexOf(
								"pageevent://expand");
						int collapseIdx = url.toLowerCase().indexOf(
								"pageevent://collapse");
						// Expand and collapse events are matched case-insensitively and consumed.
						if (expandIdx >= 0 || collapseIdx >= 0)
						{
							shouldOverride = true;
						}
						else
						{
							// In-app link of the form pw://s?v=<value>&t=<type>
							int prefixIdx = url.indexOf("pw://s?v=");
							if (prefixIdx >= 0)
							{
								shouldOverride = true;
								int dotIdx = url.indexOf("&t=");
								String vstr = url.substring(prefixIdx + 9,
										dotIdx);
								int theType = Integer.valueOf(url.substring(
										dotIdx + 3,
										dotIdx + 4));
								CommonAPIUtils.openDetailPage(
										URLDetailActivity.this.activity,
										url,
										prefixIdx,
										theType,
										vstr);
							}
							else
							{
								// Any other link is loaded into this same WebView.
								shouldOverride = false;
								URLDetailActivity.this.webView.loadUrl(url);
							}
						}
					}
					return shouldOverride;
				}
			});
			webView.loadUrl(url);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// webView stays null when the intent carried no extras, hence the check here and in
		// onPause.
		if (webView != null) {
			webView.onResume();
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}

	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityUtil.clearConfigCallback();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Only result code 14 is handled; its extras name the chosen chat room, its owner flag and
		// combination id.
		if (resultCode == 14)
		{
			Bundle extras = intent.getExtras();
			if (extras != null)
			{
				int chooseGroupOwner = extras.getInt("chooseGroupOwner");
				String chatroomName = extras.getString("chatroomName");
				String combinationId = extras.getString("combinationId");
				String chatRoomId = extras.getString("chatRoomId");
				try {
					// The message is JSON such as {"url": "...", "title": "..."}, with shareTitle
					// preferred over title as for the share button.
					Map<String, String> mp = new HashMap<String, String>();
					mp.put("url", this.url);
					if (!StringUtil.isBlank((CharSequence) shareTitle))
					{
						mp.put("title", shareTitle);
					}
					else
					{
						mp.put("title", title);
					}
			
					ShareUtil.sendChatroomShare(combinationId, chatroomName, JSON.toJSONString(mp), chatRoomId, chooseGroupOwner, 4, appContext42, this);
				} catch (Exception e) { }
			}
		}
	}
}
