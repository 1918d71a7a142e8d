/*
 * Lists monitoring history dates, one row per date with its stock count. The adapter stores a
 * monitorType given at construction, and setMonitorHistory passes the date list to ListAdapter,
 * which draws each entry with MainFundsMonitorHistoryViewHolder. A tap reads monitorType back
 * through the holder's adapter and opens MainFundsMonitorDetail2Activity for that type and the
 * row's date.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.MonitorHistory;
import torritec.com.easestock.ui.activity.MainFundsMonitorDetail2Activity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class MainFundsMonitorHistoryAdapter extends ListAdapter {
    /**
     * Set once in the constructor and read only by the holder's click handler.
     */
    private int monitorType;
    public MainFundsMonitorHistoryAdapter(Activity activity, int monitorType) {
        super(activity, MainFundsMonitorHistoryViewHolder.itemHolder);
        this.monitorType = monitorType;
    }


    public void setMonitorHistory(MonitorHistory monitorHistory) {
        // A null monitorHistory throws NullPointerException here.
        setItems(monitorHistory.historyDateList);
    }


    public static class MainFundsMonitorHistoryViewHolder extends BaseViewHolder<MonitorHistory.HistoryDateListEntity> {
        public static final ItemHolder itemHolder = new ItemHolder(MonitorHistory.HistoryDateListEntity.class,
                R.layout.item_main_funds_monitor_history, MainFundsMonitorHistoryViewHolder.class);

        @BindView(R.id.text_main_funds_monitor_history_day)
        TextView mTextMainFundsMonitorHistoryDay;
        @BindView(R.id.text_stock_count)
        TextView mTextStockCount;

        public MainFundsMonitorHistoryViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, MonitorHistory.HistoryDateListEntity monitorHistory) {
            mTextMainFundsMonitorHistoryDay.setText(monitorHistory.date);
            // stockNum becomes a string placed into the stock_count format resource.
            mTextStockCount.setText(ResourceUtils.formatString(R.string.stock_count, String.valueOf(monitorHistory.stockNum)));
        }

        @OnClick(R.id.button_to_main_funds_monitor_detail2_activity)
        public void onClick() {
            // The cast assumes the holder belongs to a MainFundsMonitorHistoryAdapter; the tapped
            // row's date is passed with that adapter's monitorType.
            MainFundsMonitorDetail2Activity.start(activity,((MainFundsMonitorHistoryAdapter)adapter).monitorType, item.date);
        }
    }
}
