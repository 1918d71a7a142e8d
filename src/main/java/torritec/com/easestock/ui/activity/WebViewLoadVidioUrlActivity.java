/*
 * Shows a web page from the intent's url extra in a WebView with JavaScript and DOM storage turned
 * on. When the screen was opened with fromAdv, the back button starts MainActivity and finishes.
 * Otherwise it falls back to normal back handling.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.base.base2.BaseActivity2;

public class WebViewLoadVidioUrlActivity  extends BaseActivity2 {

	@InjectView(R.id.info_content)
	WebView mWebView;
	@InjectView(R.id.button_back)
	ImageView buttonBack;
	@InjectView(R.id.button_title_bar_right_image)
	ImageView buttonTitleBarRightImage;
	@InjectView(R.id.button_title_bar_right_text)
	TextView buttonTitleBarRightText;

	@InjectView(R.id.id_title_bar)
	LinearLayout idTitleBar;
	@InjectView(R.id.text_title)
	TextView	textTitle;
	/**
	 * Both stay empty until onCreate copies the extras, and pageTitle is not read in this class.
	 */
	String pageTitle = "";
	String url = "";
	private boolean fromAdv;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_video_detail);
		ButterKnife.inject(this);

		Bundle data = getIntent().getExtras();
		// Without extras, nothing is configured or loaded, so the title text and the WebView stay
		// untouched.
		if  (data!=null) {
			url  =data.getString("url");
			fromAdv = data.getBoolean("fromAdv",false);
			showProgress();
		}
	}

	@OnClick(R.id.button_back)
	public void onBackClicked() {

		// With fromAdv true, MainActivity is started and this screen finishes. Otherwise the
		// default back behavior runs.
		if (fromAdv){
			startActivity(new Intent(WebViewLoadVidioUrlActivity.this, MainActivity.class));
			this.finish();
		}else{
	 		onBackPressed();
		}
	}

	private void showProgress (){
	 	textTitle.setText("链接");
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.setWebViewClient(new WebViewLoadVidioUrlActivity$1(this));
		mWebView.loadUrl(url);
	}
	@Override
	public void onPause() {
		// WebView.onPause exists only from Honeycomb on, so older versions skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebView.onPause();
		}
		super.onPause();
	}
}
