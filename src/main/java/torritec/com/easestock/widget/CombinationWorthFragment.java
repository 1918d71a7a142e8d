/*
 * Builds a chart comparing two series of daily range values passed in the fragment arguments, and
 * fills two labels owned by the host activity with the latest values. Both maps are cut down to
 * the dates they share, parsed to floats, and handed to CombinationWorthView together with one
 * style per series and the two labels. When either parsed map is empty, the chart is hidden, a
 * no-chart message is shown and both labels read " -- ".
 */
package torritec.com.easestock.widget;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import torritec.com.easestock.R;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class CombinationWorthFragment extends Fragment {

    private CombinationWorthView worthView;

    /**
     * Looked up in the activity's view hierarchy, not this fragment's, so they are found only if
     * the host layout contains R.id.group and R.id.shanghai_stock.
     */
    private TextView groupText;
    private TextView shanghaiText;
    private TextView noChartText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_combination_worth, null);
        Bundle data = getArguments();
        // If the activity is not valid, the arguments are missing or either label is absent, the
        // inflated layout is returned as it is.
        if (ActivityUtils.isActivityValid(getActivity())) {
            groupText = (TextView) getActivity().findViewById(R.id.group);
            shanghaiText = (TextView) getActivity().findViewById(R.id.shanghai_stock);
            if (data != null && groupText != null && shanghaiText != null) {
                Map<String, String> dailyRangeList = (HashMap<String, String>) data
                        .getSerializable("dailyRangeList");
                Map<String, String> compareRangeList = (HashMap<String, String>) data
                        .getSerializable("compareRangeList");
                if (dailyRangeList != null && compareRangeList != null) {
                    final Map<String, String> resultDailyRangeList = new HashMap<>();
                    final Map<String, String> resultCompareRangeList = new HashMap<>();
                    // Keeps only dates present in both maps, so both series share the same keys;
                    // for example, daily {a, b} and compare {b, c} both become {b}.
                    for (Map.Entry<String, String> item : compareRangeList.entrySet()) {
                        if (dailyRangeList.get(item.getKey()) != null) {
                            resultDailyRangeList.put(item.getKey(), dailyRangeList.get(item.getKey()));
                            resultCompareRangeList.put(item.getKey(), compareRangeList.get(item.getKey()));
                        }
                    }
                    Map<String, Float> compareRange = StringUtil.parseFloatMap(resultCompareRangeList);
                    Map<String, Float> currentRange = StringUtil.parseFloatMap(resultDailyRangeList);
                    List<Map<String, Float>> dataList = new ArrayList<>();
                    worthView = (CombinationWorthView) view.findViewById(R.id.combination_worth_view);
                    noChartText = (TextView) view.findViewById(R.id.no_chart);
                    Map<String, Object> config = new HashMap<>();
                    List<Map<String, Object>> configList = new ArrayList<>();
                    if (compareRange != null && compareRange.size() > 0
                            && currentRange != null && currentRange.size() > 0) {
                        worthView.setVisibility(View.VISIBLE);
                        noChartText.setVisibility(View.GONE);
                        // Series order matters: index 0 is the daily series, a C2 line without
                        // points, and index 1 is the compare series, a C1 line with 5px points;
                        // configList is filled in the same order.
                        dataList.add(currentRange);
                        config.put("lineColor", ResourceUtils.getColor(R.color.C2));
                        config.put("lineWidth", 3.0f);
                        config.put("showPoint", false);
                        configList.add(config);
                        Map<String, Object> pointData = new HashMap<>();
                        pointData.put("showPoint", true);
                        pointData.put("pointWidth", 5.0f);
                        pointData.put("lineColor", ResourceUtils.getColor(R.color.C1));
                        pointData.put("pointColor", ResourceUtils.getColor(R.color.C1));
                        pointData.put("lineWidth", 3.0f);
                        configList.add(pointData);
                        dataList.add(compareRange);
                        worthView.setSeriesData(dataList);
                        worthView.setSeriesStyles(configList);
                        worthView.bindTextViews(groupText, shanghaiText);
                        int point = currentRange.size();
                        // Entries are visited in key order and each overwrites the labels, so
                        // they end up with the values of the latest date.
                        for (Map.Entry<String, Float> entry : new TreeMap<>(compareRange).entrySet()) {
                            int i = 0;
                            if (i < point) {
                                String time = entry.getKey();
                                // The compare value is shown as a percentage with two decimals and
                                // no sign prefix, e.g. 0.0456 becomes 4.56%.
                                String compareRangeValue = String.format("%.2f", entry.getValue()*100) + "%";
                                groupText.setText(compareRangeValue);

                                // The daily label is set only when that date exists in
                                // currentRange; only positive values get a plus sign, e.g. 0.0123
                                // becomes +1.23%, 0 becomes 0.00% and -0.005 becomes -0.50%.
                                if(currentRange.get(time) != null) {
                                    float ratio = currentRange.get(time);
                                    String shanghaiStockText = String.format("%.2f", ratio*100) + "%";
                                    if (ratio > 0f) {
                                        shanghaiStockText = "+" + shanghaiStockText;
                                    }
                                    shanghaiText.setText(shanghaiStockText);
                                }
                            }
                        }
                    } else {
                        // Reached when the parsed data is empty, for example when the two maps
                        // share no dates.
                        worthView.setVisibility(View.GONE);
                        noChartText.setVisibility(View.VISIBLE);
                        groupText.setText(" -- ");
                        shanghaiText.setText(" -- ");
                    }
                }
            }
        }
        return view;
    }

}
