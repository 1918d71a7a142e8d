/*
 * Builds the tag views for a TagFlowLayout from ImportantStockRulesEntity items. Each getView call
 * inflates item_stock_rule_tag and fills it with the text_stock_rule string formatted from the
 * rule name and hit count.
 */
package torritec.com.easestock.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.utils.ResourceUtils;

public class ImportantStockRuleTagAdapter extends com.zhy.view.flowlayout.TagAdapter<MarketDto.ImportantStockRulesEntity> {
    public ImportantStockRuleTagAdapter(List<MarketDto.ImportantStockRulesEntity> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, MarketDto.ImportantStockRulesEntity entity) {
        // The layout's root must be a TextView for this cast. Parent supplies layout params, while
        // attachToRoot false leaves adding the view to the flow layout.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_rule_tag, parent, false);
        textView.setText(ResourceUtils.formatString(R.string.text_stock_rule, entity.rulesName, String.valueOf(entity.hitNum)));
        return textView;
    }
}
