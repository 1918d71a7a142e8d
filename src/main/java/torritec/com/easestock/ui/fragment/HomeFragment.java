/*
 * Shows a home feed in a RecyclerView whose HomeAdapter receives an optional banner row, a module
 * header row, an optional news flash row and a paged recommendation list. Each resume or re-show
 * calls checkNetworkAndLoad, and each pull-to-refresh sets refreshMode 2; both go through
 * loadRecommendFrontList to handleRecommendResult and updateRecommendViews. Load-more fetches the
 * next page into appendRecommendResult. The banner pager reports 100 virtual pages that map onto
 * the real banners by modulo, and a Timer started in onCreate advances it every 3 s unless a
 * finger is on it. onAttach must store activity before onCreateView runs, since view building uses
 * it.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BroadcastInfoVO;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.CombinationVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.ExpressNewsTopicVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.PushActionVO;
import torritec.com.easestock.VO.RecommendItemVO;
import torritec.com.easestock.VO.RecommendModuleItemVO;
import torritec.com.easestock.VO.RecommendVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.base2.BaseFragment3;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.InvestmentCalendarActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.adapter.HomeAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.ViewPagerScroller;

import rx.Observable;
import rx.functions.Action0;

public class HomeFragment extends BaseFragment3 {
	
	/**
	 * Set by the generated injector in onCreateView and nulled by ButterKnife.reset in
	 * onDestroyView, so code running after the view is gone must check for null.
	 */
	@InjectView(R.id.recycler_view) RecyclerView recyclerView;
	@InjectView(R.id.recycler_swipe) MySwipeRefreshLoadLayout recyclerSwipe;
	
	/**
	 * Kind of load in progress: 1 from checkNetworkAndLoad, 2 from pull-to-refresh.
	 */
	int refreshMode;
	private ProgressHUD progressHUD;
	private BitmapUtils bitmapUtils;
	
	private LinearLayout dotLayout;
	ViewPager bannerPager;
	private ImageView[] dotViews;
	
	private BannerAdapter bannerAdapter;
	private LinearLayout modelListView;
	private RelativeLayout flashView;
	
	private final String logTag = getClass().getSimpleName();
	private OnFragmentInteractionListener listener;
	/**
	 * True once the banner pager has its scroller, adapter and listeners; onDestroyView clears it
	 * so the pager of a new view is set up again.
	 */
	private boolean bannerInitialized = false;
	private HomeAdapter adapter;
	/**
	 * Last full response; addModuleItems reads its module list and appendRecommendResult requires
	 * it to be non-null.
	 */
	RecommendItemVO recommendItemVO;
	List<TipVO> tipList;
	private List<String> bannerUrls;
	private List<TipVO> bannerTips;
	private FrameLayout bannerView;
	/**
	 * Virtual page count the banner pager reports. Real banners repeat across it by position
	 * modulo realBannerCount; with 3 banners, page 7 shows banner 7 % 3 = 1.
	 */
	private final int bannerCount = 100;
	private MyAppContext appContext = MyAppContext.instance;
	private Timer timer = new Timer();
	View rootView;
	/**
	 * Virtual pager position, written by the timer thread and by onPageSelected.
	 */
	int currentBannerPosition = 0;
	/**
	 * initBanner runs only with at least one URL, so this stays at least 1 and the modulo in
	 * instantiateItem and updateBannerDots never divides by zero.
	 */
	int realBannerCount = 1;
	/**
	 * Set by the pager's touch listener on the UI thread and read on the timer thread.
	 */
	boolean userTouching = false;
	/**
	 * True until the first load finishes; it chooses the unpaged fetch and whether the progress
	 * indicator is shown.
	 */
	private boolean firstLoad = true;
	/**
	 * Number of 20-item pages held. It grows only when a load-more page is appended.
	 */
	private int page = 1;
	private BroadcastInfoVO broadcastInfo;
	private ExpressNewsTopicVO expressNewsTopic;
	/**
	 * Lookup maps keyed by id, handed to the adapter with recommendList and extended by each
	 * load-more page.
	 */
	private Map<Long, ExpertInfo> expertInfos;
	private Map<Long, MemberInfo> memberInfos;
	private List<RecommendVO> recommendList;
	private List<RecommendModuleItemVO> moduleItems;

	/**
	 * Runs on the Timer thread, advances the virtual position by one and wraps at bannerCount,
	 * then posts the page change to the UI thread. From 98 the next tick gives 99, the last page,
	 * so the pager instead jumps without animation to realBannerCount - 1; from 99 the tick wraps
	 * to 0, and finishUpdate then moves off page 0.
	 */
	private TimerTask bannerTask = new TimerTask() {
		@Override
		public void run() {
			// Skipped while a finger is down or moving, so auto-advance does not fight a drag.
			if (!userTouching) {
				currentBannerPosition = (currentBannerPosition + 1) % bannerCount;
				// ViewPager may only be changed on the UI thread.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (currentBannerPosition == bannerCount - 1) {
							bannerPager.setCurrentItem(realBannerCount - 1,
									false);
						} else {
							bannerPager.setCurrentItem(currentBannerPosition);
						}
					}
				});
			}
		}
	};
	
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String param1;

	private String param2;
	Activity activity;

	/**
	 * The strings go into the argument bundle, which Android keeps across fragment recreation;
	 * onCreate reads them back.
	 */
	public static HomeFragment newInstance(String param1, String param2) {
		HomeFragment fragment = new HomeFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	public HomeFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				if (getArguments() != null) {
			param1 = getArguments().getString(ARG_PARAM1);
			param2 = getArguments().getString(ARG_PARAM2);
		}
		// Schedules bannerTask once per fragment instance: first run after 3000 ms, then every
		// 3000 ms.
		timer.schedule(bannerTask, 3000, 3000);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Order matters: inject must fill recyclerView and recyclerSwipe before initViews
		// configures them.
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		ButterKnife.inject(this, rootView);
		initViews();
		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Any host that does not implement the listener fails at attach time rather than later.
		if (activity instanceof OnFragmentInteractionListener) {
			this.listener = (OnFragmentInteractionListener) activity;
		} else {
			throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
		// Stored here because onAttach runs before onCreateView, and initViews and every click
		// handler use it.
		this.activity = getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.listener = null;
	}

	private void initViews() {
		// Shown as soon as the view is built; hideLoading dismisses it when a request ends.
		progressHUD = ProgressHUD.show(activity, null, true, null);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				if (ActivityUtil.isActivityAlive(activity)) {
					// Mode 2 makes hideLoading stop the refresh spinner and makes
					// updateRecommendViews re-set the adapter on the list.
					refreshMode = 2;
					loadRecommendFrontList();
				}
			}
		});
		recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {

			@Override
			public void onLoadMore() {
				if (ActivityUtil.isActivityAlive(activity)) {
					// Nested check repeats the outer one, so load-more runs only while the
					// activity is alive.
					if (ActivityUtil.isActivityAlive(activity)) {
						loadMoreRecommendFrontList();
					}
				}
			}
		});
		// Created once per view; the banner, header and flash rows built below are handed to it
		// later by updateRecommendViews.
		adapter = new HomeAdapter(appContext, this);
		recyclerView.setAdapter(adapter);
		bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
		// Inflated with no parent, so the XML root's layout params are not applied; explicit
		// RecyclerView params give a full-width row 150 dp high.
		bannerView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_banner, null);
		bannerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 150.0F)));

		dotLayout = (LinearLayout) bannerView.findViewById(R.id.dot_ll);
		bannerPager = (ViewPager) bannerView.findViewById(R.id.banner);

		// Header row for the three module cells, 90 dp high.
		modelListView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_model_list, null);
		modelListView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 90.0F)));

		flashView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_recommend_flash, null);
		flashView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

	}

	// Swaps the pager's private scroller for a ViewPagerScroller via reflection
	private void installBannerScroller() {
		// If the field is absent or cannot be set, the exception is ignored and the pager keeps
		// its stock scroller.
		try {
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			ViewPagerScroller scroller = new ViewPagerScroller(bannerPager.getContext());
			mScroller.set(bannerPager, scroller);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
	}

	private void checkNetworkAndLoad() {
		// Does nothing once the activity is no longer alive.
		if (ActivityUtil.isActivityAlive(activity)) {
			refreshMode = 1;
			loadRecommendFrontList();
		}
	}

	private void emptyHook() {
	}

	/**
	 * The first load fetches the unpaged list. Later loads ask for page 1 with page * 20 items:
	 * after two successful load-mores page is 3, so the request is (1, 60), and a reload keeps the
	 * list as long as it was.
	 */
	final void loadRecommendFrontList() {
		Observable observable;
		if (firstLoad) {
			observable = getAppComponent()
					.getDomain()
					.fetchRecommendItems();
		} else {
			int limit = page * 20;
			observable = getAppComponent()
					.getDomain()
					.fetchRecommendItemsPage(1, limit);
		}
		// The result arrives untyped and is cast to RecommendItemVO; showLoading and hideLoading
		// are passed as the two remaining actions.
		subscribe(observable, "getRecommendFrontList",
				(result) -> handleRecommendResult((RecommendItemVO) result),
				this::showLoading, this::hideLoading);
	}

	/**
	 * Keeps the response for later reads, redraws the feed, then shows any pending reward score
	 * and clears it so the next load does not show it again.
	 */
	private void handleRecommendResult(RecommendItemVO recommendItemVO) {
		this.recommendItemVO = recommendItemVO;

		updateRecommendViews();
		ActivityUtil.showRewardPopup(appContext.getScore());
		appContext.setScore(null);

	}

	final void showLoading() {
		// Only the first load shows progress; refreshes rely on the swipe spinner.
		if (firstLoad) {
			setProgressVisible(true);
		}
	}

	/**
	 * recyclerSwipe is null after onDestroyView, hence the check. firstLoad is cleared last, so
	 * every later load uses the paged request and skips the progress indicator.
	 */
	final void hideLoading() {
		if (refreshMode == 2 && recyclerSwipe != null) {
			recyclerSwipe.setRefreshing(false);
		}
		if (firstLoad) {
			setProgressVisible(false);
		}
		if (progressHUD != null && progressHUD.isShowing()) {
			progressHUD.dismiss();
		}
		firstLoad = false;
	}

	private void updateRecommendViews() {
		// Banner data is rebuilt only when the response has tip info; without it, bannerUrls and
		// bannerTips keep what the previous load built.
		if (recommendItemVO.getTipInfo() != null) {
			tipList = recommendItemVO.getTipInfo().getTipList();
			broadcastInfo = recommendItemVO.getGrailBroadcastInfo();
			// A positive broadcast id becomes a type-2 tip inserted first, so the broadcast is the
			// first banner; its push action has type 3 and carries the id under the name
			// broadcastId.
			if (broadcastInfo.getBroadcastId() > 0) {
				TipVO banner = new TipVO();
				banner.setContent(broadcastInfo.getUrl());
				banner.setTipType(2);
				PushActionVO pusher = new PushActionVO();
				pusher.setName("broadcastId");
				pusher.setValue(String.valueOf(broadcastInfo.getBroadcastId()));
				pusher.setType(3);
				banner.setPusherItem(pusher);
				if (tipList == null) {
					tipList = new ArrayList<TipVO>();
				}
				tipList.add(0, banner);
			}
			// New lists on each load with tip info, so banners from an earlier response are
			// dropped.
			bannerUrls = new ArrayList<String>();
			bannerTips = new ArrayList<TipVO>();
			// Only type-2 tips become banners. bannerTips keeps each banner's tip at the same
			// position as its image, so banner clicks open the matching target.
			if (tipList != null && tipList.size() > 0) {
				for (int i = 0; i < tipList.size(); i++) {
					if (tipList.get(i).getTipType() == 2) {
						bannerUrls.add(tipList.get(i).getContent());
						bannerTips.add(tipList.get(i));
					}
				}
			}
		}
		// The banner row is added only with at least one URL, which initBanner needs for
		// realBannerCount.
		if (bannerUrls != null && bannerUrls.size() > 0) {
			initBanner();
			adapter.setBanner(bannerView);
		}
		adapter.setHeader(modelListView);
		expressNewsTopic = recommendItemVO.getExpressNewsTopic();
		// The flash row is added only when the response has an express news topic.
		if (expressNewsTopic != null) {
			adapter.setExpressNewsTopic(expressNewsTopic);
			adapter.setFlash(flashView);
		}
		recommendList = recommendItemVO.getRecommendList();
		memberInfos = recommendItemVO.memberInfoMap;
		expertInfos = recommendItemVO.expertInfoMap;
		adapter.setRecommendData(recommendList, memberInfos, expertInfos);
		// Pull-to-refresh re-attaches the adapter to the list; other loads only notify it that the
		// data changed.
		if (refreshMode == 2) {
			recyclerView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears the given row and fills it with three equal-weight cells separated by 1 px dividers.
	 * Cell n shows module item n - 1, or a new empty RecommendModuleItemVO when the response has
	 * fewer items. Nothing is added before a response has arrived.
	 */
	public void addModuleItems(LinearLayout lineModuleList) {
		if (null != lineModuleList) {
			int childCount = lineModuleList.getChildCount();
			if (childCount > 0) {
				// Removing from the last child back keeps the remaining indexes valid while the
				// loop runs.
				for (int i = childCount; i > 0; i--) {
					lineModuleList.removeViewAt(i - 1);
				}
			}
			if (null != recommendItemVO) {
				moduleItems = recommendItemVO.getRecommendModuleList();
				RecommendModuleItemVO item1 = new RecommendModuleItemVO();
				if (moduleItems.size() > 0) {
					item1 = moduleItems.get(0);
				}				
				lineModuleList
						.addView(createModuleView(item1, 1), new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,
								1.0f));
				lineModuleList
						.addView(
								LayoutInflater.from(activity).inflate(R.layout.common_vertical_divide_line, null),
								new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
				RecommendModuleItemVO item2 = new RecommendModuleItemVO();
				if (moduleItems.size() > 1) {
					item2 = moduleItems.get(1);
				}				
				lineModuleList.addView(createModuleView(item2, 2), new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
				lineModuleList
						.addView(
								LayoutInflater.from(activity).inflate(R.layout.common_vertical_divide_line, null),
								new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
				RecommendModuleItemVO item3 = new RecommendModuleItemVO();
				if (moduleItems.size() > 2) {
					item3 = moduleItems.get(2);
				}				
				lineModuleList.addView(createModuleView(item3, 3), new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
			}
		}
	}
	
	
	/**
	 * Builds one module cell. Items with notSupportIdx 1, or of a module type with no case below,
	 * get the nosupport layout and a click listener that does nothing. Each known type inflates
	 * its own layout and fills a name and a figure; on click it logs which of the three slots was
	 * tapped and opens the matching screen.
	 */
	public RelativeLayout createModuleView(RecommendModuleItemVO item, final int position) {
		item.initCurrentItemRelateVO();
		RelativeLayout view = null;
		boolean isNonSupport = false;
		if (item.getNotSupportIdx() == 1) {
			isNonSupport = true;
			view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_nosupport, null);
		} else {
			switch (item.getModuleType()) {
				case 0:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_theme, null);
					ThemeListVO themeListVO = item.getThemeListVO();
					TextView theme_name = (TextView) view.findViewById(R.id.textView_recommend_theme_name);
					theme_name.setText(themeListVO.getThemeTitle());
					TextView theme_range = (TextView) view.findViewById(R.id.textView_recommend_theme_range);
					// The daily range string is parsed to a double; its sign picks one of three
					// colours, and formatSignedPercent writes the text.
					double theme_rangeStr = Double.valueOf(themeListVO.getIndexBrief().getDailyIncomeRange());
					if(theme_rangeStr > 0){
						theme_range.setTextColor(getResources().getColor(R.color.c3));
					}
					if(theme_rangeStr < 0){
						theme_range.setTextColor(getResources().getColor(R.color.c5));
					}
					if(theme_rangeStr == 0){
						theme_range.setTextColor(getResources().getColor(R.color.g9));
					}
					theme_range.setText(StringUtil.formatSignedPercent(theme_rangeStr));
					break;
				case 1:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_stock, null);
					StockListVO stockListVO = item.getStockListVO();
					TextView stock_name = (TextView) view.findViewById(R.id.textView_recommend_stock_name);
					stock_name.setText(stockListVO.getName());
	
					TextView stock_range = (TextView) view.findViewById(R.id.textView_recommend_stock_range);
					// Here the colour comes from the sign of the formatted string: a leading + or
					// - picks a colour, and anything else picks the neutral one.
					String stock = StringUtil.formatSignedPercentString(stockListVO.getRange());
					// Shows getCurrent() followed by the formatted range in parentheses.
					stock_range.setText(stockListVO.getCurrent() + " (" + stock + ")");
					if(stock.startsWith("+")){
						stock_range.setTextColor(getResources().getColor(R.color.c3));
					}else if(stock.startsWith("-")){
						stock_range.setTextColor(getResources().getColor(R.color.c4));
					}else{
						stock_range.setTextColor(getResources().getColor(R.color.g9));
					}
					break;
				case 5:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_combination, null);
					CombinationVO combinationVO = item.getCombinationVO();
					TextView combination_name = (TextView) view.findViewById(R.id.textView_recommend_combination_name);
					combination_name.setText(combinationVO.getTitle());
	
					TextView combination_range = (TextView) view.findViewById(R.id.textView_recommend_combination_range);
					double cmbi_range = Double.valueOf(combinationVO.getDailyIncomeRange());
					if(cmbi_range > 0){
						combination_range.setTextColor(getResources().getColor(R.color.c3));
					}
					if(cmbi_range < 0){
						combination_range.setTextColor(getResources().getColor(R.color.c5));
					}
					if(cmbi_range == 0){
						combination_range.setTextColor(getResources().getColor(R.color.g9));
					}								
					combination_range.setText(StringUtil.formatSignedPercent(cmbi_range));
					break;
				case 8:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_chat, null);
					ChatRoomVO chatRoomVO = item.getChatRoomVO();
					TextView chatroom_name = (TextView) view.findViewById(R.id.textView_recommend_chatroom_name);
					chatroom_name.setText(chatRoomVO.getName());
					TextView chatroom_range = (TextView) view.findViewById(R.id.textView_recommend_chatroom_range);
					// Live user count followed by a fixed text suffix.
					chatroom_range.setText(chatRoomVO.getLiveUserNum() + "人在线");
					break;
				case 9:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_topic, null);
					TopicVO topicVO = item.getTopicVO();
					TextView topic_name = (TextView) view.findViewById(R.id.textView_recommend_topic_name);
					// Title fallback: recommendTitle, then title, then brief. Only an empty string
					// falls through to the next candidate; a null is set as is.
					if (!"".equalsIgnoreCase(topicVO.getRecommendTitle())) {
						topic_name.setText(topicVO.getRecommendTitle());
					} else if (!"".equalsIgnoreCase(topicVO.getTitle())) {
						topic_name.setText(topicVO.getTitle());
					} else {
						topic_name.setText(topicVO.getBrief());
					}
					break;
				case 13:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_expert, null);
					CircleImageView expertImg = (CircleImageView) view.findViewById(R.id.imageView_recommend_expert_icon);
					TextView expert_name = (TextView) view.findViewById(R.id.textView_recommend_expert_name);
					if (item.getExpertVO() != null) {
						// bitmapUtils is shared with the banner, which sets a different failure
						// image, so each caller configures it right before display.
						bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
						bitmapUtils.display(expertImg, item.getExpertVO().getAvatarThumb());
						expert_name.setText(item.getExpertVO().getNickname());
					} else {
						expertImg.setImageResource(R.drawable.default_avatar);
						expert_name.setText("易选股专家");
					}
					break;
				case 14:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_topic, null);
					InvestVO investVO = item.getInvestVO();
					TextView invest_name = (TextView) view.findViewById(R.id.textView_recommend_topic_name);
					// Same fallback as the topic case, ending in a blank name instead of a brief.
					if (!"".equalsIgnoreCase(investVO.getRecommendTitle())) {
						invest_name.setText(investVO.getRecommendTitle());
					} else if (!"".equalsIgnoreCase(investVO.getTitle())) {
						invest_name.setText(investVO.getTitle());
					} else {
						invest_name.setText("");
					}
					break;
				case 30:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_subject, null);
					ChatRoomVO subjectVO = item.getSubjectVO();
					TextView subject_name = (TextView) view.findViewById(R.id.textView_recommend_subject_name);
					subject_name.setText(subjectVO.getName());
					TextView subject_range = (TextView) view.findViewById(R.id.textView_recommend_subject_range);
					subject_range.setText(subjectVO.getLiveUserNum() + "人在讨论");
					break;
				case 38:
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_calendar, null);
					TextView month = (TextView) view.findViewById(R.id.month);
					TextView day = (TextView) view.findViewById(R.id.day);
					TextView weekday = (TextView) view.findViewById(R.id.weekday);
					TextView event_count = (TextView) view.findViewById(R.id.event_count);
	
					Map<String, Integer> events_count = item.getEvent_count();
					// Filled only when the item has an event count map. The text fields are cut
					// from the formatted date at fixed character positions, so the formatted
					// strings must keep that layout. A key missing from the map shows 0 events.
					if (events_count != null) {
						String key = StringUtil.formatDate((Date) null);
						String content = StringUtil.formatSlashDateWithWeekday(key);
						month.setText(content.substring(5, 7) + "月");
						day.setText(content.substring(8, 10));
						weekday.setText("星期" + content.substring(13, 15).substring(1, 2));
	
						Integer count = events_count.get(key);
						event_count.setText("今天有" + (count == null ? 0 : count) + "个事件");
					}
					break;
				// Unknown module types are treated like unsupported items.
				default:				
					view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.recommend_item_nosupport, null);
					isNonSupport = true;
					break;
			}
		}
		if (isNonSupport) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		} else {
					final RecommendModuleItemVO curItem = item;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Slots 1 to 3 each map to their own analytics event; this is the reason the
					// slot number is passed in.
					if (position == 1) {
						Analytics.trackFindTabAdvert1(activity);
					} else if (position == 2) {
						Analytics.trackFindTabAdvert2(activity);
					} else if (position == 3) {
						Analytics.trackFindTabAdvert3(activity);
					}
					switch (curItem.getModuleType()) {
						case 0:	
							Intent themeIntent = new Intent(activity, ThemeDetailActivity.class);
							themeIntent.putExtra("themeId", String.valueOf(curItem.getThemeListVO().getThemeId()));
							// Most targets start from this fragment with request code 1, so the
							// result comes back to the fragment.
							startActivityForResult(themeIntent, 1);
							break;
						case 1:
							Intent intent = new Intent();
							intent.setClass(activity, StockDetailActivity.class);
							Bundle b = new Bundle();
							b.putString("stockId", curItem.getStockListVO().getStockId());
							intent.putExtras(b);
							startActivityForResult(intent, 1);
							break;						
						case 5:
							Intent intent2 = new Intent();
							intent2.setClass(activity, CombinationDetailActivity.class);
							Bundle b2 = new Bundle();
							b2.putString("combinationId", String.valueOf(curItem.getCombinationVO().getCombinationId()));
							intent2.putExtras(b2);
							// Started from the activity instead, so this result goes to the
							// activity and not to this fragment.
							activity.startActivityForResult(intent2, 1);
							break;
						case 8:
							Intent chatRoomIntent = new Intent(activity, ChatroomActivity.class);
							chatRoomIntent.putExtra("chatRoomId", String.valueOf(curItem.getChatRoomVO().getChatroomId()));
							startActivityForResult(chatRoomIntent, 1);
							break;
						case 9:
							Intent intent3 = new Intent();
							intent3.setClass(activity, TopicDetailActivity.class);
							Bundle b3 = new Bundle();
							b3.putString("topicId", String.valueOf(curItem.getTopicVO().getTopicId()));
							intent3.putExtras(b3);
							startActivityForResult(intent3, 1);
							break;
						case 13:
							Intent expertIntent = new Intent(activity, ExpertDetailActivity.class);
							expertIntent.putExtra("expertId", String.valueOf(curItem.getExpertVO().getExpertId()));
							startActivityForResult(expertIntent, 1);
							break;
						case 14:
							Intent intent4 = new Intent();
							intent4.setClass(activity, TopicDetailActivity.class);
							Bundle b4 = new Bundle();
							b4.putString("topicId", String.valueOf(curItem.getInvestVO().getTopicId()));
							intent4.putExtras(b4);
							startActivityForResult(intent4, 1);
							break;						
						case 30:
							Intent subjectIntent = new Intent(activity, ChatroomActivity.class);
							subjectIntent.putExtra("chatRoomId", String.valueOf(curItem.getSubjectVO().getChatroomId()));
							startActivityForResult(subjectIntent, 1);
							break;
						case 38:
							InvestmentCalendarActivity.launch(getActivity());
							break;
					}
				}
			});
		}
		return view;

	}

	/**
	 * Merges a load-more page. It returns unchanged when there is no earlier response, no current
	 * list or an empty page. Otherwise it appends the items, counts the page, adds the member and
	 * expert entries (a repeated id replaces the earlier entry) and refreshes the adapter.
	 */
	private void appendRecommendResult(RecommendItemVO recommendItemVO) {
		if (this.recommendItemVO != null) {
			List<RecommendVO> rvs = recommendItemVO.getRecommendList();
			if (this.recommendList != null && rvs != null && rvs.size() > 0) {
				this.recommendList.addAll(rvs);
				// page grows only here, so a failed or empty page leaves the next request
				// unchanged.
				page++;
			} else {
				return;
			}
			Map<Long, MemberInfo> memberInfos = recommendItemVO.memberInfoMap;
			if (memberInfos != null && memberInfos.size() > 0) {
				if (this.memberInfos == null) {
					this.memberInfos = new HashMap<Long, MemberInfo>();
				}
				this.memberInfos.putAll(memberInfos);
			}

			Map<Long, ExpertInfo> expertInfos = recommendItemVO.expertInfoMap;
			if (expertInfos != null && expertInfos.size() > 0) {
				if (this.expertInfos == null) {
					this.expertInfos = new HashMap<Long, ExpertInfo>();
				}
				this.expertInfos.putAll(expertInfos);
			}
			adapter.setRecommendData(this.recommendList, this.memberInfos, this.expertInfos);
			adapter.notifyDataSetChanged();
		}
	}

	private void initBanner() {
		// Set before notifying, so pages and dots built after the change use the new banner count.
		realBannerCount = bannerUrls.size();
		if (bannerInitialized) {
			bannerAdapter.notifyDataSetChanged();
		} else {
			// First call for each view: swap the scroller, attach the adapter as both page source
			// and page listener, and track touches.
			installBannerScroller();
			bannerAdapter = new BannerAdapter(activity);
			bannerPager.setAdapter(bannerAdapter);
			bannerPager.setOnPageChangeListener(bannerAdapter);
			bannerPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					switch (action) {
						case MotionEvent.ACTION_CANCEL:
							break;
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							userTouching = true;
							break;
						case MotionEvent.ACTION_UP:
							userTouching = false;
							break;
					}
					return false;
				}
			});

		}
		bannerInitialized = true;
	}

	/**
	 * disableLoadMore is passed in the place where loadRecommendFrontList passes hideLoading, and
	 * no action is passed in the place of showLoading.
	 */
	final void loadMoreRecommendFrontList() {
		// The next page is requested, and page advances only once that page is appended, so a
		// page that fails or comes back empty is asked for again.
		subscribe(getAppComponent()
						.getDomain()
						.fetchRecommendItemsPage(page + 1, 20),
				"loadMoreRecommendFrontList",
				result -> appendRecommendResult(result),
				(Action0) null, this::disableLoadMore);
	}

	/**
	 * recyclerSwipe is null after onDestroyView.
	 */
	final void disableLoadMore() {
		if (recyclerSwipe != null) {
			recyclerSwipe.setLoadMore(false);
		}
	}

	/**
	 * Page source and page listener for the banner. It reports bannerCount virtual pages, maps
	 * each page to a real banner by modulo, and moves the pager off the two end pages after each
	 * update.
	 */
	class BannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
		private LayoutInflater inflater;

		public BannerAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return bannerCount;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// With 3 banners, virtual page 50 shows banner 50 % 3 = 2; its click uses the tip at
			// the same real index.
			final int realPosition = position % realBannerCount;
			View view = inflater.inflate(R.layout.banner_item, container, false);
			ImageView v = (ImageView) view.findViewById(R.id.image);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
			bitmapUtils.display(v, bannerUrls.get(realPosition));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Analytics.trackFindTabBanner(activity);
					try {
						// A click opens a screen only when the tip has a push action whose type is
						// at least 0 and not 4; otherwise it is only logged. Any exception while
						// building or starting the intent is printed and swallowed.
						if (bannerTips.get(realPosition).getPusherItem() != null
								&& bannerTips.get(realPosition).getPusherItem() != null
								&& bannerTips.get(realPosition).getPusherItem()
								.getType() >= 0
								&& bannerTips.get(realPosition).getPusherItem()
								.getType() != 4) {
							Intent intent = new Intent();
							intent = CommonAPIUtils.buildDetailIntent(
									activity,
									bannerTips.get(realPosition).getPusherItem(),
									"", "", "", false);

							startActivityForResult(intent, 1);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
			});

			// Added only when the view has no parent yet, since adding a view that already has one
			// throws.
			if (view.getParent() == null) {
				container.addView(view);
			}
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);

		}

		@Override
		public void finishUpdate(ViewGroup container) {
			// Page 0 jumps to realBannerCount and the last page to realBannerCount - 1, both
			// without animation, so swipes and auto-advance can keep going in either direction.
			// With 3 banners, page 0 becomes page 3, which shows the same banner because 3 % 3 =
			// 0.
			int pos = bannerPager.getCurrentItem();
			if (pos == 0) {
				final int index = realBannerCount;
				bannerPager.setCurrentItem(index, false);
			} else if (pos == bannerCount - 1) {
				final int index = realBannerCount - 1;
				bannerPager.setCurrentItem(index, false);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the timer's position in step with manual swipes, so the next tick moves on
			// from the page the user chose.
			currentBannerPosition = position;
			updateBannerDots(position, bannerUrls.size());
		}
	}

	/**
	 * Rebuilds the dots on each page change: it removes the old ones from the end, adds leftSize
	 * dots with a 5 dp right margin, resets all to the plain indicator, and focuses the one at
	 * index % realBannerCount. With 3 banners and index 7, dot 1 is focused.
	 */
	private void updateBannerDots(int index, int leftSize) {
		dotViews = new ImageView[leftSize];
		int childCount = dotLayout.getChildCount();
		if(childCount>0){
			for(int i = childCount;i>0;i--){
				dotLayout.removeViewAt(i-1);
			}
		}
		for (int i = 0; i < leftSize; i++) {
			dotViews[i] = new ImageView(activity);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, ActivityUtil.dpToPx(appContext, 5.0f), 0);
			dotLayout.addView(dotViews[i], lp);
		}
		final int curIndex = index % realBannerCount;

		for (ImageView v : dotViews) {
			v.setImageResource(R.drawable.banner_indicator);
		}
		dotViews[curIndex].setImageResource(R.drawable.banner_indicator_focused);

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads whenever the fragment is shown again or resumed while the activity is alive, using
		// refresh mode 1.
		if (!hidden) {
			checkNetworkAndLoad();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		checkNetworkAndLoad();
	}

	/**
	 * Hosts must implement this; onAttach rejects any host that does not.
	 */
	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}

	@Override
	public void onDestroyView() {
		// Cancels the banner timer and marks the banner for a fresh setup on the next view.
		// ButterKnife.reset then nulls recyclerView and recyclerSwipe.
		timer.cancel();
		bannerInitialized = false;
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	public void initRecyclerView() {
		// Scrolls the feed back to its first row with animation.
		recyclerView.smoothScrollToPosition(0);
	}
}
