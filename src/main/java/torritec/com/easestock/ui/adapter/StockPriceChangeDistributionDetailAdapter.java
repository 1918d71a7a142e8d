/*
 * Shows StockBasicInfo rows taken from a RiseRangeDetailDto and opens a stock's detail page when
 * its row button is tapped. setRiseRangeDetail hands rankResultList to ListAdapter.setItems, and
 * the holder built from itemHolder fills each row in onBind. On a tap, the holder reads back the
 * adapter's whole item list to collect the other stock ids.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.RiseRangeDetailDto;
import torritec.com.easestock.model.dto.StockBasicInfo;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class StockPriceChangeDistributionDetailAdapter extends ListAdapter {

    public StockPriceChangeDistributionDetailAdapter(Activity activity) {
        super(activity, StockPriceChangeDistributionDetailViewHolder.itemHolder);
    }

    /**
     * rangeDetailDto must not be null; its rankResultList becomes the items that onClick later
     * reads back.
     */
    public void setRiseRangeDetail(RiseRangeDetailDto rangeDetailDto) {
        setItems(rangeDetailDto.rankResultList);
    }


    public static class StockPriceChangeDistributionDetailViewHolder extends BaseViewHolder<StockBasicInfo> {

        /**
         * Gives ListAdapter the item class, the row layout and the holder class to build for each
         * row.
         */
        public static final ItemHolder itemHolder = new ItemHolder(
                StockBasicInfo.class,  R.layout.item_stock_price_change,
                StockPriceChangeDistributionDetailViewHolder.class);

        @BindView(R.id.text_stock_name)
        TextView mTextStockName;

        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;

        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;

        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;


        public StockPriceChangeDistributionDetailViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);

            // Fills the four @BindView fields and hooks the button to onClick; onBind relies on
            // this having run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockBasicInfo item) {
            mTextStockName.setText(item.stockName);
            mTextStockSymbol.setText(item.stockId);
            // The suspension flag is always false here, while the rank adapters pass
            // item.suspensionInd == 1.
            AppUIUtils.setPriceText(mTextStockPrice, item.current, false);
            AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, item.getRise());
        }

        @OnClick(R.id.button_to_stock_detail_activity)
        public void onClick() {

            Bundle extras = new Bundle();

            // With no items, nothing is launched at all, not even the tapped stock.
            if (adapter == null || adapter.getItems() == null || adapter.getItems().size() <= 0) {
                return;
            }

            // Other stocks of the list, so the detail page can page through them
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < adapter.getItems().size(); i++){
                try {
                    StockBasicInfo info = (StockBasicInfo)adapter.getItems().get(i);
                    // Blank ids and the tapped stock are skipped, and the other ids are kept
                    // unconverted; with items A, B, C and B tapped, ids becomes [A, C]. A failing
                    // cast or a null item drops only that item through the catch.
                    if("".equalsIgnoreCase(info.stockId) ||
                            item.stockId.equalsIgnoreCase(info.stockId)){
                        continue;
                    }
                    ids.add(info.stockId);
                }catch (Exception e){
                   continue;
                }
            }
            // An empty ids list, for example when the tapped stock is the only one listed, takes
            // the single-stock launch.
            if (ids.size() > 0){
                StockDetailActivity.launch(activity, item.stockId, ids);
            } else {
                StockDetailActivity.launch(activity, item.stockId);
            }
        }
    }
}
