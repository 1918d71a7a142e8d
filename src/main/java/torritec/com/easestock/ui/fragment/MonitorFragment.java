/*
 * Shows one stock's detail page: a quote header with price, change and a five-level order book, a
 * chart area that swaps between an intraday fragment and K-line fragments, and below it either
 * trade and funds monitor histograms or, for an index, a paged news list. lazyLoad and
 * pull-to-refresh call loadQuoteDetail, whose result reaches onDetailLoaded; that stores
 * stockDetail, copies fields in bindQuoteFields, and refreshUi redraws every section. Socket
 * pushes from onQuoteUpdate take the same bindQuoteFields-then-refreshUi path on the UI thread.
 * The views bound in onCreateView and the fields stockDetail, klineType and kLineFragment are
 * shared across all handlers, and every drawing method assumes a detail load has already
 * completed. The host is told the stock name, code, detail and popup or candle-detail state
 * through OnGetStockName.
 */
package torritec.com.easestock.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.service.OHLCEntity;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.MinutesQuoteItem;
import torritec.com.easestock.model.MixedInfoListInfo;
import torritec.com.easestock.model.ParcelableMap;
import torritec.com.easestock.model.StockDetailInfo;
import torritec.com.easestock.model.StockMonitorItem;
import torritec.com.easestock.model.StockQuotationInfo;
import torritec.com.easestock.model.StockQuoteInfo;
import torritec.com.easestock.model.TodayQuoteInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.FundsMonitorDetailActivity;
import torritec.com.easestock.ui.activity.MainFundsMonitorDetailActivity;
import torritec.com.easestock.ui.adapter.InformationContentAdapter;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;
import torritec.com.easestock.widget.Histogram;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MyNestedScrollView;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ScrollOnTonchListener;
import torritec.com.easestock.widget.ScrollViewLinearLayoutManager;
import torritec.com.easestock.widget.StockQuotationPopupWindow;
import torritec.com.easestock.widget.TechnicalIndexPopupWindow;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Overrides lazyLoad from BaseFragment to start loading; runOnUiThread and getScreenSize, called
 * unqualified below, are inherited.
 */
public class MonitorFragment extends BaseFragment {

	/**
	 * Holds the trade, funds and market monitor sections; refreshUi shows it for non-index quotes
	 * and hides it for indexes, the opposite of ll_recyclerView.
	 */
	@BindView(R.id.ll_monitor)
	LinearLayout ll_monitor;

	@BindView(R.id.ll_recycler_view)
	LinearLayout ll_recyclerView;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	/**
	 * Pull-to-refresh wrapper; its refresh listener reloads the whole detail, and detail, news and
	 * error handlers all stop its spinner when it is running.
	 */
	@BindView(R.id.recycler_swipe)
	MySwipeRefreshLoadLayout mRecyclerSwipe;
	/**
	 * Created only in initRecyclerView, and loadNews is first called right after that, so it
	 * exists before any news result is delivered.
	 */
	private InformationContentAdapter newsAdapter;

	/**
	 * Outer scroll view; its scroll callbacks drive the back-to-top button, and for index quotes
	 * its touch listener triggers loading the next news page.
	 */
	@BindView(R.id.maim)
	MyNestedScrollView mScroll;
	/**
	 * Back-to-top button, visible once the scroll offset reaches the screen height.
	 */
	@BindView(R.id.stick)
	ImageView stick;
	/**
	 * Container whose id openFenShi and the K-line openers pass to FragmentTransaction.replace.
	 */
	@BindView(R.id.contentChart)
	FrameLayout fl_contentChart;

	//行情反应在标题和头部
	@BindView(R.id.current)
	LinearLayout ll_current;
	/**
	 * Its background is set to the price color and its alpha animated whenever the displayed price
	 * text changes.
	 */
	@BindView(R.id.breath_light)
	LinearLayout ll_breathLight;       //呼吸背景灯
	/**
	 * Its current text is compared with the incoming price to decide whether to flash the
	 * breathing light.
	 */
	@BindView(R.id.price)
	TextView tv_price;
	@BindView(R.id.normal_range)
	LinearLayout ll_normalRange;       //正常风险提示
	/**
	 * Shown in place of ll_normalRange when the quote is suspended or delisted; tv_stopText
	 * carries the matching label.
	 */
	@BindView(R.id.stop_sign)
	LinearLayout ll_stopSign;          //停牌风险标志
	@BindView(R.id.range)
	TextView tv_range;
	@BindView(R.id.range_amount)
	TextView tv_rangeAmount;
	@BindView(R.id.stop_text)
	TextView tv_stopText;
	/**
	 * Tapping this area opens the quotation popup through showQuotationPopup.
	 */
	@BindView(R.id.quote)
	LinearLayout ll_quote;             //行情

	//天数监控
	@BindView(R.id.fenshi_ll)
	RelativeLayout rl_fenshiLl;        //分时
	/**
	 * selectTab marks exactly one of these four tab texts as selected, by index 0 to 3.
	 */
	@BindView(R.id.fenshi)
	TextView tv_fenshi;                //分时文字
	@BindView(R.id.kDaily_ll)
	RelativeLayout rl_kDaily;          //日K标签
	@BindView(R.id.kDaily)
	TextView tv_kDaily;                //日K文字
	@BindView(R.id.kWeekly_ll)
	RelativeLayout rl_kWeekly;         //周K标签
	@BindView(R.id.kWeekly)
	TextView tv_kWeekly;               //周K文字
	@BindView(R.id.kMonthly_ll)
	RelativeLayout rl_kMonthly;        //月K标签
	@BindView(R.id.kMonthly)
	TextView tv_kMonthly;              //月K文字
	@BindView(R.id.chart_tab)
	LinearLayout tv_chartTab;           //天数标签

	@BindView(R.id.chatTabs_ll)
	LinearLayout ll_chatTabsLl;         //天数标签ll
	@BindView(R.id.toolTips_ll)
	LinearLayout tv_toolTipsLl;         //Tab 软件提示

	@BindView(R.id.toolTipsPrice_tv)
	TextView tv_toolTipsPriceTv;
	@BindView(R.id.toolTipsVolume_tv)
	TextView tv_toolTipsVolumeTv;
	@BindView(R.id.toolTipsRange_tv)
	TextView tv_toolTipsRangeTv;
	@BindView(R.id.toolTipsMinute_tv)
	TextView tv_toolTipsMinuteTv;

	/**
	 * Recreated on each tap of ll_quote; onQuotationLoaded fills whichever instance is current
	 * when the response arrives.
	 */
	private StockQuotationPopupWindow quotationPopup;
	/**
	 * Created anew for each technical-index click forwarded by the K-line fragment.
	 */
	TechnicalIndexPopupWindow technicalPopup;
	/**
	 * Replaced by loadKLine whenever a K-line tab switches type; the index-selection callback
	 * calls whichever instance this field holds at the moment of selection.
	 */
	KLineFragment kLineFragment;

	/**
	 * Cast of getActivity() stored in onCreateView; the monitor detail openers check it for null
	 * before starting activities.
	 */
	BaseActivity activity;


	/**
	 * Visible only on the intraday tab, and never for delisted or index quotes, as decided in
	 * selectTab.
	 */
	@BindView(R.id.pankou_ll)
	LinearLayout ll_pankou;      //盘口--盘口文字和盘口缩略图

	/**
	 * updatePriceDetail colors this and the low and open values by comparing them with yesterday's
	 * close.
	 */
	@BindView(R.id.quote_high_price_value)
	TextView tv_quoteHighPriceValue;   //最高
	@BindView(R.id.quote_low_price_value)
	TextView tv_quoteLowPriceValue;    //最低
	@BindView(R.id.quote_open_price)
	TextView tv_quoteOpenPrice;        //今开
	@BindView(R.id.quote_volume_value)
	TextView tv_quoteVolumeValue;      //成交量
	@BindView(R.id.quote_limit)
	TextView tv_quoteLimit;            //成交额
	@BindView(R.id.quote_turnover_value)
	TextView tv_quoteTurnoverValue;    //换手率


	/**
	 * Sell-side rows: prices are colored against yesterday's close in updateOrderBook and amounts
	 * are passed through formatPercentInt.
	 */
	@BindView(R.id.sell1Amount)
	TextView tv_sell1Amount;           //卖1
	@BindView(R.id.sell1Price)
	TextView tv_sell1Price;
	@BindView(R.id.sell2Amount)
	TextView tv_sell2Amount;           //卖2
	@BindView(R.id.sell2Price)
	TextView tv_sell2Price;
	@BindView(R.id.sell3Amount)
	TextView tv_sell3Amount;           //卖3
	@BindView(R.id.sell3Price)
	TextView tv_sell3Price;
	@BindView(R.id.sell4Amount)
	TextView tv_sell4Amount;           //卖4
	@BindView(R.id.sell4Price)
	TextView tv_sell4Price;
	@BindView(R.id.sell5Amount)
	TextView tv_sell5Amount;           //卖5
	@BindView(R.id.sell5Price)
	TextView tv_sell5Price;


	/**
	 * Buy-side rows, filled and colored the same way as the sell rows.
	 */
	@BindView(R.id.buy1Amount)
	TextView tv_buy1Amount;            //买1
	@BindView(R.id.buy1Price)
	TextView tv_buy1Price;
	@BindView(R.id.buy2Amount)
	TextView tv_buy2Amount;            //买2
	@BindView(R.id.buy2Price)
	TextView tv_buy2Price;
	@BindView(R.id.buy3Amount)
	TextView tv_buy3Amount;            //买3
	@BindView(R.id.buy3Price)
	TextView tv_buy3Price;
	@BindView(R.id.buy4Amount)
	TextView tv_buy4Amount;            //买4
	@BindView(R.id.buy4Price)
	TextView tv_buy4Price;
	@BindView(R.id.buy5Amount)
	TextView tv_buy5Amount;            //买5
	@BindView(R.id.buy5Price)
	TextView tv_buy5Price;

	/**
	 * Shown or hidden by onCandleDetailShow from the current K-line fragment; the candle fields
	 * below are filled by onCandleSelected.
	 */
	@BindView(R.id.candle_detail)
	LinearLayout ll_candleDetail;      //K线详情

	@BindView(R.id.time)
	TextView tv_candle_time;  //K线详情时间
	@BindView(R.id.candle_open)
	TextView tv_candleOpen;   //K线详情开盘
	@BindView(R.id.candle_high)
	TextView tv_candleHigh;   //K线详情最高
	@BindView(R.id.candle_low)
	TextView tv_candleLow;    //K线详情最低
	@BindView(R.id.candle_close)
	TextView tv_candleClose;  //K线详情收盘
	@BindView(R.id.candle_range)
	TextView tv_candleRange;  //K线详情涨跌
	@BindView(R.id.candle_vol)
	TextView tv_candleVol;    //K线详情成交量
	@BindView(R.id.candle_sum)
	TextView tv_candleSum;    //K线详情总金额

	/**
	 * showQuotationPopup, onQuotationDismissed and the K-line callbacks call this listener without
	 * a null check, while updateQuoteHeader skips it when it is null.
	 */
	public void setStockNameListener(OnGetStockName listener) {
		stockNameListener = listener;
	}

	/**
	 * The inflated layout; the five-day rows and histogram containers are looked up in it by id on
	 * every refresh.
	 */
	View rootView;
	OnGetStockName stockNameListener;

	/**
	 * When arguments are present, stockId is read and normalized and klineType is read from the
	 * "kLineData" key; with no arguments stockId stays an empty string and klineType keeps its
	 * default.
	 */
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so the fragment manager attaches the returned view itself.
		rootView = inflater.inflate(R.layout.fragment_monitor, null, false);
		ButterKnife.bind(this, rootView);
		activity = (BaseActivity) getActivity();

		Bundle data = getArguments();
		if (data != null) {
			// Normalized with toExchangeCode so that onQuoteSocketUpdate can compare pushed ids
			// against it in the same form.
			stockId = StringUtil.toExchangeCode(data.getString("stockId"));
			klineType = data.getString("kLineData");
		}
		return rootView;
	}

	//点击界面时事件
	private void bindClickListeners() {
		ll_quote.setOnClickListener(this::showQuotationPopup);     //点击行情显示行情弹窗

		mScroll.setOnScrollListener(this::onScrollChanged);

		stick.setOnClickListener(this::scrollToTop);
	}

	/**
	 * Reachable only after refreshUi has bound this listener, which runs after stockDetail is set,
	 * so todayQuote is available here; isIndex == 1 selects the popup variant.
	 */
	final void showQuotationPopup(View v) {
		quotationPopup = new StockQuotationPopupWindow(activity, stockDetail.todayQuote.quoteInfo.isIndex == 1);
		quotationPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		stockNameListener.setPopupShown(true);
		// The popup opens empty and is filled when the quotation request returns; that same
		// callback installs the dismiss handler which reports the popup as hidden.
		loadQuotationInfo();
		Analytics.trackEvent(activity, "stock_stat_3", "source", "查看详情数据");
	}

	//滑动监听
	final void onScrollChanged(int l, final int t, int oldl, int oldt) {
		if (activity != null)
			activity.runOnUiThread(() -> updateStickVisibility(t));
	}

	/**
	 * Last vertical scroll offset seen by updateStickVisibility.
	 */
	public int scrollY = 0;
	/**
	 * Compares the offset with the screen height: with a height of 1920, t = 1000 hides the button
	 * and t = 2000 shows it. Any exception, such as one from the map lookup, is swallowed and
	 * leaves the button as it was.
	 */
	private void updateStickVisibility(int t) {
		try {
			scrollY = t;
			if (scrollY < getScreenSize().get("height")) {
				stick.setVisibility(View.GONE);
			} else {
				stick.setVisibility(View.VISIBLE);
			}
		} catch (Exception ignored) {

		}
	}


	/**
	 * Hides the button right away instead of waiting for the next scroll callback to do it.
	 */
	final void scrollToTop(View v) {
		runOnUiThread(() -> {
			mScroll.scrollTo(0, 0);
			stick.setVisibility(View.GONE);
		});
	}

	//界面刷新
	private void refreshUi() {
		// Runs after each full detail load and each socket push; an exception at any step is
		// logged and the steps after it are skipped for that refresh.
		try {
			synchronized (this) {
				// The header goes first because it also pushes the name, code and detail to the
				// host and fills the price detail and order book.
				updateQuoteHeader();
				bindClickListeners();      //点击界面时事件
				bindTabListeners();
				// Performs a real click on the tab for klineType so the tab logic runs: intraday
				// rebuilds its fragment with fresh data each time, while a K-line tab keeps its
				// fragment when the type has not changed.
				selectDefaultTab();

				//只有不是指数的时候才刷新监控详情，指数的情况要换list流
				if (!isIndex) {
					ll_recyclerView.setVisibility(View.GONE);
					ll_monitor.setVisibility(View.VISIBLE);
					updateTradeMonitor();        //交易监控
					update5DayTrade();           //交易监控-近五日
					updateFundsMonitor();        //资金监控
					update5DayFunds();           //资金监控-近五日
					updateMarketMonitor();
				} else {
					ll_recyclerView.setVisibility(View.VISIBLE);
					ll_monitor.setVisibility(View.GONE);
					//初始创建recyclerview
					if (needListInit) {
						initRecyclerView();
						needListInit = false;
					}
				}

			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	private boolean needListInit = true;

	/**
	 * Nested scrolling is turned off so the outer scroll view does the scrolling; after loading
	 * page 1, a touch listener on that scroll view reports when the bottom is reached.
	 */
	private void initRecyclerView() {
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new ScrollViewLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		//初始化mAdapter
		newsAdapter = new InformationContentAdapter(activity);
		//mAdapter关联到recyclerview
		mRecyclerView.setAdapter(newsAdapter);
		//文字的加载
		loadNews(true);
		//滑到底部时触发
		touchListener = new ScrollOnTonchListener(mScroll);
		// The callback arrives with a flag; onBottomReached acts only when it is true.
		touchListener.setBottomListener(this::onBottomReached);
		mScroll.setOnTouchListener(touchListener);
	}

	private ScrollOnTonchListener touchListener;

	/**
	 * Loads the next page only after a first page exists and no load-more is in flight; isLoadMore
	 * is set before the request so repeated bottom touches do not send duplicates, and both news
	 * callbacks clear it.
	 */
	private void onBottomReached(boolean b) {
		if (b && mixedInfo != null && mixedInfo.mixedInfoList != null) {
			if (!isLoadMore) {
				isLoadMore = true;
				loadNews(false);
			}
		}
	}

	//按当前类型选中标签，默认是分时
	private void selectDefaultTab() {
		if (klineType.equals("4")) {
			rl_fenshiLl.performClick();
		} else if (klineType.equals("1")) {
			rl_kDaily.performClick();
		} else if (klineType.equals("2")) {
			rl_kWeekly.performClick();
		} else if (klineType.equals("3")) {
			rl_kMonthly.performClick();
		}
	}

	//监听页面更新事件
	public void onQuoteUpdate(TodayQuoteInfo todayQuote) {
		if (todayQuote != null && !StringUtil.isBlank(todayQuote.quoteInfo.stockId)) {
			runOnUiThread(() -> onQuoteSocketUpdate(todayQuote));    //在主线程刷新
		}
	}

	/**
	 * Socket pushes replace only todayQuote inside stockDetail, so the monitor sections keep the
	 * data from the last full load; pushes arriving before that load are dropped because
	 * stockDetail is still null.
	 */
	private void onQuoteSocketUpdate(TodayQuoteInfo todayQuote) {
		Logger.debug("EVENT_POLL_STOCK_DETAIL " + "收到 socket");

		try {
			// Drops socket pushes for any other stock. Both ids go through toExchangeCode and are
			// compared case-insensitively, matching how stockId was stored in onCreateView.
			if (stockDetail == null || todayQuote == null || todayQuote.quoteInfo == null || StringUtil.isBlank(todayQuote.quoteInfo.stockId) || !StringUtil.toExchangeCode(todayQuote.quoteInfo.stockId).equalsIgnoreCase(stockId))
				return;
			stockDetail.todayQuote = todayQuote;
			bindQuoteFields();             //查看股票entity类，更新相关数据
			refreshUi();
		} catch (Exception e) {
			Logger.debug("dev 更新ui界面失败");
		}
	}

	/**
	 * Set to 1 or 2 by updateMarketMonitor from tradableStock; the four detail openers only
	 * distinguish 0 from any other value.
	 */
	private int marketLevel = 0;
	@BindView(R.id.ll_trade_total)
	LinearLayout llTradeTotal;
	@BindView(R.id.ll_fund_total)
	LinearLayout llFundTotal;
	@BindView(R.id.super_transaction)
	TextView tv_superTransaction;
	@BindView(R.id.big_transaction)
	TextView tv_bigTransaction;
	@BindView(R.id.income_transaction)
	TextView tv_incomeTransaction;
	@BindView(R.id.output_transaction)
	TextView tv_outputTransaction;

	/**
	 * Picks the tier from tradableStock: 2,000,000,000 sets marketLevel to 2 and hides both total
	 * rows while keeping the small-stock counts; 500,000,000 sets 1 and switches to the
	 * medium-stock counts; 100,000,000 leaves marketLevel unchanged and keeps the small-stock
	 * counts.
	 */
	private void updateMarketMonitor() {
		long tradeXLTotal = stockDetail.marketMonitorCount.smallStockTradeXLTotal;
		long tradeLTotal = stockDetail.marketMonitorCount.smallStockTradeLTotal;
		long inFlowTotal = stockDetail.marketMonitorCount.smallStockInFlowTotal;
		long outFlowTotal = stockDetail.marketMonitorCount.smallStockOutFlowTotal;
		String big = "小盘股";
		if (stockDetail.todayQuote.quoteInfo.tradableStock > 1000000000) {
			big = "大盘股";
			llTradeTotal.setVisibility(View.GONE);
			llFundTotal.setVisibility(View.GONE);
			marketLevel = 2;
		} else if (stockDetail.todayQuote.quoteInfo.tradableStock > 300000000) {
			big = "中盘股";
			marketLevel = 1;
			tradeXLTotal = stockDetail.marketMonitorCount.mediumStockTradeXLTotal;
			tradeLTotal = stockDetail.marketMonitorCount.mediumStockTradeLTotal;
			inFlowTotal = stockDetail.marketMonitorCount.mediumStockInFlowTotal;
			outFlowTotal = stockDetail.marketMonitorCount.mediumStockOutFlowTotal;
		}
		// Each label is the tier prefix, a fixed caption and the count in parentheses, for example
		// "...(12)" when the count is 12.
		tv_superTransaction.setText(big + "超大单异动" + "(" + tradeXLTotal + ")");
		tv_bigTransaction.setText(big + "大单异动" + "(" + tradeLTotal + ")");
		tv_incomeTransaction.setText(big + "主力流入" + "(" + inFlowTotal + ")");
		tv_outputTransaction.setText(big + "主力流出" + "(" + outFlowTotal + ")");
		tv_bigTransaction.setOnClickListener(this::openMainFundsDetailLarge);
		tv_superTransaction.setOnClickListener(this::openMainFundsDetailSmall);
		tv_incomeTransaction.setOnClickListener(this::openFundsDetail);
		tv_outputTransaction.setOnClickListener(this::openFundsDetailSmall);
	}

	/**
	 * Starts the main-funds detail with 0 when marketLevel is 0 and 2 otherwise, so levels 1 and 2
	 * open the same view; this handler is bound to the big-transaction label.
	 */
	final void openMainFundsDetailLarge(View v) {
		if (activity != null) {
			if (marketLevel == 0) {
				MainFundsMonitorDetailActivity.start(activity, 0);
			} else {
				MainFundsMonitorDetailActivity.start(activity, 2);
			}
		}
	}

	/**
	 * Same as openMainFundsDetailLarge but passing 1 or 3; bound to the super-transaction label.
	 */
	final void openMainFundsDetailSmall(View v) {
		if (activity != null) {
			if (marketLevel == 0) {
				MainFundsMonitorDetailActivity.start(activity, 1);
			} else {
				MainFundsMonitorDetailActivity.start(activity, 3);
			}
		}
	}


	/**
	 * Starts the funds detail with 0 when marketLevel is 0 and 2 otherwise; bound to the inflow
	 * label.
	 */
	final void openFundsDetail(View view) {
		if (activity != null) {
			if (marketLevel == 0) {
				FundsMonitorDetailActivity.start(activity, 0);
			} else {
				FundsMonitorDetailActivity.start(activity, 2);
			}
		}
	}

	/**
	 * Funds detail with 1 or 3; bound to the outflow label.
	 */
	final void openFundsDetailSmall(View view) {
		if (activity != null) {
			if (marketLevel == 0) {
				FundsMonitorDetailActivity.start(activity, 1);
			} else {
				FundsMonitorDetailActivity.start(activity, 3);
			}
		}
	}


	//行情头部和掌面的更新
	private void updateQuoteHeader() {
		// A "+" is prefixed to a non-blank change amount without a leading minus: "1.23" becomes
		// "+1.23", "-0.50" stays as it is, and a blank value stays blank.
		TodayQuoteInfo todayQuote = stockDetail.todayQuote;

		String rangeAmount = todayQuote.quoteInfo.rangeAmount;
		if (!StringUtil.isBlank(rangeAmount)) {
			if (!rangeAmount.startsWith("-"))
				rangeAmount = "+" + rangeAmount;
		}
		if (stockNameListener != null) {
			stockNameListener.setStockName(todayQuote.quoteInfo.stockName);
			stockNameListener.setStockCode(todayQuote.quoteInfo.symbol);
			stockNameListener.setStockDetail(stockDetail);
		}
		//股价颜色，价格变化时闪呼吸灯
		int color = ResourceUtils.getColor(R.color.G3);
		if (todayQuote.quoteInfo.isDelist != 1 && todayQuote.quoteInfo.suspensionInd != 1) {
			// A blank range counts as 0; a non-numeric one throws NumberFormatException, which the
			// try in refreshUi catches.
			double range = StringUtil.isBlank(todayQuote.quoteInfo.range) ? 0 : Double.valueOf(todayQuote.quoteInfo.range);
			if (range > 0) {
				color = ResourceUtils.getColor(R.color.C2);
			} else if (range < 0) {
				color = ResourceUtils.getColor(R.color.C3);
			}
		}
		tv_price.setTextColor(color);
		// Must run before setText below, otherwise the old text could never differ and the light
		// would never flash.
		if (!tv_price.getText().toString().equals(todayQuote.quoteInfo.current)) {
			startBreathAnimation(color);
		}
		tv_price.setText(todayQuote.quoteInfo.current);

		//停牌、退市或正常涨跌
		if (todayQuote.quoteInfo.suspensionInd == 1) {
			ll_normalRange.setVisibility(View.GONE);
			ll_stopSign.setVisibility(View.VISIBLE);
			tv_stopText.setText("停牌");
		} else if (todayQuote.quoteInfo.isDelist == 1) {
			ll_normalRange.setVisibility(View.GONE);
			ll_stopSign.setVisibility(View.VISIBLE);
			tv_stopText.setText("退市");
		} else {
			ll_normalRange.setVisibility(View.VISIBLE);
			ll_stopSign.setVisibility(View.GONE);
			tv_rangeAmount.setText(rangeAmount);
			// The blank range is written back into quoteInfo as "0", so later readers of that
			// object see "0" instead of a blank.
			if (StringUtil.isBlank(todayQuote.quoteInfo.range)) {
				todayQuote.quoteInfo.range = "0";
			}
			tv_range.setText(StringUtil.formatPercent(Double.valueOf(todayQuote.quoteInfo.range)));
			tv_range.setTextColor(color);
			tv_rangeAmount.setTextColor(color);
		}

		// Assigned again on every header update; a pull-to-refresh reloads the full detail rather
		// than only the header.
		mRecyclerSwipe.setOnRefreshListener(this::refreshData);
		updatePriceDetail();       //更新掌面内容
		updateOrderBook();
	}

	/**
	 * Uses the same request as the first load; onDetailLoaded or onQuoteLoadError then stops the
	 * refresh spinner.
	 */
	final void refreshData() {
		loadQuoteDetail();
	}

	//呼吸灯开始位置
	private void startBreathAnimation(int color) {
		// Fades alpha from 0.5 to 0 over 1000 ms on a background already set to the price color;
		// each price change starts a new animator, and an animator still running also keeps
		// writing alpha.
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.5f, 0);
		valueAnimator.setDuration(1000);
		ll_breathLight.setBackgroundColor(color);
		valueAnimator.addUpdateListener(this::onBreathUpdate);
		valueAnimator.start();
	}

	private void onBreathUpdate(ValueAnimator value) {
		// The cast to float holds because the animator was built with ofFloat.
		float alpha = (float) value.getAnimatedValue();
		ll_breathLight.setAlpha(alpha);
	}


	//更新掌面内容
	private void updatePriceDetail() {

		// Volume and amount go through String.valueOf before formatWanYiString, so they are
		// formatted from their decimal text form.
		StockQuoteInfo quote = stockDetail.todayQuote.quoteInfo;

		String highPrice = quote.high;                 //最高
		String lowPrice = quote.low;                   //最低
		String openPrice = quote.open;                 //今开
		String closePrice = quote.closeYesterday;      //昨收

		tv_quoteHighPriceValue.setText(highPrice);
		tv_quoteLowPriceValue.setText(lowPrice);
		tv_quoteOpenPrice.setText(openPrice);

		tv_quoteHighPriceValue.setTextColor(ViewUtils.getColorByRange(closePrice, highPrice));
		tv_quoteLowPriceValue.setTextColor(ViewUtils.getColorByRange(closePrice, lowPrice));
		tv_quoteOpenPrice.setTextColor(ViewUtils.getColorByRange(closePrice, openPrice));
		tv_quoteVolumeValue.setText(StringUtil.formatWanYiString(String.valueOf(quote.volume)));
		tv_quoteLimit.setText(StringUtil.formatWanYiString(String.valueOf(quote.amount)));
		tv_quoteTurnoverValue.setText(StringUtil.formatPercentString(quote.turnoverRate));
	}

	//买卖五档
	private void updateOrderBook() {
		// Every sell and buy price is colored against yesterday's close, the same base used for
		// the high, low and open values.
		StockQuoteInfo quote = stockDetail.todayQuote.quoteInfo;
		String basePrice = quote.closeYesterday;

		tv_sell1Price.setText(quote.sell1price);
		tv_sell2Price.setText(quote.sell2price);
		tv_sell3Price.setText(quote.sell3price);
		tv_sell4Price.setText(quote.sell4price);
		tv_sell5Price.setText(quote.sell5price);

		tv_sell1Amount.setText(StringUtil.formatPercentInt(quote.sell1amount));
		tv_sell2Amount.setText(StringUtil.formatPercentInt(quote.sell2amount));
		tv_sell3Amount.setText(StringUtil.formatPercentInt(quote.sell3amount));
		tv_sell4Amount.setText(StringUtil.formatPercentInt(quote.sell4amount));
		tv_sell5Amount.setText(StringUtil.formatPercentInt(quote.sell5amount));

		tv_buy1Price.setText(quote.buy1price);
		tv_buy2Price.setText(quote.buy2price);
		tv_buy3Price.setText(quote.buy3price);
		tv_buy4Price.setText(quote.buy4price);
		tv_buy5Price.setText(quote.buy5price);

		tv_buy1Amount.setText(StringUtil.formatPercentInt(quote.buy1amount));
		tv_buy2Amount.setText(StringUtil.formatPercentInt(quote.buy2amount));
		tv_buy3Amount.setText(StringUtil.formatPercentInt(quote.buy3amount));
		tv_buy4Amount.setText(StringUtil.formatPercentInt(quote.buy4amount));
		tv_buy5Amount.setText(StringUtil.formatPercentInt(quote.buy5amount));

		tv_sell1Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.sell1price));
		tv_sell2Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.sell2price));
		tv_sell3Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.sell3price));
		tv_sell4Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.sell4price));
		tv_sell5Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.sell5price));

		tv_buy1Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.buy1price));
		tv_buy2Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.buy2price));
		tv_buy3Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.buy3price));
		tv_buy4Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.buy4price));
		tv_buy5Price.setTextColor(ViewUtils.getColorByRange(basePrice, quote.buy5price));
	}

	//交易监控-----------------
	private void updateTradeMonitor() {
		// Builds four tiers in the fixed order XL, L, M, S, and entrustIds must list its
		// containers in that same order because both are indexed by i.
		StockMonitorItem monitorItem = stockDetail.stockMonitorTrade;
		List<Long> buyCount = new ArrayList<>();
		List<Long> sellCount = new ArrayList<>();
		List<Long> buyNum = new ArrayList<>();
		List<Long> sellNum = new ArrayList<>();
		long maxBuyNum = 0;
		long maxSellNum = 0;

		buyCount.add(monitorItem.tradeXL.buy);
		buyCount.add(monitorItem.tradeL.buy);
		buyCount.add(monitorItem.tradeM.buy);
		buyCount.add(monitorItem.tradeS.buy);
		sellCount.add(monitorItem.tradeXL.sell);
		sellCount.add(monitorItem.tradeL.sell);
		sellCount.add(monitorItem.tradeM.sell);
		sellCount.add(monitorItem.tradeS.sell);

		// Bar values weight the counts by 100, 20, 5 and 1: XL buy 3, L buy 10, M buy 30 and S buy
		// 120 give 300, 200, 150 and 120, and maxBuyNum becomes 300; the raw counts are kept
		// separately for the labels.
		buyNum.add(monitorItem.tradeXL.buy * 100);
		buyNum.add(monitorItem.tradeL.buy * 20);
		buyNum.add(monitorItem.tradeM.buy * 5);
		buyNum.add(monitorItem.tradeS.buy);
		sellNum.add(monitorItem.tradeXL.sell * 100);
		sellNum.add(monitorItem.tradeL.sell * 20);
		sellNum.add(monitorItem.tradeM.sell * 5);
		sellNum.add(monitorItem.tradeS.sell);

		// Both maxima start at 0, so they never go below 0, even when every value is 0.
		for (long i : buyNum) {
			maxBuyNum = i > maxBuyNum ? i : maxBuyNum;
		}
		for (long i : sellNum) {
			maxSellNum = i > maxSellNum ? i : maxSellNum;
		}

		for (int i = 0; i < buyCount.size(); i++) {
			Map<String, Long> data = new HashMap<>();
			// Both maxima go into all four maps, so each bar is drawn relative to the largest
			// weighted value across the tiers.
			data.put("max_red_count", maxBuyNum);
			data.put("max_greed_count", maxSellNum);
			data.put("red_count", buyCount.get(i));
			data.put("greed_count", sellCount.get(i));
			data.put("red_showNum", buyNum.get(i));
			data.put("green_showNum", sellNum.get(i));
			showTradeHistogram(data, entrustIds[i]);
		}
	}

	//交易监控近五日---------
	private int[] hugeDateIds = new int[]{
			R.id.txt_5day_trade_huge_sub1_date,
			R.id.txt_5day_trade_huge_sub2_date,
			R.id.txt_5day_trade_huge_sub3_date,
			R.id.txt_5day_trade_huge_sub4_date,
			R.id.txt_5day_trade_huge_sub5_date,
	};
	private int[] hugeInIds = new int[]{
			R.id.txt_5day_trade_huge_sub1_in,
			R.id.txt_5day_trade_huge_sub2_in,
			R.id.txt_5day_trade_huge_sub3_in,
			R.id.txt_5day_trade_huge_sub4_in,
			R.id.txt_5day_trade_huge_sub5_in
	};
	private int[] hugeOutIds = new int[]{
			R.id.txt_5day_trade_huge_sub1_out,
			R.id.txt_5day_trade_huge_sub2_out,
			R.id.txt_5day_trade_huge_sub3_out,
			R.id.txt_5day_trade_huge_sub4_out,
			R.id.txt_5day_trade_huge_sub5_out
	};
	private int[] bigDateIds = new int[]{
			R.id.txt_5day_trade_big_sub1_date,
			R.id.txt_5day_trade_big_sub2_date,
			R.id.txt_5day_trade_big_sub3_date,
			R.id.txt_5day_trade_big_sub4_date,
			R.id.txt_5day_trade_big_sub5_date
	};
	private int[] bigInIds = new int[]{
			R.id.txt_5day_trade_big_sub1_in,
			R.id.txt_5day_trade_big_sub2_in,
			R.id.txt_5day_trade_big_sub3_in,
			R.id.txt_5day_trade_big_sub4_in,
			R.id.txt_5day_trade_big_sub5_in
	};
	private int[] bigOutIds = new int[]{
			R.id.txt_5day_trade_big_sub1_out,
			R.id.txt_5day_trade_big_sub2_out,
			R.id.txt_5day_trade_big_sub3_out,
			R.id.txt_5day_trade_big_sub4_out,
			R.id.txt_5day_trade_big_sub5_out
	};

	/**
	 * Rows without data show "--": with three items, rows 0 to 2 are filled and rows 3 and 4 are
	 * dashed. The huge rows use tradeXL and the big rows use tradeL, with the same date shown in
	 * both.
	 */
	private void update5DayTrade() {
		List<StockMonitorItem> monitorItems = stockDetail.stockMonitorTrade5Day;
		for (int i = 0; i < hugeDateIds.length; i++) {
			TextView txtDate1 = (TextView) rootView.findViewById(hugeDateIds[i]);
			TextView txtDate2 = (TextView) rootView.findViewById(bigDateIds[i]);
			TextView txtIn1 = (TextView) rootView.findViewById(hugeInIds[i]);
			TextView txtIn2 = (TextView) rootView.findViewById(bigInIds[i]);
			TextView txtOut1 = (TextView) rootView.findViewById(hugeOutIds[i]);
			TextView txtOut2 = (TextView) rootView.findViewById(bigOutIds[i]);
			if (i < monitorItems.size()) {
				StockMonitorItem item = monitorItems.get(i);
				txtDate1.setText(StringUtil.formatIsoDate(item.date));
				txtDate2.setText(StringUtil.formatIsoDate(item.date));
				txtIn1.setText(String.valueOf(item.tradeXL.buy));
				txtIn2.setText(String.valueOf(item.tradeL.buy));
				txtOut1.setText(String.valueOf(item.tradeXL.sell));
				txtOut2.setText(String.valueOf(item.tradeL.sell));
			} else {
				txtDate1.setText("--");
				txtDate2.setText("--");
				txtIn1.setText("--");
				txtIn2.setText("--");
				txtOut1.setText("--");
				txtOut2.setText("--");
			}
		}
	}


	//资金监控-------------------=
	private int[] entrustIds = new int[]{
			R.id.entrust_super,
			R.id.entrust_big,
			R.id.entrust_middle,
			R.id.entrust_small
	};
	/**
	 * Same tier order as the temp list in updateFundsMonitor.
	 */
	private int[] incomeIds = new int[]{
			R.id.income_super,
			R.id.income_big,
			R.id.income_middle,
			R.id.income_small
	};


	@BindView(R.id.pure_income)          //净流入金额
			TextView tv_pureIncome;
	@BindView(R.id.income)
	TextView tv_income;                //流入
	@BindView(R.id.output)
	TextView tv_output;                //流出
    /**
     * Values are divided by 10000 with long division, which truncates toward zero: 25,999 becomes
     * 2 and -15,000 becomes -1.
     */
    private void updateFundsMonitor() {
		StockMonitorItem monitorItem = stockDetail.stockMonitorFunds;
		long mainNetInflow = monitorItem.main.netInflow;
		if (mainNetInflow > 0) {
			tv_pureIncome.setTextColor(ResourceUtils.getColor(R.color.C2));
		} else if (mainNetInflow < 0) {
			tv_pureIncome.setTextColor(ResourceUtils.getColor(R.color.C3));
		} else {
			tv_pureIncome.setTextColor(ResourceUtils.getColor(R.color.G3));
		}
		tv_pureIncome.setText(mainNetInflow / 10000 + "");
		tv_income.setText(monitorItem.main.inflow / 10000 + "");
		tv_output.setText(monitorItem.main.outflow / 10000 + "");
		List<Long> temp = new ArrayList<>();
		// Each tier's inflow minus outflow is taken before dividing, so the truncation happens
		// once on the net value.
		temp.add((monitorItem.tradeXL.inflow - monitorItem.tradeXL.outflow) / 10000);
		temp.add((monitorItem.tradeL.inflow - monitorItem.tradeL.outflow) / 10000);
		temp.add((monitorItem.tradeM.inflow - monitorItem.tradeM.outflow) / 10000);
		temp.add((monitorItem.tradeS.inflow - monitorItem.tradeS.outflow) / 10000);
		long maxFundsValue = 0;
		// The maximum is taken over absolute values, so outflows count as well: for tiers 3, -7,
		// 2, 0 the shared max is 7.
		for (long i : temp) {
			maxFundsValue = Math.abs(i) > maxFundsValue ? Math.abs(i) : maxFundsValue;
		}
		for (int i = 0; i < temp.size(); i++) {
			Map<String, Long> data = new HashMap<>();
			data.put("max", maxFundsValue);
			data.put("current", temp.get(i));
			showFundsHistogram(data, incomeIds[i]);
		}
	}
	/**
	 * The first loop walks items from last to first, so list[0] holds the last item; because
	 * scalingDateIds is listed in reverse, with five items item 4 gets date_1 and, through
	 * list[0], scaling_out1, while item 0 gets date_5 and scaling_out5.
	 */
	private void update5DayFunds() {
		List<StockMonitorItem> stockMonitorItems = stockDetail.stockMonitorFunds5Day;
		List<Long> list = new ArrayList<>();
			long maxFunds = 0;
			for (int i = stockMonitorItems.size()-1; i >=0; i--) {
				TextView textView = (TextView) rootView.findViewById(scalingDateIds[i]);
				textView.setVisibility(View.VISIBLE);
				textView.setText(StringUtil.formatIsoDate(stockMonitorItems.get(i).date));
				long inflow = stockMonitorItems.get(i).main.netInflow/10000;
				list.add(inflow);
				// The shared maximum uses absolute values, so net outflow days count toward the
				// scale as well.
				maxFunds = maxFunds < Math.abs(inflow) ? Math.abs(inflow): maxFunds;
			}
				for (int j = 0; j < stockMonitorItems.size(); j++) {
					Map<String, Long> data = new HashMap<>();
					data.put("max", maxFunds);
					data.put("current", list.get(j));
					show5DayHistogram(data, scalingOutIds[j]);
				}
			}


	/**
	 * Histogram containers in forward order, indexed by position in the reversed value list.
	 */
	private int[] scalingOutIds = {
			R.id.scaling_out1,
			R.id.scaling_out2,
			R.id.scaling_out3,
			R.id.scaling_out4,
			R.id.scaling_out5
	};

	/**
	 * Date labels listed from 5 down to 1, so that in update5DayFunds the reverse loop over items
	 * lands them beside their bars.
	 */
	private int[] scalingDateIds = {
			R.id.scaling_out_date_5,
			R.id.scaling_out_date_4,
			R.id.scaling_out_date_3,
			R.id.scaling_out_date_2,
			R.id.scaling_out_date_1
	};

	/**
	 * onCreateView reads the "stockId" and "kLineData" keys from these arguments.
	 */
	public static MonitorFragment newInstance(Bundle data) {
		MonitorFragment fragment = new MonitorFragment();
		fragment.setArguments(data);
		return fragment;
	}

	/**
	 * The blocking loading dialog appears only on the first call; every call reloads the full
	 * detail.
	 */
	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		if (firstLoad) {
			LoadingProgressDialog.show(activity, null, true);
			firstLoad = false;
		}
		loadQuoteDetail();
	}

	/**
	 * Normalized with toExchangeCode in onCreateView; the detail, quotation, news and K-line
	 * requests all use it.
	 */
	private String stockId = new String();                            //股票ID

	/**
	 * minutePrice is the same map object as todayQuote.minutePrice, assigned by reference in
	 * bindQuoteFields, so clearing it also empties that map before the reload replaces it.
	 */
	private void loadQuoteDetail() {
		if (minutePrice != null)
			minutePrice.clear();

		// The request runs on the io scheduler and its result is handled on the Android main
		// thread.
		EStockApp.getInstance().getAppComponent().getApiService().getStockDetail(stockId)
				.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(this::onDetailLoaded, this::onQuoteLoadError);
	}

	private boolean firstLoad = true;

	/**
	 * Only the loading indicators are hidden; stockDetail and the screen keep their previous data.
	 */
	private void onQuoteLoadError(Throwable throwable) {
		hideLoading();
	}

	private StockDetailInfo stockDetail;

	/**
	 * bindQuoteFields must run before refreshUi because the tab handlers clicked during the
	 * refresh read minutePrice, quoteParams and isIndex.
	 */
	private void onDetailLoaded(StockDetailInfo stockDetailInfo) {
		Logger.debug("监控 页信息获取成功" + klineType);
		if (mRecyclerSwipe.isRefreshLoading()) {
			mRecyclerSwipe.setRefreshing(false);
		}
		LoadingProgressDialog.dismiss(getActivity());
		stockDetail = stockDetailInfo;
		bindQuoteFields();
		refreshUi();
	}

	private Map<String, String> minutePrice;

	private String quoteType = new String();

	private List<MinutesQuoteItem> minutesQuote;

	/**
	 * Rebuilt by bindQuoteFields on every load or push and wrapped into the arguments of each new
	 * KLineFragment.
	 */
	private HashMap<String, Object> quoteParams = new HashMap<>();                     //传给K线页面的行情参数
	/**
	 * Caches the intraday map, quote type, minute list and header values from todayQuote. isIndex
	 * is only ever set to true here, so once an index quote has been seen the fragment keeps the
	 * list layout.
	 */
	private void bindQuoteFields() {
		TodayQuoteInfo todayQuote = stockDetail.todayQuote;

		minutePrice = stockDetail.todayQuote.minutePrice;

		quoteType = stockDetail.todayQuote.quoteType;

		minutesQuote = stockDetail.todayQuote.minutesQuote;

		if (quoteParams != null)
			quoteParams.clear();
		else
			quoteParams = new HashMap<>();

		quoteParams.put("stockName", stockDetail.todayQuote.quoteInfo.stockName);
        quoteParams.put("symbol", stockDetail.todayQuote.quoteInfo.symbol);
		quoteParams.put("current", stockDetail.todayQuote.quoteInfo.current);                     //现价
		quoteParams.put("suspensionInd", stockDetail.todayQuote.quoteInfo.suspensionInd);
		quoteParams.put("isDelist", stockDetail.todayQuote.quoteInfo.isDelist);
		quoteParams.put("range", stockDetail.todayQuote.quoteInfo.range);                         //涨跌幅
		quoteParams.put("rangeAmount", stockDetail.todayQuote.quoteInfo.rangeAmount);             //涨跌额
		quoteParams.put("openToday", stockDetail.todayQuote.quoteInfo.openToday);                 //今开
		quoteParams.put("closeYesterday", stockDetail.todayQuote.quoteInfo.closeYesterday);       //昨收
		quoteParams.put("high", stockDetail.todayQuote.quoteInfo.high);                           //最高
		quoteParams.put("low", stockDetail.todayQuote.quoteInfo.low);                             //最低
		quoteParams.put("amount", stockDetail.todayQuote.quoteInfo.amount);
		quoteParams.put("volume", stockDetail.todayQuote.quoteInfo.volume);

		if (todayQuote.quoteInfo.isIndex == 1) {  //指数
			isIndex = true;
		}
	}

	private boolean isIndex = false;
	/**
	 * Column width is (screen width - 100dp) / 4, so a 1080 px screen at density 3 gives (1080 -
	 * 300) / 4 = 195 px, at 200dp height in mode 1; the container's previous children are removed
	 * first.
	 */
	private void showTradeHistogram(Map<String, Long> data, int linearLayoutId) {
		LinearLayout linearLayout = (LinearLayout) rootView.findViewById(linearLayoutId);
		int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dpToPx(100.0F)) / 4;
		int height = ViewUtils.dpToPx(200.0F);
		Histogram histogram = new Histogram(getActivity(), width, height, 1);
		histogram.setData(data);
		// The layout's previous Histogram is replaced by a new one on every call.
		linearLayout.removeAllViews();
		linearLayout.addView(histogram, new ViewGroup.LayoutParams(-1, -1));
	}

	/**
	 * Same sizing as the trade histograms but in mode 2, fed by the "max" and "current" keys.
	 */
	private void showFundsHistogram(Map<String, Long> data, int linearLayoutId) {
		LinearLayout linearLayout = (LinearLayout) rootView.findViewById(linearLayoutId);
		linearLayout.removeAllViews();
		int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dpToPx(100.0F)) / 4;
		int height = ViewUtils.dpToPx(200.0F);
		Histogram histogram = new Histogram(getActivity(), width, height, 2);
		histogram.setData(data);
		linearLayout.addView(histogram, new ViewGroup.LayoutParams(-1, -1));
	}

	/**
	 * Divides by 5 for the five-day columns and makes the container visible, because those
	 * containers are only shown once data reaches them.
	 */
	private void show5DayHistogram(Map<String, Long> data, int linearLayoutId) {
		LinearLayout linearLayout = (LinearLayout) rootView.findViewById(linearLayoutId);
		linearLayout.setVisibility(View.VISIBLE);
		linearLayout.removeAllViews();
		int width = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - ViewUtils.dpToPx(100.0F)) / 5;
		int height = ViewUtils.dpToPx(200.0F);
		Histogram histogram = new Histogram(getActivity(), width, height, 2);
		histogram.setData(data);
		linearLayout.addView(histogram, new ViewGroup.LayoutParams(-1, -1));
	}

	//--------------------------------------日K-----周k---月k-------分时-----------

	private void selectTab(int index) {
		//这个setSelected由于实在RelativeLayout中选中&非选中,为了使其选中背景色更改,添加的
        tv_fenshi.setSelected(index == 0);
        tv_kDaily.setSelected(index == 1);
        tv_kWeekly.setSelected(index == 2);
        tv_kMonthly.setSelected(index == 3);

		if (stockDetail.todayQuote.quoteInfo.isDelist == 1 || stockDetail.todayQuote.quoteInfo.isIndex == 1) {
			ll_pankou.setVisibility(View.GONE);
		} else {
			ll_pankou.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		}
	}


	/**
	 * Assigned again on every refresh, before selectDefaultTab clicks one of these tabs.
	 */
	private void bindTabListeners() {
		bindFenshiListener();
		bindKDailyListener();
		bindKWeeklyListener();
		bindKMonthlyListener();
	}

	private void bindFenshiListener() {
		rl_fenshiLl.setOnClickListener(this::openFenShi);
	}

	/**
	 * Sets klineType to "4" even when minutePrice is null, in which case the chart container is
	 * left as it was.
	 */
	final void openFenShi(View v) {
		if (getActivity().getFragmentManager() != null) {
			selectTab(0);
			klineType = "4";

			if (minutePrice != null) {
				FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
				StockQuoteInfo quoteInfo = stockDetail.todayQuote.quoteInfo;
				// Collects the intraday inputs into a map that is wrapped in a ParcelableMap under
				// the key "data" for FenShiFragment.
				HashMap<String, Object> quoteInfoHash = new HashMap<String, Object>();
				quoteInfoHash.put("minutePrice", minutePrice);
				quoteInfoHash.put("closeYesterday", quoteInfo.closeYesterday);
				quoteInfoHash.put("suspensionInd", quoteInfo.suspensionInd);
				quoteInfoHash.put("isDelist", quoteInfo.isDelist);
				quoteInfoHash.put("quoteDateTime", quoteInfo.quoteDateTime);
				quoteInfoHash.put("isIndex", quoteInfo.isIndex);
				quoteInfoHash.put("quoteType", quoteType);
				quoteInfoHash.put("stockId", stockId);
				quoteInfoHash.put("minutesQuote", minutesQuote);
				quoteInfoHash.put("volume", quoteInfo.volume);
				quoteInfoHash.put("range", quoteInfo.range);
				quoteInfoHash.put("rangeAmount", quoteInfo.rangeAmount);

				ParcelableMap map = new ParcelableMap();
				map.setMap(quoteInfoHash);

				Bundle fenshiData = new Bundle();
				fenshiData.putParcelable("data", map);
				transaction.replace(R.id.contentChart, FenShiFragment.newInstance(fenshiData));
				// commitAllowingStateLoss lets the commit go through after state has been saved
				// instead of throwing, at the cost that this change may not be restored.
				transaction.commitAllowingStateLoss();
			}
		}
	}

	private void bindKDailyListener() {
		rl_kDaily.setOnClickListener(this::openKDaily);
	}

	/**
	 * Builds a new K-line fragment only when none exists or the previous type differs: weekly to
	 * daily rebuilds, daily to daily keeps the current chart; klineType is updated after the check
	 * so the comparison sees the old value.
	 */
	private void openKDaily(View v) {
		selectTab(1);
		FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();

		if (!StringUtil.isBlank(stockId) && (kLineFragment == null || !"1".equals(klineType))) {
			loadKLine("1");
			transaction.replace(R.id.contentChart, kLineFragment);
			transaction.commitAllowingStateLoss();
		}
		klineType = "1";
	}

	private void bindKWeeklyListener() {
		rl_kWeekly.setOnClickListener(this::openKWeekly);
	}

	/**
	 * Same rule as the daily tab, with type "2".
	 */
	private void openKWeekly(View v) {
		selectTab(2);
		FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
		if (!StringUtil.isBlank(stockId) && (kLineFragment == null || !"2".equals(klineType))) {
			loadKLine("2");
			transaction.replace(R.id.contentChart, kLineFragment);
			transaction.commitAllowingStateLoss();
		}
		klineType = "2";
	}

	private void bindKMonthlyListener() {
		rl_kMonthly.setOnClickListener(this::openKMonthly);
	}

	/**
	 * Same rule as the daily tab, with type "3".
	 */
	private void openKMonthly(View v) {
		selectTab(3);
		FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();

		if (!StringUtil.isBlank(stockId) && (kLineFragment == null || !"3".equals(klineType))) {
			loadKLine("3");
			transaction.replace(R.id.contentChart, kLineFragment);
			transaction.commitAllowingStateLoss();
		}
		klineType = "3";
	}

	/**
	 * Takes "1" to "4", as used by selectDefaultTab and the tab handlers.
	 */
	private String klineType = "4";

	/**
	 * Builds a fresh fragment from quoteParams, the delisted flag, stockId and the requested type,
	 * and wires its callbacks to popups, the host listener and the candle detail rows.
	 */
	private void loadKLine(String type) {
		StockQuoteInfo quoteInfo = stockDetail.todayQuote.quoteInfo;
		Bundle data = new Bundle();
		ParcelableMap map = new ParcelableMap();
		map.setMap(quoteParams);

		data.putParcelable("kLineData", map);
		data.putBoolean("kLIsDelist", (quoteInfo.isDelist == 1));
		data.putString("kLineInd", "stockKLine");
		data.putString("stockId", stockId);
		data.putString("kLineIndType", type);
		kLineFragment = KLineFragment.newInstance(data);
		kLineFragment.setOnKLineFragmentListener(new KLineFragment.OnKLineFragmentListener() {
			@Override
			public void onTechnicalIndexClick(String technical) {
				// The host is told the popup is shown before it opens; the dismiss listener set
				// below reports it as hidden again.
				stockNameListener.setTechnicalPopupShown(true);
				technicalPopup = new TechnicalIndexPopupWindow(activity, technical);
				technicalPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
				technicalPopup.setOnIndexSelectedListener(this::onIndexSelected);
				technicalPopup.setOnDismissListener(this::onTechnicalPopupDismissed);
			}

			final void onIndexSelected(String indName) {
				kLineFragment.setTechnicalIndex(indName);
			}

			final void onTechnicalPopupDismissed() {
				stockNameListener.setTechnicalPopupShown(false);
			}

			@Override
			public void onCandleDetailShow(boolean status) {
				// The host is told the new state before the detail row is shown or hidden.
				stockNameListener.setCandleDetailShown(status);
				int detailStatus = status ? View.VISIBLE : View.GONE;
				ll_candleDetail.setVisibility(detailStatus);
			}

			@Override
			public void onCandleSelected(OHLCEntity entry) {
				tv_candle_time.setText(entry.getDate());
				double openToday = entry.getPreClose();
				double open = entry.getOpen();
				double high = entry.getHigh();
				double low = entry.getLow();
				double close = entry.getClose();

				tv_candleOpen.setTextColor(ViewUtils.getColorByRange(openToday, open));
				// The "0.00" pattern gives two decimals, so 12.3456 is shown as 12.35.
				tv_candleOpen.setText(new DecimalFormat("0.00").format(open));
				tv_candleHigh.setTextColor(ViewUtils.getColorByRange(openToday, high));
				tv_candleHigh.setText(new DecimalFormat("0.00").format(high));
				tv_candleLow.setTextColor(ViewUtils.getColorByRange(openToday, low));
				tv_candleLow.setText(new DecimalFormat("0.00").format(low));
				tv_candleClose.setTextColor(ViewUtils.getColorByRange(openToday, close));
				tv_candleClose.setText(new DecimalFormat("0.00").format(close));
				tv_candleVol.setText(StringUtil.formatNumber("" + entry.getVolume()) + "手");
				tv_candleSum.setText(StringUtil.formatNumber("" + entry.getAmount()));
				tv_candleRange.setTextColor(ViewUtils.getColorByRange(openToday, close));
				tv_candleRange.setText(StringUtil.formatPercent(((close - openToday) / openToday)));
			}
		});
	}

	/**
	 * Result and error are delivered on the main thread; the result fills the popup opened by
	 * showQuotationPopup.
	 */
	private void loadQuotationInfo() {
		EStockApp.getInstance().getAppComponent().getApiService().getStockQuotation(stockId)
				.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(this::onQuotationLoaded, this::onQuotationLoadError);
	}

	/**
	 * Only the loading indicators are hidden; the open popup is left without quotation data.
	 */
	private void onQuotationLoadError(Throwable throwable) {
		hideLoading();
	}

	private void onQuotationLoaded(StockQuotationInfo quotationInfo) {
		if (quotationPopup != null) {
			quotationPopup.setQuotation(quotationInfo);
		}
		// The dismiss listener is attached only when quotation data arrives.
		quotationPopup.setOnDismissListener(this::onQuotationDismissed);
	}

	final void onQuotationDismissed() {
		stockNameListener.setPopupShown(false);
	}

	//----------------------------------下面是资讯列表----------------------------------
	private int newsPage = 0;

	/**
	 * The first call after setup requests page 1; each later bottom reach requests the next page
	 * with a page size of 20 and a fixed set of type codes.
	 */
	private void loadNews(boolean refresh) {
		if (refresh) {
			newsPage = 1;
		} else {
			newsPage++;
		}

		EStockApp.getInstance().getAppComponent().getApiService().getMixedInfoList(stockId, newsPage, 20, "10001,10002,10007,10008")
				.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(this::onNewsLoaded, this::onNewsLoadError);
	}

	private MixedInfoListInfo mixedInfo;

	/**
	 * A failed load-more undoes the page increment: if page 2 fails the counter returns to 1, so
	 * the next bottom reach requests page 2 again.
	 */
	private void onNewsLoadError(Throwable throwable) {
		if (isLoadMore) {
			isLoadMore = false;
			newsPage--;
		}
		hideLoading();
	}

	private void onNewsLoaded(MixedInfoListInfo mixedInfoListInfo) {
		Logger.debug("获取股票资讯api 获取成功");
		LoadingProgressDialog.dismiss(getActivity());
		if (mRecyclerSwipe.isRefreshLoading()) {
			mRecyclerSwipe.setRefreshing(false);
		}
		// Load-more results are appended to the accumulated list, while any other load replaces
		// mixedInfo, so the expert list stays the one from the last replacing load.
		if (isLoadMore) {
			mixedInfo.mixedInfoList.addAll(mixedInfoListInfo.mixedInfoList);
			isLoadMore = false;
		} else {
			mixedInfo = mixedInfoListInfo;
		}
		// The adapter receives the whole accumulated list each time, not only the newly loaded
		// page.
		Map data = new HashMap<>();
		data.put("mixedInfoList", mixedInfo.mixedInfoList);
		data.put("expertInfoList", mixedInfo.expertListInfo);
		newsAdapter.setData(data);
	}

	/**
	 * Shared by all error handlers: stops a running refresh spinner and dismisses the loading
	 * dialog.
	 */
	private void hideLoading() {
		if (mRecyclerSwipe.isRefreshLoading()) {
			mRecyclerSwipe.setRefreshing(false);
		}
		LoadingProgressDialog.dismiss(getActivity());
	}

	/**
	 * Implemented by the host to receive the stock name, code and detail, and the shown state of
	 * the quotation popup, the technical popup and the candle detail.
	 */
	public interface OnGetStockName {
		void setStockName(String stockName);

		void setStockDetail(StockDetailInfo stockDetail);

		void setPopupShown(boolean bol);

		void setStockCode(String stockCode);

		void setTechnicalPopupShown(boolean shown);

		void setCandleDetailShown(boolean shown);
	}
}
