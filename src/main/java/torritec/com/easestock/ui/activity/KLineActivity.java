/*
 * Full-screen landscape screen that charts one stock or theme, chosen by intent extras. It shows
 * either a minute chart with five buy and five sell rows, or a daily, weekly or monthly candle
 * chart with a selectable lower indicator. refreshChartMode and the tab listeners decide which
 * views are visible and route to requestQuoteList or requestThemeIndex; these reverse the server's
 * list into per-period OHLCEntity caches and hand them to kChartsView, and requestQuoteListPage
 * prepends older pages when the chart asks. While the screen is resumed, a scheduled PollThread
 * keeps calling pollQuoteDailyPrice in stock mode, which refreshes the header, kLineData, the
 * minute chart and the price rows. Tapping the header opens a search popup; a pick there updates
 * stockId and the cached history, clears the period caches and reloads everything.
 */
package torritec.com.easestock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.exception.HttpException;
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

import torritec.com.easestock.API.StockDetailAPI;
import torritec.com.easestock.API.StockPriceAPI;
import torritec.com.easestock.API.ThemeIndexAPI;
import torritec.com.easestock.API.ThemeMonthlyIndexAPI;
import torritec.com.easestock.API.ThemeWeeklyIndexAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.SearchGlobalListAPPVO;
import torritec.com.easestock.VO.SearchStockListAPPVO;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.VO.StockDetailAPPVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.StockMinuteQuoteVO;
import torritec.com.easestock.VO.StockPriceVO;
import torritec.com.easestock.VO.ThemeDailyIndexVO;
import torritec.com.easestock.VO.ThemeMonthlyIndexVO;
import torritec.com.easestock.VO.ThemeWeeklyIndexVO;
import torritec.com.easestock.VO.UserFavoriteStockListWrapper;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.service.MinutesChartDataEntry;
import torritec.com.easestock.service.OHLCEntity;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.BitmapUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.KChartsView;
import torritec.com.easestock.widget.MinutesChart;
import torritec.com.easestock.widget.StockSearchPopupWindow;

import rx.Observable;

public class KLineActivity extends BaseActivity2 {

  private static final String TAG = KLineActivity.class.getSimpleName();
  /**
   * Cache key for the search history: loadSearchHistory reads it and onStockSelected writes the
   * updated list back under it.
   */
  private static final String KEY_SEARCH_HISTORY = "key_get_search_result_history";
  /**
   * Tag passed to subscribe along with the favorite-stock request in loadFavoriteStocks.
   */
  private static final String STOCK_INFO_KEY = "stock_info";

  TextView stockNameText;
  TextView stockSymbolText;
  TextView priceText;
  TextView rangeText;
  TextView stopSignText;
  TextView openTodayText;
  TextView closeYesterdayText;
  TextView highText;
  TextView lowText;
  TextView totalVolumeText;
  TextView totalAmountText;
  TextView infoPriceText;
  TextView infoPercentText;
  TextView infoNowPriceText;
  TextView infoNowPercentText;
  TextView infoDataText;
  RelativeLayout guideLayout;

  MyAppContext appContext;
  MinutesChart minutesChart;
  KChartsView kChartsView;

  /**
   * Id of the charted stock. It is sent with every stock request, replaced when a stock is picked
   * in the search popup, and returned as topicId by onBackPressed.
   */
  private String stockId = "";
  /**
   * Sent only by requestThemeIndex; it is not changed after onCreate.
   */
  private String themeId = "";
  private Handler handler = new Handler();
  /**
   * The value "stockKLine" selects the stock branches of refreshChartMode and switchKLineType and
   * lets PollThread poll. refreshChartMode forces this value whenever klineType is "4".
   */
  private String lineMode = "";
  /**
   * Tells onStockSelected which list a popup index refers to. It is true for searchHistory, as set
   * by loadSearchHistory, and false for searchStockList, as set by searchStock with non-blank
   * keywords.
   */
  private boolean isHistorySearch = true;

  /**
   * Read from the same kLineInd extra as lineMode. The value "themeKLine" selects the theme
   * branches, which hide the minute tab and the indicator row.
   */
  private String themeLineMode = "";
  /**
   * Selected period, matching the tabs that set it: "1" daily, "2" weekly, "3" monthly, "4" minute
   * chart. Each list request captures it when sent and compares it again when the reply arrives.
   */
  String klineType = "1";
  /**
   * Lower-chart key passed to kChartsView.setLowerChartType. The vol, macd, kdj, rsi, boll and wr
   * tabs each set it, and stock candle loads reuse it.
   */
  String indicatorType = "vol";
  /**
   * Header values by position. Stock layout, also written by updateStockDetail: 0 name, 1 symbol,
   * 2 current, 3 suspension flag, 4 range, 5 range amount, 6 open, 7 previous close, 8 high, 9
   * low, 10 amount, 11 volume. Theme layout, read by fillThemeInfo: 0 name, 1 price, 2 range, 3
   * multiplier for the range amount, 4 open, 5 previous close, 6 high, 7 low.
   */
  private ArrayList<String> kLineData = new ArrayList<String>();
  /**
   * Per-period candle caches, each holding the server reply in reverse order. switchKLineType
   * draws a non-empty cache instead of requesting again, and clearKLineData empties all three
   * before another stock is loaded.
   */
  List<OHLCEntity> dailyOhlcList;
  List<OHLCEntity> weeklyOhlcList;
  List<OHLCEntity> monthlyOhlcList;

  // our tabviews
  private TextView dailyTab;
  private TextView weeklyTab;
  private TextView monthlyTab;
  TextView fenshiTab;
  private TextView volTab;
  private TextView macdTab;
  private TextView kdjTab;
  private TextView rsiTab;
  private TextView bollTab;
  private TextView wrTab;
  /**
   * Period tab currently highlighted; selectTab restores this one before marking a new one.
   */
  private View selectedTab;
  /**
   * Indicator tab currently highlighted, kept apart from the period tab so both rows keep their
   * own selection.
   */
  private View selectedIndicatorTab;
  /**
   * Handle of the fixed-delay polling task. onResume and onPause cancel it before replacing or
   * dropping it, so a stale task is stopped before a new one is scheduled.
   */
  private ScheduledFuture<?> pollingFuture = null;
  /**
   * Raised by startPolling and by onPause. An interval callback schedules polling only if the
   * generation it captured is still current. Example: startPolling takes 3, onPause raises it to
   * 4, and a late callback holding 3 schedules nothing.
   */
  private volatile int pollingGeneration = 0;
  /**
   * Set to 0 while a todayQuote request is pending and to 1 otherwise. pollQuoteDailyPrice returns
   * early on 0, so a polling tick, tab click or stock pick does not start a second request while
   * one is pending.
   */
  int pollingState=1;
  private TextView backView;
  private LinearLayout baseInfoLayout;
  private StockSearchPopupWindow searchPopup;
  private List<StockListVO> favoriteStockList = new ArrayList<>();
  private SearchGlobalListAPPVO searchHistory;
  private List<SearchStockListVO> searchStockList = new ArrayList<>();

  LinearLayout pankouLayout;
  TextView buy1PriceText;
  TextView buy2PriceText;
  TextView buy3PriceText;
  TextView buy4PriceText;
  TextView buy5PriceText;
  TextView buy1AmountText;
  TextView buy2AmountText;
  TextView buy3AmountText;
  TextView buy4AmountText;
  TextView buy5AmountText;
  TextView sell1PriceText;
  TextView sell2PriceText;
  TextView sell3PriceText;
  TextView sell4PriceText;
  TextView sell5PriceText;
  TextView sell1AmountText;
  TextView sell2AmountText;
  TextView sell3AmountText;
  TextView sell4AmountText;
  TextView sell5AmountText;
  private TextView totalVolumeLabel;
  private TextView totalAmountLabel;

  /**
   * A value of 1 hides pankouLayout in bindViews, refreshChartMode and the minute tab. It comes
   * from the intent and is set again in onStockSelected by comparing the id with three fixed ids.
   */
  int stockIsIndex;

  final Logger logger = LoggerFactory.f();
  private int unusedCounter;
  LinearLayout technicalIndexLayout;
  /**
   * Filled by KLineActivity$$ViewInjector during ButterKnife.inject. mll_BtmGrounp holds the two
   * zoom buttons and becomes visible only through setZoomButtonsVisible(true).
   */
  @InjectView(R.id.id_bt_plus)
  Button mBtm_Plus;
  @InjectView(R.id.id_bt_subtract)
  Button mBtm_Subtract;
  @InjectView(R.id.id_bt_ll)
  LinearLayout mll_BtmGrounp;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
   // Window flags and the no-title feature are applied before setContentView, because Android
   // rejects requestWindowFeature once content is set. ButterKnife.inject has to follow
   // setContentView so the bound ids exist.
   logger.c("onCreate");
    super.onCreate(savedInstanceState);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.activity_k_line);
    ButterKnife.inject(this);
    appContext = (MyAppContext) this.getApplicationContext();

    dailyOhlcList = new ArrayList<>();
    weeklyOhlcList = new ArrayList<>();
    monthlyOhlcList = new ArrayList<>();

    // Extras are read before initViews because bindViews and refreshChartMode branch on them. A
    // key missing from the bundle makes getString return null in place of the field default. One
    // intent picks stock or theme mode through kLineInd.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      lineMode = extras.getString("kLineInd");
      stockId = extras.getString("stockId");
      themeId = extras.getString("themeId");
      themeLineMode = extras.getString("kLineInd");
      klineType = extras.getString("kLineIndType");
      kLineData = extras.getStringArrayList("kLineData");
      stockIsIndex = extras.getInt("stockIsIndex");
    }

    initViews();
  }

  /**
   * Order matters here. bindViews must run before refreshChartMode, which uses the looked-up
   * views. The period listeners must be installed before performTabClick replays a click for the
   * current klineType, since that click only acts through those listeners.
   */
  private void initViews() {
    backView = (TextView) findViewById(R.id.back);
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (KLineActivity.this != null) {
          onBackPressed();
        }
      }
    });

    this.bindViews();
    refreshChartMode();
    this.setFenshiClickListener();
    this.setDailyClickListener();
    this.setWeeklyClickListener();
    this.setMonthlyClickListener();
    performTabClick();
    this.setVolClickListener();
    this.setMacdClickListener();
    this.setKdjClickListener();
    this.setRsiClickListener();
    this.setBollClickListener();
    this.setWrClickListener();
    showGuideIfNeeded();
    this.setBaseInfoClickListener();
    setListeners();
  }

  private void showGuideIfNeeded() {
    // The guide overlay stays visible until the "guide" flag in the KLine_search preferences is
    // true. The flag defaults to false and is set only by the overlay's own click handler in
    // setListeners.
    SharedPreferences sharedPreferences = getSharedPreferences("KLine_search", MODE_PRIVATE);
    boolean isNeedGuide = sharedPreferences.getBoolean("guide", false);
    if (!isNeedGuide) {
      guideLayout.setVisibility(View.VISIBLE);
    } else {
      guideLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    // Returns result code 6 with stockId under topicId and klineType under kLineData. The caller
    // therefore learns the stock and period last shown, including a stock picked in the search
    // popup.
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("topicId",stockId);
    bundle.putString("kLineData",klineType);
    intent.putExtras(bundle);
    setResult(6, intent);
    super.onBackPressed();
  }

  /**
   * Looks up every view the screen updates. The minutes chart gets a fixed tip and a header here,
   * and pankouLayout starts hidden when stockIsIndex is 1.
   */
  private void bindViews() {
    infoPriceText = (TextView) findViewById(R.id.id_info_price);
    infoDataText = (TextView) findViewById(R.id.id_info_data);
    infoPercentText = (TextView) findViewById(R.id.id_info_percent);
    infoNowPriceText = (TextView) findViewById(R.id.id_info_now_price);
    infoNowPercentText = (TextView) findViewById(R.id.id_info_now_percent);
    stopSignText = (TextView) findViewById(R.id.stop_sign);
    stockNameText = (TextView) findViewById(R.id.stock_name);
    stockSymbolText = (TextView) findViewById(R.id.stock_symbol);
    priceText = (TextView) findViewById(R.id.price);
    rangeText = (TextView) findViewById(R.id.range);
    guideLayout = (RelativeLayout) findViewById(R.id.id_guide_rl);

    openTodayText = (TextView) findViewById(R.id.openToday);
    closeYesterdayText = (TextView) findViewById(R.id.closeYesterday);
    highText = (TextView) findViewById(R.id.high);
    lowText = (TextView) findViewById(R.id.low);
    totalVolumeText = (TextView) findViewById(R.id.totalVolume);
    totalAmountText = (TextView) findViewById(R.id.totalAmount);
    totalVolumeLabel = (TextView) findViewById(R.id.total_volume_label);
    totalAmountLabel = (TextView) findViewById(R.id.total_amount_label);

    minutesChart = (MinutesChart) findViewById(R.id.my_fenshi_view);
    minutesChart.setTipFixed(true); // 浮标的位置是否固定
    minutesChart.setShowHeader(true);  // 是否显示头部；

    kChartsView = (KChartsView) findViewById(R.id.my_charts_view);

    pankouLayout = (LinearLayout) findViewById(R.id.pankou);

    if(stockIsIndex == 1){
      pankouLayout.setVisibility(View.GONE);
    }else{
      pankouLayout.setVisibility(View.VISIBLE);
    }
    baseInfoLayout = (LinearLayout) findViewById(R.id.id_stock_baseInfo_ll);
    technicalIndexLayout = (LinearLayout) findViewById(R.id.technicalindex);
    fenshiTab = (TextView) findViewById(R.id.fenshi);
    monthlyTab = (TextView) findViewById(R.id.kMonthly);
    dailyTab = (TextView) findViewById(R.id.kDaily);
    weeklyTab = (TextView) findViewById(R.id.kWeekly);
    volTab = (TextView) findViewById(R.id.vol);
    macdTab = (TextView) findViewById(R.id.macd);
    kdjTab = (TextView) findViewById(R.id.kdj);
    rsiTab = (TextView) findViewById(R.id.rsi);
    bollTab = (TextView) findViewById(R.id.boll);
    wrTab = (TextView) findViewById(R.id.wr);

    buy1PriceText = (TextView) findViewById(R.id.buy1Price);
    buy2PriceText = (TextView) findViewById(R.id.buy2Price);
    buy3PriceText = (TextView) findViewById(R.id.buy3Price);
    buy4PriceText = (TextView) findViewById(R.id.buy4Price);
    buy5PriceText = (TextView) findViewById(R.id.buy5Price);
    buy1AmountText = (TextView) findViewById(R.id.buy1Amount);
    buy2AmountText = (TextView) findViewById(R.id.buy2Amount);
    buy3AmountText = (TextView) findViewById(R.id.buy3Amount);
    buy4AmountText = (TextView) findViewById(R.id.buy4Amount);
    buy5AmountText = (TextView) findViewById(R.id.buy5Amount);

    sell1PriceText = (TextView) findViewById(R.id.sell1Price);
    sell2PriceText = (TextView) findViewById(R.id.sell2Price);
    sell3PriceText = (TextView) findViewById(R.id.sell3Price);
    sell4PriceText = (TextView) findViewById(R.id.sell4Price);
    sell5PriceText = (TextView) findViewById(R.id.sell5Price);
    sell1AmountText = (TextView) findViewById(R.id.sell1Amount);
    sell2AmountText = (TextView) findViewById(R.id.sell2Amount);
    sell3AmountText = (TextView) findViewById(R.id.sell3Amount);
    sell4AmountText = (TextView) findViewById(R.id.sell4Amount);
    sell5AmountText = (TextView) findViewById(R.id.sell5Amount);
  }

  /**
   * Checks in priority order. klineType "4" wins: it shows the minute chart, forces lineMode to
   * stockKLine and fires one todayQuote request. Otherwise stock mode shows candles with
   * indicators and requests the quote list, and theme mode shows candles without indicators and
   * requests the theme index. When none matches, visibility stays as it was.
   */
  private void refreshChartMode() {
    if (this != null) {
      if (!StringUtil.isBlank(klineType) && klineType.equals("4")) {
        technicalIndexLayout.setVisibility(View.GONE);
        kChartsView.setVisibility(View.GONE);
        minutesChart.setVisibility(View.VISIBLE);
        if(stockIsIndex != 1){
          pankouLayout.setVisibility(View.VISIBLE);
        }else{
          pankouLayout.setVisibility(View.GONE);
        }
        fenshiTab.setVisibility(View.VISIBLE);
        lineMode = "stockKLine";
        selectTab(fenshiTab);
        selectIndicatorTab(volTab);
        pollQuoteDailyPrice();
      } else if (!StringUtil.isBlank(lineMode) && lineMode.equals("stockKLine")) {
        technicalIndexLayout.setVisibility(View.VISIBLE);
        kChartsView.setVisibility(View.VISIBLE);
        minutesChart.setVisibility(View.GONE);
        pankouLayout.setVisibility(View.GONE);
        fenshiTab.setVisibility(View.VISIBLE);
        fillKLineInfo();
        // Highlights the period tab for the initial view, with the volume indicator as the default
        // lower chart.
        if(klineType.equals("1")){
          selectTab(dailyTab);
          selectIndicatorTab(volTab);
        }else if(klineType.equals("2")){
          selectTab(weeklyTab);
          selectIndicatorTab(volTab);
        }else if(klineType.equals("3")){
          selectTab(monthlyTab);
          selectIndicatorTab(volTab);
        }
        // 个股日、周、月线
        requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);
      } else if (!StringUtil.isBlank(themeLineMode)
          && themeLineMode.equals("themeKLine")) {
        technicalIndexLayout.setVisibility(View.GONE);
        kChartsView.setVisibility(View.VISIBLE);
        minutesChart.setVisibility(View.GONE);
        pankouLayout.setVisibility(View.GONE);
        fenshiTab.setVisibility(View.GONE);
        fillThemeInfo();
        if(klineType.equals("1")){
          selectTab(dailyTab);
        }else if(klineType.equals("2")){
          selectTab(weeklyTab);
        }else if(klineType.equals("3")){
          selectTab(monthlyTab);
        }
        // 题材日、周、月线
        requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
      }
    }
  }

  /**
   * Wires chart callbacks that draw text bubbles. Each handler writes a value into an off-screen
   * TextView, captures it as a bitmap, and passes the bitmap, canvas and target coordinates back
   * to the chart to draw.
   */
  private void setListeners() {
    bindChartsTouchListener();
    this.minutesChart.setMoveListener(
        new MinutesChart.OnMinutesChartMoveListener() {

          @Override
          public void onTipUpdate(Map map) {  // 浮标上的时间
            infoDataText.setText((String) map.get("content"));
            Bitmap bitmap = BitmapUtils.captureView(infoDataText, false);
            float max = (Float) map.get("level");
            float min = (Float) map.get("vertical");
            // The bubble is centered on the tip's x, with the width halved in integer arithmetic:
            // level 300 and an 81 px bitmap give 300 − 40 = 260.
            float max_ = max - bitmap.getWidth() / 2;
            Map map2 = new HashMap();
            map2.put("btm", bitmap);
            map2.put("level", max_);
            map2.put("vertical", min);
            map2.put("canvas", map.get("canvas"));
            minutesChart.drawMarkerBitmap(map2);
          }

          @Override
          public void onPriceLevelChanged(Map map, boolean isCurrentPrice) { // isCurrentPrice  false : 浮标上的价格， true : 当前价格
            Bitmap bitmap;
            if (isCurrentPrice) {
              infoNowPriceText.setText((String) map.get("content"));
              bitmap = BitmapUtils.captureView(infoNowPriceText, false);
            } else {
              infoPriceText.setText((String) map.get("content"));
              bitmap = BitmapUtils.captureView(infoPriceText, false);
            }
            float min = (Float) map.get("vertical");
            // Price bubbles sit at a fixed x of 10 and are centered vertically on the level:
            // vertical 200 and a 30 px high bitmap give 185.
            min = min - bitmap.getHeight() / 2;
            float min1 = 10;
            Map map2 = new HashMap();
            map2.put("btm", bitmap);
            map2.put("level", min1);
            map2.put("vertical", min);
            map2.put("canvas", map.get("canvas"));
            minutesChart.drawMarkerBitmap(map2);
          }

          @Override
          public void onPercentLevelChanged(Map map, boolean isCurrentPercent) { // isCurrentPercent  false : 浮标上的涨幅， true : 当前涨幅
            Bitmap bitmap;
            if (isCurrentPercent) {
              infoNowPercentText.setText((String) map.get("content"));
              bitmap = BitmapUtils.captureView(infoNowPercentText, false);
            } else {
              infoPercentText.setText((String) map.get("content"));
              bitmap = BitmapUtils.captureView(infoPercentText, false);
            }
            float max = (Float) map.get("level");
            float min = (Float) map.get("vertical");
            // Percent bubbles end at the given x, so they are right-aligned to it, and are
            // centered vertically like the price bubbles.
            max = max - bitmap.getWidth();
            min = min - bitmap.getHeight() / 2;
            Map map2 = new HashMap();
            map2.put("btm", bitmap);
            map2.put("level", max);
            map2.put("vertical", min);
            map2.put("canvas", map.get("canvas"));
            minutesChart.drawMarkerBitmap(map2);
          }
        });

    // Zoom buttons only change the candle chart's scale; they do not request more data themselves.
    mBtm_Plus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        kChartsView.zoomIn();
      }
    });

    mBtm_Subtract.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        kChartsView.zoomOut();
      }
    });

    guideLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hides the overlay and persists the flag, so showGuideIfNeeded keeps it hidden on later
        // launches.
        guideLayout.setVisibility(View.GONE);

        SharedPreferences sharedPreferences = getSharedPreferences("KLine_search", MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("guide",true).commit();
      }
    });
  }

  private void fillKLineInfo() {
    // Requires kLineData in the stock layout with at least 12 entries, and entries 2 to 5 must
    // parse as numbers; a null list leaves the header unchanged. An entry 3 of 1 shows the stop
    // sign in place of the range line.
    if (kLineData != null) {
      stockNameText.setText(kLineData.get(0));
      stockSymbolText.setText(kLineData.get(1));
      priceText.setText(kLineData.get(2));

      kChartsView.setCurrent_price(Double.valueOf(kLineData.get(2)));
      this.minutesChart.setCurrent_price(Double.valueOf(kLineData.get(2)));

      priceText.setTextColor(ActivityUtil.getRangeTextColor(appContext, kLineData.get(4)));
      int suspensionIndKLine = Integer.valueOf(kLineData.get(3));
      if (suspensionIndKLine == 1) {
        stopSignText.setVisibility(View.VISIBLE);
        rangeText.setVisibility(View.GONE);
      } else {
        stopSignText.setVisibility(View.GONE);
        rangeText.setVisibility(View.VISIBLE);
        String range = StringUtil.formatPercent(Double.valueOf(kLineData.get(4)));
        String rangeAmount = StringUtil.formatSignedDecimal(Double.valueOf(
            kLineData.get(5)));
        rangeText.setTextColor(ActivityUtil.getRangeTextColor(appContext, kLineData.get(4)));
        // The range line puts the signed amount from entry 5 first and the percent from entry 4 in
        // parentheses: amount(percent).
        range = rangeAmount + "(" + range + ")";
        rangeText.setText(range);
      }

      openTodayText.setText(kLineData.get(6));
      closeYesterdayText.setText(kLineData.get(7));
      highText.setText(kLineData.get(8));
      lowText.setText(kLineData.get(9));
      totalVolumeText.setText(StringUtil.formatWanFromHundredthsWhole(kLineData.get(11))
          + "手");
      totalAmountText.setText(StringUtil.formatWanYi(kLineData.get(10)));
    }
  }

  private void fillThemeInfo() {
    if (kLineData != null) {
      // Theme headers have no volume or amount, so both labels are hidden and the two value fields
      // are left untouched.
      totalAmountLabel.setVisibility(View.GONE);
      totalVolumeLabel.setVisibility(View.GONE);

      stockNameText.setText(kLineData.get(0));
      priceText.setText(kLineData.get(1));

      kChartsView.setCurrent_price(Double.valueOf(kLineData.get(1)));
      this.minutesChart.setCurrent_price(Double.valueOf(kLineData.get(1)));

      priceText.setTextColor(ActivityUtil.getRangeTextColor(appContext, kLineData.get(2)));
      stopSignText.setVisibility(View.GONE);

      double range = Double.valueOf(kLineData.get(2));

      String range2 = StringUtil.formatPercent(range);
      // The change amount is derived as range × entry 3, e.g. range 0.5 with entry 3 of 200 passes
      // 100.0 to formatSignedDecimal.
      String rangeAmount = StringUtil.formatSignedDecimal(range *
          Double.valueOf(kLineData.get(3)));
      rangeText.setTextColor(ActivityUtil.getRangeTextColor(appContext, kLineData.get(2)));
      range2 = rangeAmount + "(" + range2 + ")";
      rangeText.setText(range2);

      openTodayText.setText(kLineData.get(4));
      closeYesterdayText.setText(kLineData.get(5));
      highText.setText(kLineData.get(6));
      lowText.setText(kLineData.get(7));
    }
  }

  private void requestQuoteList(String url, int pageSize, final boolean initialLoad) {
    // Requests candles for stockId and the current period. The type is captured as requestType so
    // that a reply arriving after the user has switched periods is ignored. With initialLoad the
    // chart is fully configured (visible count, candle count, lower region, period and indicator)
    // with redraw off; otherwise only the data is replaced, with redraw on.
    final String requestType = this.klineType;
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("stockId", stockId);
    // The body asks for pageSize + 80 records: with 80 the server is asked for 160, while
    // setmShowDataNum and setShowCandleNum receive 80.
    params.addBodyParameter("pageSize", Integer.toString(pageSize + 80));
    params.addBodyParameter("type", this.klineType);
    ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

      @Override
      public void onStart() {
      }

      @Override
      public void onLoading(long total, long current, boolean isUploading) {
      }

      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        // The response can arrive after the user has left; isFinishing keeps a closing screen from
        // being updated, and a response for a period that is no longer selected is dropped.
        if (KLineActivity.this != null && !isFinishing() && requestType.equals(klineType)
            && !StringUtil.isBlank(responseInfo.result)) {
          int ret = HttpUtil.getRetCode(responseInfo.result);
          if (ret == ReturnCode.SUCCESS) {
            List<StockPriceVO> quoteList = StockPriceAPI.getAPIResult(responseInfo.result).getQuoteList();
            // Only a non-empty list touches the caches, so an empty success reply keeps the
            // previous candles on screen.
            if (quoteList != null && quoteList.size() > 0) {
              if (klineType.equals("1")) {
                dailyOhlcList.clear();
                // Iterates from the last element, so the cache holds the reply reversed: a reply
                // of A, B, C is stored as C, B, A.
                for (int i = (quoteList.size() - 1); i >= 0; i--) {
                  StockPriceVO vo = quoteList.get(i);
                  dailyOhlcList.add(new OHLCEntity(vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(),
                                                          vo.getQuoteDate(), vo.getAmount(), vo.getVolume(),
                                                          vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
                }
                if (dailyOhlcList != null && dailyOhlcList.size() > 0) {
                  if (initialLoad) {
                    if (kChartsView != null) {
                      kChartsView.setRedraw(false);
                      kChartsView.setmShowDataNum(pageSize);
                      kChartsView.setData(dailyOhlcList, false);
                      kChartsView.setShowCandleNum(pageSize);
                      kChartsView.setShowLowerRegion(true);
                      kChartsView.setPeriodType(klineType);
                      kChartsView.setLowerChartType(indicatorType);
                      kChartsView.postInvalidate();
                    }
                  }else{
                    kChartsView.setRedraw(true);
                    kChartsView.setmShowDataNum(pageSize);
                    kChartsView.setData(dailyOhlcList,false);
                    kChartsView.postInvalidate();
                  }
                }
              } else if (klineType.equals("2")) {
                weeklyOhlcList.clear();
                for (int i = (quoteList.size() - 1); i >= 0; i--) {
                  StockPriceVO vo = quoteList.get(i);
                  weeklyOhlcList.add(new OHLCEntity(vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(),
                                                          vo.getQuoteDate(), vo.getAmount(), vo.getVolume(),
                                                          vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
                }
                if (weeklyOhlcList != null && weeklyOhlcList.size() > 0) {
                  if (initialLoad) {
                    if (kChartsView != null) {
                      kChartsView.setRedraw(false);
                      kChartsView.setmShowDataNum(pageSize);
                      kChartsView.setData(weeklyOhlcList, false);
                      kChartsView.setShowCandleNum(pageSize);
                      kChartsView.setShowLowerRegion(true);
                      kChartsView.setPeriodType(klineType);
                      kChartsView.setLowerChartType(indicatorType);
                      kChartsView.postInvalidate();
                    }
                  }else{
                    kChartsView.setRedraw(true);
                    kChartsView.setmShowDataNum(pageSize);
                    kChartsView.setData(weeklyOhlcList,false);
                    kChartsView.postInvalidate();
                  }
                }
              } else if (klineType.equals("3")) {
                monthlyOhlcList.clear();
                for (int i = (quoteList.size() - 1); i >= 0; i--) {
                  StockPriceVO vo = quoteList.get(i);
                  monthlyOhlcList.add(new OHLCEntity(vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(),
                                                          vo.getQuoteDate(), vo.getAmount(), vo.getVolume(),
                                                          vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
                }
                if (monthlyOhlcList != null && monthlyOhlcList.size() > 0) {
                  if (initialLoad) {
                    if (kChartsView != null) {
                      kChartsView.setRedraw(false);
                      kChartsView.setmShowDataNum(pageSize);
                      kChartsView.setData(monthlyOhlcList, false);
                      kChartsView.setShowCandleNum(pageSize);
                      kChartsView.setShowLowerRegion(true);
                      kChartsView.setPeriodType(klineType);
                      kChartsView.setLowerChartType(indicatorType);
                      kChartsView.postInvalidate();
                    }
                  }else{
                    kChartsView.setRedraw(true);
                    kChartsView.setmShowDataNum(pageSize);
                    kChartsView.setData(monthlyOhlcList,false);
                    kChartsView.postInvalidate();
                  }
                }
              }
            }
          }
        }
      }

      @Override
      public void onFailure(HttpException e, String s) {
        // A failure only shows a toast; the caches and the chart keep what they had.
        ActivityUtil.showToast(appContext, R.string.server_internal_error);
      }
    });
  }

  private void requestThemeIndex(String url, int pageSize, final boolean initialLoad) {
    // Theme counterpart of requestQuoteList, with the same pageSize + 80 body and the same
    // stale-period check. Each period has its own parser, and the lower region stays hidden
    // because theme candles carry no amount, volume or indicator data (0, 0, "" and 0.0 are
    // passed).
    final String requestType = this.klineType;
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("themeId", themeId);
    params.addBodyParameter("pageSize", Integer.toString(pageSize + 80));
    params.addBodyParameter("type", this.klineType);
    ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

      @Override
      public void onStart() {
      }

      @Override
      public void onLoading(long total, long current, boolean isUploading) {
      }

      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        if (KLineActivity.this != null && !isFinishing() && requestType.equals(klineType)
            && !StringUtil.isBlank(responseInfo.result)) {
          int ret = HttpUtil.getRetCode(responseInfo.result);
          if (ret == ReturnCode.SUCCESS) {
            // An empty daily or weekly reply leaves that cache untouched.
            if (klineType.equals("1")) {
              List<ThemeDailyIndexVO> quoteList = ThemeIndexAPI.getAPIResult(responseInfo.result);
              if (quoteList != null && quoteList.size() > 0) {
                dailyOhlcList.clear();
                for (int i = (quoteList.size() - 1); i >= 0; i--) {
                  ThemeDailyIndexVO vo = quoteList.get(i);
                  dailyOhlcList.add(new OHLCEntity(vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(),
                                                          vo.getCloseIndex(), vo.getIndexDate(), 0L, 0L, "", 0.0));
                }
                if (dailyOhlcList != null && dailyOhlcList.size() > 0) {
                  if (initialLoad) {
                    if (kChartsView != null) {
                      kChartsView.setRedraw(false);
                      kChartsView.setmShowDataNum(pageSize);
                      kChartsView.setData(dailyOhlcList, false);
                      kChartsView.setShowCandleNum(pageSize);
                      kChartsView.setShowLowerRegion(false);
                      kChartsView.setPeriodType(klineType);
                      kChartsView.postInvalidate();
                    }
                  }else{
                    kChartsView.setRedraw(true);
                    kChartsView.setmShowDataNum(pageSize);
                    kChartsView.setData(dailyOhlcList,false);
                    kChartsView.postInvalidate();
                  }
                }
              }
            } else if (klineType.equals("2")) {
              List<ThemeWeeklyIndexVO> quoteList = ThemeWeeklyIndexAPI.getAPIResult(responseInfo.result);
              if (quoteList != null && quoteList.size() > 0) {
                weeklyOhlcList.clear();
                for (int i = (quoteList.size() - 1); i >= 0; i--) {
                  ThemeWeeklyIndexVO vo = quoteList.get(i);
                  weeklyOhlcList.add(new OHLCEntity(vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(),
                                                          vo.getCloseIndex(), vo.getIndexTime(), 0L, 0L, "", 0.0));
                }
                if (weeklyOhlcList != null && weeklyOhlcList.size() > 0) {
                  if (initialLoad) {
                    if (kChartsView != null) {
                      kChartsView.setRedraw(false);
                      kChartsView.setmShowDataNum(pageSize);
                      kChartsView.setData(weeklyOhlcList, false);
                      kChartsView.setShowCandleNum(pageSize);
                      kChartsView.setShowLowerRegion(false);
                      kChartsView.setPeriodType(klineType);
                      kChartsView.postInvalidate();
                    }
                  }else{
                    kChartsView.setRedraw(true);
                    kChartsView.setmShowDataNum(pageSize);
                    kChartsView.setData(weeklyOhlcList,false);
                    kChartsView.postInvalidate();
                  }
                }
              }
            } else if (klineType.equals("3")) {
              List<ThemeMonthlyIndexVO> quoteList = ThemeMonthlyIndexAPI.getAPIResult(responseInfo.result);
              // The monthly cache is cleared before the emptiness check, so an empty monthly reply
              // leaves it empty, and a later switchKLineType("3") requests again.
              monthlyOhlcList.clear();
              if (quoteList != null && quoteList.size() > 0) {
                for (int i = (quoteList.size() - 1); i >= 0; i--) {
                  ThemeMonthlyIndexVO vo = quoteList.get(i);
                  monthlyOhlcList.add(new OHLCEntity(vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(),
                                                          vo.getCloseIndex(), vo.getIndexTime(), 0L, 0L, "", 0.0));
                }
                if (monthlyOhlcList != null && monthlyOhlcList.size() > 0) {
                  if (initialLoad) {
                    if (kChartsView != null) {
                      kChartsView.setRedraw(false);
                      kChartsView.setmShowDataNum(pageSize);
                      kChartsView.setData(monthlyOhlcList, false);
                      kChartsView.setShowCandleNum(pageSize);
                      kChartsView.setShowLowerRegion(false);
                      kChartsView.setPeriodType(klineType);
                      kChartsView.postInvalidate();
                    }
                  }else{
                    kChartsView.setRedraw(true);
                    kChartsView.setmShowDataNum(pageSize);
                    kChartsView.setData(monthlyOhlcList,false);
                    kChartsView.postInvalidate();
                  }
                }
              }
            }
          }
        }
      }

      @Override
      public void onFailure(HttpException e, String s) {
        ActivityUtil.showToast(appContext, R.string.server_internal_error);
      }
    });
  }

  // ********************** Start : Real-time polling a stock *************************
  final void pollQuoteDailyPrice() {
    // Fetches today's quote for stockId and refreshes the header, kLineData, the minute chart and
    // the five buy and sell price and amount rows. It is reached from PollThread, the minute tab,
    // refreshChartMode and onStockSelected.
    logger.c("~~~pollQuoteDailyPriceByStockId");
    // Skips while a request is pending; the guard is set to 0 just before sending and back to 1 in
    // both callbacks.
    if(pollingState == 0)
      return;
    pollingState = 0;
    RequestParams params = ApiHelper
        .baseParams();
    params.addBodyParameter("stockId", stockId);
    ApiHelper.getHttpUtils()
        .send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/stockQuote/todayQuote", params,
            new RequestCallBack<String>() {

          @Override
          public void onStart() {
          }

          @Override
          public void onLoading(long total, long current, boolean isUploading) {
          }

          @Override
          public void onSuccess(ResponseInfo<String> responseInfo) {
            logger.c("~~~PollingonSuccess");
            // The guard is released before the isFinishing check, so a reply that arrives while
            // the screen is closing still frees it.
            pollingState = 1;
            if (KLineActivity.this != null && !isFinishing()
                && !StringUtil.isBlank(responseInfo.result)) {
              int ret = HttpUtil.getRetCode(responseInfo.result);
              if (ret == ReturnCode.SUCCESS) {
                StockDetailAPPVO responseAPI = StockDetailAPI.getAPIResult(responseInfo.result);
                StockDetailVO vo = responseAPI.getQuoteInfo();
                if (vo != null) {
                  // kLineData is rewritten first, in the stock layout, so a later fillKLineInfo
                  // (for example on a period tab click) shows these fresh values.
                  updateStockDetail(vo);

                  stockNameText.setText(vo.getName());
                  stockSymbolText.setText(vo.getSymbol());
                  priceText.setText(vo.getCurrent());

                  kChartsView.setCurrent_price(Double.valueOf(vo.getCurrent()));
                  minutesChart.setCurrent_price(Double.valueOf(vo.getCurrent()));

                  // A delisted stock hides the candle chart and the zoom group; a listed one only
                  // unhides the chart.
                  int isDelistKLine = vo.getIsDelist();
                  if(isDelistKLine == 1){
                    kChartsView.setHideChart(true);
                    setZoomButtonsVisible(false);
                  }else{
                    kChartsView.setHideChart(false);
                  }

                  priceText.setTextColor(ActivityUtil.getRangeTextColor(appContext, vo.getRange()));
                  // Suspension is checked before delisting. Either case shows stopSignText with
                  // its own string and hides the range, and only a trading stock gets the
                  // amount(percent) range line.
                  int suspensionIndKLine = Integer.valueOf(vo.getSuspensionInd());
                  if (suspensionIndKLine == 1) {
                    stopSignText.setText(getString(R.string.stop_text));
                    stopSignText.setVisibility(View.VISIBLE);
                    rangeText.setVisibility(View.GONE);
                  } else if(Integer.valueOf(vo.getIsDelist()) == 1){
                    stopSignText.setText(getString(R.string.quit_text));
                    stopSignText.setVisibility(View.VISIBLE);
                    rangeText.setVisibility(View.GONE);
                  }else{
                    stopSignText.setVisibility(View.GONE);
                    rangeText.setVisibility(View.VISIBLE);
                    String range = StringUtil.formatPercent(Double.valueOf(vo.getRange()));
                    String rangeAmount = StringUtil.formatSignedDecimal(Double.valueOf(
                        vo.getRangeAmount()));
                    rangeText.setTextColor(ActivityUtil.getRangeTextColor(appContext, vo.getRange()));
                    range = rangeAmount + "(" + range + ")";
                    rangeText.setText(range);
                  }

                  openTodayText.setText(vo.getOpenToday());
                  closeYesterdayText.setText(vo.getCloseYesterday());
                  highText.setText(vo.getHigh());
                  lowText.setText(vo.getLow());
                  totalVolumeText.setText(StringUtil.formatWanFromHundredthsWhole(
                      vo.getVolume()) + "手");
                  totalAmountText.setText(StringUtil.formatWanYi(vo.getAmount()));

                  /** 分时数据 */
                  MinutesChartDataEntry de = new MinutesChartDataEntry();
                  de.setQuoteType(responseAPI.getQuoteType());
                  de.setIsDelist(vo.getIsDelist());
                  de.setSuspensionInd(vo.getSuspensionInd());
                  List<StockMinuteQuoteVO> minutesQuote = responseAPI.getMinutesQuote();

                  // set the closePrice
                  String priceYesterday = vo.getCloseYesterday();
                  de.setReferencePrice(parseDouble(priceYesterday));

                  // A null or empty minute list skips setMinutes, but the entry is still passed to
                  // the chart with its reference price and flags.
                  if (minutesQuote != null && !minutesQuote.isEmpty()) {
                    List<MinutesChartDataEntry.MinutesData> mds = new ArrayList<MinutesChartDataEntry.MinutesData>(minutesQuote.size());
                    for(StockMinuteQuoteVO t : minutesQuote){
                      MinutesChartDataEntry.MinutesData d = new MinutesChartDataEntry.MinutesData();
                      d.setTime(t.getTime());
                      d.setLow(parseDouble(t.getPrice()));
                      d.setClose(parseDouble(t.getAvgPrice()));
                      d.setHigh(parseDouble(t.getVolume()));
                      mds.add(d);
                    }
                    de.setMinutes(mds);
                  }
                  de.setUpdateTime(vo.getQuoteDateTime());
                  minutesChart.setData(de);
                  minutesChart.setTouchEnabled(true);
                  minutesChart.setDrawTips(true);

                  // Each buy and sell price is colored by comparing it with yesterday's close
                  // through getCompareTextColor; the amounts keep their default color.
                  buy1PriceText.setText(vo.getBuy1price());
                  buy1PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getBuy1price()));
                  buy2PriceText.setText(vo.getBuy2price());
                  buy2PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getBuy2price()));
                  buy3PriceText.setText(vo.getBuy3price());
                  buy3PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getBuy3price()));
                  buy4PriceText.setText(vo.getBuy4price());
                  buy4PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getBuy4price()));
                  buy5PriceText.setText(vo.getBuy5price());
                  buy5PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getBuy5price()));
                  buy1AmountText.setText(vo.getBuy1amount());
                  buy2AmountText.setText(vo.getBuy2amount());
                  buy3AmountText.setText(vo.getBuy3amount());
                  buy4AmountText.setText(vo.getBuy4amount());
                  buy5AmountText.setText(vo.getBuy5amount());

                  sell1PriceText.setText(vo.getSell1price());
                  sell1PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getSell1price()));
                  sell2PriceText.setText(vo.getSell2price());
                  sell2PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getSell2price()));
                  sell3PriceText.setText(vo.getSell3price());
                  sell3PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getSell3price()));
                  sell4PriceText.setText(vo.getSell4price());
                  sell4PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getSell4price()));
                  sell5PriceText.setText(vo.getSell5price());
                  sell5PriceText.setTextColor(ActivityUtil.getCompareTextColor(appContext, priceYesterday, vo.getSell5price()));
                  sell1AmountText.setText(vo.getSell1amount());
                  sell2AmountText.setText(vo.getSell2amount());
                  sell3AmountText.setText(vo.getSell3amount());
                  sell4AmountText.setText(vo.getSell4amount());
                  sell5AmountText.setText(vo.getSell5amount());
                }
              }
            }
          }

          @Override
          public void onFailure(HttpException e, String s) {
            // A failure only releases the guard, and the next polling tick tries again.
            pollingState = 1;
          }
      });
  }

  private void updateStockDetail(StockDetailVO vo) {
    // Rebuilds kLineData in the 12-entry stock layout that fillKLineInfo reads. When the intent
    // carried no kLineData list, the field is null and nothing is stored.
    if(kLineData != null){
      kLineData.clear();
      kLineData.add(vo.getName());
      kLineData.add(vo.getSymbol());
      kLineData.add(vo.getCurrent());
      kLineData.add(String.valueOf(vo.getSuspensionInd()));
      kLineData.add(vo.getRange());
      kLineData.add(vo.getRangeAmount());
      kLineData.add(vo.getOpenToday());
      kLineData.add(vo.getCloseYesterday());
      kLineData.add(vo.getHigh());
      kLineData.add(vo.getLow());
      kLineData.add(vo.getAmount());
      kLineData.add(vo.getVolume());
    }

  }

  // parses a number, falling back to 0.0 when it is not one
  private Double parseDouble(String value){
    // Example: "12.5" gives 12.5 and "--" gives 0.0.
    Double f = 0.0;
    try {
      f = Double.valueOf(value);
    }catch (NumberFormatException e){}
    return f;
  }

  private void setFenshiClickListener() {
    // Switches to the minute chart. klineType becomes "4"; the candle chart, indicator row and
    // zoom group are hidden; and one todayQuote request is fired, which is skipped if one is
    // already pending.
    fenshiTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        technicalIndexLayout.setVisibility(View.GONE);
        kChartsView.setVisibility(View.GONE);
        minutesChart.setVisibility(View.VISIBLE);
        klineType = "4";
        if(stockIsIndex != 1){
          pankouLayout.setVisibility(View.VISIBLE);
        }else{
          pankouLayout.setVisibility(View.GONE);
        }
        fenshiTab.setVisibility(View.VISIBLE);
        mll_BtmGrounp.setVisibility(View.GONE);
        selectTab(v);
        // 分时
        pollQuoteDailyPrice();
      }
    });
  }

  private void setDailyClickListener() {
    // The period tabs differ only in the value passed to switchKLineType: "1" here, "3" for
    // monthly and "2" for weekly.
    dailyTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        switchKLineType("1");
        selectTab(v);
      }
    });
  }

  private void setMonthlyClickListener() {
    monthlyTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        switchKLineType("3");
        selectTab(v);
      }
    });
  }

  private void setWeeklyClickListener() {
    weeklyTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        switchKLineType("2");
        selectTab(v);
      }
    });
  }

  private void setVolClickListener() {
    // Each indicator tab stores its key in indicatorType, so later candle loads reuse it, and
    // redraws the current data with that lower chart without a new request.
    volTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        indicatorType = "vol";
        selectIndicatorTab(v);
        kChartsView.setLowerChartType(indicatorType);
        kChartsView.postInvalidate();
      }
    });
  }

  private void setMacdClickListener() {
    macdTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        indicatorType = "macd";
        selectIndicatorTab(v);
        kChartsView.setLowerChartType(indicatorType);
        kChartsView.postInvalidate();
      }
    });
  }

  private void setKdjClickListener() {
    kdjTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        indicatorType = "kdj";
        selectIndicatorTab(v);
        kChartsView.setLowerChartType(indicatorType);
        kChartsView.postInvalidate();
      }
    });
  }

  private void setRsiClickListener() {
    rsiTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        indicatorType = "rsi";
        selectIndicatorTab(v);
        kChartsView.setLowerChartType(indicatorType);
        kChartsView.postInvalidate();
      }
    });
  }

  private void setBollClickListener() {
    bollTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        indicatorType = "boll";
        selectIndicatorTab(v);
        kChartsView.setLowerChartType(indicatorType);
        kChartsView.postInvalidate();
      }
    });
  }

  private void setWrClickListener() {
    wrTab.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        indicatorType = "wr";
        selectIndicatorTab(v);
        kChartsView.setLowerChartType(indicatorType);
        kChartsView.postInvalidate();
      }
    });
  }

  /**
   * Stores the new period. In stock mode it shows the candle views and draws that period's cache,
   * or requests it when the cache is empty. Theme mode does the same with requestThemeIndex and no
   * lower region. The two mode checks are independent, so whichever of lineMode and themeLineMode
   * matches is served. A period outside "1" to "3" changes visibility but loads nothing.
   */
  final void switchKLineType(String klineType) {
    this.klineType = klineType;
    if (this != null) {
      if (!StringUtil.isBlank(lineMode)
          && lineMode.equals("stockKLine")) {
        fillKLineInfo();
        technicalIndexLayout.setVisibility(View.VISIBLE);
        kChartsView.setVisibility(View.VISIBLE);
        minutesChart.setVisibility(View.GONE);
        pankouLayout.setVisibility(View.GONE);
        fenshiTab.setVisibility(View.VISIBLE);

        if (this.klineType.equals("1")) {
          fillKLineInfo();
          if (dailyOhlcList != null && dailyOhlcList.size() > 0) {
            kChartsView.setRedraw(false);
            kChartsView.setShowLowerRegion(true);
            // Cached draws use a fixed 80 visible candles, the same count the initial requests
            // use.
            kChartsView.setmShowDataNum(80);
            kChartsView.setData(dailyOhlcList, false);
            kChartsView.setPeriodType(this.klineType);
            kChartsView.setLowerChartType(indicatorType);
            kChartsView.postInvalidate();
          } else {
            requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);
          }
        } else if (this.klineType.equals("2")) {
          fillKLineInfo();
          if (weeklyOhlcList != null && weeklyOhlcList.size() > 0) {
            kChartsView.setRedraw(false);
            kChartsView.setShowLowerRegion(true);
            kChartsView.setmShowDataNum(80);
            kChartsView.setData(weeklyOhlcList, false);
            kChartsView.setPeriodType(this.klineType);
            kChartsView.setLowerChartType(indicatorType);
            kChartsView.postInvalidate();
          } else {
            requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);
          }
        } else if (this.klineType.equals("3")) {
          fillKLineInfo();
          if (monthlyOhlcList != null && monthlyOhlcList.size() > 0) {
            kChartsView.setRedraw(false);
            kChartsView.setShowLowerRegion(true);
            kChartsView.setmShowDataNum(80);
            kChartsView.setData(monthlyOhlcList, false);
            kChartsView.setPeriodType(this.klineType);
            kChartsView.setLowerChartType(indicatorType);
            kChartsView.postInvalidate();
          } else {
            requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);
          }
        }
      }
      if (!StringUtil.isBlank(themeLineMode)
          && themeLineMode.equals("themeKLine")) {
        technicalIndexLayout.setVisibility(View.GONE);
        kChartsView.setVisibility(View.VISIBLE);
        minutesChart.setVisibility(View.GONE);
        pankouLayout.setVisibility(View.GONE);
        fenshiTab.setVisibility(View.GONE);
        fillThemeInfo();
        if (klineType.equals("1")) {
          if (dailyOhlcList.size() > 0) {
            kChartsView.setRedraw(false);
            kChartsView.setShowLowerRegion(false);
            kChartsView.setmShowDataNum(80);
            kChartsView.setData(dailyOhlcList, false);
            kChartsView.setPeriodType(this.klineType);
            kChartsView.postInvalidate();
          } else {
            requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
          }
        } else if (klineType.equals("2")) {
          if (weeklyOhlcList.size() > 0) {
            kChartsView.setRedraw(false);
            kChartsView.setShowLowerRegion(false);
            kChartsView.setmShowDataNum(80);
            kChartsView.setData(weeklyOhlcList, false);
            kChartsView.setPeriodType(this.klineType);
            kChartsView.postInvalidate();
          } else {
            requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
          }
        } else if (klineType.equals("3")) {
          if (monthlyOhlcList.size() > 0) {
            kChartsView.setRedraw(false);
            kChartsView.setShowLowerRegion(false);
            kChartsView.setmShowDataNum(80);
            kChartsView.setData(monthlyOhlcList, false);
            kChartsView.setPeriodType(this.klineType);
            kChartsView.postInvalidate();
          } else {
            requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
          }
        }
      }
    }
  }

  /**
   * Square buttons are sized from the gap between the chart regions: side = (LOWER_CHART_TOP −
   * UPER_CHART_BOTTOM) − 4. A gap of 40 gives 36 px buttons, a 36×144 group and an x offset of total
   * width − 180.
   */
  private void setZoomButtonsVisible(boolean visible){
    if(visible){
      mll_BtmGrounp.setVisibility(View.VISIBLE);
      int bottom = (int) kChartsView.getLOWER_CHART_TOP();
      int top = (int) kChartsView.getUPER_CHART_BOTTOM();
      // The group is placed 65 dp plus 8 px below the upper chart's bottom edge.
      mll_BtmGrounp.setTranslationY(kChartsView.getUPER_CHART_BOTTOM() + ActivityUtil.dpToPx(appContext, 65.0f) + 8.0f);
      mll_BtmGrounp.setTranslationX(kChartsView.getTotalWidth() - 4.5f * (bottom - top));
      mll_BtmGrounp.getLayoutParams().height = bottom - top - 4;
      mll_BtmGrounp.getLayoutParams().width = (bottom - top - 4) * 4;
      mBtm_Plus.getLayoutParams().height = bottom - top - 4;
      mBtm_Plus.getLayoutParams().width = bottom - top - 4;
      mBtm_Subtract.getLayoutParams().height = bottom - top - 4;
      mBtm_Subtract.getLayoutParams().width = bottom - top - 4;

    }else{
      mll_BtmGrounp.setVisibility(View.GONE);
    }
  }

  public void bindChartsTouchListener() {
    // Turns on load-more for the candle chart and connects its callbacks: crosshair bubbles,
    // showing the zoom group, and paging older stock quotes through requestQuoteListPage.
    this.kChartsView.setNeedLoadMore(true);
    this.kChartsView.setTouchListener(
        new KChartsView.OnKChartsViewTouchListener() {
          @Override
          public void onCrosshairChanged(Map map, boolean isCurrentPrice) {
            // Crosshair values are formatted to two decimals, e.g. 12.3 becomes "12.30"; the
            // bubble is right-aligned to horizontal and centered vertically.
            String valueText = (new DecimalFormat("0.00"))
                .format(map.get("value"));
            Bitmap bitmap;
            if (isCurrentPrice) {
              infoNowPriceText.setText(valueText);
              bitmap = BitmapUtils.captureView(infoNowPriceText, false);
            } else {
              infoPriceText.setText(valueText);
              bitmap = BitmapUtils.captureView(infoPriceText, false);
            }

            float f = (Float) map.get("vertical");
            f = f - bitmap.getHeight() / 2;
            float f1 = (Float) map.get("horizontal");
            f1 = f1 - bitmap.getWidth();
            Map map1 = new HashMap();
            map1.put("btm", bitmap);
            map1.put("canvas", map.get("canvas"));
            map1.put("vertical", f);
            map1.put("horizontal", f1);
            kChartsView.drawBitmapFromMap(map1);
          }

          @Override
          public void onLoadingChanged(boolean loadingMore) {
            // This is the only place the zoom buttons are shown, once the chart reports loading
            // with loadingMore true.
            if (loadingMore) {
              setZoomButtonsVisible(true);
            }
          }

          @Override
          public void onRequestPage(int pageNumber) {
            // The chart supplies the page number; the size sent is 160, as in the first load.
            requestQuoteListPage("https://data.quotes.example/stockQuote/quoteListAPP", 80, pageNumber);
          }
        });
  }

  private void requestQuoteListPage(String url, int pageSize, final int pageNumber) {
    // Fetches an older page for the current stock and period and hands it to
    // kChartsView.prependData rather than adding it to a period cache. Replies for a period that
    // is no longer selected are dropped, failures are ignored, and the page is built reversed,
    // like the caches.
    final String requestType = this.klineType;
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("stockId", stockId);
    params.addBodyParameter("pageSize", Integer.toString(pageSize + 80));
    params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
    params.addBodyParameter("type", this.klineType);
    ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

      @Override
      public void onFailure(HttpException e, String s) {
      }

      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        if (KLineActivity.this != null && !isFinishing() && requestType.equals(klineType)
            && !StringUtil.isBlank(responseInfo.result)) {
          int ret = HttpUtil.getRetCode(responseInfo.result);
          if (ret == ReturnCode.SUCCESS) {
            List<StockPriceVO> quoteList = StockPriceAPI.getAPIResult(responseInfo.result).getQuoteList();
            if (quoteList == null) {
              return;
            }
            List<OHLCEntity> ohlcList = new ArrayList<OHLCEntity>();
            for (int i = (quoteList.size() - 1); i >= 0; i--) {
              StockPriceVO vo = quoteList.get(i);
              ohlcList.add(new OHLCEntity(vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(),
                                                vo.getQuoteDate(), vo.getAmount(), vo.getVolume(),
                                                vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
            }
            if (quoteList != null && quoteList.size() > 0) {
              kChartsView.prependData(ohlcList);
            }
          }
        }
      }
    });
  }

  private void selectTab(View tab) {
    // Restores and re-enables the previous tab, then disables the new one so it ignores taps while
    // selected. Selecting the tab that is already selected skips the restore step.
    if (selectedTab != null && selectedTab.getId() != tab.getId()) {
      selectedTab.setEnabled(true);
      selectedTab.setBackgroundResource(0);
      ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.black));
    }
    tab.setEnabled(false);
    selectedTab = tab;
    selectedTab.setBackgroundResource(R.drawable.tab_kline_border);
    ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.white));
  }

  private void selectIndicatorTab(View tab) {
    // Same scheme for the indicator row, tracked separately in selectedIndicatorTab.
    if (selectedIndicatorTab != null && selectedIndicatorTab.getId() != tab.getId()) {
      selectedIndicatorTab.setEnabled(true);
      selectedIndicatorTab.setBackgroundResource(0);
      ((TextView) selectedIndicatorTab).setTextColor(getResources().getColor(R.color.black));
    }
    tab.setEnabled(false);
    selectedIndicatorTab = tab;
    selectedIndicatorTab.setBackgroundResource(R.drawable.tab_kline_border);
    ((TextView) selectedIndicatorTab).setTextColor(getResources().getColor(R.color.white));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Forces landscape on every resume, then cancels any leftover polling task and starts a new
    // interval lookup; both branches end in startPolling.
    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    // get polling interval
    logger.c("~~~startPolling");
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

  public ScheduledFuture<?> schedulePolling(Runnable pollingTask, long initialDelay, long delay) {
    // Runs the task on the application's scheduler with a fixed delay, in milliseconds, between
    // runs, and keeps the future so onPause and onResume can cancel it.
    pollingFuture = appContext.scheduler.scheduleWithFixedDelay(pollingTask,
                                                                initialDelay, delay,
                                                                TimeUnit.MILLISECONDS);
    return pollingFuture;
  }

  @Override
  public void onPause() {
    super.onPause();
    logger.c("~~~stopPolling");
    // pollingGeneration is raised first so an interval callback still pending cannot schedule
    // after the pause; the running task is then cancelled with interruption allowed.
    pollingGeneration++;
    if (pollingFuture != null) {
      if (!pollingFuture.isCancelled()) {
        pollingFuture.cancel(true);
      }
      pollingFuture = null;
    }
  }

  public void startPolling() {
    // Asks PollingAPIHelper for an interval. If this is still the latest start when it answers,
    // PollThread runs after a 5000 ms initial delay and then at that interval.
    final int generation = ++pollingGeneration;
    PollingAPIHelper pollingHelper = new PollingAPIHelper();
    pollingHelper.setListener(new PollingInterface() {
      @Override
      public void onPollingInterval(long interval) {
        if (generation == pollingGeneration) {
          schedulePolling(new PollThread(), 5000L, interval);
        }
      }
    });

    pollingHelper.requestPollingInterval(appContext, 1);
  }

  /**
   * Each tick polls only in stock mode and only once kChartsView exists; in theme mode the ticks
   * do nothing.
   */
  class PollThread implements Runnable {
    @Override
    public void run() {
      if (!StringUtil.isBlank(lineMode)
          && lineMode.equals("stockKLine")
          && kChartsView != null) {
          pollQuoteDailyPrice();
      }
    }
  }

  private void setBaseInfoClickListener() {
    baseInfoLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        showStockSearchPopup();
      }
    });
  }

  final void showStockSearchPopup() {
    // Creates a fresh popup on each call, anchored to the header on the left, and fills it with
    // cached history and favorites. Both item callbacks clear the period caches before
    // onStockSelected, so the new stock is loaded from scratch.
    dimWindow();

    searchPopup = new StockSearchPopupWindow(this);
    searchPopup.setAnimationStyle(R.style.popup_window_anim);
    searchPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        resetWindowAlpha();
      }
    });
    searchPopup.setOnStockSelectListener(new StockSearchPopupWindow.OnStockSelectListener() {
      @Override
      public void onSearchKeyChanged(String keyWords) {
        searchStock(keyWords);
      }

      @Override
      public void onStockItemSelected(int index) {
        clearKLineData();
        onStockSelected(index, Boolean.FALSE);
      }

      @Override
      public void onFavoriteItemSelected(int index) {
        clearKLineData();
        onStockSelected(index, Boolean.TRUE);
      }

      @Override
      public void onSoftInputHideRequested(boolean hide) {
        if (hide) {
          hideSoftInput();
        }
      }
    });
    searchPopup.showAtLocation(baseInfoLayout, Gravity.LEFT, 0, 0);
    // Runs after showing and writes into searchPopup, so the field must already hold the new
    // popup.
    loadSearchHistory();
  }

  final void hideSoftInput() {
    // Uses the popup content's window token; it is only reached from the popup's listener, after
    // searchPopup has been set.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchPopup.getContentView().getWindowToken(),
                                0);
  }

  final void clearKLineData() {
    weeklyOhlcList.clear();
    dailyOhlcList.clear();
    monthlyOhlcList.clear();
  }

  // load user search history
  private void loadSearchHistory() {
    // Resets isHistorySearch so later indexes refer to the history list. When nothing is cached,
    // the popup's history list is left as it was.
    isHistorySearch = true;
    searchHistory = MyAppContext.instance.getAppComponent().getJsonCacheDao().read(KEY_SEARCH_HISTORY, SearchGlobalListAPPVO.class);
    loadFavoriteStocks();
    if (searchHistory != null) {
      searchPopup.setHistoryList(searchHistory.getStockList());
    }
  }

  //加载自选股
  private void loadFavoriteStocks() {
    // Logged-in users fetch favorites, and showError turns an expired session into the local
    // favorites; other users get the local favorites directly.
    Observable<UserFavoriteStockListWrapper> observable = null;
    if (userSessionDao.getSession() != null) {
      observable = domain.refreshFavoriteStocks().onErrorResumeNext(this::showError);
    } else {
      observable = domain.fetchFavoriteStocks(true);
    }

    // onFavoriteStocksLoaded replaces favoriteStockList, which onFavoriteItemSelected then indexes
    // into.
    subscribe(observable, STOCK_INFO_KEY, stockInfoWrap -> onFavoriteStocksLoaded(stockInfoWrap));
  }

  /**
   * Only UserSessionExpiredException maps to the local favorites; any other error is passed on.
   */
  private Observable showError(Throwable throwable) {
    if (throwable instanceof UserSessionExpiredException) {
      return domain.fetchFavoriteStocks(true);
    } else {
      return Observable.error(throwable);
    }
  }

  private void onFavoriteStocksLoaded(UserFavoriteStockListWrapper stockInfo) {
    favoriteStockList = stockInfo.getStockInfoList();
    searchPopup.setFavoriteList(favoriteStockList);
  }

  /**
   * Resolves stockId from the list the index belongs to, moves that stock to the front of the
   * history, caps the history at 20, persists it, and reloads quotes and charts for the new stock.
   */
  private void onStockSelected(int position, boolean isFavorite) {
    if (searchHistory == null) {
      searchHistory = new SearchGlobalListAPPVO();
    }
    if (isFavorite) {
      // A favorite is copied into a new history item by addStockToHistory, which also drops an
      // older entry with the same id.
      stockId = favoriteStockList.get(position).getStockId();
      // 自选股
      addStockToHistory(position);
    } else {
      if (isHistorySearch) {
        stockId = searchHistory.getStockList().get(position).getStockId();
        // Moves an entry within the history: it is inserted at 0, and the original, now shifted
        // one place, is removed. Example: the entry at position 2 is inserted at 0, and the old
        // copy, now at index 3, is removed.
        searchHistory.getStockList().add(0, searchHistory.getStockList().get(position));
        searchHistory.getStockList().remove(position + 1);
      } else {
        stockId = searchStockList.get(position).getStockId();
        // add to history
        searchHistory.getStockList().add(0, searchStockList.get(position));
        removeDuplicateHistory();
      }
    }

    // 直接删除列表中index20后面的全部元素
    if (searchHistory.getStockList().size() > 20) {
      // Keeps indices 0 to 19: with 23 entries, indices 20 to 22 are dropped.
      searchHistory.getStockList().subList(20, searchHistory.getStockList().size()).clear();
    }
    searchPopup.dismiss();

    // These three ids set stockIsIndex to 1, which hides pankouLayout in the mode refresh that
    // follows.
    if (stockId.equals("11000001") || stockId.equals("12399001") || stockId.equals("12399006")) {
      stockIsIndex = 1;
    } else {
      stockIsIndex = 0;
    }
    // update search history to cache
    MyAppContext.instance.getAppComponent().getJsonCacheDao().write(KEY_SEARCH_HISTORY, searchHistory);

    // Order: poll today's quote, re-evaluate mode and visibility, then replay the current period
    // tab so the cleared caches are filled again.
    pollQuoteDailyPrice();
    refreshChartMode();

    performTabClick();
  }

  private void performTabClick() {

    // Replays a click on the tab matching klineType so that tab's listener loads data; any other
    // value clicks nothing.
    if (klineType.equals("1")) {
      dailyTab.performClick();
    } else if (klineType.equals("2")) {
      weeklyTab.performClick();
    } else if (klineType.equals("3")) {
      monthlyTab.performClick();
    } else if (klineType.equals("4")) {
      fenshiTab.performClick();
    }
  }

  private void addStockToHistory(int position) {
    // Copies the display fields of a favorite into a history item, puts it first, and drops an
    // older entry for the same stockId.
    SearchStockListVO historyItem = new SearchStockListVO();
    historyItem.setIsDelist(favoriteStockList.get(position).getIsDelist());
    historyItem.setSuspensionInd(favoriteStockList.get(position).getSuspensionInd());
    historyItem.setName(favoriteStockList.get(position).getName());
    historyItem.setStockId(favoriteStockList.get(position).getStockId());
    historyItem.setSymbol(favoriteStockList.get(position).getSymbol());
    searchHistory.getStockList().add(0, historyItem);
    removeDuplicateHistory();
  }

  private void removeDuplicateHistory() {
    // Starts at index 1 so the entry just inserted at 0 is kept, and removes only the first later
    // match. Example: X, A, X, B becomes X, A, B.
    for (int i = 1; i < searchHistory.getStockList().size(); i++) {
      if (stockId.equals(searchHistory.getStockList().get(i).getStockId())) {
        searchHistory.getStockList().remove(i);
        break; // 删除一个就可以了，隐含要求：list在本操作之前不应存在重复项
      }
    }
  }

  final void searchStock(String keyWords) {
    // Non-blank keywords switch index lookups to searchStockList and fetch results; blank input
    // returns the popup to history mode.
    if (!StringUtil.isBlank(keyWords)) {
      isHistorySearch = false;
      subscribe(getAppComponent().getDomain().searchStock(keyWords),
          "getStockSearchResult",
          appvo -> onSearchResultLoaded(appvo));
    } else {
      // do no search, just load history
      loadSearchHistory();
    }
  }

  private void onSearchResultLoaded(SearchStockListAPPVO appvo) {
    // A null reply keeps the previous results, and the popup shows them again.
    if (appvo != null) {
      searchStockList = appvo.getStockList();
    }
    searchPopup.setSearchResultList(searchStockList);
  }
}
