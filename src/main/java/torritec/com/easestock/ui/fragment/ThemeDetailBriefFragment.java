/*
 * Shows one investment theme's detail page inside its host activity. A GET for the theme detail
 * fills the header, the income figures, the related-stock table (five stocks requested), the
 * K-line chart tabs and the info/review tabs, and a swipe gesture repeats that load. While the
 * fragment is resumed, a shared scheduler runs PollThread at an interval obtained from
 * PollingAPIHelper, and each run re-fetches today's data to refresh the daily income and stock
 * table. Follow and unfollow post to the server; when the server reports no login, they log in
 * with the stored session and retry. Load-more fetches the next page of whichever lower tab is
 * selected, appends it to that tab's list and rebuilds the tab.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.ReviewListAPI;
import torritec.com.easestock.API.ThemeDetailAPI;
import torritec.com.easestock.API.ThemeInfoListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.VO.ReviewListVO;
import torritec.com.easestock.VO.ReviewVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeDailyIndexVO;
import torritec.com.easestock.VO.ThemeDetailVO;
import torritec.com.easestock.VO.ThemeIndexRangeVO;
import torritec.com.easestock.VO.ThemeInfoListVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.activity.BroadcastHistoryActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeClassifyStockLisActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

/**
 * Must be attached to a ThemeDetailActivity, because onAttach casts the host. It reads themeId and
 * fromPush from that activity's intent extras, not from fragment arguments. Every network callback
 * re-checks that the activity is alive and the fragment is added before it touches views.
 */
public class ThemeDetailBriefFragment extends Fragment {

    /**
     * Also used as the tag for every chart and info fragment this class puts into the layout.
     */
    private static final String TAG  = "ThemeDetailBriefFragment";
    static final Logger LOGGER=LoggerFactory.f();

	/**
	 * Inflated in onCreateView; initViews and the setup methods search it with findViewById, so
	 * they can only run after inflation.
	 */
	View rootView;
	/**
	 * Set in onAttach, which runs before onCreateView. Callbacks use it as the context for new
	 * views and in their liveness check.
	 */
	ThemeDetailActivity activity;
	
	/**
	 * Shown only in the onStart of a detail load while firstLoad is true.
	 */
	ProgressHUD progressHud;
	ThemeDetailVO themeDetail;
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Stays true until a detail response succeeds, and only while it is true does onStart show the
     * HUD. Swipe refreshes after that show only the swipe indicator, but a failed first load
     * leaves it true, so the next load shows the HUD again.
     */
    boolean firstLoad = true;
	/**
	 * Stays empty when the intent carries no extras, and every request sends it as it is.
	 */
	String themeId = "";
    /**
     * Page sent by the last load-more request: the selected tab's counter plus one.
     */
    private int pageNumber = 1;
    /**
     * Last page appended to the info list. Each detail load resets it to 1, because the list is
     * replaced by the one in the detail response.
     */
    private int infoPage = 1;
    /**
     * Same as infoPage, for the review list.
     */
    private int commentPage = 1;
	/**
	 * Mirrors the follow icon. It is set from isFollowing on each detail load and flipped by
	 * successful follow and unfollow responses, and the button's click listener chooses the
	 * request from it.
	 */
	boolean following = false;
	String shareUrl = "http://www.invest-demo.example";
    /**
     * Handle of the scheduled polling task, or null when none is scheduled. onPause cancels and
     * clears it, and the interval listener schedules only while it is null.
     */
    private ScheduledFuture<?> pollingFuture = null;
    /**
     * True between onResume and onPause. It makes the listener ignore an interval answer that
     * arrives after the fragment paused.
     */
    private boolean pollingActive = false;
    /**
     * 1 while no poll request is in flight and 0 while one is. pollThemeDetail skips a tick while
     * it is 0, so a slow response never overlaps the next request.
     */
    int pollingState = 1;
	/**
	 * Selected lower tab: 10001 for info and 100002 for reviews, set by the tab click listeners.
	 * loadMoreItems chooses the endpoint and page counter from it and also sends it as the type
	 * parameter.
	 */
	int infoType;
	/**
	 * Eight strings rebuilt by each detail load and handed to every chart fragment: the title,
	 * today's index and the daily income range, then the previous close, and the open, close, high
	 * and low of the latest daily entry.
	 */
	ArrayList<String> kLineData = new ArrayList<String>();
    /**
     * Once true, later detail loads keep the share texts built from the first successful load.
     */
    boolean shareReady = false;
    /**
     * When true, each detail request adds the src=push query parameter.
     */
    private boolean fromPush = false;

    /**
     * Holds only the most recently started request, because each send overwrites it. onDestroy
     * cancels that one request if it is still pending.
     */
    private HttpHandler httpHandler;

    TextView themeTitleView;
    ImageView trendView;
    ImageView hotView;
    ImageView followButton;
    private ImageView shareButton;
    TextView createTimeView;
    TextView signView;
    TextView dailyIncomeView;
    TextView incomeLabelView;
    TextView incomeValueView;
    TextView broadcastView;
    TextView themeIndexView;
    TextView followCountView;
    TableLayout stockListTable;
    TableLayout incomeTable;
    TextView relatedStockTitle;
    private TextView moreStockButton;
    
	TextView infoButton;
	TextView reviewButton;
	List<InfoListVO> infoList;
	List<InfoListVO> moreInfoList;
	List<ReviewVO> reviewList;
	
	/**
	 * Currently selected info/review tab, or null before the first selection. selectInfoTab uses
	 * it to restore the previous tab.
	 */
	private View infoTab;
	/**
	 * Currently selected chart tab, or null before the first selection. selectKLineTab uses it in
	 * the same way.
	 */
	private View klineTab;
    /**
     * Bound by ButterKnife in onCreateView and nulled by ButterKnife.reset in onDestroyView, which
     * is why callbacks null-check it.
     */
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    /**
     * Relies on activity having been set in onAttach. It binds the views, reads the extras, wires
     * swipe refresh to a reload and load-more to loadMoreItems, builds the header views and then
     * starts the first detail load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_theme_detail_brief, null);
        ButterKnife.inject(this, rootView);

        // Extras come from the host activity's intent. Without them, themeId stays empty and
        // fromPush stays false.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle!=null){
            themeId = bundle.getString("themeId");
            fromPush=bundle.getBoolean("fromPush");
        }
        // Both gestures are ignored once the host is finishing or the fragment is detached, so no
        // request starts for a screen that is going away.
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    loadThemeDetail(true);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    loadMoreItems();
                }
            }
        });

        initViews();
        loadDataIfVisible();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only the ButterKnife-bound recyclerSwipe is cleared here; the fields filled by
        // findViewById keep their views.
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Builds the share title and text from the current themeDetail: income since the start,
     * today's index and the creation time. It then wires the share button. It does nothing until a
     * detail with an index range is present, so the button keeps its layout state until then.
     */
    final void setupShare(){
        if (themeDetail == null || themeDetail.getThemeIndexRange() == null) {
            return;
        }

        String themeTitle = themeDetail.getThemeTitle();
    	// Income is shown with a sign via formatSignedPercent. Double.valueOf throws if the value
    	// is not numeric text, and that stops the share setup.
    	String income = StringUtil.formatSignedPercent(Double.valueOf(themeDetail.getThemeIndexRange().getFromBeginIncomeRange()));
        String time = themeDetail.getCreateTime();
        String index =  StringUtil.formatTwoDecimalString(themeDetail.getThemeIndexRange().getThemeIndexToday());

    	// Replaces the default URL. The click listener reads this field when it is clicked, not
    	// when it is created.
    	shareUrl = themeDetail.getShareUrl();
    	
    	final String shareTitle = "我发现易选股\"" + themeTitle + "\"投资主题不错哦，快来看看吧！";
    	final String  shareContent= String.format("收益：%s\n指数：%s\n创建时间：%s",income,index,time);

        // The button is visible only while both texts are non-blank.
        if (StringUtil.isBlank(shareTitle) || StringUtil.isBlank(shareContent)) {
            shareButton.setVisibility(View.GONE);
        }else{
            shareButton.setVisibility(View.VISIBLE);
        }
        shareButton.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (activity != null && !activity.isFinishing() && isAdded()) {
                        ShareUtil.share(activity, shareTitle, shareContent, shareUrl, appContext.shouldUseAppNotifications(), null);
                    }
                }
            }
        });
        
        //防止二次加载share
        shareReady=true;
    }

	/**
	 * Looks up the header views and wires the more-stock and follow buttons. It must run after
	 * rootView is inflated and before any load, because the detail callback writes to these
	 * fields.
	 */
	private void initViews() {
        ShareUtil.init(getActivity(), appContext);

        shareButton = (ImageView) rootView.findViewById(R.id.share_theme);
		// Created once per view; loadThemeDetail's callbacks show and dismiss this single
		// instance.
		progressHud = ProgressHUD.create(activity, null, true, null);
		
        themeTitleView = (TextView) rootView.findViewById(R.id.theme_title);
        trendView = (ImageView) rootView.findViewById(R.id.theme_trend);
        followButton = (ImageView) rootView.findViewById(R.id.follow_theme);
        createTimeView = (TextView) rootView.findViewById(R.id.theme_createTime);
        signView = (TextView) rootView.findViewById(R.id.mark);
        dailyIncomeView = (TextView) rootView.findViewById(R.id.theme_daily_income);
        incomeLabelView = (TextView) rootView.findViewById(R.id.income_label);
        incomeValueView = (TextView) rootView.findViewById(R.id.income_value);
        incomeTable = (TableLayout) rootView.findViewById(R.id.income_table);
        broadcastView = (TextView) rootView.findViewById(R.id.theme_broadcast);
        themeIndexView = (TextView) rootView.findViewById(R.id.theme_index);
        followCountView = (TextView) rootView.findViewById(R.id.theme_follow);
        hotView = (ImageView) rootView.findViewById(R.id.theme_hot);
        relatedStockTitle = (TextView) rootView.findViewById(R.id.theme_related_stock);
        moreStockButton = (TextView) rootView.findViewById(R.id.more_stock);
        stockListTable = (TableLayout) rootView.findViewById(R.id.theme_stock_list_content);
        
        // Opens the full stock list for this theme. It is started through the host activity with
        // request code 1, so the result goes to the activity and not to this fragment.
        moreStockButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        Intent intent = new Intent();
		        intent.setClass(activity, ThemeClassifyStockLisActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("themeId",themeId);
					intent.putExtras(bundle);
				
					getActivity().startActivityForResult(intent, 1);
			}
		});
        
        // The following flag decides between unfollow and follow. When shouldUseAppNotifications
        // is false, no request is sent and the login prompt is shown for that action instead.
        followButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (following) {
					if (appContext.shouldUseAppNotifications()) {
						cancelFollowTheme();
					}else {
                        LoginAlertDialog.showLoginAlertForFeature(getActivity(), "取消关注主题");
					}
				}else {
					if (appContext.shouldUseAppNotifications()) {
						followTheme();
					}else {
                        LoginAlertDialog.showLoginAlertForFeature(getActivity(), "关注主题");
					}
				}
			}
		});
	}

	/**
	 * Starts the first, non-refresh detail load, but only while the host is alive and the fragment
	 * is added.
	 */
	private void loadDataIfVisible() {
        if (activity != null && !activity.isFinishing() && isAdded()) {
            loadThemeDetail(false);
        }
	}

	/**
	 * Posts an unfollow for themeId. On success it swaps the icon, clears following and lowers the
	 * shown count. On a not-logged-in code it hands the stored credentials to loginAndUnfollow,
	 * which calls this method again after logging in. Other codes toast the server's message, and
	 * network failures are ignored.
	 */
	final void cancelFollowTheme(){
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("themeId", themeId);
		httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.invest-demo.example/member/deleteFollowTheme", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (!StringUtil.isBlank(responseInfo.result)) {
                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        if (ret == ReturnCode.SUCCESS) {
                            followButton.setImageDrawable(getResources().getDrawable(R.drawable.add));
                            following = false;

                            try {
                                // Adjusts the count locally instead of reloading. Blank text
                                // becomes 0; otherwise, for example, 12 becomes 11 and is
                                // reformatted. If the shown text is not a plain integer,
                                // Integer.valueOf throws and the empty catch leaves the count as
                                // it is shown.
                                String followCount = followCountView.getText().toString();
                                if (StringUtil.isBlank(followCount)) {
                                    followCountView.setText("0");
                                }else {
                                    int count = Integer.valueOf(followCount)-1;
                                    followCountView.setText(StringUtil.formatWanYiWhole(String.valueOf(count)));
                                }
                            } catch (Exception e) { }

                            ActivityUtil.showToast(appContext, R.string.theme_unfollow_successful);
                        } else if (ret == ReturnCode.NOT_LOGGED_IN) {
                            // Falls back to empty credentials when no session is stored, and the
                            // login request is still sent with them.
                            String username = "";
                            String tokenPassword = "";

                            UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                            if (session != null) {
                                username = session.getUsername();
                                tokenPassword = session.getPasswordToken();
                            }

                            loginAndUnfollow(username, tokenPassword);
                        }else {
                            ActivityUtil.showToastText(appContext, HttpUtil.getResultMessage(responseInfo.result));
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
	}
	
	/**
	 * Posts a follow for themeId. Success updates the icon, count and flag; a not-logged-in code
	 * retries through loginAndFollow; other codes toast the server's message; network failures are
	 * ignored.
	 */
	final void followTheme(){
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("themeId", themeId);
		httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.invest-demo.example/member/addFollowTheme", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (!StringUtil.isBlank(responseInfo.result)) {
                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        if (ret == ReturnCode.SUCCESS) {
                            followButton.setImageDrawable(getResources().getDrawable(R.drawable.added));
                            try {
                                // Same local update as unfollow but upward: blank becomes 1, and
                                // 41 becomes 42.
                                String followCount = followCountView.getText().toString();
                                if (StringUtil.isBlank(followCount)) {
                                    followCountView.setText("1");
                                }else {
                                    int count = Integer.valueOf(followCount)+1;
                                    followCountView.setText(StringUtil.formatWanYiWhole(String.valueOf(count)));
                                }
                            } catch (Exception e) {
                            }
                            // Set outside the try, so a count that fails to parse still leaves
                            // following true and the icon in the followed state.
                            following = true;
                            ActivityUtil.showToast(appContext, R.string.theme_follow_successful);
                        } else if (ret == ReturnCode.NOT_LOGGED_IN) {
                            String username = "";
                            String tokenPassword = "";

                            UserSession session = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                            if (session != null) {
                                username = session.getUsername();
                                tokenPassword = session.getPasswordToken();
                            }
                            loginAndFollow(username, tokenPassword);
                        }else {
                            ActivityUtil.showToastText(appContext, HttpUtil.getResultMessage(responseInfo.result));
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
	}

    /**
     * Logs in with the stored mobile and password token, using loginType 1. On success it saves
     * the session and retries followTheme. Any other code clears the stored session and shows the
     * login prompt. A network failure only shows the server-error toast, with no retry.
     */
    public void loginAndFollow(final String mobile, final String tokenPassword) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));
        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.invest-demo.example/member/loginMobile", params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                int ret = HttpUtil.getResultCode(responseInfo.result);
                                if (ret == ReturnCode.SUCCESS) {
                                    try {
                                        // An exception while storing the session is swallowed so
                                        // the retry still runs.
                                        MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                                    } catch (Exception e) {
                                    }
                                    followTheme();
                                } else {
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                                    LoginAlertDialog.showLoginAlertForFeature(getActivity(), "关注主题");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }

    /**
     * Same login sequence as loginAndFollow, except that it retries cancelFollowTheme and names
     * the unfollow action in the login prompt.
     */
    public void loginAndUnfollow(final String mobile, final String tokenPassword) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));
        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.invest-demo.example/member/loginMobile", params, new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                int ret = HttpUtil.getResultCode(responseInfo.result);
                                if (ret == ReturnCode.SUCCESS) {
                                    try {
                                        MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                                    } catch (Exception e) {
                                    }
                                    cancelFollowTheme();
                                } else {
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                                    LoginAlertDialog.showLoginAlertForFeature(getActivity(), "取消关注主题");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
                });
    }
	
	/**
	 * Wires the daily chart tab and clicks it at once, so every detail load, including a swipe
	 * refresh, switches the chart back to daily. The click puts a new KLineFragment of type 1 into
	 * the chart container.
	 */
	final void setupKDaily(){
        TextView daily = (TextView) rootView.findViewById(R.id.k_daily);
		
        daily.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
		        Fragment decrip = new KLineFragment();
		            Bundle bundle = new Bundle();
					bundle.putString("kLineInd", "themeKLine");
					bundle.putString("themeId",themeId);
					bundle.putString("kLineIndType","1");
					// kLineData is read when the tab is clicked. That is why loadThemeDetail
					// rebuilds it before calling this method.
					bundle.putStringArrayList("kLineData", kLineData);
					decrip.setArguments(bundle);
					fragmentTransaction.replace(R.id.content_chart, decrip,TAG);
				// commitAllowingStateLoss lets the replace go through even after the activity
				// state was saved; the change is then not kept across a state restore.
				fragmentTransaction.commitAllowingStateLoss();
			        
		        selectKLineTab(v);
			}
		});

        if (activity != null && !activity.isFinishing() && isAdded()) {
            daily.performClick();
        }
	}
	
	/**
	 * Same as the daily tab but with chart type 2, and it is not clicked automatically.
	 */
	final void setupKWeekly(){
        TextView weekly = (TextView) rootView.findViewById(R.id.k_weekly);
		
        weekly.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
		        
		        Fragment decrip = new KLineFragment();
		            Bundle bundle = new Bundle();
					bundle.putString("kLineInd", "themeKLine");
					bundle.putString("themeId",themeId);
					bundle.putString("kLineIndType","2");
					bundle.putStringArrayList("kLineData", kLineData);
					decrip.setArguments(bundle);
					
					
					fragmentTransaction.replace(R.id.content_chart, decrip,TAG);

				fragmentTransaction.commitAllowingStateLoss();
				
				selectKLineTab(v);
			}
		});
	}

	/**
	 * Same as the daily tab but with chart type 3, and it is not clicked automatically.
	 */
	final void setupKMonthly(){
        TextView monthly = (TextView) rootView.findViewById(R.id.k_monthly);
		
        monthly.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
		        Fragment decrip = new KLineFragment();
		            Bundle bundle = new Bundle();
					bundle.putString("kLineInd", "themeKLine");
					bundle.putString("themeId",themeId);
					bundle.putString("kLineIndType","3");
					bundle.putStringArrayList("kLineData", kLineData);
					decrip.setArguments(bundle);
					fragmentTransaction.replace(R.id.content_chart, decrip,TAG);
				fragmentTransaction.commitAllowingStateLoss();
				
				selectKLineTab(v);
			}
		});
	}
	
	/**
	 * Marks a chart tab as selected. It re-enables the previous tab and clears its background
	 * unless that tab has the same id. It then disables the new tab and gives it the border, so
	 * touches on the selected tab are ignored.
	 */
	private void selectKLineTab(View tab){
		if(klineTab != null && klineTab.getId() != tab.getId()){
			klineTab.setEnabled(true);
			klineTab.setBackgroundResource(0);
		}
		tab.setEnabled(false);
		klineTab = tab;
		klineTab.setBackgroundResource(R.drawable.tab_border);
	}
	
	/**
	 * Review tab click: replaces the info container with a ReviewListFragment built from the
	 * current reviewList and sets infoType to 100002, so load-more fetches comments.
	 */
	final void setupReviewTab(){
		reviewButton = (TextView) rootView.findViewById(R.id.review);
		reviewButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        FragmentTransaction  fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
		        Fragment newFragment = new ReviewListFragment();

		        // The review list is put into a raw list as its only element, so element 0 of the
		        // bundled list is the review list itself.
		        ArrayList reviewLists = new ArrayList();
			        reviewLists.add(reviewList);
		        Bundle reviews = new Bundle();
			        reviews.putString("PageType", "ThemeDetailBriefFragment");
			        reviews.putParcelableArrayList("reviewList", reviewLists);
		        newFragment.setArguments(reviews);

		        fragmentTransaction.replace(R.id.content_info, newFragment, TAG);
		        fragmentTransaction.commitAllowingStateLoss();
				
		        selectInfoTab(v);
		        infoType = 100002;
			}
		});
	}
	
	/**
	 * Info tab click: replaces the same container with an InfoListFragment built from infoList,
	 * wrapped the same way, and sets infoType to 10001 so load-more fetches info items.
	 */
	final void setupInfoTab(){
		infoButton = (TextView) rootView.findViewById(R.id.info);
		infoButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        FragmentTransaction  fragmentTransaction = getActivity().getFragmentManager().beginTransaction();
		        Fragment newFragment = new InfoListFragment();
		        ArrayList lists = new ArrayList();
		        lists.add(infoList);
		        Bundle bundle = new Bundle();
			        bundle.putString("PageType", "ThemeDetailBriefFragment");
			        bundle.putParcelableArrayList("infoList", lists);
		        newFragment.setArguments(bundle);
		        fragmentTransaction.replace(R.id.content_info, newFragment, TAG);
		        fragmentTransaction.commitAllowingStateLoss();

		        selectInfoTab(v);
		        infoType = 10001;
			}
		});
	}
	
	/**
	 * Uses the same selection rule as selectKLineTab. performClick still runs the listener on a
	 * disabled tab, which lets the detail load and load-more rebuild the selected tab by clicking
	 * it.
	 */
	final void selectInfoTab(View tab){
		if(infoTab != null && infoTab.getId() != tab.getId()){
			infoTab.setEnabled(true);
			infoTab.setBackgroundResource(0);
		}
		tab.setEnabled(false);
		infoTab = tab;
		infoTab.setBackgroundResource(R.drawable.tab_border);
	}
	
	/**
	 * Fetches the theme detail and, on success, rewrites every header view, rebuilds the stock
	 * table, kLineData and both tab groups, and builds the share texts the first time. refresh
	 * marks a swipe-triggered load, so the swipe indicator is stopped when the response or the
	 * failure arrives.
	 */
	private void loadThemeDetail(final boolean refresh) {
		RequestParams params = ApiHelper.baseParams();
		params.addQueryStringParameter("themeId", themeId);
		params.addQueryStringParameter("pageSizeStock", String.valueOf(5));
        if (fromPush) {
            params.addQueryStringParameter("src", "push");
        }

		httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.GET,
                "https://data.invest-demo.example/theme/getThemeDetailAPP", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (firstLoad) {
                        progressHud.show();
                    }
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    // Dismissed on every successful response, even though only a first load showed
                    // the HUD.
                    progressHud.dismiss();
                    progressHud.dismiss();
                    firstLoad = false;
                    if (refresh && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }

                    if (!StringUtil.isBlank(responseInfo.result)) {
                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        // Any code other than success only toasts the not-found message, and the
                        // views keep their previous content.
                        if (ret != ReturnCode.SUCCESS) {
                            ActivityUtil.showToastText(appContext, getString(R.string.no_found));
                        }
                        if (ret == ReturnCode.SUCCESS) {
                            themeDetail = ThemeDetailAPI.getAPIResult(responseInfo.result);
                            if (themeDetail != null) {
                                // Stores the value of getBaikeUrl in the host activity's url
                                // field.
                                ThemeDetailBriefFragment.this.activity.url = themeDetail.getBaikeUrl();
                                themeTitleView.setText(themeDetail.getThemeTitle());
                                int trend = themeDetail.getTrend();
                                // Trend -1, 0 and 1 select the down, equal and up icons; any other
                                // value leaves the icon unchanged.
                                if (trend==-1) {
                                    trendView.setImageDrawable(activity.getResources().getDrawable(R.drawable.down));
                                }
                                if (trend==0) {
                                    trendView.setImageDrawable(activity.getResources().getDrawable(R.drawable.equal));
                                }
                                if (trend==1) {
                                    trendView.setImageDrawable(activity.getResources().getDrawable(R.drawable.up));
                                }

                                if (themeDetail.getIsFollowing()==1) {
                                    followButton.setImageResource(R.drawable.added);
                                    following = true;
                                }else {
                                    followButton.setImageResource(R.drawable.add);
                                    following = false;
                                }
                                String createTime = activity.getResources().getString(R.string.create_time);
                                // Keeps only the text before the first space of the begin time,
                                // dropping a trailing time of day. Without a space the whole
                                // string is kept.
                                String timeContent = createTime + themeDetail.getThemeBeginDateTime().split(" ")[0];
                                createTimeView.setText(timeContent);

                                final ThemeIndexRangeVO indexRange = themeDetail.getThemeIndexRange();

                                // Sign and magnitude go into separate views. A positive value sets
                                // '+'; a negative one sets '-' and drops the first character of
                                // the formatted text. Zero leaves the sign view as it was before.
                                Double dailyIncome = Double.valueOf(indexRange.getDailyIncomeRange());
                                if (dailyIncome > 0) {
                                    signView.setText("+");
                                    dailyIncomeView.setText(StringUtil.formatPercent(dailyIncome));
                                }
                                if (dailyIncome == 0) {
                                    dailyIncomeView.setText(StringUtil.formatPercent(dailyIncome));
                                }
                                if (dailyIncome < 0) {
                                    signView.setText("-");
                                    dailyIncomeView.setText(StringUtil.formatPercent(dailyIncome).substring(1, StringUtil.formatPercent(dailyIncome).length()));
                                }
                                String fiveDay = activity.getResources().getString(R.string.five_days_income);
                                incomeLabelView.setText(fiveDay);
                                incomeValueView.setText(StringUtil.formatSignedPercent(Double.valueOf(indexRange.getLastFiveDayIncomeRange())));
                                // Each tap cycles the figure from five-day to twenty-day to
                                // since-start and back to five-day. The current state is read from
                                // the label text, so the labels have to match those string
                                // resources exactly.
                                incomeTable.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (incomeLabelView.getText().toString().equals(activity.getResources().getString(R.string.five_days_income))) {
                                            incomeLabelView.setText(activity.getResources().getString(R.string.twenty_days_income));
                                            incomeValueView.setText(StringUtil.formatSignedPercent(Double.valueOf(indexRange.getLastTwentyDayIncomeRange())));
                                        } else if (incomeLabelView.getText().toString().equals(activity.getResources().getString(R.string.twenty_days_income))) {
                                            incomeLabelView.setText(activity.getResources().getString(R.string.begin_income));
                                            incomeValueView.setText(StringUtil.formatSignedPercent(Double.valueOf(indexRange.getFromBeginIncomeRange())));
                                        } else if (incomeLabelView.getText().toString().equals(activity.getResources().getString(R.string.begin_income))) {
                                            incomeLabelView.setText(activity.getResources().getString(R.string.five_days_income));
                                            incomeValueView.setText(StringUtil.formatSignedPercent(Double.valueOf(indexRange.getLastFiveDayIncomeRange())));
                                        }
                                    }
                                });

                                // When there is no broadcast text, the link text to the full
                                // broadcast list is shown instead.
                                if (!StringUtil.isBlank(themeDetail.getBoadcastInfo())) {
                                    broadcastView.setText(themeDetail.getBoadcastInfo());
                                } else {
                                    broadcastView.setText(activity.getResources().getString(R.string.more_broadcast_list));
                                }
                                // Opens this theme's broadcast history through the host activity
                                // with request code 1.
                                broadcastView.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, BroadcastHistoryActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("broatcastListType", "theme_broatcastListType");
                                        bundle.putString("themeId", themeId);
                                        intent.putExtras(bundle);

                                        getActivity().startActivityForResult(intent, 1);


                                    }
                                });

                                themeIndexView.setText(StringUtil.formatTwoDecimalString(indexRange.getThemeIndexToday()));
                                // The follow sum is reformatted by formatWanYiWhole, so later
                                // follow and unfollow taps may find text that Integer.valueOf
                                // cannot parse.
                                followCountView.setText(StringUtil.formatWanYiWhole(String.valueOf(themeDetail.getFollowSum())));
                                int themeHot = themeDetail.getThemeHot();
                                // Heat selects one of six icons in steps of 20: 0 gives hot0, 1–20
                                // gives hot1, 35 gives hot2, 61–80 gives hot4 and anything above
                                // 80 gives hot5. A negative value matches no branch and keeps the
                                // previous icon.
                                if (themeHot == 0) {
                                    hotView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot0));
                                }
                                if (themeHot > 0 && themeHot <= 20) {
                                    hotView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot1));
                                }
                                if (themeHot > 20 && themeHot <= 40) {
                                    hotView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot2));
                                }
                                if (themeHot > 40 && themeHot <= 60) {
                                    hotView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot3));
                                }
                                if (themeHot > 60 && themeHot <= 80) {
                                    hotView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot4));
                                }
                                if (themeHot > 80) {
                                    hotView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot5));
                                }

                                // Removes children from last to first so each removal index stays
                                // valid. Each stock added two children, its row and a divider, so
                                // five stocks mean ten removals.
                                int count = stockListTable.getChildCount();
                                if (count > 0) {
                                    for (int i = count; i > 0; i--) {
                                        stockListTable.removeViewAt(i - 1);
                                    }
                                }
                                String relatedStock = activity.getResources().getString(R.string.related_stock);
                                // The count in the title comes from getStockCount, not from the
                                // number of rows listed below.
                                relatedStockTitle.setText(relatedStock + "(" + themeDetail.getStockCount() + ")");
                                List<StockListVO> list = themeDetail.getStockList();
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        final StockListVO vo = list.get(i);
                                        // Each stock becomes a 43dp row with three columns: name
                                        // over symbol (120dp), the price (80dp), and a 65dp change
                                        // badge in the third column. A 0.5dp divider row spanning
                                        // all three columns follows it.
                                        final TableRow tableRow = new TableRow(activity);
                                        LinearLayout container1 = new LinearLayout(activity);
                                        container1.setOrientation(LinearLayout.VERTICAL);
                                        container1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                                        TextView name = new TextView(activity);
                                        TextView symbol = new TextView(activity);

                                        LinearLayout container2 = new LinearLayout(activity);
                                        container2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                        TextView price = new TextView(activity);

                                        LinearLayout container3 = new LinearLayout(activity);
                                        container3.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                        TextView range = new TextView(activity);
                                        range.setGravity(Gravity.CENTER);

                                        TableRow line = new TableRow(activity);
                                        TextView lineText = new TextView(activity);

                                        container1.addView(name);
                                        container1.addView(symbol);

                                        container2.addView(price);
                                        container3.addView(range, new TableRow.LayoutParams(ActivityUtil.dpToPx(appContext, 65.0f), LayoutParams.WRAP_CONTENT));

                                        tableRow.addView(container1, new TableRow.LayoutParams(ActivityUtil.dpToPx(appContext, 120.0f), ActivityUtil.dpToPx(appContext, 43.0f)));
                                        tableRow.addView(container2, new TableRow.LayoutParams(ActivityUtil.dpToPx(appContext, 80.0f), ActivityUtil.dpToPx(appContext, 43.0f)));
                                        tableRow.addView(container3, new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 43.0f)));
                                        TableRow.LayoutParams tableRowParam = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 0.5f));
                                        tableRowParam.span = 3;
                                        line.addView(lineText, tableRowParam);

                                        // Column 2 stretches to fill the table width, which keeps
                                        // the change badge at the right edge.
                                        stockListTable.setColumnStretchable(2, true);
                                        stockListTable.addView(tableRow);
                                        stockListTable.addView(line);

                                        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                                        name.setTextColor(Color.parseColor("#5c6165"));
                                        name.setText(vo.getName());
                                        name.setTag("stock_name");

                                        symbol.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                                        symbol.setTextColor(Color.parseColor("#5c6165"));
                                        symbol.setText(vo.getSymbol());
                                        symbol.setTag("stock_symbol");

                                        price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        price.setTextColor(Color.parseColor("#5c6165"));
                                        price.setText(vo.getCurrent());
                                        price.setTag("stock_price");

                                        // The background follows the sign of the change: red when
                                        // positive, green when negative, gray at zero. Suspension
                                        // or delisting replaces the text but keeps the colour
                                        // chosen from the value.
                                        Double rangePer = Double.valueOf(vo.getRange());
                                        if (rangePer > 0) {
                                            range.setBackgroundResource(R.drawable.bg_red);
                                        }
                                        if (rangePer < 0) {
                                            range.setBackgroundResource(R.drawable.bg_green);
                                        }
                                        if (rangePer == 0) {
                                            range.setBackgroundResource(R.drawable.bg_gray);
                                        }

                                        if (vo.getSuspensionInd() == 1) {
                                            range.setText(getString(R.string.stop_text));
                                        } else if (vo.getIsDelist() == 1) {
                                            range.setText(getString(R.string.quit_text));
                                        } else {
                                            range.setText(StringUtil.formatSignedPercent(rangePer));
                                        }
                                        range.setTag("stock_tag");
                                        range.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        range.setTextColor(Color.parseColor("#FFFFFF"));
                                        lineText.setBackgroundColor(Color.parseColor("#dddddd"));
                                        // Tapping a row opens that stock's detail, passing this
                                        // themeId, through the host activity with request code 1.
                                        // vo is final, so each listener keeps its own stock.
                                        tableRow.setClickable(true);
                                        tableRow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent();
                                                intent.setClass(activity, StockDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("stockId", vo.getStockId());
                                                bundle.putString("themeId", themeId);
                                                intent.putExtras(bundle);
                                                getActivity().startActivityForResult(intent, 1);
                                            }
                                        });
                                    }
                                }

                                // Rebuilt as a new list on each load. After the title, index and
                                // daily range come the previous close, then open, close, high and
                                // low. With two or more daily entries the previous close is entry
                                // 1's close and the rest come from entry 0. With one entry the
                                // previous close is 0, and with none all five are 0.
                                kLineData = new ArrayList<String>();
                                kLineData.add(themeDetail.getThemeTitle());
                                kLineData.add(indexRange.getThemeIndexToday());
                                kLineData.add(indexRange.getDailyIncomeRange());
                                if (themeDetail.getDailyIndexList().size() <= 0) {
                                    kLineData.add(String.valueOf(0));
                                    kLineData.add(String.valueOf(0));
                                    kLineData.add(String.valueOf(0));
                                    kLineData.add(String.valueOf(0));
                                    kLineData.add(String.valueOf(0));
                                } else if (themeDetail.getDailyIndexList().size() == 1) {
                                    kLineData.add(String.valueOf(0));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getOpenIndex()));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getCloseIndex()));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getHighestIndex()));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getLowestIndex()));
                                } else if (themeDetail.getDailyIndexList().size() > 1) {
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(1).getCloseIndex()));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getOpenIndex()));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getCloseIndex()));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getHighestIndex()));
                                    kLineData.add(String.valueOf(themeDetail.getDailyIndexList().get(0).getLowestIndex()));
                                }
                                // Must follow the kLineData rebuild, because the daily click
                                // performed inside it reads that list.
                                setupKDaily();

                                // Both tab lists come from the fresh detail and both page counters
                                // are reset to 1, so the next load-more asks for page 2.
                                infoList = themeDetail.getInfoList();
                                infoPage = 1;
                                commentPage = 1;
                                setupInfoTab();
                                reviewList = themeDetail.getThemeCommentList();
                                setupReviewTab();
                                if (activity != null && !activity.isFinishing() && isAdded()) {
                                    // The review tab is clicked here, so after every load the
                                    // review list is shown and infoType is 100002.
                                    reviewButton.performClick();
                                }
                                setupKWeekly();
                                setupKMonthly();

                                //加载分享
                                if (!shareReady) {
                                    setupShare();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The toast is shown even if the screen is gone; the HUD and swipe indicator are
                // touched only while the fragment is alive.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    progressHud.dismiss();
                    if (refresh && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                }
            }
        });
	}

    /**
     * Runs from PollThread on the scheduler. It posts a request for today's data and, on success,
     * refreshes only the daily income and the stock table, while also replacing themeDetail. The
     * title, follow state, index, charts and tabs keep what the last detail load set.
     */
    private void pollThemeDetail() {
        LOGGER.c("~~~pollThemeDetail");
        if (pollingState==0) {
            return;
        }
        // Set before sending so that ticks arriving during the request return early; both
        // callbacks set it back to 1.
        pollingState = 0;
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("themeId", themeId);
        params.addBodyParameter("pageSizeStock", String.valueOf(5));

        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.invest-demo.example/themeFront/todayTheme", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }


            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LOGGER.c("~~~PollingonSuccess");
                // Reset before the liveness check, so polling carries on even when this response
                // is dropped.
                pollingState = 1;
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (!StringUtil.isBlank(responseInfo.result)) {
                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        if (ret == ReturnCode.SUCCESS) {
                            // Replacing themeDetail here means buildPollingJson and later share
                            // setup see the polled data.
                            themeDetail = ThemeDetailAPI.getAPIResult(responseInfo.result);
                                if (themeDetail != null) {
                                    ThemeIndexRangeVO indexRange = themeDetail.getThemeIndexRange();
                                    Double dailyIncome = Double.valueOf(indexRange.getDailyIncomeRange());
                                    if (dailyIncome > 0) {
                                        signView.setText("+");
                                        dailyIncomeView.setText(StringUtil.formatPercent(dailyIncome));
                                    }
                                    if (dailyIncome == 0) {
                                        dailyIncomeView.setText(StringUtil.formatPercent(dailyIncome));
                                    }
                                    if (dailyIncome < 0) {
                                        signView.setText("-");
                                        dailyIncomeView.setText(StringUtil.formatPercent(dailyIncome).substring(1, StringUtil.formatPercent(dailyIncome).length()));
                                    }

                                    // Same table rebuild as in loadThemeDetail, with identical row
                                    // layout, colours and click targets.
                                    int count = stockListTable.getChildCount();
                                    if (count > 0) {
                                        for (int i = count; i > 0; i--) {
                                            stockListTable.removeViewAt(i - 1);
                                        }
                                    }
                                    String relatedStock = activity.getResources().getString(R.string.related_stock);
                                    relatedStockTitle.setText(relatedStock + "(" + themeDetail.getStockCount() + ")");
                                    List<StockListVO> list = themeDetail.getStockList();
                                    if (list != null && list.size() > 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            final StockListVO vo = list.get(i);
                                            final TableRow tableRow = new TableRow(activity);

                                            LinearLayout container1 = new LinearLayout(activity);
                                            container1.setOrientation(LinearLayout.VERTICAL);
                                            container1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                                            TextView name = new TextView(activity);
                                            TextView symbol = new TextView(activity);

                                            LinearLayout container2 = new LinearLayout(activity);
                                            container2.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                            TextView price = new TextView(activity);

                                            LinearLayout container3 = new LinearLayout(activity);
                                            container3.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                            TextView range = new TextView(activity);
                                            range.setGravity(Gravity.CENTER);

                                            TableRow line = new TableRow(activity);
                                            TextView lineText = new TextView(activity);

                                            container1.addView(name);
                                            container1.addView(symbol);

                                            container2.addView(price);
                                            container3.addView(range, new TableRow.LayoutParams(ActivityUtil.dpToPx(appContext, 65.0f), LayoutParams.WRAP_CONTENT));

                                            tableRow.addView(container1, new TableRow.LayoutParams(ActivityUtil.dpToPx(appContext, 120.0f), ActivityUtil.dpToPx(appContext, 43.0f)));
                                            tableRow.addView(container2, new TableRow.LayoutParams(ActivityUtil.dpToPx(appContext, 80.0f), ActivityUtil.dpToPx(appContext, 43.0f)));
                                            tableRow.addView(container3, new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 43.0f)));
                                            TableRow.LayoutParams tableRowParam = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 0.5f));
                                            tableRowParam.span = 3;
                                            line.addView(lineText, tableRowParam);

                                            stockListTable.setColumnStretchable(2, true);
                                            stockListTable.addView(tableRow);
                                            stockListTable.addView(line);

                                            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                                            name.setTextColor(Color.parseColor("#5c6165"));
                                            name.setText(vo.getName());
                                            name.setTag("stock_name");

                                            symbol.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                                            symbol.setTextColor(Color.parseColor("#5c6165"));
                                            symbol.setText(vo.getSymbol());
                                            symbol.setTag("stock_symbol");

                                            price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                            price.setTextColor(Color.parseColor("#5c6165"));
                                            price.setText(vo.getCurrent());
                                            price.setTag("stock_price");

                                            Double rangePer = Double.valueOf(vo.getRange());
                                            if (rangePer > 0) {
                                                range.setBackgroundResource(R.drawable.bg_red);
                                            }
                                            if (rangePer < 0) {
                                                range.setBackgroundResource(R.drawable.bg_green);
                                            }
                                            if (rangePer == 0) {
                                                range.setBackgroundResource(R.drawable.bg_gray);
                                            }

                                            if (vo.getSuspensionInd() == 1) {
                                                range.setText(getString(R.string.stop_text));
                                            } else if (vo.getIsDelist() == 1) {
                                                range.setText(getString(R.string.quit_text));
                                            } else {
                                                range.setText(StringUtil.formatSignedPercent(rangePer));
                                            }
                                            range.setTag("stock_tag");
                                            range.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                            range.setTextColor(Color.parseColor("#FFFFFF"));
                                            lineText.setBackgroundColor(Color.parseColor("#dddddd"));
                                            tableRow.setClickable(true);
                                            tableRow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent();
                                                    intent.setClass(activity, StockDetailActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("stockId", vo.getStockId());
                                                    bundle.putString("themeId", themeId);
                                                    intent.putExtras(bundle);
                                                    getActivity().startActivityForResult(intent, 1);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                pollingState = 1;
            }
        });
    }

    /**
     * Requests the next page for the selected tab and appends it. The tab's page counter is raised
     * once that page is appended, so a failed page is asked for again.
     */
    final void loadMoreItems(){
        String url ="";
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("themeId", themeId);
        params.addBodyParameter("type",String.valueOf(infoType));

        // The endpoint and page come from the selected tab. With the info tab at infoPage 2, this
        // requests page 3 from the info list endpoint.
        if(infoType == 10001){
            url = "https://data.invest-demo.example/info/getInfoListByThemeId";
            pageNumber = infoPage + 1;
        }
        if(infoType == 100002){
            pageNumber = commentPage + 1;
            url = "https://data.invest-demo.example/resource/themeCommentList";
        }
        params.addBodyParameter("pageNumber",String.valueOf(pageNumber));

        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    // The load-more indicator is stopped on every success while the fragment is
                    // alive, even when the response code is an error.
                    if (recyclerSwipe != null) {
                        recyclerSwipe.setLoadMore(false);
                    }
                    if (!StringUtil.isBlank(responseInfo.result)) {
                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        if (ret == ReturnCode.SUCCESS) {
                            if(infoType == 10001){
                                ThemeInfoListVO vo = ThemeInfoListAPI.getAPIResult(responseInfo.result);
                                // New items are appended to the same list object the tab was built
                                // from, and the tab is clicked again so its fragment is rebuilt
                                // with the longer list.
                                if(vo != null && infoList != null && vo.getInfoList() != null){
                                    List<InfoListVO> moreInfoList = vo.getInfoList();
                                    infoList.addAll(moreInfoList);
                                    infoPage++;
                                    if (activity != null && !activity.isFinishing() && isAdded()) {
                                        infoButton.performClick();
                                    }
                                }
                            }
                            if(infoType == 100002){
                                ReviewListVO reviewVO = ReviewListAPI.getAPIResult(responseInfo.result);
                                if(reviewVO != null &&reviewList != null && reviewVO.getThemeCommentList() != null){
                                    List<ReviewVO> moreReviewList = reviewVO.getThemeCommentList();
                                    reviewList.addAll(moreReviewList);
                                    commentPage++;
                                    if (activity != null && !activity.isFinishing() && isAdded()) {
                                        reviewButton.performClick();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (recyclerSwipe != null) {
                        recyclerSwipe.setLoadMore(false);
                    }
                }
            }
        });
    }
	
	
	/**
	 * The cast means the fragment can only be attached to a ThemeDetailActivity; any other host
	 * throws ClassCastException here.
	 */
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		activity = (ThemeDetailActivity) act;
	}

    /**
     * Serializes the themeId, as a number, and today's index with fastjson. It returns an empty
     * string when themeId is not a valid long or themeDetail or its index range is missing,
     * because the exception is swallowed.
     */
    public String buildPollingJson() {
        String json = "";
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("themeId", Long.parseLong(themeId));
            map.put("todayIndex", themeDetail.getThemeIndexRange().getThemeIndexToday());

            json = JSON.toJSONString(map);
        } catch (Exception e) {
        }

        return json;
    }

    /**
     * Schedules command on the app-wide scheduler with a fixed delay in milliseconds, so each run
     * starts delay ms after the previous one ends. The future is kept so onPause can cancel it.
     */
    public ScheduledFuture<?> schedulePolling(Runnable command, long initDelay, long delay) {
        pollingFuture = appContext.scheduler.scheduleWithFixedDelay(command, initDelay, delay, TimeUnit.MILLISECONDS);
        return pollingFuture;
    }

    /**
     * Asks PollingAPIHelper for the polling interval, passing 1. When the interval arrives,
     * polling is scheduled with its first run after 5000 ms.
     */
    public void startPolling() {
        PollingAPIHelper helper = new PollingAPIHelper();
        helper.setListener(new PollingInterface() {
            @Override
            public void onPollingInterval(long delay) {
                // Drops an interval that arrives after onPause or while a schedule already exists,
                // so this listener never adds a second task.
                if (!pollingActive || pollingFuture != null) {
                    return;
                }
                schedulePolling(new PollThread(), 5 * 1000, delay);
            }
        });
        helper.requestPollingInterval(appContext, 1);
    }

    /**
     * Cancels any leftover schedule and requests a fresh interval, so each resume restarts polling
     * with the current interval.
     */
    @Override
    public void onResume() {
        super.onResume();
        LOGGER.c("~~~startPolling");
        pollingActive = true;
        if (pollingFuture != null) {
            if (!pollingFuture.isCancelled()) {
                pollingFuture.cancel(true);
            }
            pollingFuture = null;
            startPolling();
        } else {
            startPolling();
        }
    }

    /**
     * Stops polling while the fragment is not resumed; cancel(true) also interrupts a run that is
     * in progress.
     */
    @Override
    public void onPause() {
        super.onPause();
        LOGGER.c("~~~stopPolling");
        pollingActive = false;
        if (pollingFuture != null) {
            if (!pollingFuture.isCancelled()) {
                pollingFuture.cancel(true);
            }
            pollingFuture = null;
        }
    }

    /**
     * Scheduled task that only calls pollThemeDetail, where the pollingState check skips ticks
     * while a request is pending.
     */
    class PollThread implements Runnable {
        public void run() {
            ThemeDetailBriefFragment.this.pollThemeDetail();
        }
    }

    /**
     * Cancels the latest request if it is still waiting, started or loading. Requests whose
     * handles were overwritten earlier are not tracked here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (httpHandler != null &&
                (httpHandler.getState() == HttpHandler.State.WAITING ||
                        httpHandler.getState() == HttpHandler.State.STARTED ||
                        httpHandler.getState() == HttpHandler.State.LOADING)
                ) {
            httpHandler.cancel();
            httpHandler = null;
        }
    }
}
