/*
 * Lists the stocks of one industry, one row per IndexRiseDetailListEntity, showing name, symbol,
 * price and change ratio. setDetail hands the detail's list to ListAdapter, which builds
 * IndustryDetailViewHolder rows from the shared itemHolder and binds each position. A tap on a row
 * opens StockDetailActivity for that stock. When other stocks exist, it also passes their exchange
 * codes, collected from the same adapter list.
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
import torritec.com.easestock.model.dto.IndexRiseDetail;
import torritec.com.easestock.model.dto.IndexRiseDetail.IndexRiseDetailListEntity;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class IndustryDetailAdapter extends ListAdapter {
    public IndustryDetailAdapter(Activity activity) {
        // itemHolder pairs the entity class, the row layout and the holder class, and is passed to
        // the base adapter.
        super(activity, IndustryDetailViewHolder.itemHolder);
    }

    public void setDetail(IndexRiseDetail detail) {
        // detail must be non-null. Its list becomes the adapter's items, which onClick later
        // scans.
        setItems(detail.IndexRiseDetailList);
    }

    public static class IndustryDetailViewHolder extends BaseViewHolder<IndexRiseDetailListEntity> {
        public static final ItemHolder itemHolder = new ItemHolder(IndexRiseDetailListEntity.class, R.layout.item_stock_price_change, IndustryDetailViewHolder.class);

        @BindView(R.id.text_stock_name)
        TextView mTextStockName;
        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;
        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;
        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;

        public IndustryDetailViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            // Binding here fills the four text fields before any onBind and hooks the button to
            // onClick.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View itemView, int position, IndexRiseDetailListEntity entity) {
            mTextStockName.setText(entity.stockName);
            mTextStockSymbol.setText(entity.stockId);
            // The suspension flag passed to the price formatter is true only when suspensionInd
            // equals 1.
            AppUIUtils.setPriceText(mTextStockPrice, item.close, item.suspensionInd == 1);
            AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, entity.getRise());

        }

        @OnClick(R.id.button_to_stock_detail_activity)
        public void onClick() {
            List<String> stockLists = new ArrayList<>();
            // With no adapter or no items, stockLists stays empty and the single-stock start below
            // is used.
            if (adapter == null || adapter.getItems() == null || adapter.getItems().size() <= 0) {
            } else {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    try {
                        // An entry that is not an IndexRiseDetailListEntity, or any other failure,
                        // is logged and skipped, so one bad entry does not end the scan.
                        IndexRiseDetailListEntity model = (IndexRiseDetailListEntity) adapter.getItems().get(i);
                        // Skips null entries, blank ids and the tapped stock itself, compared
                        // ignoring case. For items A, B and C with B tapped, the list holds the
                        // codes of A and C only.
                        if (model != null && !StringUtil.isBlank(model.stockId) && !item.stockId.equalsIgnoreCase(model.stockId)) {
                            stockLists.add(StringUtil.toExchangeCode(model.stockId));
                        }

                    } catch (Exception ex) {
                        Logger.debug(" IndexRiseDetailListEntity transfer exception " + ex.getMessage());
                    }
                }

            }
            // A list holding only the tapped stock yields no others, so the single-stock start is
            // used.
            if (stockLists.size() > 0) {
                StockDetailActivity.startWithStockList(activity, item.stockId, stockLists);
            } else {
                StockDetailActivity.start(activity, item.stockId);
            }
        }
    }
}
