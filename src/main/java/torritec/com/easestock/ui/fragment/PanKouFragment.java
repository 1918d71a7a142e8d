/*
 * Shows a five-level order book: five buy rows and five sell rows of price and amount, plus an
 * amount-comparison figure and its percentage, with each price coloured against the previous
 * close. onCreateView fills the views once from the fragment arguments. updateQuote later rewrites
 * the same views from a map that uses the same keys, so it depends on onCreateView having run with
 * non-null arguments. onAttach keeps the host activity, which onCreateView needs for the
 * application context and which the touch handler needs to open the K-line screen for the stock ID
 * taken from the arguments.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.KLineActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class PanKouFragment extends Fragment {
  /**
   * Set in onAttach, which runs before onCreateView, and used instead of getActivity() for the
   * context and for the liveness check in the touch handler.
   */
  Activity activity;

  private TextView buy1PriceView, buy2PriceView, buy3PriceView, buy4PriceView, buy5PriceView, buy1AmountView, buy2AmountView,
      buy3AmountView, buy4AmountView, buy5AmountView, sell1PriceView, sell2PriceView, sell3PriceView, sell4PriceView,
      sell5PriceView, sell1AmountView, sell2AmountView, sell3AmountView, sell4AmountView, sell5AmountView,
      amountComparePercentageView, amountCompareView;
  private LinearLayout pankouLayout;
  private View rootView;
  private MyAppContext appContext;
  /**
   * Starts empty and is replaced from the arguments. Bundle.getString returns null for an absent
   * key, so the value sent to the K-line screen can be null.
   */
  String stockId = "";

  public PanKouFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_pan_kou, null);
    // The cast requires the application object to be a MyAppContext, and activity must already be
    // set by onAttach.
    appContext = (MyAppContext) activity.getApplicationContext();

    // 绑定对象
    Bundle bundle = this.getArguments();

    // Without arguments none of the quote views are looked up, so every view field stays null and
    // a later updateQuote call would throw NullPointerException.
    if (bundle != null) {
      stockId = bundle.getString("stockId");

      // The reference price that every buy and sell price is compared with to pick its text
      // colour.
      final String closeYesterday = bundle.getString("closeYesterday");
      buy1PriceView = (TextView) rootView.findViewById(R.id.buy1Price);
      // Colour and text are set from the same bundle key independently, so setting the colour
      // before the text changes nothing.
      buy1PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("buy1Price")));
      buy2PriceView = (TextView) rootView.findViewById(R.id.buy2Price);
      buy2PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("buy2Price")));
      buy3PriceView = (TextView) rootView.findViewById(R.id.buy3Price);
      buy3PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("buy3Price")));
      buy4PriceView = (TextView) rootView.findViewById(R.id.buy4Price);
      buy4PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("buy4Price")));
      buy5PriceView = (TextView) rootView.findViewById(R.id.buy5Price);
      buy5PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("buy5Price")));

      buy1PriceView.setText(bundle.getString("buy1Price"));
      buy2PriceView.setText(bundle.getString("buy2Price"));
      buy3PriceView.setText(bundle.getString("buy3Price"));
      buy4PriceView.setText(bundle.getString("buy4Price"));
      buy5PriceView.setText(bundle.getString("buy5Price"));

      buy1AmountView = (TextView) rootView.findViewById(R.id.buy1Amount);
      buy1AmountView.setText(bundle.getString("buy1Amount"));
      buy2AmountView = (TextView) rootView.findViewById(R.id.buy2Amount);
      buy2AmountView.setText(bundle.getString("buy2Amount"));
      buy3AmountView = (TextView) rootView.findViewById(R.id.buy3Amount);
      buy3AmountView.setText(bundle.getString("buy3Amount"));
      buy4AmountView = (TextView) rootView.findViewById(R.id.buy4Amount);
      buy4AmountView.setText(bundle.getString("buy4Amount"));
      buy5AmountView = (TextView) rootView.findViewById(R.id.buy5Amount);
      buy5AmountView.setText(bundle.getString("buy5Amount"));

      sell1PriceView = (TextView) rootView.findViewById(R.id.sell1Price);
      sell1PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("sell1Price")));
      sell2PriceView = (TextView) rootView.findViewById(R.id.sell2Price);
      sell2PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("sell2Price")));
      sell3PriceView = (TextView) rootView.findViewById(R.id.sell3Price);
      sell3PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("sell3Price")));
      sell4PriceView = (TextView) rootView.findViewById(R.id.sell4Price);
      sell4PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("sell4Price")));
      sell5PriceView = (TextView) rootView.findViewById(R.id.sell5Price);
      sell5PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, bundle.getString("sell5Price")));

      sell1PriceView.setText(bundle.getString("sell1Price"));
      sell2PriceView.setText(bundle.getString("sell2Price"));
      sell3PriceView.setText(bundle.getString("sell3Price"));
      sell4PriceView.setText(bundle.getString("sell4Price"));
      sell5PriceView.setText(bundle.getString("sell5Price"));

      sell1AmountView = (TextView) rootView.findViewById(R.id.sell1Amount);
      sell1AmountView.setText(bundle.getString("sell1Amount"));
      sell2AmountView = (TextView) rootView.findViewById(R.id.sell2Amount);
      sell2AmountView.setText(bundle.getString("sell2Amount"));
      sell3AmountView = (TextView) rootView.findViewById(R.id.sell3Amount);
      sell3AmountView.setText(bundle.getString("sell3Amount"));
      sell4AmountView = (TextView) rootView.findViewById(R.id.sell4Amount);
      sell4AmountView.setText(bundle.getString("sell4Amount"));
      sell5AmountView = (TextView) rootView.findViewById(R.id.sell5Amount);
      sell5AmountView.setText(bundle.getString("sell5Amount"));

      // The raw percentage string is formatted for display, and its colour comes from
      // getRangeTextColor rather than a comparison with the close.
      amountComparePercentageView = (TextView) rootView.findViewById(R.id.amountComparePercentage);
      amountComparePercentageView.setText(StringUtil.formatPercentString(bundle.getString("amountComparePercentage")));
      amountComparePercentageView.setTextColor(ActivityUtil.getRangeTextColor(appContext, bundle.getString("amountComparePercentage")));

      amountCompareView = (TextView) rootView.findViewById(R.id.amountCompare);
      // Here amountCompare is stored as a long (0 if absent), and integer division truncates
      // toward zero: 12345 shows as 123 and -250 as -2. The colour then compares that divided
      // value with "0".
      amountCompareView.setText(String.valueOf(bundle.getLong("amountCompare") / 100));
      amountCompareView.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0",
          String.valueOf(bundle.getLong("amountCompare") / 100)));
    }

    // The whole layout acts as one tap target that opens the K-line chart.
    pankouLayout = (LinearLayout) rootView.findViewById(R.id.pankout_ll);
    pankouLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_UP. Returning true for every event, including ACTION_DOWN, makes the
        // layout consume the gesture, which it must do to receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Skips the launch when the host is finishing or the fragment is no longer added, since
          // the intent needs a live activity.
          if (activity != null && !activity.isFinishing() && isAdded()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("stockId", stockId);//传递关键字到K线图
            // A fixed value passed through to KLineActivity unchanged.
            bundle.putString("kLineIndType", "4");
            intent.putExtras(bundle);
            intent.setClass(activity, KLineActivity.class);
            // Started from the host activity, so the result goes to the activity's
            // onActivityResult with request code 1, not to this fragment.
            getActivity().startActivityForResult(intent, 1);
          }
        }
        return true;
      }
    });

    return rootView;
  }

  /**
   * Refreshes the views in place from a quote map. A null map is ignored, and a missing key sets
   * null text.
   */
  public void updateQuote(Map<String, String> map) {
    if (map != null) {
      String closeYesterday = map.get("closeYesterday");

      buy1PriceView.setText(map.get("buy1Price"));
      buy1PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("buy1Price")));

      buy2PriceView.setText(map.get("buy2Price"));
      buy2PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("buy2Price")));

      buy3PriceView.setText(map.get("buy3Price"));
      buy3PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("buy3Price")));

      buy4PriceView.setText(map.get("buy4Price"));
      buy4PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("buy4Price")));

      buy5PriceView.setText(map.get("buy5Price"));
      buy5PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("buy5Price")));

      buy1AmountView.setText(map.get("buy1Amount"));
      buy2AmountView.setText(map.get("buy2Amount"));
      buy3AmountView.setText(map.get("buy3Amount"));
      buy4AmountView.setText(map.get("buy4Amount"));
      buy5AmountView.setText(map.get("buy5Amount"));

      sell1PriceView.setText(map.get("sell1Price"));
      sell1PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("sell1Price")));

      sell2PriceView.setText(map.get("sell2Price"));
      sell2PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("sell2Price")));

      sell3PriceView.setText(map.get("sell3Price"));
      sell3PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("sell3Price")));

      sell4PriceView.setText(map.get("sell4Price"));
      sell4PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("sell4Price")));

      sell5PriceView.setText(map.get("sell5Price"));
      sell5PriceView.setTextColor(ActivityUtil.getCompareTextColor(appContext, closeYesterday, map.get("sell5Price")));

      sell1AmountView.setText(map.get("sell1Amount"));
      sell2AmountView.setText(map.get("sell2Amount"));
      sell3AmountView.setText(map.get("sell3Amount"));
      sell4AmountView.setText(map.get("sell4Amount"));
      sell5AmountView.setText(map.get("sell5Amount"));

      amountComparePercentageView.setText(StringUtil.formatPercentString(map.get("amountComparePercentage")));
      amountComparePercentageView.setTextColor(ActivityUtil.getRangeTextColor(appContext, map.get("amountComparePercentage")));
      // Unlike the bundle path, amountCompare arrives here as a string and is parsed as an int.
      // Null, non-numeric or out-of-range input throws and is swallowed, so the view keeps its
      // previous text and colour.
      try {
        int amountCompare = Integer.parseInt(map.get("amountCompare")) / 100;
        amountCompareView.setText(String.valueOf(amountCompare));
        amountCompareView.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", String.valueOf(amountCompare)));
      } catch (Exception ex) {
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Kept so onCreateView and the touch handler can use the host without calling getActivity().
    this.activity = activity;
  }
}
