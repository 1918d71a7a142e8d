/*
 * Drives a stock detail screen with a quote header, a five-level order book, a minute chart or one
 * of three K-line charts, and an info or review list. When the intent has extras, onCreate starts
 * loadQuote and loadInfoList; a successful quote fills stockQuote and stockDetailApp, rebuilds
 * every tab and clicks the minute and info tabs so they show first. While the screen is resumed, a
 * scheduled PollThread runs pollQuote, which replaces stockQuote and redraws the header, the order
 * book and, if the minute tab is active, its chart. List pages merge into mixedInfoList and
 * memberInfoList, and follow state, sharing and chat rooms run through click handlers and
 * onActivityResult.
 */
package torritec.com.easestock.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.API.StockChatRoomAPI;
import torritec.com.easestock.API.StockDetailAPI;
import torritec.com.easestock.API.StockMixedInfoListAPI;
import torritec.com.easestock.API.StockQuotationInfoAPI;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.VO.ReviewVO;
import torritec.com.easestock.VO.StockDetailAPPVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.StockMinuteQuoteVO;
import torritec.com.easestock.VO.StockMixedInfoListVO;
import torritec.com.easestock.VO.StockMixedInfoVO;
import torritec.com.easestock.VO.StockQuotationListVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.service.CommonAPIHelp;
import torritec.com.easestock.service.MinutesChartDataEntry;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.FenShiFragment;
import torritec.com.easestock.ui.fragment.KLineFragment;
import torritec.com.easestock.ui.fragment.StockInfoListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MinutesChart;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.StockQuotationPopupWindow;

import rx.functions.Action1;
import rx.observers.Subscribers;

/**
 * Implements the minute chart's touch listener so a touched chart can show a tooltip row in place
 * of the chart tabs. Most state lives in package-private fields that the tab click handlers and
 * the network callbacks read and replace.
 */
public class StockDetailActivity extends BaseActivity implements MinutesChart.MinutesChartTouchEventListener{
	private static final String TAG = "StockDetailActivity";
    /**
     * The minute fragment is added under this tag, and pollQuote finds it by this tag to feed the
     * live chart. The K-line tabs add their fragments under TAG, so that lookup never finds them.
     */
    private static final String FENSHI_TAG = "StockDetailActivity_fenshi";
    private static final String PANKOU_TAG = "StockDetailActivity_pankou";
    static final Logger LOG = LoggerFactory.f();

    //views
    StockQuotationPopupWindow quotationPopup;
	LinearLayout pankouLl, backLl, quoteLl, normalRangeLl, stopSignLl;
    ImageView shareImg, addFollowBtnImg;
	TextView stockNameTxv, stockSymbolTxv, priceTxv, rangeTxv, stopTextTxv,rangeAmountTxv, infoTxv, reviewTxv,addFollowBtnTxv;
	LinearLayout headerLl;
    private TextView stockTabTxv;
    TextView fenshiTxv, kDailyTxv, kWeeklyTxv, kMonthlyTxv;
    RelativeLayout infoLl, reviewLl;
    private RelativeLayout fenshiLl, kDailyLl, kWeeklyLl, kMonthlyLl;
    private LinearLayout addFollowBtnLl,enterChatRoomLl;
    /**
     * Hold the currently highlighted chart tab and list tab, so selectTab and selectInfoTab can
     * restore the previous one.
     */
    private View selectedTab,selectedInfoTab;

    private TextView quoteVolumeLabel, quoteTurnoverLabel, quoteVolumeValue, quoteTurnoverValue, quoteHighPriceValue, quoteLowPriceValue;

    private ScrollView scrollView;
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Alias of this, used for the ActivityUtil.isAlive checks and for building the popup inside
     * anonymous callbacks.
     */
    StockDetailActivity self = this;

    /**
     * Injected by ButterKnife together with the two info tab heads below; onCreate attaches the
     * refresh and load-more listeners to it.
     */
    @InjectView(R.id.recycler_swipe) MySwipeRefreshLoadLayout recyclerSwipe;

    /**
     * Only the first loadQuote shows the progress HUD; later refreshes rely on the swipe spinner
     * instead.
     */
    boolean firstLoad = true;
    /**
     * loadQuote, loadMoreInfo, loadInfoList and pollQuote each overwrite this handle when they
     * send. As a result it holds only the most recent of them, and that is the only request
     * onDestroy can cancel.
     */
    private HttpHandler httpHandler;
    //parameters
    String stockId="", stockName = "";
    /**
     * Future of the running poll task. onPause cancels and clears it, and schedulePoll replaces
     * it.
     */
    private ScheduledFuture<?> pollFuture = null;
    /**
     * True between onResume and onPause. The interval callback in startPolling checks it, so a
     * reply arriving after a pause schedules nothing.
     */
    private boolean resumed = false;
    /**
     * loadMoreInfo copies infoPageNumber or reviewPageNumber into pageNumber after incrementing
     * it, so each list keeps its own counter starting at 1 and pageNumber is only the value last
     * sent.
     */
    private int pageNumber=1, infoPageNumber=1, reviewPageNumber=1;
    /**
     * Whether the user follows this stock. It is set from isFollowing on every quote load and
     * poll, by the two follow success callbacks, and by result code 18 in onActivityResult.
     */
    boolean following = false;
    /**
     * Poll gate: 1 means ready and 0 means a todayQuote request is in flight. pollQuote sets it to
     * 0 before sending, and both of its callbacks set it back to 1.
     */
    int quoteLoading = 1;
    ProgressHUD progressHud;
    /**
     * The minute handler sets chartType to 200001, and the three K-line handlers set it to 200003,
     * 200004 and 200005. infoType is 10001 after the info tab is clicked and 100002 after the
     * review tab.
     */
    int chartType, infoType;
    /**
     * JSON of stockId and current price, rebuilt on each quote load and poll. onActivityResult
     * hands it to ShareUtil.shareToChatRoom.
     */
    String shareParams;
    /**
     * Twelve quote values in a fixed order, rebuilt on each quote load and given unchanged to
     * every K-line fragment.
     */
    ArrayList<String> klineData = new ArrayList<String>();
    @InjectView(R.id.info_tab_head1) LinearLayout info_tab_head1;
    @InjectView(R.id.info_tab_head2) LinearLayout info_tab_head2;
    /**
     * Set when the launch extras carry both taskid and messageid; it adds src=push to the quote
     * request.
     */
    private boolean fromPush = false;
    //datas

    StockDetailVO stockQuote;
    List<InfoListVO> infoList;
    /**
     * mixedInfoList backs the info tab and memberInfoList the review tab. The two loaders append
     * pages to them, and each tab click passes its list to a new StockInfoListFragment.
     */
    List<StockMixedInfoVO> mixedInfoList,memberInfoList;
    /**
     * Used only as a null check before the minute fragment's arguments are built; the chart data
     * itself comes from minutesQuote.
     */
    Map<String,String> minutePriceMap;
    List<StockMinuteQuoteVO> minutesQuote;
    List<ReviewVO> stockComments;
    /**
     * Full response of the last successful quote load, from which stockQuote is first taken. Its
     * expert and member maps keep growing as list pages arrive, and both list tabs read those maps
     * on every click.
     */
    StockDetailAPPVO stockDetailApp;
    private String lastStockId;
    List<ThemeListVO> themeList;
    private List<String> pendingLabels;

    
    /**
     * Reads stockId and the optional push ids from the extras, wires refresh and load-more, then
     * builds the views and starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stock_detail);
        // Must follow setContentView, because injection looks up recyclerSwipe and the two info
        // tab heads in the inflated layout.
        ButterKnife.inject(this);

        //parameters
        Bundle bundle = getIntent().getExtras();
        // Everything below, including view setup and the first data load, runs only when the
        // intent has extras. Without extras the screen stays unwired and empty.
        if (bundle != null) {
            stockId = bundle.getString("stockId");
            String taskId = bundle.getString("taskid", "");
            String messageId = bundle.getString("messageid", "");
            // Push feedback is sent only when both ids are non-empty, and the same condition marks
            // the screen as opened from a push.
            if(!StringUtil.isEmpty(taskId) && !StringUtil.isEmpty(messageId)) {
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskId, messageId, 90002);
            }

            //views
            backLl = (LinearLayout) findViewById(R.id.back);
            // Goes through onBackPressed so that result code 3 is set the same way as with the
            // system back key.
            backLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Pull-to-refresh re-requests the whole quote detail with refresh true, which tells
            // the callback to stop the spinner when it finishes.
            recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if(ActivityUtil.isAlive(self))
                    loadQuote(true);
                }
            });
            // Load-more pages the list of whichever tab infoType currently names.
            recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if(ActivityUtil.isAlive(self))
                    loadMoreInfo();
                }
            });
            // The stock-style head shows until the quote reports whether this is an index;
            // loadQuote then picks one of the two heads.
            info_tab_head2.setVisibility(View.GONE);
            info_tab_head1.setVisibility(View.VISIBLE);

            // The info tab is the default list, matching the tab that initInfoTab clicks after the
            // first quote.
            infoType = 10001;

            // initViews must run before loadData, because the quote callback writes into the views
            // it finds.
            initViews();
            loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 3 with an empty intent is set before super finishes the activity, so the
        // caller receives it.
        Intent intent = new Intent();
        setResult(3,intent);
        super.onBackPressed();
    }

    /**
     * Finds the header, quote and follow views and wires the follow toggle, the chat room entry,
     * the quotation popup and the scroll-driven symbol line. The chart and list tab views are
     * found later by the init*Tab methods.
     */
    private void initViews() {
        ShareUtil.init(this, appContext);
        
    	//views
        headerLl = (LinearLayout) findViewById(R.id.header_ll);
        // One HUD is shared by the quote, popup and chat room requests. Each of them shows it on
        // start and dismisses it on success or failure.
        progressHud = ProgressHUD.create(this, null, true, null);
        stockNameTxv = (TextView) findViewById(R.id.stock_name);
        stockSymbolTxv = (TextView) findViewById(R.id.stock_symbol);
        quoteLl = (LinearLayout) findViewById(R.id.quote);
        normalRangeLl = (LinearLayout) findViewById(R.id.normal_range);
        stopSignLl = (LinearLayout) findViewById(R.id.stop_sign);
        priceTxv = (TextView) findViewById(R.id.price);
        rangeTxv = (TextView) findViewById(R.id.range);
        stopTextTxv = (TextView) findViewById(R.id.stop_text);
        rangeAmountTxv = (TextView) findViewById(R.id.range_amount);
        addFollowBtnImg = (ImageView) findViewById(R.id.add_follow_btn_img);
        addFollowBtnLl = (LinearLayout) findViewById(R.id.add_follow_btn_ll);
        addFollowBtnTxv = (TextView) findViewById(R.id.add_follow_btn_txv);
        // When following is true the click calls addFollow, which calls unfollowStock; when it is
        // false it calls removeFollow, which calls followStock. Either way the button toggles the
        // current state.
        addFollowBtnLl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
				if(following) {
					addFollow(v);
				} else {
					removeFollow(v);
				}
			}
        });
		

		//enter chat room
		enterChatRoomLl = (LinearLayout) findViewById(R.id.enter_chat_room_ll);
		// Asks for this stock's chat room and opens it only when the result code is 0 and the
		// returned chatroomId is positive. Any other outcome just dismisses the HUD without a
		// message.
		enterChatRoomLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RequestParams params = ApiHelper.createParams();
				params.addBodyParameter("stockId", stockId);
				ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/chatroom/stockChatroomInfo", params, new RequestCallBack<String>() {
					@Override
					public void onStart() {
						if(ActivityUtil.isAlive(self))
						progressHud.show();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> resp) {
						// isAlive is checked first, so a reply that arrives after the activity has
						// closed touches neither the HUD nor the views.
						if(ActivityUtil.isAlive(self)) {
							progressHud.dismiss();

							if (!StringUtil.isEmpty(resp.result) && HttpUtil.getResultCode(resp.result)==0) {
								ChatRoomVO apiResult = StockChatRoomAPI.getAPIResult(resp.result);
								if (apiResult != null && apiResult.getChatroomId() > 0) {

									openChatRoom(apiResult.getChatroomId(), apiResult.getName());
								}
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						if (ActivityUtil.isAlive(self))
							progressHud.dismiss();
					}
				});
			}
		});
		
        quoteVolumeLabel = (TextView) findViewById(R.id.quote_volume_label);
        quoteTurnoverLabel = (TextView) findViewById(R.id.quote_turnover_label);
        quoteVolumeValue = (TextView) findViewById(R.id.quote_volume_value);
        quoteTurnoverValue = (TextView) findViewById(R.id.quote_turnover_value);
        quoteHighPriceValue = (TextView) findViewById(R.id.quote_high_price_value);
        quoteLowPriceValue = (TextView) findViewById(R.id.quote_low_price_value);
        // Tapping the quote row fetches the full quotation and shows it in a popup under the
        // header.
        quoteLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadQuotationPopup(v);
			}
		});
        pankouLl = (LinearLayout) findViewById(R.id.pankou_ll);
        shareImg = (ImageView) findViewById(R.id.share);
        scrollView = (ScrollView) findViewById(R.id.pull_refresh_list);
        // Swaps the symbol line between the ticker and a price summary, depending on how far the
        // page has been scrolled.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
			// Message id that marks the scroll-check messages; it only has to be distinct within
			// this Handler.
			private int touchMessage = -9983761;
			private final Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					View view = (View) msg.obj;
					// Each message posts the next one 500 ms ahead before acting, so the check
					// keeps repeating after the first move while the view is attached. An
					// ACTION_MOVE starts the chain only when none is pending.
					if(msg.what==touchMessage) {
						// keep re-checking the scroll position every 500ms
						if(view.getWindowToken() != null)
						handler.sendMessageDelayed(handler.obtainMessage(touchMessage, view), 500);
						// Nothing is written before the first quote arrives, while stockQuote is
						// still null.
						if(stockQuote!=null) {
							// Past the threshold, the line shows the current price followed by the
							// formatted change and percent in parentheses; back within it, the
							// plain symbol returns.
							if(view.getScrollY()>ActivityUtil.dpToPx(appContext, 60.0F))
								stockSymbolTxv.setText(stockQuote.getCurrent() + " (" + StringUtil.formatChange(Double.valueOf(stockQuote.getRangeAmount())) + " " + StringUtil.formatPercent(Double.valueOf(stockQuote.getRange())) + ")");
							else
								stockSymbolTxv.setText(stockQuote.getSymbol());
						}
					}
				}
			};

			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				// Both branches return false, so the ScrollView still receives the touch and
				// scrolls normally.
				if(ev.getAction()==MotionEvent.ACTION_MOVE) {
					if(!handler.hasMessages(touchMessage))
					handler.sendMessageDelayed(handler.obtainMessage(touchMessage, v), 500);
					return false;
				} else {
					return false;
				}
			}
		});
    }
    
    /**
     * Fetches the detailed quotation for stockId and shows it in a StockQuotationPopupWindow
     * dropped directly below headerLl. Nothing appears unless the result code is 0 and the
     * returned stockId is positive, and a failure only dismisses the HUD.
     */
    final void loadQuotationPopup(final View v) {
    	RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("stockId", stockId);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/stockQuote/stockQuotationInfoAPP", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if(ActivityUtil.isAlive(self))
                progressHud.show();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> resp) {
            	if(ActivityUtil.isAlive(self)) {
	                progressHud.dismiss();
	                
	                if (!StringUtil.isEmpty(resp.result) && HttpUtil.getResultCode(resp.result)==0) {
	                    StockQuotationListVO apiResult = StockQuotationInfoAPI.getAPIResult(resp.result);
	                    if (apiResult != null && apiResult.getStockId() > 0) {
	                    	//adjust the views
	                    	shareImg.setVisibility(View.INVISIBLE);
	                    	backLl.setVisibility(View.INVISIBLE);
	                    	
	                    	// The dismiss listener restores the share and back buttons, which were
	                    	// hidden just above while the popup covers the header.
	                    	quotationPopup = new StockQuotationPopupWindow(self, apiResult);
	                    	quotationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
								@Override
								public void onDismiss() {
									//adjust views
									shareImg.setVisibility(View.VISIBLE);
									backLl.setVisibility(View.VISIBLE);
								}
							});
	                    	quotationPopup.showAsDropDown(headerLl, 0, 0);
	                    }
	                }
            	}
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if(ActivityUtil.isAlive(self))
                progressHud.dismiss();
            }
        });	
	}

    /**
     * Starts the chat screen with request code 1. The room id travels as a string and chatType is
     * always chatMember.
     */
    private void openChatRoom(long chatRoomId, String chatroomName){
        Intent intent = new Intent();
        intent.setClass(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chatRoomId", String.valueOf(chatRoomId));
        bundle.putString("chatType", "chatMember");
        bundle.putString("chatroomName", chatroomName);
        intent.putExtras(bundle);
        startActivityForResult(intent,1);

    }

    /**
     * Sends two requests in parallel: the quote detail, and the first 20 review entries (100002 is
     * not 10001, so loadInfoList asks for type 10006). Either one may answer first.
     */
    private void loadData() {
    	//loading data
        loadQuote(false);
        loadInfoList(100002, 20);
    }
	/**
	 * Calls unfollowStock for stockId, sending success to onRemoveFollowSuccess and failure to
	 * onRemoveFollowError. The click handler reaches it only while following is true.
	 */
	private void addFollow(View view) {
		Domain domain = ((MyAppContext)getApplication()).getAppComponent().domain();
		AppSchedulers appSchedulers = ((MyAppContext)getApplication()).getAppComponent().appSchedulers();
		domain.unfollowStock(stockId)
				.d(appSchedulers.io())
				.a(appSchedulers.mainThread())
				.b(Subscribers.create(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						onRemoveFollowSuccess(aVoid);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						onRemoveFollowError(throwable);
					}
				}));
	}
	/**
	 * Success path of unfollowStock: shows the add icon and text, clears following and shows a
	 * toast.
	 */
	private void onRemoveFollowSuccess(Void response) {
		addFollowBtnImg.setImageResource(R.drawable.add_follow_btn_icon);
		addFollowBtnTxv.setText(R.string.add_follow_something);
		following = false;
		ActivityUtil.showToast(this, R.string.stock_delete_successful);
	}
	/**
	 * Shows the throwable's message; the button and following stay as they were.
	 */
	private void onRemoveFollowError(Throwable throwable) {
		ActivityUtil.showToast(this, throwable.getMessage());
	}
	/**
	 * Calls followStock for stockId. It is reached only while following is false, and success
	 * marks the button as followed.
	 */
	private void removeFollow(View view) {
		Domain domain = ((MyAppContext)getApplication()).getAppComponent().domain();
		AppSchedulers appSchedulers = ((MyAppContext)getApplication()).getAppComponent().appSchedulers();
		domain.followStock(stockId)
				.d(appSchedulers.io())
				.a(appSchedulers.mainThread())
				.b(Subscribers.create(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						onAddFollowSuccess(aVoid);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						onAddFollowError(throwable);
					}
				}));
	}
	/**
	 * Mirrors onRemoveFollowSuccess with the followed icon and text, and sets following to true.
	 */
	private void onAddFollowSuccess(Void response) {
		addFollowBtnImg.setImageResource(R.drawable.added_follow_btn_icon);
		addFollowBtnTxv.setText(R.string.added_follow_something);
		following = true;
		ActivityUtil.showToast(this, R.string.stock_add_successful);
	}
	private void onAddFollowError(Throwable e) {
		ActivityUtil.showToast(this, e.getMessage());
	}

	/**
	 * Posts the quote-detail request for stockId, adding src=push when fromPush is set, and on a 0
	 * result rebuilds the whole screen from the response. refresh is true only from
	 * pull-to-refresh and decides whether the swipe spinner is stopped.
	 */
	private void loadQuote(final boolean refresh) {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("stockId", stockId);
        if(fromPush) {
        	params.addBodyParameter("src", "push");
        }
        // This is the info type list loadInfoList and loadMoreInfo use for the info tab, which
        // the result fills and selects.
        params.addBodyParameter("objectTypeList", "10001,10002,10007,10008");
        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/stockQuote/getQuoteDetailAPP", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing() && firstLoad){
                    progressHud.show();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> resp) {
                if (StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing()) {
                    progressHud.dismiss();
                    // After any successful HTTP response, even one with a non-zero result code,
                    // later loads no longer show the HUD.
                    firstLoad = false;
                    if (refresh && recyclerSwipe != null)
                        recyclerSwipe.setRefreshing(false);

                    // An empty body does nothing beyond stopping the HUD and the spinner.
                    if (!StringUtil.isEmpty(resp.result)) {
                        //parse results
                        int result = HttpUtil.getResultCode(resp.result);

                        // A non-zero result only shows the not-found toast; the screen keeps
                        // whatever it showed before.
                        if (result != 0) {
                            ActivityUtil.showToast(appContext, getString(R.string.no_found));
                        }

                        if (result == 0) {
                            //initialize datas
                            stockDetailApp = StockDetailAPI.getAPIResult(resp.result);
                            // initMixedInfoVOList runs before getMixedInfoVOList is read further
                            // down, the same order both list loaders keep.
                            stockDetailApp.initMixedInfoVOList();
                            stockQuote = stockDetailApp.getQuoteInfo();
                            
                            // A response without quote info leaves all views and tabs as they
                            // were.
                            if (stockQuote != null) {
                            	
                            	//share params
                                try {
                                    Map json = new HashMap();
                                	json.put("stockId",  Long.parseLong(stockQuote.getStockId()));
                                	json.put("current", stockQuote.getCurrent());
                                	shareParams = JSON.toJSONString(json);
                                } catch (Exception e) {
                                }
                                // isIndex 0 shows info_tab_head1; any other value shows
                                // info_tab_head2.
                                if (stockQuote.getIsIndex()==0) {
                                    info_tab_head2.setVisibility(View.GONE);
                                    info_tab_head1.setVisibility(View.VISIBLE);
                                }else {
                                    info_tab_head2.setVisibility(View.VISIBLE);
                                    info_tab_head1.setVisibility(View.GONE);
                                }

                                //set text views                              	
                            	quoteLl.setBackgroundColor(Color.WHITE);
                            	
                                //set price color
                                double range = Double.valueOf(stockQuote.getRange());
                                // Range goes through Double.valueOf rather than parsePrice, so it
                                // must be a numeric string here. The colour follows its sign:
                                // above 0 the rise colour, below 0 the fall colour, exactly 0 the
                                // neutral one.
                                int priceColor = Color.parseColor("#adadad");
                                if(range > 0) {
                                	priceColor = Color.parseColor("#fa6060");
                                } else if(range<0){
                                	priceColor = Color.parseColor("#a3d388");
                                }
                                // stockName is kept in a field because both list tabs and the
                                // share text read it later.
                                stockName = stockQuote.getName();
                                stockNameTxv.setText(stockName);
                                stockSymbolTxv.setText(stockQuote.getSymbol());
                                priceTxv.setText(stockQuote.getCurrent());
                                priceTxv.setTextColor(priceColor);

                                //set sign for stopped or delisted stocks
                                if(stockQuote.getSuspensionInd()==1) { //stopped
                                	// Suspension is tested before delisting, so a stock flagged as
                                	// both gets the stop text. Only the last branch writes the
                                	// range texts and their colours.
                                	normalRangeLl.setVisibility(View.GONE);
                                	stopSignLl.setVisibility(View.VISIBLE);
                                	stopTextTxv.setText(getString(R.string.stop_text));             
 
                                } else if(stockQuote.getIsDelist()==1) { //delisted
                                	normalRangeLl.setVisibility(View.GONE);
                                	stopSignLl.setVisibility(View.VISIBLE);
                                	stopTextTxv.setText(getString(R.string.quit_text));                                	
                                	
                                } else {
                                	stopSignLl.setVisibility(View.GONE);
                                    rangeTxv.setText(StringUtil.formatPercent(Double.valueOf(stockQuote.getRange())));
                                    rangeAmountTxv.setText(StringUtil.formatChange(Double.valueOf(stockQuote.getRangeAmount())));
                                    rangeTxv.setTextColor(priceColor);
                                    rangeTxv.setBackgroundColor(Color.WHITE);
                                    rangeAmountTxv.setTextColor(priceColor);
                                    rangeAmountTxv.setBackgroundColor(Color.WHITE);
                                	
                                }

                        		//check if following the stock
        					    Domain domainRemove = ((MyAppContext) getApplication()).getAppComponent().domain();
        					    AppSchedulers appSchedulers = ((MyAppContext) getApplication()).getAppComponent().appSchedulers();
        					    // The isFollowing chain yields a boolean right here in the
        					    // callback, and the button is set from it. An expired session
        					    // opens LoginActivity, and any other error shows its message and
        					    // leaves the button unchanged.
        					    try {
        						    boolean created = domainRemove.isFollowing(stockId, true)                
        								.d(appSchedulers.io())
        								.a(appSchedulers.immediate())
        								.F()
        								.f();
        						    
        						    if(created) {
        						    	addFollowBtnImg.setImageResource(R.drawable.added_follow_btn_icon);
        								addFollowBtnTxv.setText(R.string.added_follow_something);
        								following = true;
        						    } else {
        						    	addFollowBtnImg.setImageResource(R.drawable.add_follow_btn_icon);
        								addFollowBtnTxv.setText(R.string.add_follow_something);
        								following = false;
        						    }
        					    } catch (Exception e) {
        							if(e instanceof UserSessionExpiredException) {
        								//navigate to login page
        								startActivity(new Intent(StockDetailActivity.this, LoginActivity.class));
        							} else {
	        							ActivityUtil.showToast(appContext, e.getLocalizedMessage());
        							}
        						}
        							
                                // Fills the open, amount or volume, turnover, high and low slots
                                // from the new stockQuote.
                                updateQuoteView();

                                
                                //minute quotes                    
                                minutePriceMap = stockDetailApp.getMinutePrice();
                                minutesQuote = stockDetailApp.getMinutesQuote();
                                // initFenshiTab re-registers its listener and clicks it, so every
                                // successful load switches the chart back to the minute view and
                                // sets chartType to 200001. The three K-line tabs below only get
                                // listeners and show nothing until tapped.
                                initFenshiTab();

                                //set sell buy view
                                updateSellBuyView();

                                //comments.info tabs
                                stockComments = stockDetailApp.getStockCommentList();
                                // initReviewTab only registers its listener; the review list shows
                                // when that tab is tapped, or after loadMoreInfo for that tab.
                                initReviewTab();
                                
                                //for KLine
                            	klineData = new ArrayList<String>();
                            	// The entries have no keys, so their order is the only contract:
                            	// name, symbol, current, suspension flag, range, range amount,
                            	// open, previous close, high, low, amount, volume.
                            	klineData.add(stockQuote.getName());
                            	klineData.add(stockQuote.getSymbol());
                            	klineData.add(stockQuote.getCurrent());
                            	klineData.add(String.valueOf(stockQuote.getSuspensionInd()));
                            	klineData.add(stockQuote.getRange());
                            	klineData.add(stockQuote.getRangeAmount());
                            	klineData.add(stockQuote.getOpenToday());
                            	klineData.add(stockQuote.getCloseYesterday());
                            	klineData.add(stockQuote.getHigh());
                            	klineData.add(stockQuote.getLow());
                            	klineData.add(stockQuote.getAmount());
                            	klineData.add(stockQuote.getVolume());
                                
                                //Kline tabs
                                initKDailyTab();
                                initKWeeklyTab();
                                initKMonthlyTab();

                                // infoList is stored, but the info tab is built from
                                // mixedInfoList.
                                infoList = stockDetailApp.getInfoList();
                                mixedInfoList = stockDetailApp.getMixedInfoVOList();
                                // A fresh load replaces mixedInfoList with the response's first
                                // page, so the info page counter restarts at 1. reviewPageNumber
                                // and memberInfoList are left as they are.
                                infoPageNumber = 1;
                                // Registers and clicks the info tab, so the info list is shown
                                // after every load and infoType returns to 10001.
                                initInfoTab();

                                // Empty hook called at the end of each successful quote load.
                                onStockLoaded();

                                // The share icon is shown only when the name, symbol and price,
                                // and both formatted change strings, are non-empty. For example,
                                // an empty current price hides it.
                                if (TextUtils.isEmpty(stockName)
                                 || TextUtils.isEmpty(stockQuote.getSymbol())
                                    || TextUtils.isEmpty(stockQuote.getCurrent()) 
                                    || TextUtils.isEmpty(StringUtil.formatChange(Double.valueOf(stockQuote.getRangeAmount())))
                                    || TextUtils.isEmpty(StringUtil.formatPercent(Double.valueOf(stockQuote.getRange())))) {
                                    shareImg.setVisibility(View.GONE);
                                } else {
                                    shareImg.setVisibility(View.VISIBLE);
                                    shareImg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The title is the name and symbol; the text gives the
                                            // latest price, change amount, change percent and the
                                            // current time as MM.dd HH:mm, one per line.
                                            String shareTitle = stockName + " " + stockQuote.getSymbol();
                                            String shareText = String.format("最新价：%s\n涨跌额：%s\n涨跌幅：%s\n时间：%s",
                                                    stockQuote.getCurrent(), StringUtil.formatChange(Double.valueOf(stockQuote.getRangeAmount())), StringUtil.formatPercent(Double.valueOf(stockQuote.getRange())),
                                                    StringUtil.formatNow("MM.dd HH:mm"));
                                            ShareUtil.share(StockDetailActivity.this, shareTitle, shareText, stockQuote.getShareUrl(), appContext.getShareSource(),
                                            		stockQuote);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Failure shows the server-error toast even if the activity is finishing, then
                // dismisses the HUD and, for a swipe refresh, stops the spinner.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing()) {
                    progressHud.dismiss();
                    if (refresh && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                }
            }
        });
    }
	
    /**
     * update the quote view: open and amount for indices, volume and turnover rate otherwise, plus high and low
     */
    final void updateQuoteView() {
        

        // Same three colours as the header: rise, fall and neutral. High and low are each compared
        // with the previous close, and all three are parsed with parsePrice, so a bad string
        // counts as 0.
        int stockStatusNormal = Color.parseColor("#adadad");
        int priceHigherColor = Color.parseColor("#fa6060");
        int priceLowerColor = Color.parseColor("#a3d388");

        //根据股票类型，动态展示更新不同的数据
        if (stockQuote.getIsIndex() == 1) {
            // isIndex 1 shows open and amount in the two slots; any other value shows volume and
            // turnover rate.
            quoteVolumeLabel.setText("开盘:");
            quoteTurnoverLabel.setText("成交额:");
            quoteVolumeValue.setText(" " + stockQuote.getOpenToday());
            quoteTurnoverValue.setText(" " + StringUtil.formatAmount(stockQuote.getAmount()));
        } else {
            quoteVolumeLabel.setText("成交量:");
            quoteTurnoverLabel.setText("换手率:");
            quoteVolumeValue.setText(" " + StringUtil.formatAmount(stockQuote.getVolume()));
            quoteTurnoverValue.setText(" " + stockQuote.getTurnoverRate());
        }
        quoteHighPriceValue.setText(" " + stockQuote.getHigh());  //最高
        quoteLowPriceValue.setText(" " + stockQuote.getLow());    //最低

        //---------set price colors-------------

        double prevPrice = parsePrice(stockQuote.getCloseYesterday());
        double highPrice = parsePrice(stockQuote.getHigh());
        double lowPrice = parsePrice(stockQuote.getLow());

        int highTextColor = stockStatusNormal;
        int lowTextColor = stockStatusNormal;

        // Example: with a previous close of 10.00, a high of 10.50 gets the rise colour and a low
        // of 9.80 gets the fall colour. A value equal to the close stays neutral.
        if(highPrice  > prevPrice)
            highTextColor = priceHigherColor;
        else if (highPrice < prevPrice)
            highTextColor = priceLowerColor;

        quoteHighPriceValue.setTextColor(highTextColor);   //更新最高字体颜色

        if(lowPrice > prevPrice)
            lowTextColor = priceHigherColor;
        else if (lowPrice < prevPrice)
            lowTextColor = priceLowerColor;

        quoteLowPriceValue.setTextColor(lowTextColor);     //更新最低字体颜色
    }

    /**
     * parses a price; 0 when it is empty or not a number
     */
    private double parsePrice(String priceString) {
        // Examples: "12.5" gives 12.5, while "" and "abc" both give 0, so a caller cannot tell a
        // missing price from a real zero.
        double price = 0;
        if(!StringUtil.isEmpty(priceString)) {
            try {
                price = Double.parseDouble(priceString);
            } catch (NumberFormatException e) {
                price = 0;
            }
        }
        return price;
    }
    
    /**
     * update the sell and buy sides
     */
    final void updateSellBuyView() {

        //find views
        TextView sell5PriceTxv = (TextView) findViewById(R.id.sell5Price);
        // The twenty order-book views are looked up afresh on every call, and that includes every
        // poll tick.
        TextView sell4PriceTxv = (TextView) findViewById(R.id.sell4Price);
        TextView sell3PriceTxv = (TextView) findViewById(R.id.sell3Price);
        TextView sell2PriceTxv = (TextView) findViewById(R.id.sell2Price);
        TextView sell1PriceTxv = (TextView) findViewById(R.id.sell1Price);
        TextView buy5PriceTxv = (TextView) findViewById(R.id.buy5Price);
        TextView buy4PriceTxv = (TextView) findViewById(R.id.buy4Price);
        TextView buy3PriceTxv = (TextView) findViewById(R.id.buy3Price);
        TextView buy2PriceTxv = (TextView) findViewById(R.id.buy2Price);
        TextView buy1PriceTxv = (TextView) findViewById(R.id.buy1Price);
        TextView sell5AmountTxv = (TextView) findViewById(R.id.sell5Amount);
        TextView sell4AmountTxv = (TextView) findViewById(R.id.sell4Amount);
        TextView sell3AmountTxv = (TextView) findViewById(R.id.sell3Amount);
        TextView sell2AmountTxv = (TextView) findViewById(R.id.sell2Amount);
        TextView sell1AmountTxv = (TextView) findViewById(R.id.sell1Amount);
        TextView buy5AmountTxv = (TextView) findViewById(R.id.buy5Amount);
        TextView buy4AmountTxv = (TextView) findViewById(R.id.buy4Amount);
        TextView buy3AmountTxv = (TextView) findViewById(R.id.buy3Amount);
        TextView buy2AmountTxv = (TextView) findViewById(R.id.buy2Amount);
        TextView buy1AmountTxv = (TextView) findViewById(R.id.buy1Amount);

        //Texting
        sell5PriceTxv.setText(stockQuote.getSell5price());
        sell4PriceTxv.setText(stockQuote.getSell4price());
        sell3PriceTxv.setText(stockQuote.getSell3price());
        sell2PriceTxv.setText(stockQuote.getSell2price());
        sell1PriceTxv.setText(stockQuote.getSell1price());
        sell5AmountTxv.setText(stockQuote.getSell5amount());
        sell4AmountTxv.setText(stockQuote.getSell4amount());
        sell3AmountTxv.setText(stockQuote.getSell3amount());
        sell2AmountTxv.setText(stockQuote.getSell2amount());
        sell1AmountTxv.setText(stockQuote.getSell1amount());
        buy5PriceTxv.setText(stockQuote.getBuy5price());
        buy4PriceTxv.setText(stockQuote.getBuy4price());
        buy3PriceTxv.setText(stockQuote.getBuy3price());
        buy2PriceTxv.setText(stockQuote.getBuy2price());
        buy1PriceTxv.setText(stockQuote.getBuy1price());
        buy5AmountTxv.setText(stockQuote.getBuy5amount());
        buy4AmountTxv.setText(stockQuote.getBuy4amount());
        buy3AmountTxv.setText(stockQuote.getBuy3amount());
        buy2AmountTxv.setText(stockQuote.getBuy2amount());
        buy1AmountTxv.setText(stockQuote.getBuy1amount());

        //卖盘 买盘 字体颜色
        String prevClosePrice = stockQuote.getCloseYesterday();
        // Each of the ten prices is coloured by ActivityUtil.getPriceColor against the previous
        // close, the same reference updateQuoteView uses; the amounts keep their layout colour.
        sell5PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getSell5price()));
        sell4PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getSell4price()));
        sell3PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getSell3price()));
        sell2PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getSell2price()));
        sell1PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getSell1price()));
        buy5PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getBuy5price()));
        buy4PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getBuy4price()));
        buy3PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getBuy3price()));
        buy2PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getBuy2price()));
        buy1PriceTxv.setTextColor(ActivityUtil.getPriceColor(appContext, prevClosePrice, stockQuote.getBuy1price()));
    }

    /**
     *初始化 分时 按钮
     */
    final void initFenshiTab() {

    	fenshiLl = (RelativeLayout) findViewById(R.id.fenshi_ll);
    	fenshiTxv = (TextView) findViewById(R.id.fenshi);
    	// Each click builds a new FenShiFragment and replaces whatever is in contentChart under
    	// FENSHI_TAG, the tag that pollQuote searches for.
    	fenshiLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The minute tab shows the order book panel for isIndex 0 and hides it otherwise;
                 // each K-line tab hides it.
                 pankouLl.setVisibility(stockQuote.getIsIndex() == 0 ? View.VISIBLE : View.GONE);
                final FragmentTransaction ft = getFragmentManager().beginTransaction();
                FenShiFragment fenshiFragment = new FenShiFragment();

                // Arguments are attached only when minutePriceMap is non-null. By position, the
                // list holds the previous close, minutesQuote, the suspension flag, the stock id
                // and the delist flag.
                if (minutePriceMap != null) {
                    Bundle fenshiBundle = new Bundle();
                    //传分时图的所有数据到fragment
                    ArrayList minuteDatas = new ArrayList();
                    String closeYestoday = stockQuote.getCloseYesterday();
                    minuteDatas.add(closeYestoday);
                    minuteDatas.add(minutesQuote);
                    minuteDatas.add(stockQuote.getSuspensionInd());
                    minuteDatas.add(stockQuote.getStockId());
                    minuteDatas.add(stockQuote.getIsDelist());
                    fenshiBundle.putParcelableArrayList("minutePrice", minuteDatas);
                    fenshiFragment.setArguments(fenshiBundle);
                }

                ft.replace(R.id.contentChart, fenshiFragment, FENSHI_TAG);
                // commitAllowingStateLoss lets the swap go through even when it is triggered after
                // the state has been saved, at the cost of that change being lost if the state is
                // restored.
                ft.commitAllowingStateLoss();

                selectTab(fenshiTxv);

                chartType = 200001;
            }
        });

        // Clicking shows the minute chart immediately, unless the activity is finishing.
        if (this != null && !this.isFinishing()) {
            fenshiLl.performClick();
        }
    }
    
    /**
     *初始化 日线 按钮
     */
    final void initKDailyTab() {
    	
    	kDailyLl = (RelativeLayout) findViewById(R.id.kDaily_ll);
    	kDailyTxv = (TextView) findViewById(R.id.kDaily);
    	// Each click builds a new KLineFragment under TAG and sets chartType to 200003.
    	// pollQuote's switch has no case for that value, so polling leaves this chart as it was
    	// loaded.
    	kDailyLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				pankouLl.setVisibility(View.GONE);

				final FragmentTransaction ft = getFragmentManager().beginTransaction();
				KLineFragment newFragment = new KLineFragment();
				
				//pass parameters
		        if(!StringUtil.isEmpty(stockId)) {
		        	// Arguments are attached only when stockId is non-empty; klineData is passed
		        	// as the last quote load built it.
		        	Bundle kLineBundle = new Bundle();
			    	kLineBundle.putString("kLineInd", "stockKLine");
			    	kLineBundle.putString("stockId", stockId);
			    	// This tab sends "1" as kLineIndType; the weekly and monthly handlers send "2"
			    	// and "3" and otherwise match this one.
			    	kLineBundle.putString("kLineIndType", "1");
			    	kLineBundle.putStringArrayList("kLineData", klineData);
			        newFragment.setArguments(kLineBundle);
		        }
			  		            
		        ft.replace(R.id.contentChart, newFragment, TAG);
		    		ft.commitAllowingStateLoss();
		            
		        selectTab(kDailyTxv);
		        
		        //which type?
		        chartType = 200003;
			
			}
		});
    }    
    
    /**
     *初始化 周K按钮
     */
    final void initKWeeklyTab() {
    	
    	kWeeklyLl = (RelativeLayout) findViewById(R.id.kWeekly_ll);
    	kWeeklyTxv = (TextView) findViewById(R.id.kWeekly);
    	// Same flow as the daily handler, with kLineIndType "2" and chartType 200004.
    	kWeeklyLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				pankouLl.setVisibility(View.GONE);

				final FragmentTransaction ft = getFragmentManager().beginTransaction();
				KLineFragment newFragment = new KLineFragment();

				//pass parameters
		        if(!StringUtil.isEmpty(stockId)) {
		        	Bundle kLineBundle = new Bundle();
			    	kLineBundle.putString("kLineInd", "stockKLine");
			    	kLineBundle.putString("stockId", stockId);
			    	kLineBundle.putString("kLineIndType", "2");
			    	kLineBundle.putStringArrayList("kLineData", klineData);
			        newFragment.setArguments(kLineBundle);
		        }
			  
		        ft.replace(R.id.contentChart, newFragment, TAG);
		    		ft.commitAllowingStateLoss();
		            
		        selectTab(kWeeklyTxv);
		        
		        //which type?
		        chartType = 200004;				
			
			}
		});     
    }
    
    /**
     *初始化 月K按钮
     */
    final void initKMonthlyTab() {
    	
    	kMonthlyLl = (RelativeLayout) findViewById(R.id.kMonthly_ll);
    	kMonthlyTxv = (TextView) findViewById(R.id.kMonthly);
    	// Same flow again, with kLineIndType "3" and chartType 200005.
    	kMonthlyLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

                pankouLl.setVisibility(View.GONE);

				final FragmentTransaction ft = getFragmentManager().beginTransaction();
				KLineFragment newFragment = new KLineFragment();

				//pass parameters
		        if(!StringUtil.isEmpty(stockId)) {
		        	Bundle kLineBundle = new Bundle();
			    	kLineBundle.putString("kLineInd", "stockKLine");
			    	kLineBundle.putString("stockId", stockId);
			    	kLineBundle.putString("kLineIndType", "3");
			    	kLineBundle.putStringArrayList("kLineData", klineData);
			        newFragment.setArguments(kLineBundle);
		        }
			  
		        ft.replace(R.id.contentChart, newFragment, TAG);
		    		ft.commitAllowingStateLoss();
		            
		        selectTab(kMonthlyTxv);
		        
		        //which type?
		        chartType = 200005;				
			
			}
		});     
    }    
    
    /**
     *初始化 资讯 按钮
     */    
    final void initInfoTab() {
        
    	infoLl = (RelativeLayout) findViewById(R.id.info_ll);
    	infoTxv = (TextView) findViewById(R.id.info);
    	// Each click rebuilds a StockInfoListFragment from mixedInfoList. loadMoreInfo clicks this
    	// tab again after appending a page, so the fragment shows the longer list.
    	infoLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final FragmentTransaction ft = getFragmentManager().beginTransaction();
				StockInfoListFragment commentFragment = new StockInfoListFragment();
	            
	    	    Bundle commentBundle = new Bundle();
	    	    //传InfoList的所有数据到fragment
                ArrayList FragmentInfoList = new ArrayList();
                // Positional payload shared with the review tab: item 0 is the list, item 1 the
                // expert map and item 2 the member map, both from stockDetailApp, which a
                // successful quote load has already set.
                FragmentInfoList.add(mixedInfoList);
                FragmentInfoList.add(stockDetailApp.getExpertMap());
                FragmentInfoList.add(stockDetailApp.getMemberMap());
                commentBundle.putParcelableArrayList("infoList", FragmentInfoList);
	    	    commentBundle.putString("PageType", TAG);
				commentBundle.putString("stockName", stockName);
	    		commentFragment.setArguments(commentBundle);
	            
	            ft.replace(R.id.contentInfo, commentFragment, TAG);

		    		ft.commitAllowingStateLoss();
	            
	            selectInfoTab(infoTxv);
	            
	            //which type?
		        infoType = 10001;
			}
		});
		
        //select the info tab initially
        if (this != null && !this.isFinishing()) {
            // Clicking shows the info list right after each quote load and resets infoType to
            // 10001.
            infoLl.performClick();
        }
        
    }  
    
    /**
     *初始化 评论 按钮
     */
    final void initReviewTab() {
        
    	reviewLl = (RelativeLayout) findViewById(R.id.review_ll);
    	reviewTxv = (TextView) findViewById(R.id.review);
    	// Registered on each quote load but not clicked. A click sets infoType to 100002, which
    	// loadMoreInfo treats as the review branch because anything other than 10001 requests type
    	// 10006.
    	reviewLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final FragmentTransaction ft = getFragmentManager().beginTransaction();
				StockInfoListFragment commentFragment = new StockInfoListFragment();
	            
				// memberInfoList can still be null if loadInfoList failed or has not answered yet;
				// an empty list keeps the fragment's payload non-null.
				if(memberInfoList==null)
				memberInfoList = new ArrayList<StockMixedInfoVO>();
	    	    Bundle commentBundle = new Bundle();
	    	    //传ReviewList的所有数据到fragment
                ArrayList FragmentReviewList = new ArrayList();
                FragmentReviewList.add(memberInfoList);
                FragmentReviewList.add(stockDetailApp.getExpertMap());
                FragmentReviewList.add(stockDetailApp.getMemberMap());
                commentBundle.putParcelableArrayList("infoList", FragmentReviewList);
	    	    commentBundle.putString("PageType", TAG);
				commentBundle.putString("stockName", stockName);
	    		commentFragment.setArguments(commentBundle);
	            
	            ft.replace(R.id.contentInfo, commentFragment, TAG);

		    		ft.commitAllowingStateLoss();
	            
	            selectInfoTab(reviewTxv);
	            
	            //which type?
		        infoType = 100002;
			}
		}); 
    	
    } 
    
    /**
     * Empty hook called once per successful quote load, after the tabs are built.
     */
    final void onStockLoaded() {
    }    

    /**
     * Re-enables and restyles the previously selected chart tab unless it has the same id, then
     * disables and highlights the new one. Both views must be TextViews because of the casts.
     */
    final void selectTab(View tab) {
        if (selectedTab != null && selectedTab.getId() != tab.getId()) {
        	selectedTab.setEnabled(true);
            ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.g9));
            selectedTab.setBackgroundResource(0);
        }
        tab.setEnabled(false);
        selectedTab = tab;
        selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.c1));     
    }

    /**
     * Same selection logic for the info and review tabs, kept in selectedInfoTab so that the chart
     * tab row and the list tab row don't clear each other.
     */
    final void selectInfoTab(View tab) {
        if (selectedInfoTab != null && selectedInfoTab.getId() != tab.getId()) {
        	selectedInfoTab.setEnabled(true);
            ((TextView) selectedInfoTab).setTextColor(getResources().getColor(R.color.g9));
            selectedInfoTab.setBackgroundResource(0);
        }
        tab.setEnabled(false);
        selectedInfoTab = tab;
        selectedInfoTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) selectedInfoTab).setTextColor(getResources().getColor(R.color.c1));
    }

    /**
     * Requests the next page for the tab named by infoType: types 10001, 10002, 10007 and 10008
     * for the info tab, or 10006 for reviews. For example, the first call on the info tab raises
     * infoPageNumber from 1 to 2 and sends pageNumber 2.
     */
    final void loadMoreInfo() {

	    RequestParams params = ApiHelper.createParams();
		params.addBodyParameter("stockId", stockId);

    	// Captured so that onFailure rolls back the counter of the tab that was requested even if
    	// the user has switched tabs since; onSuccess reads infoType at the time the answer
    	// arrives.
    	final int requestedType = infoType;
    	String type;
    	if(infoType == 10001) {
    		type = "10001,10002,10007,10008";
    		infoPageNumber++;
			pageNumber = infoPageNumber;
    	} else {
            type = "10006";
			reviewPageNumber++;
			pageNumber = reviewPageNumber;
    	}
    	params.addBodyParameter("objectTypeList", String.valueOf(type));
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/info/getMixedInfoListByStockId", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> resp) {
                if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing()) {
	                if (recyclerSwipe!=null) {
	                    // The load-more indicator is cleared before parsing, so it stops whether
	                    // or not the result is usable.
	                    recyclerSwipe.setLoadMore(false);
	                }
	                if (!StringUtil.isEmpty(resp.result) && HttpUtil.getResultCode(resp.result)==0) {
	                        StockMixedInfoListVO apiResult = StockMixedInfoListAPI.getAPIResult(resp.result);
	
		                    	apiResult.initMixedInfoVOList();

		                       	// The page's expert and member maps are merged into
		                       	// stockDetailApp's maps. stockDetailApp is dereferenced without a
		                       	// check here, so a quote must have loaded first.
		                       	if(apiResult.getExpertMap().size()>0)
		                        	stockDetailApp.getExpertMap().putAll(apiResult.getExpertMap());
		                        if(apiResult.getMemberMap().size()>0)
		                        	stockDetailApp.getMemberMap().putAll(apiResult.getMemberMap());
		                        
		                    	// Merge rule: a non-empty page is appended to an existing list, or
		                    	// becomes the list if there was none; an empty page leaves an
		                    	// existing list alone, or creates an empty one if there was none.
		                    	// For example, a null list plus a page of 20 becomes that page.
		                    	if (infoType == 10001) {
		                    		if(mixedInfoList!=null && apiResult.getMixedInfoVOList().size()>0) {
		                    			mixedInfoList.addAll(apiResult.getMixedInfoVOList());
		                    		} else if(mixedInfoList==null && apiResult.getMixedInfoVOList().size()>0) {
		                    			mixedInfoList = apiResult.getMixedInfoVOList();
		                    		} else if(mixedInfoList==null){
		                    			mixedInfoList = new ArrayList<StockMixedInfoVO>();
		                    		}
		                    		// Clicking the tab again rebuilds its fragment with the grown
		                    		// list.
		                    		if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing())
		                    		infoLl.performClick();
		                    	} else {
		                    		if(memberInfoList!=null && apiResult.getMixedInfoVOList().size()>0) {
		                    			memberInfoList.addAll(apiResult.getMixedInfoVOList());
		                    		} else if(memberInfoList==null && apiResult.getMixedInfoVOList().size()>0) {
		                    			memberInfoList = apiResult.getMixedInfoVOList();
		                    		} else if(memberInfoList==null){
		                    			memberInfoList = new ArrayList<StockMixedInfoVO>();
		                    		}
		                    		if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing())
		                    		reviewLl.performClick();
		                    	}
	                }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
	            ActivityUtil.showToast(appContext, R.string.server_internal_error);
	            // Example: a failed second info page drops infoPageNumber back from 2 to 1, so the
	            // next load-more asks for page 2 again.
	            if (requestedType == 10001) {
	                infoPageNumber--;
	            } else {
	                reviewPageNumber--;
	            }
                if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing()) {
	                if (recyclerSwipe!=null) {
	                    recyclerSwipe.setLoadMore(false);
	                }
                }
            }
        });
    }
    /**
     * Fetches page 1 of the info types when type is 10001, otherwise of type 10006, with the given
     * page size, and merges it into mixedInfoList or memberInfoList by the same rule loadMoreInfo
     * uses. Unlike loadMoreInfo, it never clicks a tab.
     */
    private void loadInfoList(final int type, int size) {

	    RequestParams params = ApiHelper.createParams();
		params.addBodyParameter("stockId", stockId);

    	params.addBodyParameter("objectTypeList", String.valueOf(type != 10001 ? "10006" : "10001,10002,10007,10008"));
        params.addBodyParameter("pageSize", String.valueOf(size));
		params.addBodyParameter("pageNumber", "1"); //only load first page
        httpHandler = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/info/getMixedInfoListByStockId", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> resp) {
	                if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing()) {
		                if (recyclerSwipe!=null) {
		                    recyclerSwipe.setLoadMore(false);
		                }
	
		                if (!StringUtil.isEmpty(resp.result) && HttpUtil.getResultCode(resp.result)==0) {
		                        StockMixedInfoListVO apiResult = StockMixedInfoListAPI.getAPIResult(resp.result);
		
			                    	apiResult.initMixedInfoVOList();

			                    	// Checked because this request runs alongside the first
			                    	// loadQuote and may answer before stockDetailApp exists. In
			                    	// that case the page's maps are dropped, while its list is
			                    	// still merged.
			                    	if(stockDetailApp!=null && apiResult.getExpertMap().size()>0)
			                        	stockDetailApp.getExpertMap().putAll(apiResult.getExpertMap());
			                        if(stockDetailApp!=null && apiResult.getMemberMap().size()>0)
			                        	stockDetailApp.getMemberMap().putAll(apiResult.getMemberMap());
	
			                        if (type == 10001) {
			                    		if(mixedInfoList!=null && apiResult.getMixedInfoVOList().size()>0) {
			                    			mixedInfoList.addAll(apiResult.getMixedInfoVOList());
			                    		} else if(mixedInfoList==null && apiResult.getMixedInfoVOList().size()>0) {
			                    			mixedInfoList = apiResult.getMixedInfoVOList();
			                    		} else if(mixedInfoList==null){
			                    			mixedInfoList = new ArrayList<StockMixedInfoVO>();
			                    		}
			                    	} else {
			                    		if(memberInfoList!=null && apiResult.getMixedInfoVOList().size()>0) {
			                    			memberInfoList.addAll(apiResult.getMixedInfoVOList());
			                    		} else if(memberInfoList==null && apiResult.getMixedInfoVOList().size()>0) {
			                    			memberInfoList = apiResult.getMixedInfoVOList();
			                    		} else if(memberInfoList==null){
			                    			memberInfoList = new ArrayList<StockMixedInfoVO>();
			                    		}
			                    	}
		                }
	                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                    if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing()) {
	                    if (recyclerSwipe!=null) {
	                        recyclerSwipe.setLoadMore(false);
	                    }
                    }
            }
        });
    }

	/**
	 * Runs the task on the application's shared scheduled executor, with a fixed delay in
	 * milliseconds between the end of one run and the start of the next, and keeps the future so
	 * onPause can cancel it.
	 */
	public ScheduledFuture<?> schedulePoll(Runnable task, long initialDelay, long period) {
		pollFuture = appContext.scheduledExecutor.scheduleWithFixedDelay(task, initialDelay, period, TimeUnit.MILLISECONDS);
		return pollFuture;
	}
    
    /**
     * Runnable given to schedulePoll; each run calls pollQuote on the executor's thread.
     */
    class PollThread implements Runnable {
        @Override
        public void run() {
            pollQuote();
        }
    }
    
	/**
	 * Fetches today's quote and refreshes the header, the follow button, the quote row and the
	 * order book, plus the minute chart when chartType is 200001. Only stockQuote is replaced;
	 * stockDetailApp, minutesQuote and klineData keep the values from the last full load.
	 */
	private void pollQuote() {
		LOG.c("~~~pollQuoteDetailValue");
		

		// skip while the previous poll is still in flight
		if(quoteLoading!=0) {
			// Example: with a 3000 ms period and a reply that takes 5000 ms, the next tick finds 0
			// and sends nothing, and the tick after that sends again.
			quoteLoading=0;
	        RequestParams params = ApiHelper.createParams();
	        params.addBodyParameter("stockId", stockId);
	        httpHandler  = ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/stockQuote/todayQuote", params, new RequestCallBack<String>() {
	            @Override
	            public void onStart() {
	            }
	
	            @Override
	            public void onLoading(long total, long current, boolean isUploading) {
	            }
	
	            @Override
	            public void onSuccess(ResponseInfo<String> resp) {
	            	LOG.c("~~~PollingonSuccess");
	            	// Reset before the finishing check, so the gate reopens even while the screen
	            	// is closing.
	            	quoteLoading=1; //ready for the next poll
	            	
	            	if(StockDetailActivity.this != null && !StockDetailActivity.this.isFinishing()) {
		                //parse results
		                if (!StringUtil.isEmpty(resp.result) && HttpUtil.getResultCode(resp.result)==0) {
		                    //initialize datas
		                	StockDetailAPPVO apiResult = StockDetailAPI.getAPIResult(resp.result);
		                    stockQuote = apiResult.getQuoteInfo();
	                        
		                    if (stockQuote != null) {
		                    	
		                    	//share params
		                        try {
		                            // Rebuilt from the polled quote, with the same silent fallback
		                            // on a bad stockId as in loadQuote.
		                            Map json = new HashMap();
		                        	json.put("stockId",  Long.parseLong(stockQuote.getStockId()));
		                        	json.put("current", stockQuote.getCurrent());
		                        	shareParams = JSON.toJSONString(json);
		                        } catch (Exception e) {
		                        }
	
		                        //set text views
		                        quoteLl.setBackgroundColor(Color.WHITE);
		                    	
		                        //set price color
		                        double range = Double.valueOf(stockQuote.getRange());
		                        // Same colour rule as loadQuote, including the Double.valueOf
		                        // parsing of range and, below, the order of suspension before
		                        // delisting.
		                        int priceColor = Color.parseColor("#adadad");
		                        if(range > 0) {
		                        	priceColor = Color.parseColor("#fa6060");
		                        } else if(range<0){
		                        	priceColor = Color.parseColor("#a3d388");
		                        }
	
		                        // Unlike loadQuote, the polled name is shown but not stored in
		                        // stockName.
		                        stockNameTxv.setText(stockQuote.getName());
		                        stockSymbolTxv.setText(stockQuote.getSymbol());
		                        priceTxv.setText(stockQuote.getCurrent());
		                        priceTxv.setTextColor(priceColor);
		                        
		                      //set sign for stopped or delisted stocks
	                            if(stockQuote.getSuspensionInd()==1) { //stopped
	                            	normalRangeLl.setVisibility(View.GONE);
	                            	stopSignLl.setVisibility(View.VISIBLE);
	                            	stopTextTxv.setText(getString(R.string.stop_text));             
	     
	                            } else if(stockQuote.getIsDelist()==1) { //delisted
	                            	normalRangeLl.setVisibility(View.GONE);
	                            	stopSignLl.setVisibility(View.VISIBLE);
	                            	stopTextTxv.setText(getString(R.string.quit_text));                                	
	                            	
	                            } else {
	                            	stopSignLl.setVisibility(View.GONE);
	                                rangeTxv.setText(StringUtil.formatPercent(Double.valueOf(stockQuote.getRange())));
	                                rangeAmountTxv.setText(StringUtil.formatChange(Double.valueOf(stockQuote.getRangeAmount())));
	                                rangeTxv.setTextColor(priceColor);
	                                rangeTxv.setBackgroundColor(Color.WHITE);
	                                rangeAmountTxv.setTextColor(priceColor);
	                                rangeAmountTxv.setBackgroundColor(Color.WHITE);
	                            	
	                            }
		                		//check if following the stock
							    Domain domainRemove = ((MyAppContext) getApplication()).getAppComponent().domain();
							    AppSchedulers appSchedulers = ((MyAppContext) getApplication()).getAppComponent().appSchedulers();
							    // Follow state is re-read on every tick, with the same login
							    // redirect on an expired session as in loadQuote.
							    try {
								    boolean created = domainRemove.isFollowing(stockId, true)
										.d(appSchedulers.io())
										.a(appSchedulers.immediate())
										.F()
										.f();
								    
								    if(created) {
								    	addFollowBtnImg.setImageResource(R.drawable.added_follow_btn_icon);
										addFollowBtnTxv.setText(R.string.added_follow_something);
										following = true;
								    } else {
								    	addFollowBtnImg.setImageResource(R.drawable.add_follow_btn_icon);
										addFollowBtnTxv.setText(R.string.add_follow_something);
										following = false;
								    }
							    } catch (Exception e) {
									if(e instanceof UserSessionExpiredException) {
										//navigate to login page
										startActivity(new Intent(StockDetailActivity.this, LoginActivity.class));
									} else {
										ActivityUtil.showToast(appContext, e.getLocalizedMessage());
									}
								}
										
		                        //get previous close value
		                        String prevClosePrice = stockQuote.getCloseYesterday();
		                        //update quote and sellbuy views
		                        updateQuoteView();
		                        updateSellBuyView();

		                        FragmentManager fragmentManager = getFragmentManager();
		                        if(fragmentManager != null) {
									FenShiFragment currentFragment = null;
									// This local TAG shadows the class field and is only ever set
									// to FENSHI_TAG.
									String TAG = "";

									//update minute data
									switch (chartType) {
										// Only the minute chart is fed live data; the K-line chart
										// types have no case here, so their charts stay as loaded.
										case 200001:
											TAG = FENSHI_TAG;
											currentFragment = (FenShiFragment) fragmentManager.findFragmentByTag(TAG);
											// isAdded skips a fragment that is found by its tag
											// but is not attached. Otherwise the chart view gets a
											// fresh MinutesChartDataEntry built from this
											// response.
											if (currentFragment !=null && currentFragment.isAdded()) {
												MinutesChart minuteChart = (MinutesChart) currentFragment.getView().findViewById(R.id.my_fenshi_view);
												MinutesChartDataEntry chartData = new MinutesChartDataEntry();
												chartData.setIsDelist(stockQuote.getIsDelist());
												chartData.setSuspensionInd(stockQuote.getSuspensionInd());
												List<StockMinuteQuoteVO> minutesQuote = apiResult.getMinutesQuote();
												chartData.setPreClose(Double.valueOf(parsePrice(prevClosePrice)));
												// Each point's price, average price and volume go
												// through parsePrice, so a bad string plots as 0.
												// With no minute quotes, the entry carries only the
												// previous close and the status flags.
												if(minutesQuote != null && !minutesQuote.isEmpty()) {
													List<MinutesChartDataEntry.MinutesData> minuteChartDatas = new ArrayList<MinutesChartDataEntry.MinutesData>(minutesQuote.size());
													for(StockMinuteQuoteVO minuteQuote: minutesQuote) {
														MinutesChartDataEntry.MinutesData chartPointData = new MinutesChartDataEntry.MinutesData();
														chartPointData.setTime(minuteQuote.getTime());
														chartPointData.setPrice(Double.valueOf(parsePrice(minuteQuote.getPrice())));
														chartPointData.setAvgPrice(Double.valueOf(parsePrice(minuteQuote.getAvgPrice())));
														chartPointData.setVolume(Double.valueOf(parsePrice(minuteQuote.getVolume())));
														minuteChartDatas.add(chartPointData);
													}
													chartData.setMinutesData(minuteChartDatas);
												}
												minuteChart.setDataProvider(chartData);
											}
										break;
									}
								}
		                    }
	
		                }
	            	}
	            }

	            @Override
	            public void onFailure(HttpException error, String msg) {

	            		// A failure only reopens the gate; the screen keeps the last good quote
	            		// and the next tick retries.
	            		quoteLoading=1; //ready for the next poll
	            }
	        });
		}
	}

    @Override
	public void onPause() {
		super.onPause();

		// stop polling top trade price
		LOG.c("~~~stopPolling");
		// Cleared before cancelling, so an interval reply still pending from startPolling
		// schedules nothing. The future is cancelled with interruption and dropped, so onResume
		// starts from a clean state.
		resumed = false;
		if (pollFuture != null) {
			if(!pollFuture.isCancelled())
				pollFuture.cancel(true);
			pollFuture = null;
		}
	}

    @Override
	public void onResume() {
		super.onResume();

		LOG.c("~~~startPolling");
		// Set before startPolling, because its interval callback returns early while resumed is
		// false.
		resumed = true;
		// Both branches end in startPolling; the first also cancels a future that was not cleared.
		if (pollFuture != null) {
			if(!pollFuture.isCancelled())
				pollFuture.cancel(true);
			pollFuture = null;
			startPolling();
		} else {
			// start polling stock info
			startPolling();
		}
	}
	
	/**
	 * Asks CommonAPIHelp for the polling interval. When it answers, any running poll is cancelled
	 * and a new PollThread is scheduled.
	 */
	public void startPolling() {
		// start polling stock info
		CommonAPIHelp api = new CommonAPIHelp();
		api.setPollingInterface(new PollingInterface() {			
			@Override
			public void onPollingInterval(long interval) {
				if (!resumed)
					return;
				if (pollFuture != null)
					pollFuture.cancel(true);
				// Example: with an interval of 3000, the first poll runs 5000 ms after the reply,
				// and each later one 3000 ms after the previous run returns.
				schedulePoll(new PollThread(), 5000, interval);
			}
		});
		api.requestPollingInterval(appContext, 1);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For resultCode 14, the returned extras pick a chat room to share into. stockId is
        // overwritten from them, and shareParams from the last quote becomes the shared payload.
        if(resultCode == 14){
            Bundle bd = data.getExtras();
            if(bd!=null) {
                this.stockId = bd.getString("stockId");

                String stockName =  bd.getString("chatroomName");
                String favoriteChatRoomId = bd.getString("combinationId");
                int IsGroupChat = bd.getInt("chooseGroupOwner");
                String chatRoomId = bd.getString("chatRoomId");

                ShareUtil.shareToChatRoom(favoriteChatRoomId,stockName,
                		shareParams, chatRoomId,IsGroupChat,3,appContext,StockDetailActivity.this);
            }

        }else if(resultCode == 8){
            // For resultCode 8 with activityFrom 16, the share tap is repeated; it acts only if
            // loadQuote has already attached the share listener.
            if(data.getIntExtra("activityFrom", -1) == 16){
                    shareImg.performClick();
            }
        }else if (resultCode == 18) {
            // For resultCode 18, the stock is marked as followed without asking the server.
            addFollowBtnImg.setImageResource(R.drawable.added_follow_btn_icon);
			addFollowBtnTxv.setText(R.string.added_follow_something);
			following = true;
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Only the request last stored in httpHandler is cancelled, and only while it is waiting,
		// started or loading; the popup and chat room requests are never stored there.
		if (httpHandler != null
				&& (httpHandler.getState() == HttpHandler.State.WAITING
				|| httpHandler.getState() == HttpHandler.State.STARTED
				|| httpHandler.getState() == HttpHandler.State.LOADING)) {
			httpHandler.cancel();
			httpHandler = null;
		}
	}


	@Override
	public void onMinuteChartTouched(boolean touched, MinutesChartDataEntry.MinutesData selectedDataPoint) {

		// While the chart is touched, the tooltip row replaces the chart tabs and shows the
		// selected point's time, price, change against the previous close and volume; on release
		// the tabs return.
		if (touched) {

			LOG.c("minute chart touched");
			findViewById(R.id.toolTips_ll).setVisibility(View.VISIBLE);
			findViewById(R.id.chatTabs_ll).setVisibility(View.GONE);

			TextView minute_tv = (TextView) findViewById(R.id.toolTipsMinute_tv);
			minute_tv.setText("时: " + selectedDataPoint.getTime());

			TextView price_tv = (TextView) findViewById(R.id.toolTipsPrice_tv);
			price_tv.setText("价: " + formatPrice(selectedDataPoint.getPrice()));

			TextView range_tv = (TextView) findViewById(R.id.toolTipsRange_tv);
			Double lastClose = parsePrice(stockQuote.getCloseYesterday());
			// A zero previous close, including an unparsable one, shows -- instead of dividing by
			// zero. Example: a price of 10.5 and a close of 10.0 give (10.5 - 10.0) / 10.0 = 0.05,
			// which is passed to formatPercent.
			if (lastClose.doubleValue() != 0) {
				Double range = (selectedDataPoint.getPrice() - lastClose) / lastClose;
				range_tv.setText("幅: " + StringUtil.formatPercent(range));
			} else {
				range_tv.setText("幅: " + "--");
			}

			TextView volumn_tv = (TextView) findViewById(R.id.toolTipsVolume_tv);
			// The volume line depends on the point having a price; volume is divided by 100 before
			// the 手 unit, so 12300 shows as 123.0手.
			if (selectedDataPoint.getPrice() != null)
				volumn_tv.setText("量: " + selectedDataPoint.getVolume() / 100.0 + "手");
			else
				volumn_tv.setText("量: " + "--");

		} else {

			LOG.c("minute chart NOT touched");
			findViewById(R.id.toolTips_ll).setVisibility(View.GONE);
			findViewById(R.id.chatTabs_ll).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Always gives two decimals, using DecimalFormat's default half-even rounding; for example,
	 * 3.14159 gives 3.14 and 0.5 gives 0.50.
	 */
	private String formatPrice(double price) {
		return new DecimalFormat("0.00").format(price);
	}
}
