/*
 * TagAdapter for a TagFlowLayout that shows one inflated text tag per HitRulesEntity, labelled
 * with its rulesName.
 */
package torritec.com.easestock.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.HitRulesStock;

public class HitRulesTagAdapter extends com.zhy.view.flowlayout.TagAdapter<HitRulesStock.HitRulesEntity> {

    public HitRulesTagAdapter(List<HitRulesStock.HitRulesEntity> hitRulesEntities) {
        super(hitRulesEntities);
    }

    @Override
    public View getView(FlowLayout parent, int position, HitRulesStock.HitRulesEntity hitRulesEntity) {

        // The cast requires the root of item_stock_rule_tag to be a TextView. Passing false leaves
        // adding the view to parent to the FlowLayout.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_rule_tag, parent, false);
        textView.setText(hitRulesEntity.rulesName);

        return textView;
    }
}
