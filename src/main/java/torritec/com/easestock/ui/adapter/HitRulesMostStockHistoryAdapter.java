/*
 * Lists history dates with their hit counts, using the same row layout as the rule history list,
 * and opens either the buy or the sell stock-list page for a date when that row's button is
 * tapped. setHistoryList passes the DTO's historyDateList to ListAdapter.setItems. The isBuy flag
 * set in the constructor is stored on the adapter, and the holder reads it through its adapter
 * reference at click time, so one holder class serves both directions.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.HitRulesHistory;
import torritec.com.easestock.ui.activity.HitMostRulesStockListBuy2Activity;
import torritec.com.easestock.ui.activity.HitMostRulesStockListSell2Activity;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HitRulesMostStockHistoryAdapter extends ListAdapter {

    private boolean isBuy;

    public HitRulesMostStockHistoryAdapter(Activity activity, boolean isBuy) {
        super(activity, HitRuleHistoryViewHolder.itemHolder);
        this.isBuy = isBuy;
    }


    public void setHistoryList(HitRulesHistory hitRulesHistory) {
        // Replaces the rows with historyDateList. A null hitRulesHistory throws here.
        setItems(hitRulesHistory.historyDateList);
    }

    public static class HitRuleHistoryViewHolder
            extends BaseViewHolder<HitRulesHistory.HistoryDateListEntity> {
        public static final ItemHolder itemHolder = new ItemHolder(
                HitRulesHistory.HistoryDateListEntity.class,
                R.layout.item_common_history,
                HitRuleHistoryViewHolder.class);

        @BindView(R.id.text_history_day)
        TextView mTextHistoryDay;

        @BindView(R.id.text_stock_count)
        TextView mTextStockCount;

        public HitRuleHistoryViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, HitRulesHistory.HistoryDateListEntity item) {
            mTextHistoryDay.setText(item.date);
            // String.valueOf makes hitNum display text. An int passed to setText would be treated
            // as a resource id.
            mTextStockCount.setText(String.valueOf(item.hitNum));
        }

        @OnClick(R.id.button_to_history_detail)
        public void onClick() {
            // The cast depends on this holder being created only by this adapter. True opens the
            // buy page and false the sell page, and each gets only the row's date.
            if (((HitRulesMostStockHistoryAdapter) adapter).isBuy) {
                HitMostRulesStockListBuy2Activity.start(activity, item.date);
            } else {
                HitMostRulesStockListSell2Activity.start(activity, item.date);
            }
        }
    }
}
