/*
 * Draws a compact candle chart. onCreateView reads the arguments, picks stock or theme mode and
 * calls request, which posts one query. The callback turns the JSON reply into OHLCEntity candles
 * ordered oldest first and hands them to KChartsView, with the volume sub-chart only for stocks.
 * The same args Bundle feeds the request and, unchanged, becomes the extras of KLineActivity when
 * a touch ends. Every callback checks isAdded, so a reply that arrives after the fragment is
 * detached touches no view.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.API.StockPriceAPI;
import torritec.com.easestock.API.ThemeIndexAPI;
import torritec.com.easestock.API.ThemeMonthlyIndexAPI;
import torritec.com.easestock.API.ThemeWeeklyIndexAPI;
import torritec.com.easestock.VO.StockPriceVO;
import torritec.com.easestock.VO.ThemeDailyIndexVO;
import torritec.com.easestock.VO.ThemeMonthlyIndexVO;
import torritec.com.easestock.VO.ThemeWeeklyIndexVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.OHLCEntity;
import torritec.com.easestock.ui.activity.KLineActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.KChartsView;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

/**
 * Daily, weekly or monthly candles ("kLineIndType" 1, 2, 3) of a stock ("kLineInd" stockKLine) or a
 * theme (themeKLine), fetched as KLineActivity fetches them; lifting a finger opens KLineActivity.
 */
public class KLineFragment extends Fragment {

    /**
     * Number of candles shown at once; the request asks for SHOW_NUM + 80 rows, which is 160.
     */
    private static final int SHOW_NUM = 80;

    KChartsView mMyChartsView;
    TextView tv_index;
    LinearLayout ll_lower_rect;

    /**
     * Arguments saved when the view is created. When the fragment has none, this is null, and both
     * loading and the touch handler are skipped.
     */
    private Bundle args;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_k_line, container, false);
        mMyChartsView = (KChartsView) view.findViewById(R.id.my_charts_view);
        tv_index = (TextView) view.findViewById(R.id.index);
        ll_lower_rect = (LinearLayout) view.findViewById(R.id.lower_rect);
        args = getArguments();
        if (args != null) {
            // Any value other than "stockKLine", including a missing key, selects theme mode.
            boolean stock = "stockKLine".equals(args.getString("kLineInd"));
            // getBoolean gives false when "kLIsDelist" is absent.
            mMyChartsView.setHideChart(args.getBoolean("kLIsDelist"));
            tv_index.setVisibility(stock ? View.VISIBLE : View.GONE);
            ll_lower_rect.setVisibility(stock ? View.VISIBLE : View.GONE);
            request(stock);
        }
        mMyChartsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP opens the full chart, so one tap or swipe starts one activity.
                // The host activity starts it, so the result for request code 1 goes to the
                // activity.
                if (event.getAction() == MotionEvent.ACTION_UP && args != null && isAdded()) {
                    Intent intent = new Intent(getActivity(), KLineActivity.class);
                    intent.putExtras(args);
                    getActivity().startActivityForResult(intent, 1);
                }
                // Returning false lets the chart view handle the same events itself.
                return false;
            }
        });
        return view;
    }

    private void request(final boolean stock) {
        // type is sent as the query's period, later passed to setPeriodType, and for themes it
        // picks the parser in themeCandles.
        final String type = args.getString("kLineIndType");
        RequestParams params = ApiHelper.baseParams();
        // The key matches the mode: stockId for stocks and themeId for themes, each copied from
        // the argument of the same name.
        params.addBodyParameter(stock ? "stockId" : "themeId", args.getString(stock ? "stockId" : "themeId"));
        params.addBodyParameter("pageSize", Integer.toString(SHOW_NUM + 80));
        params.addBodyParameter("type", type);
        String url = stock ? "https://data.quotes.example/stockQuote/quoteListAPP"
                : "https://data.quotes.example/theme/getThemeIndexByThemeId";
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A blank body or a retcode other than ReturnCode.SUCCESS is dropped silently;
                // only a transport failure shows a toast.
                if (!isAdded() || StringUtil.isBlank(responseInfo.result)
                        || HttpUtil.getRetCode(responseInfo.result) != ReturnCode.SUCCESS) {
                    return;
                }
                List<OHLCEntity> list = stock ? stockCandles(responseInfo.result) : themeCandles(responseInfo.result, type);
                // An empty list, for example from a theme type other than "1", "2" or "3", leaves
                // the chart as it was.
                if (list.isEmpty()) {
                    return;
                }
                mMyChartsView.setRedraw(false);
                mMyChartsView.setmShowDataNum(SHOW_NUM);
                // The lower region is shown for stocks only, matching the visibility given to
                // tv_index and ll_lower_rect in onCreateView.
                mMyChartsView.setShowLowerRegion(stock);
                mMyChartsView.setData(list, false);
                mMyChartsView.setShowCandleNum(SHOW_NUM);
                mMyChartsView.setPeriodType(type);
                if (stock) {
                    mMyChartsView.setLowerChartType("vol");
                    tv_index.setText("VOL");
                }
                // postInvalidate asks for one repaint once all settings are in place.
                mMyChartsView.postInvalidate();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (isAdded()) {
                    ActivityUtil.showToast(getActivity(), R.string.server_internal_error);
                }
            }
        });
    }

    /** Rows come newest first; candles are kept oldest first, as in KLineActivity. */
    private static List<OHLCEntity> stockCandles(String json) {
        List<OHLCEntity> list = new ArrayList<>();
        List<StockPriceVO> quotes = StockPriceAPI.getAPIResult(json).getQuoteList();
        // Walks from the last row down to index 0, so the list comes out oldest first; for example
        // rows [d3, d2, d1] become [d1, d2, d3]. A null quote list starts the loop at -1 and gives
        // an empty list.
        for (int i = quotes == null ? -1 : quotes.size() - 1; i >= 0; i--) {
            StockPriceVO vo = quotes.get(i);
            list.add(new OHLCEntity(vo.getOpen(), vo.getHigh(), vo.getLow(), vo.getClose(), vo.getQuoteDate(),
                    vo.getAmount(), vo.getVolume(), vo.getTechnicalIndex(), vo.getLastQuoteDatePrice()));
        }
        return list;
    }

    /**
     * Parses the reply with the API class for the period: "1" daily, "2" weekly, "3" monthly; any
     * other type gives an empty list. Theme rows carry no amount, volume, technical index or last
     * price, so those fields get 0, 0, "" and 0.0.
     */
    private static List<OHLCEntity> themeCandles(String json, String type) {
        List<OHLCEntity> list = new ArrayList<>();
        if ("1".equals(type)) {
            List<ThemeDailyIndexVO> rows = ThemeIndexAPI.getAPIResult(json);
            // Same reverse walk as stockCandles, so theme candles are also oldest first; a null
            // list gives no candles.
            for (int i = rows == null ? -1 : rows.size() - 1; i >= 0; i--) {
                ThemeDailyIndexVO vo = rows.get(i);
                list.add(new OHLCEntity(vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(),
                        vo.getCloseIndex(), vo.getIndexDate(), 0L, 0L, "", 0.0));
            }
        } else if ("2".equals(type)) {
            List<ThemeWeeklyIndexVO> rows = ThemeWeeklyIndexAPI.getAPIResult(json);
            for (int i = rows == null ? -1 : rows.size() - 1; i >= 0; i--) {
                ThemeWeeklyIndexVO vo = rows.get(i);
                // Weekly and monthly rows take their date from getIndexTime, while daily rows use
                // getIndexDate.
                list.add(new OHLCEntity(vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(),
                        vo.getCloseIndex(), vo.getIndexTime(), 0L, 0L, "", 0.0));
            }
        } else if ("3".equals(type)) {
            List<ThemeMonthlyIndexVO> rows = ThemeMonthlyIndexAPI.getAPIResult(json);
            for (int i = rows == null ? -1 : rows.size() - 1; i >= 0; i--) {
                ThemeMonthlyIndexVO vo = rows.get(i);
                list.add(new OHLCEntity(vo.getOpenIndex(), vo.getHighestIndex(), vo.getLowestIndex(),
                        vo.getCloseIndex(), vo.getIndexTime(), 0L, 0L, "", 0.0));
            }
        }
        return list;
    }
}
