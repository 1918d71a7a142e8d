/*
 * Shows one topic: a header with the author, body web view, reference card and like and comment
 * counts, above a paged comment list. onCreate binds the views, reads the topic id and push
 * extras, and builds the header. Each onResume reloads the topic, and the callback classes fill
 * the fields declared here, which are package-visible so those classes can read and write them.
 * Likes, the login retry, detail loads and comment-page loads are each one POST, and each reply
 * goes to its own callback.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.TopicCommentVO;
import torritec.com.easestock.VO.TopicDetailVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.TopicDetailAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.VideoEnabledWebChromeClient;
import torritec.com.easestock.widget.VideoEnabledWebView;

public class TopicDetailActivity extends BaseActivity {
	/**
	 * Shared logger; the like callback records count-parsing errors with it.
	 */
	final static Logger logger = LoggerFactory.f();
	MyAppContext appContext = MyAppContext.instance;
	/**
	 * Kept as a field so the callback classes can pass this activity as a Context and check it
	 * with isAlive.
	 */
	Activity activity = this;
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	@InjectView(R.id.recycler_swipe) MySwipeRefreshLoadLayout recyclerSwipe;
	@InjectView(R.id.text_title)
	TextView mTextTitle;
	@InjectView(R.id.button_title_bar_right_image)
	ImageView mButtonTitleBarRightImage;
	@InjectView(R.id.button_title_bar_right_text)
	TextView mButtonTitleBarRightText;
	@InjectView(R.id.like_icon)
	ImageView bottomLikeIcon;
	@InjectView(R.id.like_ll)
	LinearLayout bottomLikeLl;
	@InjectView(R.id.comment_ll)
	LinearLayout bottomCommentLl;
	ProgressHUD progressHud;
	/**
	 * True until the first detail reply arrives, so the overlay in onStart shows only for that
	 * first load.
	 */
	boolean firstLoad = true;
	/**
	 * Number of comment pages loaded, starting at 1. loadComments increments it before requesting,
	 * and its callback rolls it back on failure. loadTopicDetail asks for pageNumber times 20
	 * items, so a reload keeps every page already loaded.
	 */
	int pageNumber = 1;
	/**
	 * topicId comes from the intent. expertId is filled from the loaded topic and stays empty
	 * until then, which makes likeTopic and openExpertDetail do nothing.
	 */
	String topicId = "", expertId = "";
	TopicDetailVO topicDetail;
	/**
	 * These maps and the list are shared with the adapter; comment-page loads append to the list
	 * and merge into the maps.
	 */
	Map<String, MemberBasicInfoVO> memberMap;
	Map<String, ExpertVO> expertMap;
	List<TopicCommentVO> commentList;
	TopicDetailAdapter adapter;
	/**
	 * The header is inflated once in initViews and handed to the adapter, and every view field
	 * below is found inside it.
	 */
	RelativeLayout headerView;
	ImageView expertTag;
	public TextView titleText, extraText, nameText, provideText, timeText;
	RelativeLayout referenceStockLayout, referenceCombinationLayout, referenceThemeLayout;
	ImageView referenceImage1, referenceImage2, referenceImage3;
	TextView referenceName, referenceInfoUrl,  stockName, stockSymbol, stockCurrent, stockRange, combinationName, 
				combinationRange, themeName, themeRange;
	public CircleImageView avatarImage;
	public LinearLayout avatarLayout;
	LinearLayout referenceLayout, referenceNonImageLayout, referenceImageLayout;
	/**
	 * Once set it stays set, and each page finish in the body web view then posts a list redraw.
	 */
	boolean needsRefresh = false;
	/**
	 * Positive when the topic is presented under a member rather than an expert; in that case the
	 * avatar click does nothing.
	 */
	long supportMemberId;
	/**
	 * Default share URL; setupShareButton replaces it with the topic's own before the share
	 * handler reads it.
	 */
	String shareUrl = "http://www.market.example";
	BitmapUtils bitmapUtils;
	VideoEnabledWebView contentWebView;
	// webview component
	private VideoEnabledWebChromeClient webChromeClient;

	/**
	 * True when the intent carried both push task and message ids. It adds src=push to every
	 * detail request.
	 */
	private boolean fromPush = false;
	/**
	 * Set once setupShareButton has wired the share button, so later reloads skip that step.
	 */
	boolean shareMenuReady = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_detail);
		// Views must be bound before the title bar setup below uses them.
		ButterKnife.inject(this);
		Bundle bundle = getIntent().getExtras();
		// Without extras, the title bar, header and image loader are left unset.
		if (bundle != null) {
			topicId = bundle.getString("topicId");
			String taskId = bundle.getString("taskid", "");
			String msgId = bundle.getString("messageid", "");
			// Push feedback is sent only when both ids are present and non-empty. The code 90002
			// is passed through as given.
			if (!StringUtil.isEmpty(taskId) && !StringUtil.isEmpty(msgId)) {
				fromPush = true;
				PushManager.getInstance().sendFeedbackMessage(appContext, taskId, msgId, 90002);
			}
			mTextTitle.setText(getString(R.string.topic));
			mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
			mButtonTitleBarRightText.setVisibility(View.GONE);
			mButtonTitleBarRightImage.setImageResource(R.drawable.share_android);
			initViews();
			// The image loader is created here, and the first detail reply uses it. That reply
			// comes from the load in onResume, which runs after onCreate.
			bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
		}
	}
	/**
	 * Wires the share button once the topic and its expert entry exist. Otherwise it does nothing
	 * and leaves shareMenuReady false, so the next detail reply tries again. The button is visible
	 * only when the expert has a non-empty nickname.
	 */
	final void setupShareButton() {
		if (topicDetail != null && topicDetail.getExpertMap() != null && topicDetail.getExpertMap().get(String.valueOf(topicDetail.getExpertId())) != null) {
			// The stock detail passed on to ShareUtil carries only a fixed stock id.
			StockDetailVO stockDetail = new StockDetailVO();
			stockDetail.setStockId("aaa");
			shareUrl = topicDetail.getShareUrl();
			final String nickname = topicDetail.getExpertMap().get(String.valueOf(topicDetail.getExpertId())).getNickname();
			if (!StringUtil.isEmpty(nickname)) {
				mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
			}
			else {
				mButtonTitleBarRightImage.setVisibility(View.GONE);
			}
			mButtonTitleBarRightImage.setOnClickListener(new TopicDetailActivity$1(this, stockDetail, nickname));	
			shareMenuReady = true;
		}
	}
	LinearLayout likeLayout, commentLayout;
	TextView likeText, commentText, likeSumText, commentSumText, noCommentText, commentTotalText;
	ImageView likeIcon;
	
	/**
	 * Builds the list, the swipe listeners, the adapter and the header. The header's views are
	 * looked up here rather than injected, because the header is inflated separately from the
	 * activity layout.
	 */
	private void initViews() {
		ShareUtil.init(activity, appContext);
		progressHud = ProgressHUD.create(this, null, true, null);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerSwipe.setOnRefreshListener(new TopicDetailActivity$2(this));
		recyclerSwipe.setLoadMoreListener(new TopicDetailActivity$3(this));
		adapter = new TopicDetailAdapter(appContext, this);
		recyclerView.setAdapter(adapter);
		// The header is inflated with no parent, so full-width RecyclerView layout params are set
		// on it by hand.
		headerView = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.topic_detail_header, null);
		headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		expertTag = (ImageView)headerView.findViewById(R.id.expert_tag);
		contentWebView = (VideoEnabledWebView)headerView.findViewById(R.id.content);
		contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
		// The web view is not focusable, so it does not take focus from the list around it.
		contentWebView.setFocusable(false);
		View nonVideoLayout = headerView.findViewById(R.id.nonVideoLayout);
		ViewGroup videoLayout = (ViewGroup)headerView.findViewById(R.id.videoLayout);
		webChromeClient = new TopicDetailActivity$4(this, nonVideoLayout, videoLayout, null, contentWebView);
        contentWebView.setWebChromeClient(webChromeClient);
        // Full-screen changes from the video client come back through this callback, which adjusts
        // the window flags.
        webChromeClient.setOnToggledFullscreen(new TopicDetailActivity$5(this)); 
		
		titleText = (TextView)headerView.findViewById(R.id.title);
		avatarLayout = (LinearLayout)headerView.findViewById(R.id.avatar_ll);
		avatarImage = (CircleImageView)headerView.findViewById(R.id.avatar);
		nameText = (TextView)headerView.findViewById(R.id.name);
		provideText = (TextView)headerView.findViewById(R.id.provide);
		timeText = (TextView)headerView.findViewById(R.id.time);
		likeText = (TextView)headerView.findViewById(R.id.like);
		// The header has its own like icon, separate from the bottom bar's injected one. The like
		// and detail callbacks update both together.
		likeIcon = (ImageView)headerView.findViewById(R.id.like_icon);
		likeLayout = (LinearLayout)headerView.findViewById(R.id.like_ll);
		likeSumText = (TextView)headerView.findViewById(R.id.like_sum);
		commentText = (TextView)headerView.findViewById(R.id.comment);
		commentLayout = (LinearLayout)headerView.findViewById(R.id.comment_ll);
		commentSumText = (TextView)headerView.findViewById(R.id.comment_sum);
		commentTotalText = (TextView)headerView.findViewById(R.id.comment_total);
		noCommentText = (TextView)headerView.findViewById(R.id.no_comment);
		referenceLayout = (LinearLayout)headerView.findViewById(R.id.reference_ll);
		referenceNonImageLayout = (LinearLayout)headerView.findViewById(R.id.reference_ll_non_image);
		// non image reference
		referenceName = (TextView)headerView.findViewById(R.id.reference_name);
		referenceInfoUrl = (TextView)headerView.findViewById(R.id.reference_info_url);
		combinationName = (TextView)headerView.findViewById(R.id.combination_name);
		combinationRange = (TextView)headerView.findViewById(R.id.combination_range);
		themeName = (TextView)headerView.findViewById(R.id.theme_name);
		themeRange = (TextView)headerView.findViewById(R.id.theme_range);
		referenceCombinationLayout = (RelativeLayout)headerView.findViewById(R.id.reference_combination);
		referenceThemeLayout = (RelativeLayout)headerView.findViewById(R.id.reference_theme);
		stockName = (TextView)headerView.findViewById(R.id.stock_name);
		stockSymbol = (TextView)headerView.findViewById(R.id.stock_symbol);
		stockCurrent = (TextView)headerView.findViewById(R.id.stock_current);
		stockRange = (TextView)headerView.findViewById(R.id.stock_range);
		referenceStockLayout = (RelativeLayout)headerView.findViewById(R.id.reference_stock);
		// image reference
		referenceImage1 = (ImageView)headerView.findViewById(R.id.reference_image1);
		referenceImage2 = (ImageView)headerView.findViewById(R.id.reference_image2);
		referenceImage3 = (ImageView)headerView.findViewById(R.id.reference_image3);
		referenceImageLayout = (LinearLayout)headerView.findViewById(R.id.reference_ll_image);
		
		// The avatar opens the expert detail screen only for expert-presented topics.
		avatarLayout.setOnClickListener(new TopicDetailActivity$6(this));
		
		// The header and bottom-bar like areas share one action, and so do the two comment areas.
		likeLayout.setOnClickListener(new TopicDetailActivity$7(this));
		bottomLikeLl.setOnClickListener(new TopicDetailActivity$8(this));
		
		commentLayout.setOnClickListener(new TopicDetailActivity$9(this));
		
		bottomCommentLl.setOnClickListener(new TopicDetailActivity$10(this));	
	}
	
	/**
	 * Reloads every time the screen resumes, including right after onCreate, so returning from the
	 * comment editor or a detail screen refreshes the counts.
	 */
	private void reloadOnResume() {
		if (ActivityUtil.isAlive(activity))
			loadTopicDetail(1);
	}
	
	/**
	 * Bound by the view injector. The title bar button goes through the same back handling as the
	 * device key.
	 */
	@OnClick(R.id.button_back)
	public void back() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Notify the VideoEnabledWebChromeClient, and handle it ourselves if it doesn't handle it
		if (!webChromeClient.onBackPressed()) {
			if (contentWebView!=null) {
				// Web history is unwound first. The activity closes only when the web view has no
				// earlier page.
				if (contentWebView.canGoBack()) {
					contentWebView.goBack();
				} else {
					super.onBackPressed();
				}
				
			}

		}
	}
	
	/**
	 * Needs expertId, which is set from the loaded topic, so before the first reply this does
	 * nothing.
	 */
	final void openExpertDetail() {
		if (!StringUtil.isEmpty(expertId)) {
			Intent intent = new Intent();
			intent.setClass(activity, ExpertDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("expertId", expertId);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
		}		
	}
	
	/**
	 * Sends a vote on this topic with the expert as owner; vote type 2 and owner type 10002 are
	 * sent as given. It does nothing until a topic has loaded and expertId is set, and the reply
	 * goes to the like callback.
	 */
	public void likeTopic() {
		if (!StringUtil.isEmpty(expertId)) {
			RequestParams params = ApiHelper.createRequestParams();
			params.addBodyParameter("voteType", String.valueOf(2));
			params.addBodyParameter("voteObjectId", topicId);
			params.addBodyParameter("ownerType", String.valueOf(10002));
			params.addBodyParameter("ownerId", String.valueOf(expertId));
			HttpUtils httpUtils = ApiHelper.getHttpUtils();

			httpUtils.send(HttpRequest.HttpMethod.POST, "https://data.market.example/forum/voteObjectWithOwner", params, new TopicDetailActivity$11(this));
		}
	}
	
	/**
	 * Logs in again with the stored mobile number and token. It uses a fresh HttpUtils with the
	 * app's preference-backed cookie store, so cookies from the login reply are kept there. Its
	 * callback repeats likeTopic on success.
	 */
	public void loginWithMobile(String username, final String passwordToken) {
		RequestParams params = ApiHelper.createRequestParams();
		params.addBodyParameter("mobile", username);
		params.addBodyParameter("tokenPassword", passwordToken);
		params.addBodyParameter("loginType", String.valueOf(1));
		HttpUtils httpUtils = new HttpUtils();
		PreferencesCookieStore localCookieStore = new PreferencesCookieStore(appContext);
		httpUtils.configCookieStore(localCookieStore);

		httpUtils.send(HttpRequest.HttpMethod.POST,  "https://passport.market.example/member/loginMobile", params, new TopicDetailActivity$12(this, username, passwordToken));
	}
	
	/**
	 * load topic detail
	 * @param type: 1 - load detail and comment; 2 - load detail and comment, and refresh
	 */
	final void loadTopicDetail(final int type) {
		RequestParams params = ApiHelper.createRequestParams();
		params.addBodyParameter("topicId", topicId);
		params.addBodyParameter("isParseLink", "1");
		// pageSize covers every comment page loaded so far. For example, after two load-mores
		// pageNumber is 3, so 60 comments are requested together with the detail.
		params.addBodyParameter("pageSize", String.valueOf(pageNumber*20));
		if (fromPush) {
			params.addBodyParameter("src", "push");
		}
		HttpUtils httpUtils = ApiHelper.getHttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://data.market.example/topic/topicDetailAPP", params, new TopicDetailActivity$13(this, type));
	}
	
	/**
	 * load topic comments
	 */
	final void loadComments() {
		RequestParams params = ApiHelper.createRequestParams();
		// The counter is incremented before the request so the next unloaded page is asked for,
		// and the callback undoes it on failure. Starting from 1, this asks for page 2 with 20
		// items.
		pageNumber ++;
		params.addBodyParameter("topicId", topicId);
		params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
		params.addBodyParameter("pageSize", String.valueOf(20));
		HttpUtils httpUtils3 = ApiHelper.getHttpUtils();

		httpUtils3.send(HttpRequest.HttpMethod.POST, "https://data.market.example/topic/topicCommentListAPP", params, new TopicDetailActivity$14(this));
		
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadOnResume();
		// The web view is resumed and paused together with the activity.
		if (contentWebView!=null)
			contentWebView.onResume();
	}
	@Override
	public void onPause() {		
		super.onPause();
		if (contentWebView!=null)
			contentWebView.onPause();
	}
	@Override
	protected void onDestroy() {		
		super.onDestroy();
	}

	/**
	 * Any other result code leaves the flag unchanged, and the request code is not checked.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// result code 19 asks for the list to be refreshed once the content has loaded
		if(resultCode == 19) {
			needsRefresh = true;
		}
	}
  
}
