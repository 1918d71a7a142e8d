/*
 * A row holder for one HitRulesStock that shows its name, close price, rise, hit count and an
 * expand icon. The expand button inserts or removes a HitRulesTagList row right after this row in
 * the shared adapter and flips the item's expanded flag. Because that state lives in the data
 * item, onBind can redraw the icon correctly on recycled views. The detail button collects the ids
 * of the other HitRulesStock items in the adapter and opens the detail screen with them.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HitRulesStock;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HitMostRulesStockViewHolder extends BaseViewHolder<HitRulesStock> {
    public static final ListAdapter.ItemHolder hitMostRulesItemHolder = new ListAdapter.ItemHolder(
            HitRulesStock.class, R.layout.item_hit_rules_stock, HitMostRulesStockViewHolder.class);

    @BindView(R.id.text_stock_name)
    TextView mTextStockName;

    @BindView(R.id.text_stock_price)
    TextView mTextStockPrice;

    @BindView(R.id.text_stock_price_change_ratio)
    TextView mTextStockPriceChangeRatio;

    @BindView(R.id.text_hit_rules_count)
    TextView mTextHitRulesCount;

    @BindView(R.id.button_expand)
    ImageButton mButtonExpand;

    public HitMostRulesStockViewHolder(Activity activity, ListAdapter adapter, View itemView) {
        super(activity, adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void onBind(View itemView, int position, HitRulesStock data) {
        mTextStockName.setText(data.stockName);
        mTextStockPrice.setText(data.close);
        AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, data.getRise());
        mTextHitRulesCount.setText(String.valueOf(data.hitNum));
        // The icon comes from the data's flag and not from view state, so a recycled row shows the
        // state of its new item.
        AppUIUtils.setExpandIcon(mButtonExpand, data.expanded);
    }

    @OnClick({R.id.button_expand, R.id.button_to_stock_detail_activity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_expand:
                // getAdapterPosition gives the row's current index. Example: a collapsed row at 4
                // gets a tag list inserted at 5 and its flag set to true; pressing again removes
                // item 5.
                setTagsExpanded(getAdapterPosition(), !(item.expanded));
                item.expanded = !(item.expanded);
                AppUIUtils.setExpandIcon(mButtonExpand, item.expanded);
                break;
            case R.id.button_to_stock_detail_activity:
                // Collect the codes of the other listed stocks for the detail page
                List<String> stockList = new ArrayList<>();
                // The loop walks every adapter item, including any inserted tag rows.
                if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        try {
                            // An item that is not a HitRulesStock throws ClassCastException here;
                            // the catch logs it and the loop moves on.
                            HitRulesStock stock = (HitRulesStock) adapter.getItems().get(i);
                            // Skips null items, blank ids and this row's own id, comparing ids
                            // without regard to case.
                            if (stock != null && !StringUtil.isBlank(stock.stockId) && !(item.stockId.equalsIgnoreCase(stock.stockId))) {
                                stockList.add(StringUtil.toExchangeCode(stock.stockId));
                            }
                        } catch (Exception e) {
                            Logger.debug(" HitRulesStock transfer exception " + e
                                    .getMessage());
                        }
                    }
                }
                if (stockList.size() > 0) {
                    StockDetailActivity.start(activity, item.stockId, stockList);
                } else {
                    StockDetailActivity.start(activity, item.stockId);
                }
                // A single event with a fixed source label, recorded after either start call.
                Analytics.trackEvent(activity, "stock_access_3", "source",
                        "\u4e70\u5165\u6280\u672f\u6307\u6807");
                break;
        }
    }

    // Inserts or removes the rule tag row right below the stock at the given position
    private void setTagsExpanded(final int position, final boolean expanded) {
        // Reads the stock from the adapter at the given position rather than the item field, and
        // takes its hitRules for the new row.
        HitRulesStock stock = (HitRulesStock) adapter.getItems().get(position);
        if (expanded) {
            adapter.add(position + 1, new HitRulesTagList(stock.hitRules));
        } else {
            // Removes whatever sits at position + 1, which relies on the tag row inserted earlier
            // still being directly below.
            adapter.remove(position + 1);
        }
    }
}
