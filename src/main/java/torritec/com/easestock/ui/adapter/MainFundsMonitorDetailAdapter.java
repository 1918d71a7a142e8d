/*
 * Lists stocks from a MonitorHugeDto, one row each: setMonitorHugeDto hands the list to
 * ListAdapter, which draws entries with MainFundsMonitorDetailViewHolder through the registered
 * ItemHolder. onBind shows name, code, change ratio and buy and sell counts. A tap opens
 * StockDetailActivity for the row's stock, passing the exchange codes of the other listed stocks
 * when there are any, then logs an analytics event.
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
import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class MainFundsMonitorDetailAdapter extends ListAdapter {
    public MainFundsMonitorDetailAdapter(Activity activity) {
        super(activity, MainFundsMonitorDetailViewHolder.itemHolder);
    }


    public void setMonitorHugeDto(MonitorHugeDto monitorHuge) {
        // A null argument throws NullPointerException here.
        setItems(monitorHuge.monitorHugeList);
    }


    public static class MainFundsMonitorDetailViewHolder extends BaseViewHolder<MonitorHugeDto.MonitorHugeListEntity> {
        /**
         * Registers the row type: items of this entity class get this layout and this holder.
         */
        public static final ItemHolder itemHolder = new ItemHolder(MonitorHugeDto.MonitorHugeListEntity.class,
                R.layout.item_main_funds_monitor_row, MainFundsMonitorDetailViewHolder.class);

        @BindView(R.id.text_stock_name)
        TextView mTextStockName;
        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;
        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;
        @BindView(R.id.text_buy_order)
        TextView mTextBuyOrder;
        @BindView(R.id.text_sell_order)
        TextView mTextSellOrder;

        public MainFundsMonitorDetailViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            // Fills the @BindView fields through the generated ViewBinding before any onBind runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, MonitorHugeDto.MonitorHugeListEntity monitorHugeList) {
            mTextStockName.setText(monitorHugeList.stockName);
            mTextStockSymbol.setText(monitorHugeList.stockId);
            AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, monitorHugeList.getRise());
            // Buy and sell counts are converted to strings and inserted into the order_count
            // format resource.
            mTextBuyOrder.setText(ResourceUtils.formatString(R.string.order_count, String.valueOf(monitorHugeList.buy)));
            mTextSellOrder.setText(ResourceUtils.formatString(R.string.order_count, String.valueOf(monitorHugeList.sell)));
        }

        @OnClick(R.id.button_to_stock_detail_activity)
        public void onClick() {
            // Codes of the other stocks in this list, handed to the detail page
            List<String> otherStockCodes = new ArrayList<>();
            // A list of one item or fewer has no other stock, so the loop is skipped and the
            // single-stock start runs.
            if(adapter != null && adapter.getItems() != null && adapter.getItems().size() > 1){
                for (int i = 0;i < adapter.getItems().size() ; i++) {
                    try {
                        // The cast and field reads sit inside try, so a bad entry is logged and
                        // skipped without ending the loop.
                        MonitorHugeDto.MonitorHugeListEntity entry = (MonitorHugeDto.MonitorHugeListEntity) adapter.getItems().get(i);
                        if (entry != null && !StringUtil.isBlank(entry.stockId)) {
                            // Compared case-insensitively with the tapped row's stock, so the
                            // tapped stock and any repeat of it are left out; items A, b, a with A
                            // tapped give only the exchange code of b.
                            if (!item.stockId.equalsIgnoreCase(entry.stockId)) {
                                otherStockCodes.add(StringUtil.toExchangeCode(entry.stockId));
                            }
                        }
                    }catch (Exception e){
                       Logger.debug(" MonitorHugeDto.MonitorHugeListEntity transfer exception "+e.getMessage());
                    }
                }
            }
            // Empty when every other entry was null, blank, the tapped stock, or threw.
            if(otherStockCodes.size() > 0){
                StockDetailActivity.startWithStockList(activity, item.stockId, otherStockCodes);
            }else {
                StockDetailActivity.start(activity, item.stockId);
            }
            // Logged after either start path, with the source label.
            Analytics.trackEvent(activity, "stock_access_3", "source", "主力监控");
        }
    }
}
