/*
 * A list row holder that shows one HardenRelatedStockListEntity as a title row with name, symbol,
 * price, change ratio and a formatted time. Tapping its button opens the stock detail screen. The
 * same holder class is registered under two layouts, so both layouts have to contain every id
 * bound below. onBind reads the adapter's previous item to choose the top spacing. onClick reads
 * the inherited item field, passes the codes of the other related stocks to the detail page, and
 * then records two analytics events.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HardenRelatedStockListEntity;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.TimeUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HardenRelatedStockListTitleViewHolder extends BaseViewHolder<HardenRelatedStockListEntity> {
    /**
     * Pairs the entity class with the wrapper layout and this holder class, for a ListAdapter that
     * lists this row type.
     */
    public static final ListAdapter.ItemHolder wrapperItemHolder = new ListAdapter.ItemHolder(
            HardenRelatedStockListEntity.class, R.layout.item_harden_related_stock_title_wrapper,
            HardenRelatedStockListTitleViewHolder.class);

    /**
     * Second pairing of the same entity class with the market page layout. The binding treats
     * every id as required, so this layout needs all the views the wrapper layout has.
     */
    public static final ListAdapter.ItemHolder marketItemHolder = new ListAdapter.ItemHolder(
            HardenRelatedStockListEntity.class, R.layout.item_market_page_harden_related_stock_title,
            HardenRelatedStockListTitleViewHolder.class);

    /**
     * The only view whose layout params onBind changes. Its margin depends on the row's position,
     * not on the data.
     */
    @BindView(R.id.region_harden_related_stock_title)
    LinearLayout mRegionHardenRelatedStockTitle;

    @BindView(R.id.text_stock_name)
    TextView mTextStockName;

    @BindView(R.id.text_stock_symbol)
    TextView mTextStockSymbol;

    @BindView(R.id.text_stock_price)
    TextView mTextStockPrice;

    @BindView(R.id.text_stock_price_change_ratio)
    TextView mTextStockPriceChangeRatio;

    @BindView(R.id.text_stock_daily_fluctuation_limit_time)
    TextView mTextStockDailyFluctuationLimitTime;

    public HardenRelatedStockListTitleViewHolder(final Activity activity, final ListAdapter adapter,
                                                 final View itemView) {
        super(activity, adapter, itemView);
        // Fills the @BindView fields and hooks onClick to the detail button. This has to happen
        // before onBind touches any field.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void onBind(View itemView, int position, HardenRelatedStockListEntity data) {
        // The cast only works when the region's parent produces MarginLayoutParams; any other
        // params type throws ClassCastException.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRegionHardenRelatedStockTitle
                .getLayoutParams();
        // Top margin only for the first title or a title that follows a related stock row
        if (position == 0 || (position > 0 && adapter.get(position - 1) instanceof HardenRelatedStockListEntity
                .RelatedStockListEntity)) {
            // Example: a title at position 3 whose item at position 2 is a RelatedStockListEntity
            // gets the a2 dimension. A title at position 3 that follows another title gets 0.
            params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.a2);
        } else {
            // Resetting to zero matters because a recycled view keeps whatever margin it was given
            // for an earlier position.
            params.topMargin = 0;
        }
        // The params object is edited in place, and setting it again applies the new margin.
        mRegionHardenRelatedStockTitle.setLayoutParams(params);
        mTextStockName.setText(data.hardenStockName);
        mTextStockSymbol.setText(data.hardenStockId);
        // The price and its delta go to AppUIUtils together with a false flag. The delta is reused
        // on the next line for the percentage text.
        AppUIUtils.setChangeAndColor(mTextStockPrice, data.hardenStockPrice, data.hardenStockDelta, false);
        AppUIUtils.setRangePercentText(mTextStockPriceChangeRatio, data.hardenStockDelta);
        // The raw hardenTime is shown only after TimeUtils turns it into a string.
        String timeStr = TimeUtils.toTimeString(data.hardenTime);
        mTextStockDailyFluctuationLimitTime.setText(timeStr);
    }

    @OnClick(R.id.button_to_stock_detail_activity)
    public void onClick() {

        // Collect the codes of the other related stocks for the detail page
        List<String> stockList = new ArrayList<>();
        // A null or empty list skips the loop, leaves stockList empty and falls through to the
        // single-stock start below.
        if (item.relatedStockList != null && item.relatedStockList.size() > 0) {
            for (int i = 0; i < item.relatedStockList.size(); i++) {
                // The try sits inside the loop, so an exception from one element is logged and
                // only that element is skipped.
                try {
                    HardenRelatedStockListEntity.RelatedStockListEntity stock = item.relatedStockList.get(i);
                    // Example: hardenStockId "600000" with related ids "600000", "" and "000001"
                    // adds only "000001", after toExchangeCode converts it. The match against the
                    // title's own id ignores case.
                    if (stock != null && !StringUtil.isBlank(stock.relatedStockId) && !(item.hardenStockId.equalsIgnoreCase
                            (stock.relatedStockId))) {
                        stockList.add(StringUtil.toExchangeCode(stock.relatedStockId));
                    }
                } catch (Exception e) {
                    Logger.debug(" HardenRelatedStockListEntity.RelatedStockListEntity transfer exception " + e
                            .getMessage());
                }
            }
        }
        // The list overload is used only when at least one other code was collected.
        if (stockList.size() > 0) {
            StockDetailActivity.start(activity, item.hardenStockId, stockList);
        } else {
            StockDetailActivity.start(activity, item.hardenStockId);
        }
        // Both events use the key "source" with fixed labels. They fire after either start call.
        Analytics.trackEvent(activity, "stock_access_3", "source", "\u6da8\u505c\u8ffd\u8e2a");
        Analytics.trackEvent(activity, "track_stat_3", "source", "\u6da8\u505c\u70b9\u51fb");
    }
}
