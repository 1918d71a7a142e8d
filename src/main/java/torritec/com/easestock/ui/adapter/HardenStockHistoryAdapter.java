/*
 * A list adapter with one row type: it shows the date entries of a HardenStockHistory, one
 * HistoryDateListEntity per row, each with its day and stock count. Tapping a row's button opens
 * HardenStockHistoryDetail2Activity for that row's date. Data enters only through updateHistory,
 * which hands the history's date list to ListAdapter.setItems.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.HardenStockHistory;
import torritec.com.easestock.ui.activity.HardenStockHistoryDetail2Activity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HardenStockHistoryAdapter extends ListAdapter {
    public HardenStockHistoryAdapter(final Activity activity) {
        super(activity, new ItemHolder[]{
                HardenStockHistoryViewHolder.historyItemHolder
        });
    }

    /**
     * A null history throws NullPointerException here, because its field is read before setItems
     * is called.
     */
    public void updateHistory(final HardenStockHistory history) {
        setItems(history.historyDateList);
    }

    /**
     * Static nested holder, so ListAdapter can use its class through historyItemHolder without an
     * outer adapter instance.
     */
    public static class HardenStockHistoryViewHolder extends BaseViewHolder<HardenStockHistory.HistoryDateListEntity> {
        public static final ListAdapter.ItemHolder historyItemHolder = new ListAdapter.ItemHolder(
                HardenStockHistory.HistoryDateListEntity.class, R.layout.item_harden_stock_history,
                HardenStockHistoryViewHolder.class);

        @BindView(R.id.text_harden_history_day)
        TextView mTextHardenHistoryDay;

        @BindView(R.id.text_stock_count)
        TextView mTextStockCount;

        public HardenStockHistoryViewHolder(final Activity activity, final ListAdapter adapter, final View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View itemView, int position, HardenStockHistory.HistoryDateListEntity data) {
            mTextHardenHistoryDay.setText(data.date);
            // Example: hardenStockNum 12 becomes "12" and is formatted into the stock_count string
            // resource.
            mTextStockCount.setText(ResourceUtils.formatString(R.string.stock_count,
                    String.valueOf(data.hardenStockNum)));
        }

        @OnClick(R.id.button_to_harden_related_stock_list_detail2_activity)
        public void onClick() {
            // Uses the inherited item field rather than the position, so the date passed on is the
            // one from the bound entity.
            HardenStockHistoryDetail2Activity.start(activity, item.date);
        }
    }
}
