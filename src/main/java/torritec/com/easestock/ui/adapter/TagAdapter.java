/*
 * Turns a list of hit rules into tag views for the cross view: getCount and getView let the
 * container build one tag per rule. Each tag is a styled TextView made by createTagView that shows
 * the rule name. Tapping a tag opens the rule detail screen with that rule's id and name.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.StockHitRulesItem;
import torritec.com.easestock.ui.activity.HitRuleDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.CrossView;

public class TagAdapter extends CrossView.CrossViewAdapter {

    private List<StockHitRulesItem> tags;
    private Activity activity;

    public TagAdapter(Activity activity, List<StockHitRulesItem> tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null tags list throws here.
        return tags.size();
    }

    @Override
    public View getView(final int position) {
        View view = createTagView();
        TextView tag = (TextView) view;
        tag.setText(tags.get(position).rulesName);
        // position is captured so each tag opens its own rule.
        view.setOnClickListener(v -> onTagClick(position, v));
        return view;
    }

    final void onTagClick(int i, View view) {
        // The index is the position captured when the tag view was made, and the rule id is cast
        // to int before it is passed on.
        HitRuleDetailActivity.start(activity,(int)tags.get(i).rulesId,tags.get(i).rulesName);
    }

    private TextView createTagView() {
        TextView tag = new TextView(activity);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.T24));
        tag.setEllipsize(TextUtils.TruncateAt.END);
        tag.setGravity(Gravity.CENTER);

        int padding = ResourceUtils.getDimensionPixelSize(R.dimen.a2);
        tag.setPadding(padding, padding, padding, padding);

        tag.setBackgroundResource(R.drawable.tag_text_bg);
        tag.setTextColor(ResourceUtils.getColor(R.color.C1));

        // The width wraps the rule name, while the height is fixed at the a6 dimension in pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.getDimensionPixelSize(R.dimen.a6));
        tag.setLayoutParams(params);
        return tag;
    }
}
