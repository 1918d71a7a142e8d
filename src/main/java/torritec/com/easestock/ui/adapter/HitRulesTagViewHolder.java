/*
 * Shows a HitRulesTagList as a row of tags and opens the detail page of the rule behind a tapped
 * tag. It is registered for HitRulesTagList items through its static itemHolder.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.HitRulesStock;
import torritec.com.easestock.ui.activity.HitRuleDetailActivity;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HitRulesTagViewHolder extends BaseViewHolder<HitRulesTagList> {

    public static final ListAdapter.ItemHolder itemHolder = new ListAdapter.ItemHolder(
            HitRulesTagList.class, R.layout.item_hit_rules_stock_tags, HitRulesTagViewHolder.class);


    @BindView(R.id.tags_stock_rules)
    TagFlowLayout mTagsStockRules;

    public HitRulesTagViewHolder(Activity activity, ListAdapter adapter, View itemView) {
        super(activity, adapter, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void onBind(View view, int position, HitRulesTagList item) {

        // Rebuilding the tag adapter on each bind keeps tag positions aligned with item.entities,
        // which handleTagClick indexes into.
        mTagsStockRules.setAdapter(new HitRulesTagAdapter(item.entities));
        mTagsStockRules.setOnTagClickListener(this::handleTagClick);
    }

    /**
     * Finds the entity by tag position and opens its detail activity with the id and name; every
     * click returns true.
     */
    private boolean handleTagClick(View view, int position, FlowLayout parent) {
        HitRulesStock.HitRulesEntity entity = item.entities.get(position);
        HitRuleDetailActivity.start(activity, entity.rulesId, entity.rulesName);
        return true;
    }
}
