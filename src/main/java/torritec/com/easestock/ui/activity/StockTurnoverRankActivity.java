package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.app.FragmentTransaction;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import icepick.State;

import torritec.com.easestock.R;
import torritec.com.easestock.base.CommonTitleBarActivity;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.fragment.StockTurnoverAscRankFragment;
import torritec.com.easestock.ui.fragment.StockTurnoverDescRankFragment;

/**
 * 成交额排行页面
 */
public class StockTurnoverRankActivity extends CommonTitleBarActivity {
  /**
   * Key written by start and read back in onCreate.
   */
  private static final String EXTRA_DESC = "extra_desc";

  @BindView(R.id.button_stock_turnover_order)
  Button mButtonStockTurnoverOrder;

  @State
  boolean descending;//是否是降序排列标识

  public static void start(Activity activity, boolean desc) {
    Intent intent = new Intent(activity, StockTurnoverRankActivity.class);
    intent.putExtra(EXTRA_DESC, desc);
    activity.startActivity(intent);
    Logger.debug("启动成交额榜页面");
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stock_turnover_rank);
    ButterKnife.bind(this);

    // The intent is read only on first creation, so a recreated page keeps the order saved with
    // its state rather than the one it was started with.
    if (savedInstanceState == null) {
      // Descending when the caller passed no extra.
      descending = getIntent().getBooleanExtra(EXTRA_DESC, true);
    }
  }

  @Override
  protected void onPostResume() {
    super.onPostResume();

    // Add the rank fragment if none is shown yet, otherwise only refresh the order button
    if (getFragmentManager().findFragmentById(R.id.region_content) == null) {
      // An empty container means nothing was restored; otherwise the existing fragment is kept and
      // only the icon is brought in line with the flag.
      showRankFragment(descending);
    } else {
      updateOrderButton(descending);
    }
  }

  @Override
  protected int getTitleResId() {
    return R.string.title_stock_turnover_rank;
  }

  private void updateOrderButton(boolean desc) {
    AppUIUtils.setOrderButtonIcon(mButtonStockTurnoverOrder, false, desc);
  }

  private void showRankFragment(boolean desc) {
    updateOrderButton(desc);

    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.region_content, desc ?
        StockTurnoverDescRankFragment.newInstance() : StockTurnoverAscRankFragment.newInstance());
    fragmentTransaction.commit();
  }

  @OnClick(R.id.button_stock_turnover_order)
  public void onClick() {
    // Shows the opposite order first, then flips the flag; swapping these two lines would show the
    // current order again.
    showRankFragment(!descending);
    descending = !descending;
  }
}
