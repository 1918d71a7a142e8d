/*
 * Lists history dates, each with its hit count, and opens HitRuleDetail2Activity for a date when
 * that row's button is tapped. setHistoryList passes the DTO's historyDateList to
 * ListAdapter.setItems. The detailType given to the constructor is stored on the adapter, and the
 * holder reads it back through its adapter reference at click time, so one holder class serves any
 * detail type the caller picks.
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
import torritec.com.easestock.ui.activity.HitRuleDetail2Activity;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HitRuleHistoryAdapter extends ListAdapter {

    private int detailType;

    public HitRuleHistoryAdapter(Activity activity, int detailType) {
        super(activity, HitRuleHistoryViewHolder.itemHolder);
        this.detailType = detailType;
    }


    public void setHistoryList(HitRulesHistory hitRulesHistory) {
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
            // String.valueOf turns hitNum into display text. An int passed straight to setText
            // would be read as a resource id.
            mTextStockCount.setText(String.valueOf(item.hitNum));
        }

        @OnClick(R.id.button_to_history_detail)
        public void onClick() {
            // The cast holds because only this adapter registers this holder's itemHolder. The
            // private detailType can be read here because the holder is nested in the adapter.
            HitRuleHistoryAdapter hitRuleHistoryAdapter = (HitRuleHistoryAdapter) (adapter);
            HitRuleDetail2Activity.start(activity,
                    hitRuleHistoryAdapter.detailType,
                    item.date);
        }
    }
}
