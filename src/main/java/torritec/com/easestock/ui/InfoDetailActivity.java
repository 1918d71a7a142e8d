/*
 * Shows one news item. onCreate reads the item id and optional highlight values from the intent
 * extras, builds the views, and at once POSTs for the item's detail. The success callback fills in
 * the title, source and time, and lays out up to nine related stocks in three rows. It then either
 * renders the body in a WebView through a local HTML page or offers only a link to the source.
 * Body links, the source link and PDF URLs lead to other screens or to a download that opens the
 * file, and the share button is bound after the first successful load.
 */
package torritec.com.easestock.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.InfoDetailAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoDetailVO;
import torritec.com.easestock.VO.RelatedStockListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.DownloadNotificationControl;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class InfoDetailActivity extends BaseActivity {
	private static final Logger logger = LoggerFactory.f();

	ProgressHUD progressHud;

	MyAppContext appContext;

	LinearLayout relatedStockLayout;

	View border;

	TextView infoTitle;

	@InjectView(R.id.button_title_bar_right_image)
	ImageView mButtonTitleBarRightImage;
	@InjectView(R.id.button_title_bar_right_text)
	TextView mButtonTitleBarRightText;

	TextView infoSource;

	TextView infoTime;

	WebView contentWebView;

	TableRow row1;

	TableRow row2;

	TableRow row3;

	/**
	 * Parsed response of the last successful load; stays null until then, and the share,
	 * source-link and PDF paths read it.
	 */
	InfoDetailVO infoDetail;

	@InjectView(R.id.go_to_source)
	TextView mGoToSource;

	@InjectView(R.id.text_margin)
	TextView mTextMargin;

	@InjectView(R.id.text_title)
	TextView mTextTitle;

	/**
	 * Sent as the infoId request parameter and reused as the payload when sharing to a chat room.
	 */
	private String infoId = "";// 用于获取资讯详情

	String stockName = "";// 用于高亮关联股票中的指定股票，选填

	/**
	 * When non-empty, replaces the response's site name in infoSource.
	 */
	String companyShortName = "";// 用于展示在来源处的名称，选填

	/**
	 * Overwritten by the response's share URL in setupShareButton; the share listener reads this
	 * field at click time.
	 */
	String shareUrl = "http://www.app.example";

	/**
	 * True when the response has a source URL but its content is empty or at most 10 characters,
	 * so only the source link is offered.
	 */
	boolean goToSourceOnly = false;

	@OnClick(R.id.button_back)
	public void onBackClick() {
		this.onBackPressed();
	}

	/**
	 * Set once setupShareButton has bound the listener, so later successful loads do not rebind
	 * it.
	 */
	boolean shareReady = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_detail);
		ButterKnife.inject(this);
		appContext = (MyAppContext) getApplicationContext();
		Bundle bundle = getIntent().getExtras();// 获取intent里面的bundle对象
		// With no extras nothing below runs, so the views are never set up and no request is made.
		if (null != bundle) {
			infoId = bundle.getString("infoId");
			if (!StringUtil.isEmpty((CharSequence) bundle.getString("companyShortName"))) {
				companyShortName = bundle.getString("companyShortName");
			}
			if (!StringUtil.isEmpty((CharSequence) bundle.getString("stockName"))) {
				stockName = bundle.getString("stockName");
			}

			// 接收推送信息中的参数
			String taskid = bundle.getString("taskid", "");
			String messageid = bundle.getString("messageid", "");
			// Both push ids must be non-empty to count as opened from a push. fromPush then adds
			// src=push to the detail request.
			if (!StringUtil.isEmpty((CharSequence) taskid) && !StringUtil.isEmpty((CharSequence) messageid)) {
				fromPush = true;
				PushManager.getInstance().sendFeedbackMessage(appContext, taskid, messageid, 90002);
			}

			mTextTitle.setText(getString(R.string.bottom_tab_info));
			mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);
			// initViews ends in setupWebView, which starts the detail request, so the fields above
			// must be filled before this call.
			initViews();

			initPlaceholder();
		}
	}

	// 设置右上角的按钮并绑定数据
	final void setupShareButton() {
		// Does nothing until a detail has loaded. The button shows only when both title and brief
		// are non-empty, and the brief falls back to the title.
		if (infoDetail != null) {
			final String title = infoDetail.getTitle();
			final String contentBrief = StringUtil.isEmpty((CharSequence) infoDetail.getContentBrief()) ? title
					: infoDetail.getContentBrief();
			shareUrl = infoDetail.getShareUrl();
			if (!StringUtil.isEmpty((CharSequence) title) && !StringUtil.isEmpty((CharSequence) contentBrief)) {
				mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
			} else {
				mButtonTitleBarRightImage.setVisibility(View.GONE);
			}
			// title and contentBrief are captured now, so a later reload does not change what is
			// shared.
			mButtonTitleBarRightImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (InfoDetailActivity.this != null && !InfoDetailActivity.this.isFinishing()) {
						ShareUtil.share(InfoDetailActivity.this, title, contentBrief, shareUrl,
								appContext.getShareInfo(), null);
					}
				}
			});
			shareReady = true;
		}
	}

	private void initViews() {
		// The progress HUD is created here and must exist before the request callbacks show or
		// dismiss it.
		ShareUtil.init(this, appContext);

		progressHud = ProgressHUD.create(this, null, true, null);
		infoTitle = (TextView) findViewById(R.id.info_title);
		infoSource = (TextView) findViewById(R.id.info_source);
		infoTime = (TextView) findViewById(R.id.info_time);
		relatedStockLayout = (LinearLayout) findViewById(R.id.related_stock);
		border = findViewById(R.id.boarder3);

		row1 = (TableRow) findViewById(R.id.row1);
		row2 = (TableRow) findViewById(R.id.row2);
		row3 = (TableRow) findViewById(R.id.row3);

		setupWebView();
	}

	private void initPlaceholder() {

	}

	private void setupWebView() {
		contentWebView = (WebView) findViewById(R.id.info_content);
		contentWebView.getSettings().setJavaScriptEnabled(true);
		contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
		contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		contentWebView.setFocusable(false);

		InfoDetailJSInterface infoDetailJsInterface = new InfoDetailJSInterface();
		// Page script can call loadDetail through the name drawContentJava, which sends the detail
		// request again.
		contentWebView.addJavascriptInterface(infoDetailJsInterface, "drawContentJava");

		// Called directly from Java, so the first request starts during onCreate without waiting
		// for any page.
		infoDetailJsInterface.loadDetail();
	}

	private void loadInfoDetail() {
		RequestParams params = ApiHelper.getRequestParams();
		params.addBodyParameter("infoId", infoId);
		params.addBodyParameter("highlightName", stockName);
		if (fromPush) {
			params.addBodyParameter("src", "push");
		}

		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://data.app.example/info/getInfoDetailByInfoId", params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						if (InfoDetailActivity.this != null && !InfoDetailActivity.this.isFinishing()) {
							progressHud.show();
						}
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (InfoDetailActivity.this == null || InfoDetailActivity.this.isFinishing()) {
							return;
						}
						progressHud.dismiss();

						// An empty body leaves the HUD dismissed and the screen unfilled, with no
						// message.
						if (StringUtil.isEmpty((CharSequence) responseInfo.result)) {
							return;
						}

						// A non-zero code only shows a not-found toast; the screen stays empty.
						int apiResultCode = HttpUtil.getResultCode(responseInfo.result);
						if (apiResultCode != 0) {
							ActivityUtil.showToast((Context) appContext, getString(R.string.no_found));
						}

						if (apiResultCode == 0) {
							infoDetail = InfoDetailAPI.getAPIResult(responseInfo.result);
							if (infoDetail == null) {
								return;
							}
							infoTitle.setText(infoDetail.getTitle());

							String site_name = infoDetail.getSite_name();
							if (!StringUtil.isEmpty((CharSequence) companyShortName)) {
								// 传入了公司简称时优先显示
								site_name = companyShortName;

							}
							infoSource.setText(site_name);
							infoTime.setText(StringUtil.formatTime(infoDetail.getPubtime()));
							List<RelatedStockListVO> relatedStockList = infoDetail.getRelatedStockList();

							if (relatedStockList != null && relatedStockList.size() > 0) {
								relatedStockLayout.setVisibility(View.VISIBLE);
								border.setVisibility(View.VISIBLE);
								int limit = 9;
								// limit is min(9, size): 4 related stocks give 4 cells, 15 give 9.
								if (9 > relatedStockList.size()) {
									limit = relatedStockList.size();
								}

								// found is true when no stockName is given; otherwise, with 9 or
								// more entries, it records whether stockName is among the first 9.
								boolean found = StringUtil.isEmpty((CharSequence) stockName);
								if (relatedStockList != null && relatedStockList.size() >= 9) {
									for (int i = 0; i < 9; i++) {
										if (relatedStockList.get(i).getName().equals(stockName)) {
											found = true;
										}
									}
								}

								if (relatedStockList != null && relatedStockList.size() > 0) {
									for (int i = 0; i < limit; i++) {
										final RelatedStockListVO relatedStock = relatedStockList.get(i);
										TextView tview = new TextView(InfoDetailActivity.this);
										tview.setText(relatedStock.getName());
										// Example: with 12 stocks and stockName absent from the
										// first nine, the ninth cell shows stockName and that
										// entry's name is overwritten, so the check below
										// highlights it. With fewer than nine entries i never
										// reaches 8, so no cell is replaced.
										if (i == 8 && !found) {
											tview.setText(stockName);
											relatedStock.setName(stockName);
										}
										tview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

										// Indexes 0-2 go to row1, 3-5 to row2 and 6-8 to row3,
										// three cells per row.
										if (i == 0 || i == 1 || i == 2) {
											row1.addView(tview);
										}

										if (i == 3 || i == 4 || i == 5) {
											row2.addView(tview);
										}

										if (i == 6 || i == 7 || i == 8) {
											row3.addView(tview);
										}

										// The highlighted stock gets the price colour and no click
										// handler; every other cell opens StockDetailActivity with
										// its stockId.
										if (relatedStock.getName().equals(stockName)) {
											tview.setTextColor(getResources().getColorStateList(
													R.color.price_positive));
										} else {
											tview.setTextColor(Color.parseColor("#497edb"));
											tview.setClickable(true);
											tview.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													Intent intent = new Intent();
													intent.setClass(InfoDetailActivity.this,
															StockDetailActivity.class);
													Bundle bundle = new Bundle();
													bundle.putString("stockId", relatedStock.getStockId());
													intent.putExtras(bundle);
													startActivityForResult(intent, 1);
												}
											});

										}
									}
								}

							} else {
								relatedStockLayout.setVisibility(View.GONE);
								border.setVisibility(View.GONE);
							}

							final String content = infoDetail.getContent();
							// The source link is wired only when the response carries a URL. The
							// decision made here feeds goToSourceOnly below.
							if (!StringUtil.isEmpty((CharSequence) infoDetail.getUrl())) {
								if (StringUtil.isEmpty((CharSequence) content) || content.length() <= 10) {
									goToSourceOnly = true;
									mTextMargin.setVisibility(View.VISIBLE);
								} else {
									goToSourceOnly = false;
									mTextMargin.setVisibility(View.GONE);
								}
								
								mGoToSource.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// A URL containing .pdf in any case is downloaded and
										// opened; any other URL opens in URLDetailActivity.
										if (!StringUtil.isEmpty((CharSequence) infoDetail.getUrl())
												&& infoDetail.getUrl().toLowerCase().indexOf(".pdf") >= 0) {
											downloadPdf();
										} else {
											Intent intent = new Intent();
											intent.setClass(InfoDetailActivity.this, URLDetailActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("url", infoDetail.getUrl());
											bundle.putString("title", getString(R.string.info_source));
											bundle.putInt("url_type", 1);
											intent.putExtras(bundle);
											startActivityForResult(intent, 1);
										}
									}
								});
							}

							// Without content, or with too short content, the WebView is hidden
							// and only the source link is shown.
							if (StringUtil.isEmpty((CharSequence) content) || goToSourceOnly) {
								contentWebView.setVisibility(View.GONE);
								mGoToSource.setVisibility(View.VISIBLE);
							} else {
								contentWebView.setWebChromeClient(new WebChromeClient() {
								});
								contentWebView.setWebViewClient(new WebViewClient() {
									@Override
									public void onPageStarted(WebView view, String url, Bitmap favicon) {
										super.onPageStarted(view, url, favicon);
										if (InfoDetailActivity.this != null
												&& !InfoDetailActivity.this.isFinishing()) {
											progressHud.show();
										}
									}

									@Override
									public void onPageFinished(WebView view, String url) {
										super.onPageFinished(view, url);
										if (InfoDetailActivity.this != null
												&& !InfoDetailActivity.this.isFinishing()) {
											progressHud.dismiss();
										}
										// The content is pushed into the loaded page's setInfoText
										// function once the page has finished loading. It is
										// escaped so that it stays a single JavaScript string
										// literal.
										contentWebView.loadUrl("javascript:" + "setInfoText(" + toJsStringLiteral(content) + ")");

										// The source link appears 1000 ms after the page finishes,
										// below the rendered body.
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												mGoToSource.setVisibility(View.VISIBLE);
											}
										}, 1000);
									}

									@Override
									public boolean shouldOverrideUrlLoading(WebView view, String url) {
										try {
											// Returning true below keeps every link out of the
											// WebView. tel: links therefore do nothing, and all
											// others go to a download or another screen.
											if (url.indexOf("tel:") < 0) {
												int flag = url.indexOf("pushtoview://gotoview?value=");
												if (url.toLowerCase().indexOf(".pdf") >= 0) {
													downloadPdf(url);
												} else if (flag >= 0) {
													Intent intent = new Intent();
													intent.setClass(InfoDetailActivity.this,
															StockDetailActivity.class);
													Bundle bundle = new Bundle();
													// 链接前缀之后的8位为股票id
													bundle.putString("stockId",
															url.substring(flag + 28, flag + 36));
													intent.putExtras(bundle);
													startActivityForResult(intent, 1);
												} else {
													Intent intent = new Intent();
													intent.setClass(InfoDetailActivity.this,
															URLDetailActivity.class);
													Bundle bundle = new Bundle();
													bundle.putString("url", url);
													bundle.putString("title",
															getString(R.string.name_info));
													bundle.putInt("url_type", 1);
													intent.putExtras(bundle);
													startActivityForResult(intent, 1);
												}
											}
										} catch (Exception e) {
										}

										return true;
									}
								});

								// The body is not loaded from the network; this local page is
								// loaded, and onPageFinished then fills it with the content.
								contentWebView.loadUrl("file:///android_asset/html4stockinfo/infodetail.html");

							}
							// The share button is bound only after the first load whose result
							// code is 0 and whose detail parses.
							if (!shareReady) {
								setupShareButton();
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						if (InfoDetailActivity.this != null && !InfoDetailActivity.this.isFinishing()) {
							progressHud.dismiss();
						}
						ActivityUtil.showToast(appContext, R.string.server_internal_error);
					}
				});
	}

	// 下载pdf文件
	public void downloadPdf() {
		downloadPdf(infoDetail.getUrl());
	}

	/**
	 * Saves to the download folder of external storage under the URL's last path segment:
	 * a/b/report.pdf becomes .../download/report.pdf.
	 */
	private void downloadPdf(final String url) {
		String dirPath = Environment.getExternalStorageDirectory() + "/download/";
		String[] fileName = url.split("/");

		final String path = dirPath + fileName[fileName.length - 1];// 保存路径
		// 显示的名称，太长则截取
		String infoTitle = infoDetail.getTitle();
		// Titles longer than six characters are cut to six plus two dots: Quarterly report becomes
		// Quarte..
		final String showName = infoTitle.length() > 6 ? infoTitle.substring(0, 6) + ".." : infoTitle;
		// 下载完成后打开pdf
		RequestCallBack requestCallBack = new RequestCallBack<File>() {
			// Each download gets its own notification keyed by its URL. It is started, updated and
			// finished by the callbacks below.
			DownloadNotificationControl notification = new DownloadNotificationControl(url,
					appContext);

			@Override
			public void onSuccess(ResponseInfo res) {
				if (InfoDetailActivity.this != null && !InfoDetailActivity.this.isFinishing()) {
					notification.finish(showName);
					File result = (File) res.result;
					// The file is opened by any app that handles application/pdf; if none can, a
					// no_pdf toast is shown.
					if (result.exists()) {
						Uri uri = Uri.fromFile(result);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(uri, "application/pdf");
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						try {
							startActivity(intent);
						} catch (Exception e) {
							ActivityUtil.showToast((Context) appContext, getString(R.string.no_pdf));
						}
					}
				}
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				// The multiplication is done in long before the cast: 512 of 2048 bytes gives 25.
				int num = (int) (current * 100 / total);
				notification.updateProgress(num, showName);
			}

			@Override
			public void onStart() {
				notification.start();
			}

			@Override
			public void onFailure(HttpException e, String s) {
				notification.finish(showName);
			}
		};
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.download(url, path, requestCallBack);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Result code 14 shares to the chosen chat room, sending {"infoId":...} as JSON.
		if (resultCode == 14) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				int chooseGroupOwner = bundle.getInt("chooseGroupOwner");
				String chatroomName = bundle.getString("chatroomName");
				String combinationId = bundle.getString("combinationId");
				String chatRoomId = bundle.getString("chatRoomId");
				Map<String, String> param = new HashMap<String, String>();
				param.put("infoId", infoId);

				ShareUtil.shareToChatRoom(combinationId, chatroomName, JSON.toJSONString(param), chatRoomId,
						chooseGroupOwner, 6, appContext, this);
			}
		} else if (resultCode == 8) {
			int activityFrom = intent.getIntExtra("activityFrom", -1);
			if (activityFrom == 16) {
				// Replays a tap on the share button. It shares only if setupShareButton has
				// already bound its listener.
				mButtonTitleBarRightImage.performClick();
			}
		}
	}

	private static String toJsStringLiteral(String value) {
		StringBuilder sb = new StringBuilder(value.length() + 16);
		sb.append('\'');
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c < 0x20 || c == 0x7f || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
					|| c == '&' || c == '/' || c == '\u2028' || c == '\u2029') {
				String hex = Integer.toHexString(c);
				sb.append("\\u").append("0000".substring(hex.length())).append(hex);
			} else {
				sb.append(c);
			}
		}
		sb.append('\'');
		return sb.toString();
	}

	private final class InfoDetailJSInterface {
		@JavascriptInterface
		public void loadDetail() {
			loadInfoDetail();
		}
	}

	/**
	 * Set in onCreate from the push extras and read when building the detail request.
	 */
	private boolean fromPush = false;

}
