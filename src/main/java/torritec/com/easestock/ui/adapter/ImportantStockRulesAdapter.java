/*
 * Supplies CrossView with one tag-styled TextView per technical-pattern rule, labelled with the
 * rule name and its hit count in brackets. A tap opens HitRuleDetailActivity for that rule and
 * records a market_stat_3 analytics event. The constructor stores the given list itself, so
 * getCount and the click handlers see later changes to it.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.HitRuleDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.CrossView;

/*
 * 技术形态
 */
public class ImportantStockRulesAdapter extends CrossView.CrossViewAdapter {
    /**
     * The empty list is replaced by the constructor argument; a null argument would make getCount
     * throw.
     */
    List<MarketDto.ImportantStockRulesEntity> rules = new ArrayList<>();

    Activity activity;

    public ImportantStockRulesAdapter(Activity activity, List<MarketDto.ImportantStockRulesEntity> rules) {
        this.activity = activity;
        this.rules = rules;
    }

    @Override
    public int getCount() {
        return rules.size();
    }

    @Override
    public View getView(int position) {
        TextView textView = createTextView();
        textView.setText(rules.get(position).rulesName + "(" + rules.get(position).hitNum + ")");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule is read from the list when the tap happens, not when the view was
                // built.
                HitRuleDetailActivity.start(activity, rules.get(position).rulesId, rules.get(position).rulesName);
                Analytics.trackEvent(activity, "market_stat_3", "source", "技术形态_内容");
            }
        });
        return textView;
    }

    private TextView createTextView() {

        TextView textView = new TextView(activity);
        // The size is given in raw pixels from the T24 dimension, so setTextSize applies no
        // further scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.T24));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        int padding = ResourceUtils.getDimensionPixelSize(R.dimen.a2);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundResource(R.drawable.tag_text_bg);
        textView.setTextColor(ResourceUtils.getColor(R.color.C1));
        // The width wraps the text while the height is fixed at the a6 dimension, and END
        // ellipsizing trims names that do not fit.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.getDimensionPixelSize(R.dimen.a6)));
        return textView;
    }
}
