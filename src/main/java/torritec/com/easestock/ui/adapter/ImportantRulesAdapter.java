/*
 * Lists rules that have hits, one row per StockRules.AllHitRulesListEntity, through the shared
 * ListAdapter and BaseViewHolder machinery. Each row shows the rule name, its hit count, and the
 * stock held in mostRiseStock with its signed change. Tapping the row's detail button opens
 * HitRuleDetailActivity for that rule and logs an analytics event labelled by buy or sell side and
 * by importance.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.HitRuleDetailActivity;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class ImportantRulesAdapter extends ListAdapter {
    public ImportantRulesAdapter(Activity activity) {
        super(activity, ImportantRuleViewHolder.itemHolder);
    }

    public static class ImportantRuleViewHolder extends BaseViewHolder<StockRules.AllHitRulesListEntity> {
        /**
         * Ties the entity type to the item_important_rule layout and this holder class; the
         * adapter constructor hands it to ListAdapter.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockRules.AllHitRulesListEntity.class,
                R.layout.item_important_rule, ImportantRuleViewHolder.class);

        @BindView(R.id.text_rule_name)
        TextView mTextRuleName;
        @BindView(R.id.text_rule_hit_count)
        TextView mTextRuleHitCount;
        @BindView(R.id.text_stock_name)
        TextView mTextStockName;
        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;

        public ImportantRuleViewHolder(Activity activity, ListAdapter adapter, View view) {
            super(activity, adapter, view);
            // Fills the @BindView fields through the generated ViewBinding, so they are set from
            // construction on, before any onBind call.
            ButterKnife.bind(this, view);
        }

        @Override
        protected void onBind(View view, int position, StockRules.AllHitRulesListEntity item) {
            mTextRuleName.setText(item.rulesName);
            mTextRuleHitCount.setText(String.valueOf(item.hitNum));

            // With no stock, both stock views are cleared rather than left alone, so text from an
            // earlier bind of this view does not stay.
            if (item.mostRiseStock == null || item.mostRiseStock.isEmpty()) {
                mTextStockName.setText(null);
                mTextStockPriceChangeRatio.setText(null);
            } else {
                mTextStockName.setText(item.mostRiseStock.stockName);
                AppUIUtils.setSignedPercentText(mTextStockPriceChangeRatio, item.mostRiseStock.getRise());
            }
        }

        @OnClick(R.id.button_to_hit_rule_detail_activity)
        public void onClick() {
            HitRuleDetailActivity.start(activity, item.rulesId, item.rulesName);
            // Any emotion other than "B", null included, counts as the sell side, and only
            // important == 1 counts as important, so one of four labels is sent.
            if ("B".equals(item.emotion)) {
                if (item.important == 1) {
                    Analytics.trackEvent(activity, "figure_stat_3", "source", "买入重要指标");
                } else {
                    Analytics.trackEvent(activity, "figure_stat_3", "source", "买入其他指标");
                }
            } else {
                if (item.important == 1) {
                    Analytics.trackEvent(activity, "figure_stat_3", "source", "卖出重要指标");
                } else {
                    Analytics.trackEvent(activity, "figure_stat_3", "source", "卖出其他指标");
                }
            }
        }
    }
}
