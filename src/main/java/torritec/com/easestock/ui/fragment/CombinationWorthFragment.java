/*
 * Draws a two-line return chart from two date-keyed return maps passed in the fragment arguments,
 * and fills three text views that belong to the host activity. onCreateView finds those views,
 * keeps only the dates present in both maps, sorts both maps through StringUtil, and then hands
 * the series and their styles to CombinationWorthView along with the text views. Nothing is drawn
 * or set unless the activity is alive and the arguments and all three activity views exist. If
 * either map is null or empty after sorting, the chart is hidden, the no-chart message shows and
 * both returns read " -- ".
 */
package torritec.com.easestock.ui.fragment;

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

import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CombinationWorthView;

public class CombinationWorthFragment extends Fragment{

    private CombinationWorthView worthView;
    private TextView selectIncomeView;  // 组合收益
    private TextView shangzhengIncomeView; // 上证收益
    private TextView dateView;
    private TextView noChartView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_combination_worth, null);

        Bundle bundle = getArguments();
        if (ActivityUtil.isActivityAlive(getActivity())) {
            // These views are looked up in the activity's view hierarchy, not in this fragment's
            // layout, so the activity's layout must contain these ids.
            dateView = (TextView) getActivity().findViewById(R.id.combination_date);
            selectIncomeView = (TextView) getActivity().findViewById(R.id.combination_select_income);
            shangzhengIncomeView = (TextView) getActivity().findViewById(R.id.shangzheng_select_income);

            if (bundle != null && dateView != null && selectIncomeView != null && shangzhengIncomeView != null) {
                // The cast needs a HashMap stored under this key; any other Serializable map type,
                // such as a TreeMap, throws ClassCastException here.
                Map<String, Float> dailyRangeList = (HashMap<String, Float>) bundle
                        .getSerializable("dailyRangeList");
                Map<String, Float> compareRangeList = (HashMap<String, Float>) bundle
                        .getSerializable("compareRangeList");

                if (dailyRangeList != null && compareRangeList != null) {
                    Map<String, Float> tempdailyRangeList = new HashMap<String, Float>();
                    Map<String, Float> tempcompareRangeList = new HashMap<String, Float>();

                    // 只保留两组数据中都有的日期
                    for (Map.Entry<String, Float> entry : compareRangeList.entrySet()) {
                        // Builds the intersection of the two maps. For example, if compare has
                        // keys A, B and C and daily has B, C and D, both copies end up with only B
                        // and C; a date whose daily value is null is also dropped.
                        if (dailyRangeList.get(entry.getKey()) != null) {
                            tempdailyRangeList.put(entry.getKey(), dailyRangeList.get(entry.getKey()));
                            tempcompareRangeList.put(entry.getKey(), compareRangeList.get(entry.getKey()));
                        }
                    }

                    compareRangeList = tempcompareRangeList;
                    dailyRangeList = tempdailyRangeList;

                    // Sorting runs after filtering, so both series cover the same dates in the
                    // same order.
                    compareRangeList = StringUtil.toSortedFloatMap(compareRangeList);
                    dailyRangeList = StringUtil.toSortedFloatMap(dailyRangeList);

                    List<Map<String, Float>> shares = new ArrayList<Map<String, Float>>();

                    worthView = (CombinationWorthView) v
                            .findViewById(R.id.combination_worth_view);
                    noChartView = (TextView) v.findViewById(R.id.no_chart);
                    // The styles list runs parallel to the series list: the style at index 0
                    // applies to the first series added to shares, and the style at index 1 to the
                    // second.
                    Map<String, Object> shangzhengStyle = new HashMap<String, Object>();
                    List<Map<String, Object>> shangzhengStyles = new ArrayList<Map<String, Object>>();
                    Map<String, Object> pointCanang = new HashMap<String, Object>();

                    if (compareRangeList != null && compareRangeList.size() > 0 && dailyRangeList != null && dailyRangeList.size() > 0) {
                        worthView.setVisibility(View.VISIBLE);
                        noChartView.setVisibility(View.GONE);


                        // Series 0 is dailyRangeList, drawn red with line width 3 and no points.
                        // Series 1 is compareRangeList, drawn blue with line width 3 and blue
                        // points of width 5.
                        shares.add(dailyRangeList); // 上证指数
                        shangzhengStyle.put("lineColor",
                                getResources().getColor(R.color.combination_shangzheng_red));
                        shangzhengStyle.put("lineWidth", 3f);
                        shangzhengStyle.put("showPoint", false);
                        shangzhengStyles.add(shangzhengStyle);

                        pointCanang.put("showPoint", true);
                        pointCanang.put("pointWidth", 5f);
                        pointCanang.put("lineColor", getResources().getColor(R.color.combination_line_blue));
                        pointCanang.put("pointColor", getResources().getColor(R.color.combination_line_blue));
                        pointCanang.put("lineWidth", 3f);
                        shangzhengStyles.add(pointCanang);

                        shares.add(compareRangeList); // 组合

                        worthView.setSeriesData(shares);
                        worthView.setSeriesStyles(shangzhengStyles);
                        worthView.setTextViews(dateView, selectIncomeView, shangzhengIncomeView);

                        int index = 0;
                        int size1 = dailyRangeList.size();

                        // Each pass overwrites the same three text views, so the texts left
                        // showing belong to the last entry in compareRangeList's iteration order.
                        for (Map.Entry<String, Float> map: compareRangeList.entrySet()) {
                            if (index < size1) {
                                String date = map.getKey();
                                // Drops the first five characters, so a key in the form yyyy-MM-dd
                                // shows as MM-dd; a key shorter than five characters throws
                                // StringIndexOutOfBoundsException.
                                String time = date.substring(5);
                                dateView.setText(time);

                                // Converts the fraction to a percentage with two decimals, for
                                // example 0.0123 becomes "1.23%". Unlike the other return, this
                                // one never gets a plus sign.
                                String temp = String.format("%.2f", ((float) map.getValue()) * 100) + "%";
                                selectIncomeView.setText(temp);

                                if (dailyRangeList.get(date) != null) {
                                    float temp2 = dailyRangeList.get(date);
                                    temp = String.format("%.2f", temp2 * 100) + "%";
                                    // Only strictly positive values get a sign: 0.05 gives
                                    // "+5.00%", -0.02 gives "-2.00%" and 0 gives "0.00%".
                                    if (temp2 > 0)
                                        temp = "+" + temp;

                                    shangzhengIncomeView.setText(temp);
                                }
                            }

                        }

                    } else {
                        // Both views were looked up before the branch, so this path can hide the
                        // chart without any data.
                        worthView.setVisibility(View.GONE);
                        noChartView.setVisibility(View.VISIBLE);

                        selectIncomeView.setText(" -- ");
                        shangzhengIncomeView.setText(" -- ");
                    }
                }
            }
        }
        // The inflated view is returned even when one of the guards above skipped all setup.
        return v;
    }
}
