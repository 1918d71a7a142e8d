/*
 * Lists the dates in a fund monitor's history on top of ListAdapter, one row per date with its
 * stock count. showHistory hands the date entries to setItems. Each row's button opens the detail
 * screen for that monitor and date, using the monitor id kept on the adapter.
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
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.FundsMonitorDetail2Activity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class FundsMonitorHistoryAdapter extends ListAdapter {
  /**
   * Set once in the constructor; rows read it through their adapter reference.
   */
  private int monitorId;

  public FundsMonitorHistoryAdapter(Activity activity, int monitorId) {
    super(activity, FundsMonitorHistoryViewHolder.itemHolder);
    this.monitorId = monitorId;
  }

  public void showHistory(MonitorHistory monitorHistory) {
    setItems(monitorHistory.historyDateList);
  }

  public static class FundsMonitorHistoryViewHolder extends BaseViewHolder<MonitorHistory.HistoryDateListEntity> {
    /**
     * Ties HistoryDateListEntity items to the item_funds_monitor_history layout and this holder
     * class, and is passed to the ListAdapter constructor.
     */
    public static final ListAdapter.ItemHolder itemHolder = new ItemHolder(MonitorHistory.HistoryDateListEntity.class,
            R.layout.item_funds_monitor_history, FundsMonitorHistoryViewHolder.class);

    @BindView(R.id.text_funds_monitor_history_day)
    TextView mTextFundsMonitorHistoryDay;

    @BindView(R.id.text_stock_count)
    TextView mTextStockCount;

    public FundsMonitorHistoryViewHolder(Activity activity, ListAdapter adapter, View rootView) {
      super(activity, adapter, rootView);
      ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onBind(View view, int position, MonitorHistory.HistoryDateListEntity item) {
      mTextFundsMonitorHistoryDay.setText(item.date);
      // stockNum goes through AppUIUtils.clampCount and is then formatted into the
      // R.string.stock_count text.
      mTextStockCount.setText(ResourceUtils.formatString(R.string.stock_count,
              new Object[]{String.valueOf(AppUIUtils.clampCount(item.stockNum))}));
    }

    @OnClick(R.id.button_to_funds_monitor_detail2_activity)
    public void onClick() {
      // The cast assumes the holder sits in a FundsMonitorHistoryAdapter; in any other
      // ListAdapter, a click throws ClassCastException.
      FundsMonitorDetail2Activity.start(activity, ((FundsMonitorHistoryAdapter)adapter).monitorId, item.date);
    }
  }
}
