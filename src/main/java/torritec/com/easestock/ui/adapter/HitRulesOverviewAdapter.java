/*
 * Builds a heterogeneous list for the hit-rules overview screen from one StockRules object.
 * setRules flattens it into list items: an optional title marker, the top stock models, then at
 * most one important-rule group and one common-rule group. ListAdapter then shows each item with
 * the holder whose ItemHolder names its class. The holders cast their adapter back to
 * HitRulesOverviewAdapter to read buyMode, and that one flag picks both the titles shown and which
 * activity a click opens.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.HitRulesStock;
import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.HitMostRulesStockListBuyActivity;
import torritec.com.easestock.ui.activity.HitMostRulesStockListSellActivity;
import torritec.com.easestock.ui.activity.HitRuleDetailActivity;
import torritec.com.easestock.utils.ViewUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.GridLayoutSpaceItemDecoration;
import torritec.com.easestock.widget.ListAdapter;

public class HitRulesOverviewAdapter extends ListAdapter {

    /**
     * Read by the nested holders on every bind and click. Changing it does not refresh rows that
     * are already bound until they are bound again.
     */
    public boolean buyMode;

    public HitRulesOverviewAdapter(Activity activity, boolean buyMode) {
        // Each ItemHolder pairs an item class with a layout and a holder class. This list decides
        // which item types this adapter can display.
        super(
                activity,
                HitMostRulesStockListTitleViewHolder.itemHolder,
                HitMostRulesStockViewHolder.hitMostRulesItemHolder,
                HitRulesTagViewHolder.itemHolder,
                ImportantRulesViewHolder.itemHolder,
                CommonRulesViewHolder.itemHolder);

        this.buyMode = buyMode;
    }

    /**
     * Rebuilds the whole item list on each call and replaces the current contents through
     * setItems. stockRules and both of its lists must be non-null, because isEmpty is called on
     * them directly. Resulting order: title, stocks, important group, common group.
     */
    public void setRules(StockRules stockRules) {
        List items = new ArrayList();

        // The title row is added only when there are stocks to follow it. An empty stock list
        // produces neither the title nor any stock rows.
        if (false == stockRules.hitMostRulesStockList.isEmpty()) {
            items.add(new HitMostRulesStockListTitle());

            for (HitRulesStock model : stockRules.hitMostRulesStockList) {
                items.add(model);
            }
        }

        // Split the hit rules into important and common ones
        if (false == stockRules.allHitRulesList.isEmpty()) {

            List<StockRules.AllHitRulesListEntity> importantRules = new ArrayList<>();
            List<StockRules.AllHitRulesListEntity> commonRules = new ArrayList<>();

            for (StockRules.AllHitRulesListEntity allHitRulesListEntity : stockRules.allHitRulesList) {
                // Only the exact value 1 counts as important. For example, rules with important
                // values 1, 0 and 2 split into one important rule and two common ones.
                if (allHitRulesListEntity.important == 1) {
                    importantRules.add(allHitRulesListEntity);
                } else {
                    commonRules.add(allHitRulesListEntity);
                }
            }

            // Groups are added only when non-empty, so a screen with no important rules shows no
            // empty grid.
            if (false == importantRules.isEmpty()) items.add(new ImportantRuleList(importantRules));
            if (false == commonRules.isEmpty()) items.add(new CommonRuleList(commonRules));
        }

        // Runs even when both source lists are empty, which clears the adapter to zero items.
        setItems(items);
    }

    /**
     * Marker item with no data; its class alone selects the title holder.
     */
    private class HitMostRulesStockListTitle {
    }

    /**
     * Wraps the important rules so that the whole group becomes a single list row shown as a grid.
     */
    private class ImportantRuleList {

        public List<StockRules.AllHitRulesListEntity> entities;

        public ImportantRuleList(List<StockRules.AllHitRulesListEntity> entities) {
            this.entities = entities;
        }
    }

    /**
     * Wraps the common rules so that they become one list row of tags.
     */
    private class CommonRuleList {

        public List<StockRules.AllHitRulesListEntity> entities;

        public CommonRuleList(List<StockRules.AllHitRulesListEntity> entities) {
            this.entities = entities;
        }
    }

    /**
     * Title row above the stock list: the text and the destination of the button both follow
     * buyMode.
     */
    public static class HitMostRulesStockListTitleViewHolder extends BaseViewHolder<HitMostRulesStockListTitle> {

        public static final ItemHolder itemHolder = new ItemHolder(
                HitMostRulesStockListTitle.class, R.layout.item_stock_rules_overview_title, HitMostRulesStockListTitleViewHolder.class);


        @BindView(R.id.text_hit_rules_stock_banner_title)
        TextView mTextHitRulesStockBannerTitle;

        public HitMostRulesStockListTitleViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, HitMostRulesStockListTitle item) {
            if (((HitRulesOverviewAdapter) adapter).buyMode) {
                mTextHitRulesStockBannerTitle.setText(R.string.title_hit_rules_stock_buy_detail);
            } else {
                mTextHitRulesStockBannerTitle.setText(R.string.title_hit_rules_stock_sell_detail);
            }
        }

        /**
         * Buy mode opens the buy list activity and sell mode opens the sell list activity, even
         * though the button id names only buy.
         */
        @OnClick(R.id.button_to_hit_rules_stock_buy_detail_activity)
        public void onClick() {
            if (((HitRulesOverviewAdapter) adapter).buyMode) {
                HitMostRulesStockListBuyActivity.start(activity);
            } else {
                HitMostRulesStockListSellActivity.start(activity);
            }
        }
    }

    /**
     * One row that shows every common rule as a tag. Tapping a tag opens that rule's detail page
     * and logs an analytics event.
     */
    public static class CommonRulesViewHolder extends BaseViewHolder<CommonRuleList> {

        public static final ItemHolder itemHolder = new ItemHolder(
                CommonRuleList.class, R.layout.item_common_rules, CommonRulesViewHolder.class);

        @BindView(R.id.text_common_rules_title)
        TextView mTextCommonRulesTitle;
        @BindView(R.id.tags_stock_rules)
        TagFlowLayout mTagsStockRules;

        public CommonRulesViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, CommonRuleList item) {

            if (((HitRulesOverviewAdapter) adapter).buyMode) {
                mTextCommonRulesTitle.setText(R.string.title_long_signal);
            } else {
                mTextCommonRulesTitle.setText(R.string.title_short_signal);
            }

            // A new tag adapter is created on each bind, so tag positions always match
            // item.entities for the current item.
            mTagsStockRules.setAdapter(new CommonRulesAdapter(item.entities));
            mTagsStockRules.setOnTagClickListener(this::handleTagClick);
        }

        /**
         * Looks up the clicked rule by tag position in item.entities, so it relies on the tag
         * adapter having been built from that same list in onBind.
         */
        private boolean handleTagClick(View view, int position, FlowLayout parent) {
            StockRules.AllHitRulesListEntity rule = item.entities.get(position);
            HitRuleDetailActivity.start(activity, rule.rulesId, rule.rulesName);

            // The source label has two inputs: whether emotion equals "B", and whether important
            // is 1. A null emotion falls to the else branch without throwing.
            if ("B".equals(rule.emotion)) {
                if (rule.important == 1) {
                    Analytics.trackEvent(activity, "figure_stat_3", "source", "买入重要指标");
                } else {
                    Analytics.trackEvent(activity, "figure_stat_3", "source", "买入其他指标");
                }
            } else if (rule.important == 1) {
                Analytics.trackEvent(activity, "figure_stat_3", "source", "卖出重要指标");
            } else {
                Analytics.trackEvent(activity, "figure_stat_3", "source", "卖出其他指标");
            }

            // Returns true for every tag click.
            return true;
        }
    }

    /**
     * One row that shows the important rules as a three-column grid nested inside this list.
     */
    public static class ImportantRulesViewHolder extends BaseViewHolder<ImportantRuleList> {

        public static final ItemHolder itemHolder = new ItemHolder(
                ImportantRuleList.class, R.layout.item_important_rules, ImportantRulesViewHolder.class);


        @BindView(R.id.list_important_rules)
        RecyclerView mListImportantRules;

        /**
         * Created once per holder in the constructor and reused by every later bind.
         */
        private ImportantRulesAdapter importantRulesAdapter;

        public ImportantRulesViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);

            ButterKnife.bind(this, itemView);

            importantRulesAdapter = new ImportantRulesAdapter(activity);

            // Three columns with 1 dp of spacing converted to pixels; the layout manager and
            // decoration are added once, so rebinding does not stack extra decorations.
            mListImportantRules.setLayoutManager(new GridLayoutManager(activity, 3));
            mListImportantRules.addItemDecoration(
                    new GridLayoutSpaceItemDecoration(ViewUtils.dpToPx(1.0F)));
            mListImportantRules.setAdapter(importantRulesAdapter);
        }

        @Override
        protected void onBind(View view, int position, ImportantRuleList item) {
            // Only the data changes on rebind; the nested RecyclerView setup from the constructor
            // is kept.
            importantRulesAdapter.setItems(item.entities);
        }
    }
}
