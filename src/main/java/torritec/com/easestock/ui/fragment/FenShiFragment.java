/*
 * Fragment that draws an intraday minute chart from a positional list passed in its arguments.
 * onCreateView unpacks that list, turns each minute quote into chart data with prices parsed as
 * doubles, and hands the result to MinutesChart with touch on and tips off. It wires the host
 * activity in as the chart's touch-event listener when the activity implements that interface. It
 * also keeps stockId and stockIsIndex for the touch listener that opens the K-line screen.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.StockMinuteQuoteVO;
import torritec.com.easestock.service.MinutesChartDataEntry;
import torritec.com.easestock.widget.MinutesChart;

public class FenShiFragment extends Fragment {

    private TextView idInfoView;

    private MinutesChart minutesChart;

    private Map<String, String> priceMap;

    String stockId = "";
    int stockIsIndex = 0;

    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fen_shi, null);
        minutesChart = (MinutesChart) view.findViewById(R.id.my_fenshi_view);

        Bundle b = getArguments();

        if (b != null) {
            // The list is read by position: 0 reference price string, 1 minute quotes, 2 mode, 3
            // stockId, 4 count, 5 stockIsIndex, 6 update time, 7 open label. A shorter list, or
            // one holding other types, throws here.
            ArrayList data = b.getParcelableArrayList("minutePrice");

            String price = (String) data.get(0);
            @SuppressWarnings("unchecked")
            List<StockMinuteQuoteVO> minuteQuoteVOs = (List<StockMinuteQuoteVO>) data
                    .get(1);
            int mode = (Integer) data.get(2);
            stockId = (String) data.get(3);
            int count = (Integer) data.get(4);
            stockIsIndex = (Integer) data.get(5);
            MinutesChartDataEntry dataEntry = new MinutesChartDataEntry();

            dataEntry.setMode(mode);
            dataEntry.setCount(count);
            // A reference price that is not a number becomes 0.0 through parsePrice instead of
            // failing.
            dataEntry.setReferencePrice(parsePrice(price));

            // With a null or empty quote list, setMinutes is skipped entirely.
            if (minuteQuoteVOs != null && !minuteQuoteVOs.isEmpty()) {
                List<MinutesChartDataEntry.MinutesData> minuteDatas = new ArrayList<MinutesChartDataEntry.MinutesData>(
                        minuteQuoteVOs.size());

                for (StockMinuteQuoteVO minuteQuoteVO : minuteQuoteVOs) {
                    MinutesChartDataEntry.MinutesData minutesData = new MinutesChartDataEntry.MinutesData();
                    minutesData.setTime(minuteQuoteVO.getTime());
                    minutesData.setLow(parsePrice(minuteQuoteVO.getPrice()));
                    minutesData.setClose(parsePrice(minuteQuoteVO.getAvgPrice()));
                    minutesData.setHigh(parsePrice(minuteQuoteVO.getVolume()));
                    minuteDatas.add(minutesData);
                }
                dataEntry.setMinutes(minuteDatas);
            }
            dataEntry.setUpdateTime((String) data.get(6));
            dataEntry.setOpenLabel((String) data.get(7));

            idInfoView = (TextView) view.findViewById(R.id.id_info);
            minutesChart.setData(dataEntry);
            minutesChart.setTouchEnabled(true);
            minutesChart.setDrawTips(false);

            // activity is already set here because onAttach runs before onCreateView.
            if (activity instanceof MinutesChart.MinutesChartTouchEventListener) {
                minutesChart.setTouchEventListener((MinutesChart.MinutesChartTouchEventListener) activity);
            }

            minutesChart.setMoveListener(new FenShiFragment$1(this));
        }

        // releasing the chart opens the K-line screen
        minutesChart.setOnTouchListener(new FenShiFragment$2(this));

        return view;
    }

    /**
     * Text that is not a number gives 0.0, so "--" yields 0.0 while "12.5" yields 12.5. A null
     * string makes Double.valueOf throw NullPointerException, which this catch does not handle.
     */
    private Double parsePrice(String strPrice) {
        Double price = 0.0;
        try {
            price = Double.valueOf(strPrice);
        } catch (NumberFormatException e) {
        }
        return price;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
