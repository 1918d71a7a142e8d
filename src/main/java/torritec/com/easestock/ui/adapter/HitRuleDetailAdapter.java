/*
 * Shows a list of stocks that hit rules, one row per stock with its name, symbol, closing price
 * and change ratio, and opens the stock detail page when a row's button is tapped. setStockList
 * fills the adapter by passing the DTO's hitStockList to ListAdapter.setItems. The holder's static
 * itemHolder tells ListAdapter which item class, row layout and holder class to use. On a click,
 * the holder reads the adapter's items back to build the list of other stocks it sends to the
 * detail page.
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
import torritec.com.easestock.model.dto.HitRulesStock;
import torritec.com.easestock.model.dto.HitRulesStockList;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HitRuleDetailAdapter extends ListAdapter {

    public HitRuleDetailAdapter(Activity activity) {
        // itemHolder links this adapter to HitRulesStock items and the item_stock_price_change
        // layout. onClick later casts the adapter's items to HitRulesStock.
        super(activity, HitRulesStockViewHolder.itemHolder);
    }

    public void setStockList(HitRulesStockList hitRulesStockList) {
        // A null hitRulesStockList throws NullPointerException here.
        setItems(hitRulesStockList.hitStockList);
    }

    public static class HitRulesStockViewHolder
            extends BaseViewHolder<HitRulesStock> {
        public static final ItemHolder itemHolder = new ItemHolder(
                HitRulesStock.class,
                R.layout.item_stock_price_change,
                HitRulesStockViewHolder.class);

        @BindView(R.id.text_stock_name)
        TextView mTextStockName;

        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;

        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;

        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;


        public HitRulesStockViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, HitRulesStock item) {
            // The symbol view shows stockId. AppUIUtils.setPriceText formats close, and the ratio
            // view shows the value of getRise().
            mTextStockName.setText(item.stockName);
            mTextStockSymbol.setText(item.stockId);
            AppUIUtils.setPriceText(mTextStockPrice, item.close, false);
            AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, item.getRise());
        }

        @OnClick(R.id.button_to_stock_detail_activity)
        public void onClick() {
            // The other stocks of the list are passed along to the detail page
            List<String> stocks = new ArrayList<>();
            if (adapter != null) {
                List adapterItems = adapter.getItems();
                // If the list is null or empty the loop is skipped, so stocks stays empty and the
                // single-stock start below is used.
                if (adapterItems != null && adapterItems.size() > 0) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        try {
                            HitRulesStock hitRulesStock = (HitRulesStock) adapter.getItems().get(i);
                            // Blank ids are skipped, and a case-insensitive match drops the tapped
                            // stock itself. For example, with items A, B and C and a tap on B,
                            // stocks becomes [toExchangeCode(A), toExchangeCode(C)].
                            if (hitRulesStock != null && !StringUtil.isBlank(hitRulesStock.stockId)) {
                                if (!item.stockId.equalsIgnoreCase(hitRulesStock.stockId)) {
                                    stocks.add(StringUtil.toExchangeCode(hitRulesStock.stockId));

                                }
                            }
                        } catch (Exception e) {
                            // A failure on one element, such as a ClassCastException from an item
                            // of another type, is only logged. That element is skipped and the
                            // loop goes on.
                            Logger.debug(" HitRulesStock transfer exception " + e.getMessage());
                        }
                    }
                }
            }
            // If no other stock is left, the overload without a list is called, so the detail page
            // gets only the tapped id.
            if (stocks.size() > 0) {
                StockDetailActivity.start(activity, item.stockId, stocks);
            } else {
                StockDetailActivity.start(activity, item.stockId);
            }
            // Runs on every tap, after the detail page is started, and records a fixed source
            // label with the event.
            Analytics.trackEvent(activity, "stock_access_3", "source", "买入技术指标");
        }
    }
}
