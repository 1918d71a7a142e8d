/*
 * Shows a fixed menu of eight monitor categories built from one MarketMonitorCountEntity.
 * setMarketMonitorCount wraps each total in a Data row with its two labels, a main-funds flag and
 * a type, and ListViewHolder draws these rows. A tap logs a general event, opens
 * MainFundsMonitorDetailActivity or FundsMonitorDetailActivity by the flag with the type, and logs
 * a second event whose label depends on flag and type.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.FundsMonitorDetailActivity;
import torritec.com.easestock.ui.activity.MainFundsMonitorDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class MainFundsMonitorListAdapter extends ListAdapter {
    public MainFundsMonitorListAdapter(Activity activity) {
        super(activity, ListViewHolder.itemHolder);
    }


    /**
     * Builds all eight rows on each call; a null argument throws NullPointerException.
     */
    public void setMarketMonitorCount(MarketDto.MarketMonitorCountEntity marketMonitorCount) {
        // Row order is fixed: main-funds rows come first with types 1, 0, 3, 2, so each size's
        // XLTotal field comes before its LTotal field, then flow rows with types 0 to 3. The type
        // both indexes the label arrays and is passed to the detail activity, so array order, type
        // and total must agree; for example, the first row reads item 1 of both main_funds_monitor
        // arrays.
        setItems(new Object[]{
                new Data(true, 1, ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line1, 1),
                        ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line2, 1), marketMonitorCount.smallStockTradeXLTotal),
                new Data(true, 0, ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line1, 0),
                        ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line2, 0), marketMonitorCount.smallStockTradeLTotal),
                new Data(true, 3, ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line1, 3),
                        ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line2, 3), marketMonitorCount.mediumStockTradeXLTotal),
                new Data(true, 2, ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line1, 2),
                        ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_line2, 2), marketMonitorCount.mediumStockTradeLTotal),

                new Data(false, 0, ResourceUtils.getStringArrayItem(R.array.funds_monitor_line1, 0),
                        ResourceUtils.getStringArrayItem(R.array.funds_monitor_line2, 0), marketMonitorCount.smallStockInFlowTotal),
                new Data(false, 1, ResourceUtils.getStringArrayItem(R.array.funds_monitor_line1, 1),
                        ResourceUtils.getStringArrayItem(R.array.funds_monitor_line2, 1), marketMonitorCount.smallStockOutFlowTotal),
                new Data(false, 2, ResourceUtils.getStringArrayItem(R.array.funds_monitor_line1, 2),
                        ResourceUtils.getStringArrayItem(R.array.funds_monitor_line2, 2), marketMonitorCount.mediumStockInFlowTotal),
                new Data(false, 3, ResourceUtils.getStringArrayItem(R.array.funds_monitor_line1, 3),
                        ResourceUtils.getStringArrayItem(R.array.funds_monitor_line2, 3), marketMonitorCount.mediumStockOutFlowTotal)
        });
    }

    /**
     * Plain row model; its fields are public so the holder reads them directly.
     */
    private class Data {
        public boolean isMainFunds;
        /**
         * Category index 0 to 3, passed on to the detail activity and used to pick the event
         * label.
         */
        public int type;
        public String line1;
        public String line2;
        /**
         * Total from the entity; it is shown clamped for flow rows only.
         */
        public int count;

        public Data(boolean isMainFunds, int type, String line1, String line2, int count) {
            this.isMainFunds = isMainFunds;
            this.type = type;
            this.line1 = line1;
            this.line2 = line2;
            this.count = count;
        }
    }

    public static class ListViewHolder extends BaseViewHolder<Data> {
        /**
         * Registers Data rows to be drawn with this layout by this holder.
         */
        public static final ItemHolder itemHolder = new ItemHolder(Data.class,
                R.layout.item_market_page_main_funds_monitor_list, ListViewHolder.class);

        @BindView(R.id.text_line1)
        TextView mTextLine1;
        @BindView(R.id.text_line2)
        TextView mTextLine2;
        @BindView(R.id.text_count)
        TextView mTextCount;

        public ListViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, Data data) {
            mTextLine1.setText(data.line1);
            mTextLine2.setText(data.line2);
            // Main-funds totals are shown raw, while flow totals pass through
            // AppUIUtils.clampCount first; the result is put into the
            // main_funds_monitor_item_count format.
            int count = data.isMainFunds ? data.count : AppUIUtils.clampCount(data.count);
            mTextCount.setText(ResourceUtils.formatString(R.string.main_funds_monitor_item_count, String.valueOf(count)));
        }

        @OnClick(R.id.button_to_monitor_detail_activity)
        public void onClick() {
            // Sent for every row tap, before the category event below.
            Analytics.trackEvent(activity, "market_stat_3",  "source", "主力监控_内容");
            // The flag picks the destination; type goes to the activity and also picks the label
            // of the second event.
            if (item.isMainFunds) {
                MainFundsMonitorDetailActivity.start(activity, item.type);
                // Types 0 to 3 each map to one fixed label; any other type opens the activity but
                // sends no second event.
                if(item.type == 0){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "小盘股大单");
                }else if(item.type == 1){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "小盘股超大单");
                }else if(item.type == 2){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "中盘股大单");
                }else if(item.type == 3){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "中盘股超大单");
                }
            } else {
                // Flow rows follow the same type-to-label pattern with their own labels.
                FundsMonitorDetailActivity.start(activity, item.type);
                if(item.type == 0){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "小盘股流入");
                }else if(item.type == 1){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "小盘股流出");
                }else if(item.type == 2){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "中盘股流入");
                }else if(item.type == 3){
                    Analytics.trackEvent(activity, "large_stat_3",  "source", "中盘股流出");
                }
            }
        }
    }
}
