/*
 * Shows stocks ranked by turnover rate: setRankingList hands the ranking result to the base list
 * adapter, which makes one holder per row from itemHolder. Each holder fills name, symbol, price
 * and turnover from a StockBasicInfo. A tap on its detail button opens the detail screen with the
 * other listed stocks, then logs an analytics event.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.RiseRankingList;
import torritec.com.easestock.model.dto.StockBasicInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class StockTurnoverRateRankAdapter extends ListAdapter {

    public StockTurnoverRateRankAdapter(Activity activity) {
        super(activity, StockTurnoverRateRankViewHolder.itemHolder);
    }

    public void setRankingList(RiseRankingList rankingList) {
        this.setItems(rankingList.rankResultList);
    }

    public static class StockTurnoverRateRankViewHolder extends BaseViewHolder<StockBasicInfo> {

        /**
         * Links the StockBasicInfo item type, the row layout and this holder class; the adapter
         * constructor passes it to the base adapter.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockBasicInfo.class,
                R.layout.item_stock_turnover_rate_rank_list,
                StockTurnoverRateRankViewHolder.class);

        @BindView(R.id.text_stock_name)
        TextView mTextStockName;
        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;
        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;
        @BindView(R.id.text_stock_turnover_rate)
        TextView mTextStockTurnoverRate;

        public StockTurnoverRateRankViewHolder(Activity activity, ListAdapter adapter, View view) {
            super(activity, adapter, view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void onBind(View view, int position, StockBasicInfo item) {
            mTextStockName.setText(item.stockName);
            mTextStockSymbol.setText(item.stockId);

            // The price formatter gets a flag that is true only when suspensionInd equals 1; the
            // price colour then comes from comparing current with closeYesterday.
            AppUIUtils.setPriceText(mTextStockPrice, item.current, item.suspensionInd == 1);
            AppUIUtils.setPercentText(mTextStockTurnoverRate, item.turnover);
            AppUIUtils.setColorByCompare(mTextStockPrice, item.current, item.closeYesterday);
        }

        @OnClick(R.id.button_to_stock_detail_activity)
        public void onClick() {
            //捕获页面数据
            List<String> codeList = new ArrayList<>();

            // Collects exchange codes for every other row, skipping null rows, blank ids and the
            // tapped stock itself, which is matched by id ignoring case; for rows A, B, C tapped
            // on B, the list holds A's code then C's.
            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    try {
                        StockBasicInfo stockTemp = (StockBasicInfo) adapter.getItems().get(i);
                        if (stockTemp != null && !StringUtil.isBlank((CharSequence) stockTemp.stockId)) {
                            if (!item.stockId.equalsIgnoreCase(stockTemp.stockId)) {
                                codeList.add(StringUtil.toExchangeCode(stockTemp.stockId));
                            }
                        }
                    } catch (Exception e) {
                        // A row that fails the cast or the code conversion is logged and skipped,
                        // so the other rows are still collected.
                        Logger.debug(" StockBasicInfo transfer exception " + e.getMessage());
                    }
                }
            }

            // With no other usable rows, as in a one-row list, the detail screen opens for the
            // tapped stock alone.
            if (codeList.size() > 0) {
                StockDetailActivity.startWithStockList(activity, item.stockId, codeList);
            } else {
                StockDetailActivity.start(activity, item.stockId);
            }

            Analytics.trackEvent(activity, "stock_access_3", "source", "\u6362\u624b\u7387\u699c");
        }
    }
}
