/*
 * Lists StockBasicInfo rows from a RiseRankingList by price change, and on a tap opens the detail
 * page for that stock along with the other listed stocks. setRankingList passes rankResultList to
 * ListAdapter.setItems, and each StockPriceChangeRankViewHolder draws one row in onBind. onClick
 * reads the adapter's whole item list back, launches StockDetailActivity and records an analytics
 * event.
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

public class StockPriceChangeRankAdapter extends ListAdapter {

    public StockPriceChangeRankAdapter(Activity activity) {
        super(activity, StockPriceChangeRankViewHolder.itemHolder);
    }

    /**
     * rankingList must not be null; its rankResultList becomes the items that onClick reads back.
     */
    public void setRankingList(RiseRankingList rankingList) {
        setItems(rankingList.rankResultList);
    }


    public static class StockPriceChangeRankViewHolder extends BaseViewHolder<StockBasicInfo> {

        public static final ItemHolder itemHolder = new ItemHolder(
                StockBasicInfo.class,  R.layout.item_stock_price_change,
                StockPriceChangeRankViewHolder.class);

        @BindView(R.id.text_stock_name)
        TextView mTextStockName;

        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;

        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;

        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;


        public StockPriceChangeRankViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockBasicInfo item) {
            mTextStockName.setText(item.stockName);
            mTextStockSymbol.setText(item.stockId);
            // A suspensionInd of 1 is passed to setPriceText as true, and every other value as
            // false.
            AppUIUtils.setPriceText(mTextStockPrice, item.current, (item.suspensionInd == 1));
            AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, item.getRise());
        }

        @OnClick(R.id.button_to_stock_detail_activity)
        public void onClick() {

            List<String> ids = new ArrayList<>();
            // Unlike the distribution holder, an empty or missing list does not stop the launch;
            // ids just stays empty.
            if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                for (int i = 0; i < adapter.getItems().size(); i++){
                    try {
                        StockBasicInfo info = (StockBasicInfo)adapter.getItems().get(i);

                        // Null items and blank ids are skipped. The tapped stock is left out, and
                        // every other id is converted by toExchangeCode before it is added, so
                        // with items A, B, C and B tapped, ids holds the converted A and C.
                        if (info == null || StringUtil.isBlank((CharSequence) info.stockId)){
                            continue;
                        }

                        if (!item.stockId.equalsIgnoreCase(info.stockId)){
                            String code = StringUtil.toExchangeCode(info.stockId);
                            ids.add(code);
                        }
                    }catch (Exception e){
                        Logger.debug(" StockBasicInfo transfer exception " +e.getMessage());
                    }
                }
            }

            if (ids.size() > 0){
                StockDetailActivity.launch(activity, item.stockId, ids);
            } else {
                StockDetailActivity.launch(activity, item.stockId);
            }

            // The event is sent after either launch path, with a fixed source label for this list.
            Analytics.trackEvent(activity, "stock_access_3", "source", "涨幅分布");
        }
    }
}
