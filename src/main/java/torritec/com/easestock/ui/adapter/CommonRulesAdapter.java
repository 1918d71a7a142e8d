/*
 * Supplies tag views for a FlowLayout from a list of stock rule entries. For each position the
 * layout calls getView, which inflates a tag TextView and fills it with that rule's name and hit
 * count.
 */
package torritec.com.easestock.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.utils.ResourceUtils;

public class CommonRulesAdapter extends com.zhy.view.flowlayout.TagAdapter<StockRules.AllHitRulesListEntity> {

    public CommonRulesAdapter(List<StockRules.AllHitRulesListEntity> dataList) {
        super(dataList);
    }

    @Override
    public View getView(FlowLayout parent, int position, StockRules.AllHitRulesListEntity rule) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_stock_rule_tag, parent, false);
        // The hit count is turned into a string and passed as the second argument to the
        // text_stock_rule resource.
        tv.setText(ResourceUtils.formatString(R.string.text_stock_rule,
                new Object[]{rule.rulesName, String.valueOf(rule.hitNum)}));
        return tv;
    }
}
