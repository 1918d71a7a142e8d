/*
 * Shows a full-screen chart page for one stock or theme. The Intent extras choose the item, the
 * chart mode and a list of header values. onCreate binds the views and tab listeners, then
 * setupChartMode picks one of three layouts: the intraday minute chart with five-level quotes
 * (period "4"), a stock K-line chart with indicator tabs (periods "1"-"3"), or a theme index
 * K-line chart with no lower indicator region. Candle rows are fetched by HTTP POST for each
 * period and cached in dailyQuotes, weeklyQuotes and monthlyQuotes, so switching tabs reuses a
 * loaded list and only requests an empty one. Between onResume and onPause, a task on the
 * application's executor keeps calling refreshTodayQuote in stock mode, which rewrites the header,
 * the minute chart and the five-level quote.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.API.StockDetailAPI;
import torritec.com.easestock.API.StockPriceAPI;
import torritec.com.easestock.API.ThemeIndexAPI;
import torritec.com.easestock.API.ThemeMonthlyIndexAPI;
import torritec.com.easestock.API.ThemeWeeklyIndexAPI;
import torritec.com.easestock.VO.StockDetailAPPVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.StockMinuteQuoteVO;
import torritec.com.easestock.VO.StockPriceVO;
import torritec.com.easestock.VO.ThemeDailyIndexVO;
import torritec.com.easestock.VO.ThemeMonthlyIndexVO;
import torritec.com.easestock.VO.ThemeWeeklyIndexVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.CommonAPIHelp;
import torritec.com.easestock.service.MinutesChartDataEntry;
import torritec.com.easestock.service.OHLCEntity;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.KChartsView;
import torritec.com.easestock.widget.MinutesChart;

/**
 * Most fields are written by the UI callbacks and HTTP replies and read by the poll task, so they
 * form shared state across the whole screen.
 */
public class KLineActivity extends BaseActivity {

    /**
     * Class-wide logger, used for trace messages in the polling and today-quote paths.
     */
    static final Logger log = LoggerFactory.f();
    private static final String logTag = KLineActivity.class.getSimpleName();

    private TextView backButton;

    /**
     * Header views. They are filled from klineData by showStockHeader or showThemeHeader and, in
     * stock mode, overwritten by each refreshTodayQuote reply.
     */
    TextView stopSignView;
    TextView stockNameView;
    TextView stockSymbolView;
    TextView priceView;
    TextView rangeView;
    TextView openTodayView;
    TextView closeYesterdayView;
    TextView highView;
    TextView lowView;
    TextView totalVolumeView;
    TextView totalAmountView;
    /**
     * These labels are hidden in theme mode, where the volume and amount values are never written.
     */
    private TextView totalVolumeLabel;
    private TextView totalAmountLabel;

    /**
     * Only one of minutesChart and kChartsView is visible at a time. The fenshi tab shows
     * minutesChart together with pankouLayout.
     */
    MinutesChart minutesChart;
    KChartsView kChartsView;

    /**
     * Period tabs share one highlighted selection through selectPeriodTab. fenshiTab is hidden in
     * theme mode because themes have no minute view.
     */
    TextView fenshiTab;
    private TextView monthlyTab;
    private TextView dailyTab;
    private TextView weeklyTab;
    /**
     * Indicator tabs share one selection through selectIndicatorTab, and each one sets
     * technicalType.
     */
    private TextView volTab;
    private TextView macdTab;
    private TextView kdjTab;
    private TextView rsiTab;
    private TextView bollTab;
    private TextView wrTab;

    /**
     * Currently highlighted tab in each group. Each is null until the first selection, which the
     * select methods check before restoring the old tab.
     */
    private View selectedPeriodView;
    private View selectedIndicatorView;

    /**
     * Sent as the POST body key of the stock requests and the theme request respectively. Both are
     * set from the extras.
     */
    private String stockId = "";
    private String themeId = "";

    /**
     * currentKLineInd drives the stock behaviour and polling, and setupChartMode can rewrite it to
     * "stockKLine" for period "4". initialKLineInd keeps the value that was passed in, and only
     * the theme branches test it.
     */
    private String currentKLineInd = "";
    private String initialKLineInd = "";

    /**
     * Period code: "1" daily, "2" weekly, "3" monthly, "4" minute chart. It is sent as the
     * request's type parameter and picks which cache list receives rows.
     */
    String periodType = "1";
    /**
     * Indicator drawn in the chart's lower region. It is kept here so every stock load or period
     * switch reapplies the last indicator the user chose.
     */
    String technicalType = "vol";

    /**
     * Header values from the caller, read by fixed position. The extras list replaces this empty
     * default whenever extras are present.
     */
    private ArrayList<String> klineData = new ArrayList<String>();

    /**
     * Handle of the scheduled poll task. It is cancelled and cleared on pause and before each
     * reschedule.
     */
    private ScheduledFuture<?> pollingFuture = null;
    /**
     * True between onResume and onPause. The polling-interval callback checks it, so a reply that
     * arrives after a pause schedules nothing.
     */
    private boolean pollingActive = false;

    /**
     * Per-period candle caches that response rows are appended to. switchPeriod redraws from a
     * non-empty list and only requests a period while its list is empty, which keeps rows from
     * being appended twice.
     */
    List<OHLCEntity> dailyQuotes;
    List<OHLCEntity> weeklyQuotes;
    List<OHLCEntity> monthlyQuotes;

    /**
     * Application object. It supplies the context for colors and toasts and the shared
     * scheduledExecutor used for polling.
     */
    MyAppContext appContext;

    /**
     * technicalIndexLayout holds the indicator tabs and is shown only for stock K-lines.
     * pankouLayout holds the five-level quote and is shown only with the minute chart.
     */
    LinearLayout technicalIndexLayout;
    LinearLayout pankouLayout;

    /**
     * Five buy levels and five sell levels. Prices are colored against yesterday's close, while
     * amounts are shown as plain text.
     */
    TextView buy1PriceView;
    TextView buy2PriceView;
    TextView buy3PriceView;
    TextView buy4PriceView;
    TextView buy5PriceView;
    TextView buy1AmountView;
    TextView buy2AmountView;
    TextView buy3AmountView;
    TextView buy4AmountView;
    TextView buy5AmountView;
    TextView sell1PriceView;
    TextView sell2PriceView;
    TextView sell3PriceView;
    TextView sell4PriceView;
    TextView sell5PriceView;
    TextView sell1AmountView;
    TextView sell2AmountView;
    TextView sell3AmountView;
    TextView sell4AmountView;
    TextView sell5AmountView;

    public KLineActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById is called in bindViews.
        setContentView(R.layout.activity_k_line);

        // The cast relies on the manifest naming MyAppContext as the application class, and its
        // executor and resources are used throughout.
        appContext = (MyAppContext) getApplicationContext();

        // The lists are created before setupChartMode runs, so the first reply has somewhere to
        // append.
        dailyQuotes = new ArrayList<OHLCEntity>();
        weeklyQuotes = new ArrayList<OHLCEntity>();
        monthlyQuotes = new ArrayList<OHLCEntity>();

        // With no extras, every field keeps its default: periodType is "1" but both kLineInd
        // strings are empty, so setupChartMode matches no branch and nothing loads.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Each getString call overwrites a default even when its key is absent, because
            // Bundle.getString returns null for a missing key. Callers are therefore expected to
            // supply every key.
            currentKLineInd = extras.getString("kLineInd");
            stockId = extras.getString("stockId");
            themeId = extras.getString("themeId");
            initialKLineInd = extras.getString("kLineInd");
            periodType = extras.getString("kLineIndType");

            // Header values for showStockHeader and showThemeHeader. This is null when the key is
            // absent, and both methods skip their work in that case.
            klineData = extras.getStringArrayList("kLineData");
        }

        backButton = (TextView) findViewById(R.id.back);
        // The on-screen back button goes through onBackPressed, so it returns the same result as
        // the hardware back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KLineActivity.this == null) {
                    return;
                }

                onBackPressed();
            }
        });


        // Views must be bound before setupChartMode and the listener bindings touch them.
        this.bindViews();

        // Chooses the starting layout from periodType and the two kLineInd values, and starts the
        // first request.
        this.setupChartMode();

        // Each bind call attaches one tab's click listener; they touch separate views, so their
        // order is free.
        this.bindFenshiListener();
        this.bindDailyListener();
        this.bindWeeklyListener();
        this.bindMonthlyListener();
        this.bindVolListener();
        this.bindMacdListener();
        this.bindKdjListener();
        this.bindRsiListener();
        this.bindBollListener();
        this.bindWrListener();

    }

    @Override
    public void onBackPressed()
    {
        // Result code 6 with an empty Intent goes back to whoever started this screen for a
        // result. setResult has to run before super.onBackPressed finishes the activity.
        Intent intent = new Intent();
        setResult(6, intent);
        super.onBackPressed();
    }

    /**
     * Resolves every view once. Each cast assumes the layout's id refers to that widget type.
     */
    private void bindViews() {
        stopSignView = (TextView) findViewById(R.id.stop_sign);
        stockNameView = (TextView) findViewById(R.id.stock_name);
        stockSymbolView = (TextView) findViewById(R.id.stock_symbol);

        priceView = (TextView) findViewById(R.id.price);
        rangeView = (TextView) findViewById(R.id.range);

        openTodayView = (TextView) findViewById(R.id.openToday);
        closeYesterdayView = (TextView) findViewById(R.id.closeYesterday);
        highView = (TextView) findViewById(R.id.high);
        lowView = (TextView) findViewById(R.id.low);
        totalVolumeView = (TextView) findViewById(R.id.totalVolume);
        totalAmountView = (TextView) findViewById(R.id.totalAmount);

        totalVolumeLabel = (TextView) findViewById(R.id.total_volume_label);
        totalAmountLabel = (TextView) findViewById(R.id.total_amount_label);

        minutesChart = (MinutesChart) findViewById(R.id.my_fenshi_view);
        kChartsView = (KChartsView) findViewById(R.id.my_charts_view);

        pankouLayout = (LinearLayout) findViewById(R.id.pankou);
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

        buy1PriceView = (TextView) findViewById(R.id.buy1Price);
        buy2PriceView = (TextView) findViewById(R.id.buy2Price);
        buy3PriceView = (TextView) findViewById(R.id.buy3Price);
        buy4PriceView = (TextView) findViewById(R.id.buy4Price);
        buy5PriceView = (TextView) findViewById(R.id.buy5Price);
        buy1AmountView = (TextView) findViewById(R.id.buy1Amount);
        buy2AmountView = (TextView) findViewById(R.id.buy2Amount);
        buy3AmountView = (TextView) findViewById(R.id.buy3Amount);
        buy4AmountView = (TextView) findViewById(R.id.buy4Amount);
        buy5AmountView = (TextView) findViewById(R.id.buy5Amount);
        sell1PriceView = (TextView) findViewById(R.id.sell1Price);
        sell2PriceView = (TextView) findViewById(R.id.sell2Price);
        sell3PriceView = (TextView) findViewById(R.id.sell3Price);
        sell4PriceView = (TextView) findViewById(R.id.sell4Price);
        sell5PriceView = (TextView) findViewById(R.id.sell5Price);
        sell1AmountView = (TextView) findViewById(R.id.sell1Amount);
        sell2AmountView = (TextView) findViewById(R.id.sell2Amount);
        sell3AmountView = (TextView) findViewById(R.id.sell3Amount);
        sell4AmountView = (TextView) findViewById(R.id.sell4Amount);
        sell5AmountView = (TextView) findViewById(R.id.sell5Amount);

    }

    /**
     * Branches are tested in order, so period "4" takes precedence over any kLineInd value. The
     * stock branch keys on currentKLineInd and the theme branch on initialKLineInd.
     */
    private void setupChartMode() {
        if (this == null) {
            return;
        }

        if (!StringUtil.isEmpty(periodType) && periodType.equals("4")) {
            this.technicalIndexLayout.setVisibility(View.GONE);
            this.kChartsView.setVisibility(View.GONE);

            this.minutesChart.setVisibility(View.VISIBLE);
            this.pankouLayout.setVisibility(View.VISIBLE);

            this.fenshiTab.setVisibility(View.VISIBLE);

            // lazy kLineInd to stockKLine, for handle kline on fenshi.
            currentKLineInd = "stockKLine";
            // Vol is marked as selected to match technicalType's default, so a later switch to a
            // K-line period shows a highlighted indicator.
            this.selectPeriodTab(fenshiTab);
            this.selectIndicatorTab(volTab);

            // In this mode the header is not filled from klineData; it waits for this reply.
            this.refreshTodayQuote();

        } else if (!StringUtil.isEmpty(currentKLineInd) && currentKLineInd.equals("stockKLine")){
            this.technicalIndexLayout.setVisibility(View.VISIBLE);
            this.kChartsView.setVisibility(View.VISIBLE);

            this.minutesChart.setVisibility(View.GONE);
            this.pankouLayout.setVisibility(View.GONE);

            this.fenshiTab.setVisibility(View.VISIBLE);

            // Fills the header from klineData before the chart data arrives.
            this.showStockHeader();

            // Any other period code leaves every period tab unselected, but the request below
            // still sends that code.
            if (periodType.equals("1")) {
                this.selectPeriodTab(dailyTab);
                this.selectIndicatorTab(volTab);
            } else if (periodType.equals("2")) {
                this.selectPeriodTab(weeklyTab);
                this.selectIndicatorTab(volTab);
            } else if (periodType.equals("3")) {
                this.selectPeriodTab(monthlyTab);
                this.selectIndicatorTab(volTab);
            }

            // Asks to show 80 candles. requestQuoteList adds 30 more rows, so pageSize is sent as
            // "110".
            this.requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);

        } else if (!StringUtil.isEmpty(initialKLineInd) && initialKLineInd.equals("themeKLine")) {
            this.technicalIndexLayout.setVisibility(View.GONE);
            this.kChartsView.setVisibility(View.VISIBLE);

            this.minutesChart.setVisibility(View.GONE);
            this.pankouLayout.setVisibility(View.GONE);

            // The fenshi tab is hidden here, so a theme can never enter the minute view.
            this.fenshiTab.setVisibility(View.GONE);

            this.showThemeHeader();

            // No indicator tab is selected because the indicator row is hidden for themes.
            if (periodType.equals("1")) {
                this.selectPeriodTab(dailyTab);
            } else if (periodType.equals("2")) {
                this.selectPeriodTab(weeklyTab);
            } else if (periodType.equals("3")) {
                this.selectPeriodTab(monthlyTab);
            }

            // Same sizing as for stocks: 80 shown, pageSize "110".
            this.requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
        }
    }

    /**
     * Reads klineData by position: 0 name, 1 symbol, 2 price, 3 suspension flag, 4 range percent,
     * 5 range amount, 6 open, 7 previous close, 8 high, 9 low, 10 amount, 11 volume. The list must
     * hold at least 12 entries.
     */
    private void showStockHeader() {
        if(klineData!=null){
            stockNameView.setText(klineData.get(0));
            stockSymbolView.setText(klineData.get(1));
            priceView.setText(klineData.get(2));
            // The price and range views share the color that ActivityUtil.getRangeColor derives
            // from the entry at index 4.
            priceView.setTextColor(ActivityUtil.getRangeColor(appContext, klineData.get(4)));
            // A flag of 1 swaps the range text for the stop sign; any other integer shows the
            // range.
            if(Integer.valueOf(klineData.get(3)) == 1){
                stopSignView.setVisibility(View.VISIBLE);
                rangeView.setVisibility(View.GONE);
            }else{
                stopSignView.setVisibility(View.GONE);
                rangeView.setVisibility(View.VISIBLE);
                // The range is shown as the formatted amount followed by the formatted percent in
                // parentheses.
                String range = StringUtil.formatRangePercent(Double.valueOf(klineData.get(4)));
                String rangeAmount = StringUtil.formatRangeAmount(Double.valueOf(klineData.get(5)));
                rangeView.setTextColor(ActivityUtil.getRangeColor(appContext, klineData.get(4)));
                rangeAmount = rangeAmount + "(" + range + ")";
                rangeView.setText(rangeAmount);
            }
            // Open, previous close, high and low are shown as the strings stored in klineData,
            // with no formatting.
            openTodayView.setText(klineData.get(6));
            closeYesterdayView.setText(klineData.get(7));
            highView.setText(klineData.get(8));
            lowView.setText(klineData.get(9));
            // Index 11 goes to the volume view with the 手 suffix, and index 10 goes to the amount
            // view.
            totalVolumeView.setText(StringUtil.formatVolume(klineData.get(11)) + "手");
            totalAmountView.setText(StringUtil.formatAmount(klineData.get(10)));
        }
    }

    /**
     * Theme layout of klineData: 0 name, 1 price, 2 range, 3 factor, 4 open, 5 previous close, 6
     * high, 7 low. The list must hold at least 8 entries.
     */
    private void showThemeHeader() {
        if(klineData!=null){
            // Only the labels are hidden; the value views next to them stay as the layout left
            // them.
            totalAmountLabel.setVisibility(View.GONE);
            totalVolumeLabel.setVisibility(View.GONE);
            stockNameView.setText(klineData.get(0));
            priceView.setText(klineData.get(1));
            priceView.setTextColor(ActivityUtil.getRangeColor(appContext, klineData.get(2)));
            stopSignView.setVisibility(View.GONE);

            double range = Double.valueOf(klineData.get(2));
            String rangeText = StringUtil.formatRangePercent(range);
            // The change amount is derived rather than passed in. For example, a range of 0.02 and
            // an index-3 value of 1500 give 30.0 before formatting.
            double rangeAmountTemp = range * Double.valueOf(klineData.get(3));
            String rangeAmount = StringUtil.formatRangeAmount(rangeAmountTemp);
            rangeView.setTextColor(ActivityUtil.getRangeColor(appContext, klineData.get(2)));
            rangeAmount = rangeAmount + "(" + rangeText + ")";
            rangeView.setText(rangeAmount);

            openTodayView.setText(klineData.get(4));
            closeYesterdayView.setText(klineData.get(5));
            highView.setText(klineData.get(6));
            lowView.setText(klineData.get(7));
        }

    }

    /**
     * Posts stockId, pageSize and type. On success it appends the rows to the current period's
     * cache and hands that list to kChartsView. candleNum is the number of candles shown, and 30
     * extra rows are requested, so 80 becomes a pageSize of 110.
     */
    private void requestQuoteList(String url, final int candleNum, final boolean firstLoad) {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("stockId", stockId);
        params.addBodyParameter("pageSize", Integer.toString(candleNum + 30));
        // Snapshot of the period at send time. onSuccess compares it with the live field to drop
        // replies for a period the user has since left.
        final String requestPeriod = periodType;
        params.addBodyParameter("type", periodType);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply is ignored when the activity is finishing or the body is empty.
                if (KLineActivity.this == null
                        || KLineActivity.this.isFinishing() || StringUtil.isEmpty(responseInfo.result)) {
                    return;
                }

                // A nonzero code from HttpUtil.getErrorCode means the body carries no usable list.
                if (HttpUtil.getErrorCode(responseInfo.result) != 0) {
                    return;
                }

                // Example: daily is requested, then the user taps weekly before the reply comes.
                // periodType is now "2", so the daily rows are discarded and dailyQuotes stays
                // empty, which makes the next daily tap request again.
                if (!requestPeriod.equals(periodType)) {
                    return;
                }

                // A null or empty quote list skips every cache update and redraw.
                List<StockPriceVO> stockPriceVOs = StockPriceAPI.getAPIResult(responseInfo.result).getQuoteList();

                // The target list is chosen by periodType, which still names the period the
                // request was sent for. Rows are walked from last to first, so the list holds
                // them in the reverse of response order, appended after whatever it already
                // contains.
                if (stockPriceVOs != null && stockPriceVOs.size() > 0) {
                    if (periodType.equals("1")) {
                        for (int i=stockPriceVOs.size()-1; i>=0; --i) {
                            StockPriceVO vo = stockPriceVOs.get(i);
                            dailyQuotes.add(new OHLCEntity(
                                    vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(),
                                    vo.getQuoteDate(), vo.getAmount(), vo.getVolume(),
                                    vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
                        }

                        if (dailyQuotes != null && dailyQuotes.size() > 0) {
                            // A first load configures the view from scratch: redraw off, candle
                            // count, lower region on, period and indicator. Otherwise only redraw
                            // is switched on and the data replaced, and the earlier settings are
                            // kept.
                            if (firstLoad) {
                                if (kChartsView != null) {
                                    kChartsView.setRedraw(false);
                                    kChartsView.setShowCandleNum(candleNum);
                                    kChartsView.setShowLowerRegion(true);
                                    kChartsView.setIndexType(periodType);
                                    kChartsView.setTechnicalType(technicalType);
                                    kChartsView.setOHLCData(dailyQuotes);
                                    kChartsView.postInvalidate();
                                }
                            } else {
                                kChartsView.setRedraw(true);
                                kChartsView.setOHLCData(dailyQuotes);
                                kChartsView.postInvalidate();
                            }
                        }
                    } else if (periodType.equals("2")) {
                        // Same steps as the daily branch, into weeklyQuotes.
                        for (int i=stockPriceVOs.size()-1; i>=0; --i) {
                            StockPriceVO vo = stockPriceVOs.get(i);
                            weeklyQuotes.add(new OHLCEntity(
                                    vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(),
                                    vo.getQuoteDate(), vo.getAmount(), vo.getVolume(),
                                    vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
                        }

                        if (weeklyQuotes != null && weeklyQuotes.size() > 0) {
                            if (firstLoad) {
                                if (kChartsView != null) {
                                    kChartsView.setRedraw(false);
                                    kChartsView.setShowCandleNum(candleNum);
                                    kChartsView.setShowLowerRegion(true);
                                    kChartsView.setIndexType(periodType);
                                    kChartsView.setTechnicalType(technicalType);
                                    kChartsView.setOHLCData(weeklyQuotes);
                                    kChartsView.postInvalidate();
                                }
                            } else {
                                kChartsView.setRedraw(true);
                                kChartsView.setOHLCData(weeklyQuotes);
                                kChartsView.postInvalidate();
                            }
                        }
                    } else if (periodType.equals("3")) {
                        // Same steps as the daily branch, into monthlyQuotes.
                        for (int i=stockPriceVOs.size()-1; i>=0; --i) {
                            StockPriceVO vo = stockPriceVOs.get(i);
                            monthlyQuotes.add(new OHLCEntity(
                                    vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(),
                                    vo.getQuoteDate(), vo.getAmount(), vo.getVolume(),
                                    vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
                        }

                        if (monthlyQuotes != null && monthlyQuotes.size() > 0) {
                            if (firstLoad) {
                                if (kChartsView != null) {
                                    kChartsView.setRedraw(false);
                                    kChartsView.setShowCandleNum(candleNum);
                                    kChartsView.setShowLowerRegion(true);
                                    kChartsView.setIndexType(periodType);
                                    kChartsView.setTechnicalType(technicalType);
                                    kChartsView.setOHLCData(monthlyQuotes);
                                    kChartsView.postInvalidate();
                                }
                            } else {
                                kChartsView.setRedraw(true);
                                kChartsView.setOHLCData(monthlyQuotes);
                                kChartsView.postInvalidate();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure shows a generic server error toast. The cache is left
                // unchanged, so the next switch to this period retries while its list is still
                // empty.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
            }
        });
    }

    /**
     * Same protocol as requestQuoteList, but keyed by themeId and with a separate parser for each
     * period. Theme candles carry zero amount and volume, an empty technical index and a 0.0 last
     * price.
     */
    private void requestThemeIndex(String url, final int candleNum, final boolean firstLoad) {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("themeId", themeId);
        // Snapshot of the period, used to drop stale replies exactly as in requestQuoteList.
        final String requestPeriod = periodType;
        params.addBodyParameter("pageSize", Integer.toString(candleNum + 30));
        params.addBodyParameter("type", periodType);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (KLineActivity.this == null
                        || KLineActivity.this.isFinishing() || StringUtil.isEmpty(responseInfo.result)) {
                    return;
                }

                if (HttpUtil.getErrorCode(responseInfo.result) != 0) {
                    return;
                }

                if (!requestPeriod.equals(periodType)) {
                    return;
                }

                if (periodType.equals("1")) {
                    // Each period has its own response type. Daily rows take their date from
                    // getIndexDate, while weekly and monthly rows use getIndexTime.
                    List<ThemeDailyIndexVO> themeDailyIndexVOs = ThemeIndexAPI.getAPIResult(responseInfo.result);
                    if (themeDailyIndexVOs != null && themeDailyIndexVOs.size() > 0) {
                        for (int i=themeDailyIndexVOs.size()-1; i>=0; --i) {
                            ThemeDailyIndexVO vo = themeDailyIndexVOs.get(i);
                            // Rows are walked from last to first, as in the stock request.
                            dailyQuotes.add(new OHLCEntity(
                                    vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(), vo.getCloseIndex(),
                                    vo.getIndexDate(), 0L, 0L,
                                    "", 0.0));
                        }

                        if (dailyQuotes != null && dailyQuotes.size() > 0) {
                            if (firstLoad) {
                                if (kChartsView != null) {
                                    kChartsView.setRedraw(false);
                                    kChartsView.setShowCandleNum(candleNum);
                                    // The lower region is off, which matches the zeroed volume and
                                    // empty indicator data of theme candles; technicalType is not
                                    // passed.
                                    kChartsView.setShowLowerRegion(false);
                                    kChartsView.setIndexType(periodType);
                                    kChartsView.setOHLCData(dailyQuotes);
                                    kChartsView.postInvalidate();
                                }
                            } else {
                                kChartsView.setRedraw(true);
                                kChartsView.setOHLCData(dailyQuotes);
                                kChartsView.postInvalidate();
                            }
                        }
                    }
                } else if (periodType.equals("2")) {
                    List<ThemeWeeklyIndexVO> themeWeeklyIndexVOs = ThemeWeeklyIndexAPI.getAPIResult(responseInfo.result);

                    if(themeWeeklyIndexVOs!=null&&themeWeeklyIndexVOs.size() > 0) {
                        for (int i=themeWeeklyIndexVOs.size()-1; i>=0; --i) {
                            ThemeWeeklyIndexVO vo = themeWeeklyIndexVOs.get(i);
                            // Same reversed append as daily, into weeklyQuotes.
                            weeklyQuotes.add(new OHLCEntity(
                                    vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(), vo.getCloseIndex(),
                                    vo.getIndexTime(), 0L, 0L,
                                    "", 0.0));
                        }

                        if (weeklyQuotes != null && weeklyQuotes.size() > 0) {
                            if (firstLoad) {
                                if (kChartsView != null) {
                                    kChartsView.setRedraw(false);
                                    kChartsView.setShowCandleNum(candleNum);
                                    kChartsView.setShowLowerRegion(false);
                                    kChartsView.setIndexType(periodType);
                                    kChartsView.setOHLCData(weeklyQuotes);
                                    kChartsView.postInvalidate();
                                }
                            } else {
                                kChartsView.setRedraw(true);
                                kChartsView.setOHLCData(weeklyQuotes);
                                kChartsView.postInvalidate();
                            }

                        }
                    }
                } else if (periodType.equals("3")) {
                    List<ThemeMonthlyIndexVO> themeMonthlyIndexVOs = ThemeMonthlyIndexAPI.getAPIResult(responseInfo.result);
                    if (themeMonthlyIndexVOs != null && themeMonthlyIndexVOs.size() > 0) {
                        for (int i=themeMonthlyIndexVOs.size()-1; i>=0; --i) {
                            ThemeMonthlyIndexVO vo = themeMonthlyIndexVOs.get(i);
                            // Same reversed append as daily, into monthlyQuotes.
                            monthlyQuotes.add(new OHLCEntity(
                                    vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(), vo.getCloseIndex(),
                                    vo.getIndexTime(), 0L, 0L,
                                    "", 0.0));
                        }

                        if (monthlyQuotes != null && monthlyQuotes.size() > 0) {
                            if (firstLoad) {
                                if (kChartsView != null) {
                                    kChartsView.setRedraw(false);
                                    kChartsView.setShowCandleNum(candleNum);
                                    kChartsView.setShowLowerRegion(false);
                                    kChartsView.setIndexType(periodType);
                                    kChartsView.setOHLCData(monthlyQuotes);
                                    kChartsView.postInvalidate();
                                }
                            } else {
                                kChartsView.setRedraw(true);
                                kChartsView.setOHLCData(monthlyQuotes);
                                kChartsView.postInvalidate();
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failure toast; the cache stays unchanged, as for stocks.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
            }
        });
    }

    /**
     * 1 while no today-quote request is outstanding, 0 while one is. Overlapping calls from the
     * poll task and the fenshi tab therefore collapse into a single request.
     */
    int todayQuoteIdle = 1;

    /**
     * Posts stockId and, on success, fills the header, the minute chart and the five-level quote
     * from the StockDetailAPI result. A call made while a request is still pending returns without
     * doing anything.
     */
    final void refreshTodayQuote() {
        log.c("~~~pollQuoteDailyPriceByStockId");
        if (todayQuoteIdle != 0) {
            todayQuoteIdle = 0;
            RequestParams params = ApiHelper.createParams();
            params.addBodyParameter("stockId", stockId);

            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.quotes.example/stockQuote/todayQuote", params, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    log.c("~~~PollingonSuccess");
                    // The flag is reset first, before any early return, so a finishing activity or
                    // a bad body never leaves it stuck at 0 and blocking every later poll.
                    todayQuoteIdle = 1;
                    if (KLineActivity.this == null || KLineActivity.this.isFinishing() || StringUtil.isEmpty(responseInfo.result)) {
                        return;
                    }

                    if (HttpUtil.getErrorCode(responseInfo.result) != 0) {
                        return;
                    }

                    StockDetailAPPVO stockDetailAPPVOS = StockDetailAPI.getAPIResult(responseInfo.result);
                    StockDetailVO stockDetailVO = stockDetailAPPVOS.getQuoteInfo();
                    // A null quote info skips every view update, including the minute chart.
                    if (stockDetailVO != null) {
                        stockNameView.setText(stockDetailVO.getName());
                        stockSymbolView.setText(stockDetailVO.getSymbol());
                        priceView.setText(stockDetailVO.getCurrent());
                        // The price color comes from the range string, the same way as in
                        // showStockHeader.
                        priceView.setTextColor(ActivityUtil.getRangeColor(appContext, stockDetailVO.getRange()));

                        // 判断是否停牌退市状态
                        if (Integer.valueOf(stockDetailVO.getSuspensionInd()) == 1) {
                            // Reached when the suspension flag is 1; this is tested before the
                            // delisting flag, so a stock with both flags shows the stop text.
                            stopSignView.setText(getString(R.string.stop_text));
                            stopSignView.setVisibility(View.VISIBLE);
                            rangeView.setVisibility(View.GONE);
                        } else if (Integer.valueOf(stockDetailVO.getIsDelist()) == 1) { // 退市
                            // A delisted but not suspended stock shows the quit text instead of
                            // the range.
                            stopSignView.setText(getString(R.string.quit_text));
                            stopSignView.setVisibility(View.VISIBLE);
                            rangeView.setVisibility(View.GONE);
                        } else {
                            // With neither flag set, the range is shown as amount(percent) and
                            // colored by the range.
                            stopSignView.setVisibility(View.GONE);
                            rangeView.setVisibility(View.VISIBLE);
                            String range = StringUtil.formatRangePercent(Double.valueOf(stockDetailVO.getRange()));
                            String rangeAmount = StringUtil.formatRangeAmount(Double.valueOf(stockDetailVO.getRangeAmount()));
                            rangeView.setTextColor(ActivityUtil.getRangeColor(appContext, stockDetailVO.getRange()));
                            rangeAmount = rangeAmount + "(" + range + ")";
                            rangeView.setText(rangeAmount);
                        }
                        // These values are shown as received, with no formatting; only volume and
                        // amount go through StringUtil.
                        openTodayView.setText(stockDetailVO.getOpenToday());
                        closeYesterdayView.setText(stockDetailVO.getCloseYesterday());
                        highView.setText(stockDetailVO.getHigh());
                        lowView.setText(stockDetailVO.getLow());
                        totalVolumeView.setText(StringUtil.formatVolume(stockDetailVO.getVolume()) + "手");
                        totalAmountView.setText(StringUtil.formatAmount(stockDetailVO.getAmount()));

                        //时间值封装成Entry
                        MinutesChartDataEntry entry = new MinutesChartDataEntry();
                        // The entry carries the same two status flags the header has just tested.
                        entry.setIsDelist(stockDetailVO.getIsDelist());
                        entry.setSuspensionInd(stockDetailVO.getSuspensionInd());

                        List<StockMinuteQuoteVO> stockMinuteQuoteVOList = stockDetailAPPVOS.getMinutesQuote();

                        // The previous close is used twice: parsed with parseValue as the entry's
                        // preClose, and kept as a string as the reference for the buy and sell
                        // colors.
                        String preClose = stockDetailVO.getCloseYesterday();

                        entry.setPreClose(parseValue(preClose));

                        // Minute rows are kept in response order, unlike the reversed K-line
                        // lists. With no rows, the entry is still passed to the chart, just
                        // without minutes data.
                        if (stockMinuteQuoteVOList != null && !stockMinuteQuoteVOList.isEmpty()) {
                            List<MinutesChartDataEntry.MinutesData> dayValueColumnEntries = new ArrayList<>(stockMinuteQuoteVOList.size());
                            for (StockMinuteQuoteVO vo : stockMinuteQuoteVOList) {
                                MinutesChartDataEntry.MinutesData e = new MinutesChartDataEntry.MinutesData();
                                e.setTime(vo.getTime());
                                e.setPrice(parseValue(vo.getPrice()));
                                e.setAvgPrice(parseValue(vo.getAvgPrice()));
                                // Each numeric field goes through parseValue, so malformed text
                                // becomes 0.0 rather than an exception that would abort the
                                // refresh.
                                e.setVolume(parseValue(vo.getVolume()));

                                dayValueColumnEntries.add(e);
                            }
                            entry.setMinutesData(dayValueColumnEntries);
                        }

                        // A fresh entry is handed to the chart on every refresh; the previous one
                        // is not updated in place.
                        minutesChart.setDataProvider(entry);
                        minutesChart.setTouchEnabled(true);
                        minutesChart.setDrawTips(true);

                        // 五档买价
                        buy1PriceView.setText(stockDetailVO.getBuy1price());
                        // ActivityUtil.getPriceColor colors each buy price against the
                        // previous-close string.
                        buy1PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getBuy1price()));
                        buy2PriceView.setText(stockDetailVO.getBuy2price());
                        buy2PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getBuy2price()));
                        buy3PriceView.setText(stockDetailVO.getBuy3price());
                        buy3PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getBuy3price()));
                        buy4PriceView.setText(stockDetailVO.getBuy4price());
                        buy4PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getBuy4price()));
                        buy5PriceView.setText(stockDetailVO.getBuy5price());
                        buy5PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getBuy5price()));

                        // 五档买量
                        buy1AmountView.setText(stockDetailVO.getBuy1amount());
                        buy2AmountView.setText(stockDetailVO.getBuy2amount());
                        buy3AmountView.setText(stockDetailVO.getBuy3amount());
                        buy4AmountView.setText(stockDetailVO.getBuy4amount());
                        buy5AmountView.setText(stockDetailVO.getBuy5amount());

                        // 五档卖价
                        sell1PriceView.setText(stockDetailVO.getSell1price());
                        // Sell prices use the same coloring against the previous close as the buy
                        // side.
                        sell1PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getSell1price()));
                        sell2PriceView.setText(stockDetailVO.getSell2price());
                        sell2PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getSell2price()));
                        sell3PriceView.setText(stockDetailVO.getSell3price());
                        sell3PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getSell3price()));
                        sell4PriceView.setText(stockDetailVO.getSell4price());
                        sell4PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getSell4price()));
                        sell5PriceView.setText(stockDetailVO.getSell5price());
                        sell5PriceView.setTextColor(ActivityUtil.getPriceColor(appContext, preClose, stockDetailVO.getSell5price()));

                        // 五档卖量
                        sell1AmountView.setText(stockDetailVO.getSell1amount());
                        sell2AmountView.setText(stockDetailVO.getSell2amount());
                        sell3AmountView.setText(stockDetailVO.getSell3amount());
                        sell4AmountView.setText(stockDetailVO.getSell4amount());
                        sell5AmountView.setText(stockDetailVO.getSell5amount());
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // The flag is also reset on failure, so the next poll can try again; unlike
                    // the K-line requests, no toast is shown.
                    todayQuoteIdle = 1;
                    return;
                }
            });

        }
    }

    /**
     * Parses a decimal string and returns 0.0 when Double.valueOf rejects it with
     * NumberFormatException. For example, "12.5" gives 12.5 and "--" gives 0.0.
     */
    private Double parseValue(String value)
    {
        Double ret = 0.0;
        try {
            ret = Double.valueOf(value);

            return ret;
        }
        catch (NumberFormatException e)
        {
            return ret;
        }
    }

    /**
     * Switches to the minute view without changing periodType or currentKLineInd. It triggers an
     * immediate refresh instead of waiting for the next poll, which the idle flag ignores if a
     * request is already pending.
     */
    private void bindFenshiListener() {
        fenshiTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicalIndexLayout.setVisibility(View.GONE);
                kChartsView.setVisibility(View.GONE);

                minutesChart.setVisibility(View.VISIBLE);
                pankouLayout.setVisibility(View.VISIBLE);
                fenshiTab.setVisibility(View.VISIBLE);
                selectPeriodTab(v);
                refreshTodayQuote();
            }
        });
    }

    /**
     * The period is switched before the tab is highlighted. switchPeriod may start a request whose
     * reply arrives later and is checked against the new period.
     */
    private void bindDailyListener() {
        dailyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPeriod("1");
                selectPeriodTab(v);
            }
        });
    }

    private void bindMonthlyListener() {
        monthlyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPeriod("3");
                selectPeriodTab(v);
            }
        });
    }

    private void bindWeeklyListener() {
        weeklyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPeriod("2");
                selectPeriodTab(v);
            }
        });
    }

    /**
     * Only the indicator changes: the cached candles are redrawn with the new type and no request
     * is made.
     */
    private void bindVolListener() {
        volTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicalType = "vol";
                selectIndicatorTab(v);
                kChartsView.setTechnicalType(technicalType);
                kChartsView.postInvalidate();
            }
        });
    }

    /**
     * Same as vol, with macd.
     */
    private void bindMacdListener() {
        macdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicalType = "macd";
                selectIndicatorTab(v);
                kChartsView.setTechnicalType(technicalType);
                kChartsView.postInvalidate();
            }
        });
    }

    /**
     * Same as vol, with kdj.
     */
    private void bindKdjListener() {
        kdjTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicalType = "kdj";
                selectIndicatorTab(v);
                kChartsView.setTechnicalType(technicalType);
                kChartsView.postInvalidate();
            }
        });
    }

    /**
     * Same as vol, with rsi.
     */
    private void bindRsiListener() {
        rsiTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicalType = "rsi";
                selectIndicatorTab(v);
                kChartsView.setTechnicalType(technicalType);
                kChartsView.postInvalidate();
            }
        });
    }

    /**
     * Same as vol, with boll.
     */
    private void bindBollListener() {
        bollTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicalType = "boll";
                selectIndicatorTab(v);
                kChartsView.setTechnicalType(technicalType);
                kChartsView.postInvalidate();
            }
        });
    }

    /**
     * Same as vol, with wr.
     */
    private void bindWrListener() {
        wrTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                technicalType = "wr";
                selectIndicatorTab(v);
                kChartsView.setTechnicalType(technicalType);
                kChartsView.postInvalidate();
            }
        });
    }

    /**
     * Stores the new code. In stock mode it restores the K-line layout and either redraws from the
     * cached list or requests it when the list is empty; theme mode does the same without the
     * indicator region. The parameter shadows the field, so both hold the same code after the
     * first line.
     */
    private void switchPeriod(String periodType) {
        this.periodType = periodType;

        if (this == null) {
            return;
        }

        if (!StringUtil.isEmpty(currentKLineInd) && currentKLineInd.equals("stockKLine")) {
            // The header is reset from klineData, replacing whatever the latest today-quote reply
            // wrote there.
            this.showStockHeader();
            this.technicalIndexLayout.setVisibility(View.VISIBLE);
            this.kChartsView.setVisibility(View.VISIBLE);

            this.minutesChart.setVisibility(View.GONE);
            this.pankouLayout.setVisibility(View.GONE);
            this.fenshiTab.setVisibility(View.VISIBLE);

            if (this.periodType.equals("1")) {
                if (dailyQuotes != null && dailyQuotes.size() > 0) {
                    // Cached path: redraw is off and the configuration is reapplied, except for
                    // the candle count, which keeps the value set at first load.
                    kChartsView.setRedraw(false);
                    kChartsView.setShowLowerRegion(true);
                    kChartsView.setOHLCData(dailyQuotes);
                    kChartsView.setIndexType(periodType);
                    kChartsView.setTechnicalType(technicalType);
                    kChartsView.postInvalidate();
                } else {
                    // An empty cache is fetched with the same 80-shown, pageSize 110 sizing as
                    // setupChartMode.
                    requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);
                }
            } else if (this.periodType.equals("2")) {
                if (weeklyQuotes != null && weeklyQuotes.size() > 0) {
                    kChartsView.setRedraw(false);
                    kChartsView.setShowLowerRegion(true);
                    kChartsView.setOHLCData(weeklyQuotes);
                    kChartsView.setIndexType(periodType);
                    kChartsView.setTechnicalType(technicalType);
                    kChartsView.postInvalidate();
                } else {
                    requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);
                }
            } else if (this.periodType.equals("3")) {
                if (monthlyQuotes != null && monthlyQuotes.size() > 0) {
                    kChartsView.setRedraw(false);
                    kChartsView.setShowLowerRegion(true);
                    kChartsView.setOHLCData(monthlyQuotes);
                    kChartsView.setIndexType(periodType);
                    kChartsView.setTechnicalType(technicalType);
                    kChartsView.postInvalidate();
                } else {
                    requestQuoteList("https://data.quotes.example/stockQuote/quoteListAPP", 80, true);
                }
            }
        }

        // This is tested independently of the stock branch and uses initialKLineInd, so it does
        // not depend on the rewrite made for period "4".
        if (!StringUtil.isEmpty(initialKLineInd) && initialKLineInd.equals("themeKLine")) {
            this.technicalIndexLayout.setVisibility(View.GONE);
            this.kChartsView.setVisibility(View.VISIBLE);

            this.minutesChart.setVisibility(View.GONE);
            this.pankouLayout.setVisibility(View.GONE);
            this.fenshiTab.setVisibility(View.GONE);

            this.showThemeHeader();

            if (this.periodType.equals("1")) {
                if (dailyQuotes.size() > 0) {
                    // The theme redraw leaves the lower region off and does not call
                    // setTechnicalType.
                    kChartsView.setRedraw(false);
                    kChartsView.setShowLowerRegion(false);
                    kChartsView.setOHLCData(dailyQuotes);
                    kChartsView.setIndexType(periodType);
                    kChartsView.postInvalidate();
                } else {
                    requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
                }
            } else if (this.periodType.equals("2")) {
                if (weeklyQuotes.size() > 0) {
                    kChartsView.setRedraw(false);
                    kChartsView.setShowLowerRegion(false);
                    kChartsView.setOHLCData(weeklyQuotes);
                    kChartsView.setIndexType(periodType);
                    kChartsView.postInvalidate();
                } else {
                    requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
                }
            } else if (this.periodType.equals("3")) {
                if (monthlyQuotes.size() > 0) {
                    kChartsView.setRedraw(false);
                    kChartsView.setShowLowerRegion(false);
                    kChartsView.setOHLCData(monthlyQuotes);
                    kChartsView.setIndexType(periodType);
                    kChartsView.postInvalidate();
                } else {
                    requestThemeIndex("https://data.quotes.example/theme/getThemeIndexByThemeId", 80, true);
                }
            }

        }
    }

    /**
     * Highlights selectedView and disables it, so tapping the active tab again does not fire its
     * listener. The previous tab is re-enabled and reset to no background and black text.
     * Selecting the same id again skips that reset and just reapplies the highlight.
     */
    private void selectPeriodTab(View selectedView) {
        if (selectedPeriodView != null && selectedPeriodView.getId() != selectedView.getId()) {
            selectedPeriodView.setEnabled(true);
            selectedPeriodView.setBackgroundResource(0);
            ((TextView) selectedPeriodView).setTextColor(getResources().getColor(R.color.black));
        }

        selectedView.setEnabled(false);
        selectedPeriodView = selectedView;
        selectedPeriodView.setBackgroundResource(R.drawable.tab_kline_border);
        ((TextView) selectedPeriodView).setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Same selection logic as selectPeriodTab, for the indicator row.
     */
    private void selectIndicatorTab(View selectedView) {
        if (selectedIndicatorView != null && selectedIndicatorView.getId() != selectedView.getId()) {
            selectedIndicatorView.setEnabled(true);
            selectedIndicatorView.setBackgroundResource(0);
            ((TextView) selectedIndicatorView).setTextColor(getResources().getColor(R.color.black));
        }

        selectedView.setEnabled(false);
        selectedIndicatorView = selectedView;
        selectedIndicatorView.setBackgroundResource(R.drawable.tab_kline_border);
        ((TextView) selectedIndicatorView).setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The orientation is only requested when it differs, so a resume that is already in
        // landscape makes no new request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        log.c("~~~startPolling");
        // Set before restartPolling so that its interval callback is allowed to schedule.
        this.pollingActive = true;

        // Both branches end in restartPolling; the first one cancels and clears a leftover task
        // before it.
        if (this.pollingFuture != null) {
            if (!this.pollingFuture.isCancelled()) {
                this.pollingFuture.cancel(true);
            }
            this.pollingFuture = null;

            this.restartPolling();
        } else {
            this.restartPolling();
        }
    }

    /**
     * Runs timerRunnable on the application's shared executor with a fixed delay, so each run
     * starts delay ms after the previous one ends. For example, 5000 and 3000 give a first run at
     * 5 s, then one about 3 s after each run finishes. The future is stored so onPause can cancel
     * it.
     */
    public ScheduledFuture<?> schedulePolling(Runnable timerRunnable, long initialDelay, long delay) {
        pollingFuture = this.appContext.scheduledExecutor.scheduleWithFixedDelay(timerRunnable, initialDelay, delay, TimeUnit.MILLISECONDS);

        return pollingFuture;
    }

    @Override
    public void onPause() {
        super.onPause();
        log.c("~~~stopPolling");
        // Cleared before cancelling, so an interval reply still on its way finds polling inactive
        // and schedules nothing.
        this.pollingActive = false;
        if (this.pollingFuture != null) {
            if (!this.pollingFuture.isCancelled()) {
                // cancel(true) also interrupts a run that is in progress.
                this.pollingFuture.cancel(true);
            }

            this.pollingFuture = null;
        }
    }

    /**
     * Executor task that refreshes today's quote only in stock mode, so theme charts never poll.
     * It runs on an executor thread and relies on refreshTodayQuote's idle flag to skip
     * overlapping requests.
     */
    class PollThread implements Runnable {
        @Override
        public void run() {
            if (StringUtil.isEmpty(currentKLineInd)
                    || !currentKLineInd.equals("stockKLine")
                    || KLineActivity.this.kChartsView == null) {
                return;
            }

            KLineActivity.this.refreshTodayQuote();
        }
    }

    /**
     * Asks CommonAPIHelp for the polling interval. When onPollInterval delivers it, any current
     * task is cancelled and PollThread is scheduled with a 5000 ms initial delay and that interval
     * as the fixed delay.
     */
    public void restartPolling() {
        CommonAPIHelp h = new CommonAPIHelp();
        h.setPollingInterface(new PollingInterface() {
            @Override
            public void onPollInterval(long pollInterval) {
                // A reply that arrives after onPause would otherwise start polling on a paused
                // screen.
                if (!KLineActivity.this.pollingActive) {
                    return;
                }
                if (KLineActivity.this.pollingFuture != null) {
                    KLineActivity.this.pollingFuture.cancel(true);
                }
                KLineActivity.this.schedulePolling(new PollThread(), 5000L, pollInterval);
            }
        });
        // Scheduling happens only in onPollInterval; if it is never called, no poll task exists
        // and the header is refreshed only by the fenshi tab.
        h.requestPollingInterval(appContext, 1);
    }
}
