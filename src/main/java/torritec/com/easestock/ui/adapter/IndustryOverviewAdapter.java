/*
 * Shows summary rows for industries or themes on the market page. Each row gives the sector's name
 * and change, plus the name, signed price change and signed ratio of its top-rising stock.
 * setIndustry stores the item type and hands the entity's list to ListAdapter, which builds
 * ThemeOverviewViewHolder rows. A tap opens the detail screen chosen by that type and records an
 * analytics event whose source label names the section.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.ItemRiseListEntity;
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.IndustryDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class IndustryOverviewAdapter extends ListAdapter {
    /**
     * This stays 0 until setIndustry runs, and onClick does not handle 0. setIndustry must
     * therefore be called before any row is tapped.
     */
    private int itemType;

    public IndustryOverviewAdapter(Activity activity) {
        super(activity, ThemeOverviewViewHolder.itemHolder);
    }

    public void setIndustry(int itemType, MarketDto.IndustryEntity industry) {
        // Stored before the items change, so a tap on any row of the new list reads the matching
        // type.
        this.itemType = itemType;
        // industry must be non-null. Its itemRiseList becomes the adapter's items.
        setItems(industry.itemRiseList);
    }

    public static class ThemeOverviewViewHolder extends BaseViewHolder<ItemRiseListEntity> {
        public static final ItemHolder itemHolder = new ItemHolder(ItemRiseListEntity.class, R.layout.item_market_page_industry, ThemeOverviewViewHolder.class);

        @BindView(R.id.text_industry_name)
        TextView mTextIndustryName;
        @BindView(R.id.text_industry_change)
        TextView mTextIndustryChange;
        @BindView(R.id.text_most_change_stock_name)
        TextView mTextMostChangeStockName;
        @BindView(R.id.text_stock_price_change)
        TextView mTextStockPriceChange;
        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;

        public ThemeOverviewViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            // Binding here fills the five text fields before the first onBind and routes the
            // button to onClick.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View itemView, int position, ItemRiseListEntity item) {
            mTextIndustryName.setText(item.itemName);
            AppUIUtils.setRangePercentText(mTextIndustryChange, item.getRise());
            //最大涨幅
            mTextMostChangeStockName.setText(item.mostRiseStockInfo.stockName);
            // Like the name line above, these read mostRiseStockInfo, which must be non-null for
            // every item.
            AppUIUtils.setSignedPriceText(mTextStockPriceChange, item.mostRiseStockInfo.rangeAmount);
            AppUIUtils.setSignedPercentText(mTextStockPriceChangeRatio, item.mostRiseStockInfo.getRise());
            // Color follows the sign written by the formatter, not the raw number. Text starting
            // with "+" turns both stock views C2, text starting with "-" turns them C3, and blank
            // text skips recoloring.
            if (!StringUtil.isBlank(mTextStockPriceChangeRatio.getText().toString())) {
                if (mTextStockPriceChangeRatio.getText().toString().startsWith("+")) {
                    mTextStockPriceChange.setTextColor(ResourceUtils.getColor(R.color.C2));
                    mTextStockPriceChangeRatio.setTextColor(ResourceUtils.getColor(R.color.C2));
                } else if (mTextStockPriceChangeRatio.getText().toString().startsWith("-")) {
                    mTextStockPriceChange.setTextColor(ResourceUtils.getColor(R.color.C3));
                    mTextStockPriceChangeRatio.setTextColor(ResourceUtils.getColor(R.color.C3));
                }
            }
        }


        @OnClick(R.id.button_to_industry_detail_activity)
        public void onClick() {
            // The cast requires the holder to belong to an IndustryOverviewAdapter, or the tap
            // throws ClassCastException.
            switch (((IndustryOverviewAdapter) adapter).itemType) {
                case 4:
                    IndustryDetailActivity.start(activity, item.itemId, item.itemName);
                    // The event is recorded after the start call. Its source label differs between
                    // the industry and theme cases, which share one event name.
                    Analytics.trackEvent(activity, "market_stat_3", "source", "行业板块_内容");
                    break;
                case 9:
                    ThemeDetailActivity.start(activity, item.itemId, item.itemName);
                    Analytics.trackEvent(activity, "market_stat_3", "source", "易股主题_内容");
                    break;
                default:
                    // This covers type 0, left when setIndustry was never called, as well as any
                    // other unhandled value.
                    throw new IllegalArgumentException("未知的类型：" + ((IndustryOverviewAdapter) adapter).itemType);

            }
        }
    }
}
