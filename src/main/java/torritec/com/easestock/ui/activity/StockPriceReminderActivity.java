/*
 * Screen for setting price reminders on one stock. onCreate binds the views and shows the name,
 * symbol, price and change ratio taken from the launching Intent. Each onResume asks the presenter
 * to load saved settings, and the presenter answers through showReminderStatus, which fills the
 * inputs and records the loaded values before installing the text watcher and switch listener.
 * Submit hands the switch state and the three raw input strings to the presenter, forcing the
 * reminder off when all are blank. Turning the switch on asks the presenter to check push
 * switches, and a nonzero error comes back through showPushSwitchDialog.
 */
package torritec.com.easestock.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.R;
import torritec.com.easestock.base.PresenterActivity;
import torritec.com.easestock.ui.activity.presenter.StockPriceReminderPresenter;
import torritec.com.easestock.ui.activity.view.StockPriceReminderView;
import torritec.com.easestock.util.StringUtil;

public class StockPriceReminderActivity extends PresenterActivity<StockPriceReminderPresenter> implements StockPriceReminderView {

  /**
   * All extras are read with getStringExtra, which returns null for a missing key or a non-String
   * value, so callers must put these as Strings.
   */
  public static final String     EXTRA_STOCK_ID                  = "stock_id";
  public static final String     EXTRA_STOCK_NAME                = "stock_name";
  public static final String     EXTRA_STOCK_SYMBOL              = "stock_symbol";
  public static final String     EXTRA_STOCK_CURRENT_PRICE       = "stock_current_price";
  public static final String     EXTRA_STOCK_PRICE_CHANGE_RATIO  = "extra_stock_price_change_ratio";
  private static final Logger    LOG                             = LoggerFactory.f();
  /**
   * Package-private so the injector and the listener classes in this package can assign and read
   * these views.
   */
  @InjectView(R.id.text_title) TextView                 mTextTitle;
  @InjectView(R.id.button_title_bar_right_text) TextView  mButtonTitleBarRightText;
  @InjectView(R.id.text_stock_symbol) TextView            mTextStockSymbol;
  @InjectView(R.id.text_stock_name) TextView              mTextStockName;
  @InjectView(R.id.text_stock_price) TextView             mTextStockPrice;
  @InjectView(R.id.text_stock_ratio) TextView             mTextStockRatio;
  @InjectView(R.id.switch_stock_price_reminder) Switch    mSwitchStockPriceReminder;
  @InjectView(R.id.input_stock_target_rise_price) EditText mInputStockTargetRisePrice;
  @InjectView(R.id.input_stock_target_fall_price) EditText mInputStockTargetFallPrice;
  @InjectView(R.id.input_stock_target_price_change_ratio) EditText  mInputStockTargetPriceChangeRatio;
  @InjectView(R.id.region_stock_info) LinearLayout        mRegionStockInfo;

  private   String    stockId;
  /**
   * Values last passed to showReminderStatus; the text watcher compares the inputs against them,
   * and they stay null until the first load.
   */
  String    targetRisePrice;
  String    targetFallPrice;
  String    targetPriceChangeRatio;
  boolean   userToggled             = false;
  // Turns the reminder switch on once an input differs from the loaded setting
  private TextWatcher textWatcher   = new StockPriceReminderActivity$1(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate so it is already in place while the base class's onCreate runs.
    hideSoftInputOnCreate = true;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stock_price_reminder);
    // Injection needs the content view in place, and populateFromIntent uses the bound fields, so
    // this order must hold.
    ButterKnife.inject(this);
    populateFromIntent();
    setupViews();
  }

  private void populateFromIntent() {
    mTextTitle.setText("股价提醒");
    mButtonTitleBarRightText.setVisibility(View.VISIBLE);
    mButtonTitleBarRightText.setText("提交");
    final Intent intent = getIntent();
    stockId = intent.getStringExtra(EXTRA_STOCK_ID);
    final String name = intent.getStringExtra(EXTRA_STOCK_NAME);
    final String code = intent.getStringExtra(EXTRA_STOCK_SYMBOL);
    final String currentPrice = intent.getStringExtra(EXTRA_STOCK_CURRENT_PRICE);
    final String priceChangeRatio = intent.getStringExtra(EXTRA_STOCK_PRICE_CHANGE_RATIO);

    LOG.b("stock id:%s,name:%s,symbol:%s,price:%s,ratio:%s", stockId, name, code, currentPrice, priceChangeRatio);

    // The raw ratio is turned into a signed percent string first, because showStockInfo picks the
    // background colour from its leading sign.
    showStockInfo(name, code, currentPrice, StringUtil.formatSignedPercentString(priceChangeRatio));
  }

  private void setupViews() {
  }

  @Override public void onResume() {
    super.onResume();
    final Intent intent = getIntent();
    stockId = intent.getStringExtra(EXTRA_STOCK_ID);
    // Runs on every resume, including a return from PushSettingActivity, so the settings are
    // reloaded each time.
    presenter.loadSettings(stockId);
  }

  @OnClick(R.id.button_back) void onBackButtonClicked() {
    finish();
  }

  @OnClick(R.id.button_title_bar_right_text) void onSubmitButtonClicked() {
    boolean enabled = mSwitchStockPriceReminder.isChecked();
    final String riseTargetPrice = mInputStockTargetRisePrice.getText().toString();
    final String fallTargetPrice = mInputStockTargetFallPrice.getText().toString();
    final String priceChangeRatio = mInputStockTargetPriceChangeRatio.getText().toString();
    // With all three inputs blank the reminder is saved as off even if the switch was on; e.g.
    // switch on with empty fields gives saveSettings(id, false, "", "", "").
    if (StringUtil.isBlank(riseTargetPrice) && StringUtil.isBlank(fallTargetPrice) && StringUtil.isBlank(priceChangeRatio)) {
      enabled = false;
      // The switch listener acts only when the switch is checked, so unchecking it here triggers
      // no push check.
      mSwitchStockPriceReminder.setChecked(false);
    }
    presenter.saveSettings(stockId, enabled, riseTargetPrice, fallTargetPrice, priceChangeRatio);
  }

  @Override public void showStockInfo(String name, String code, String currentPrice, String priceChangeRatio) {
    mTextStockName.setText(name);
    mTextStockSymbol.setText(code);
    mTextStockPrice.setText(getResources().getText(R.string.stock_current_price) + currentPrice);
    mTextStockRatio.setText(getResources().getText(R.string.stock_price_change_ratio) + priceChangeRatio);
    // priceChangeRatio must be non-null; "+1.20%" gives colour c3, "-0.50%" gives c4, and anything
    // else gives g9.
    if (priceChangeRatio.startsWith("+")) {
      mRegionStockInfo.setBackgroundColor(getResources().getColor(R.color.c3));
    } else if (priceChangeRatio.startsWith("-")) {
      mRegionStockInfo.setBackgroundColor(getResources().getColor(R.color.c4));
    } else {
      mRegionStockInfo.setBackgroundColor(getResources().getColor(R.color.g9));
    }
  }

  @Override
  public void showReminderStatus(boolean enabled, String riseTargetPrice, String fallTargetPrice, String priceChangeRatio) {
    LOG.c("renderSettingRegion");
    // The targets are stored before the setText calls, so a watcher left attached by an earlier
    // load compares against the new values.
    this.targetRisePrice = riseTargetPrice;
    this.targetFallPrice = fallTargetPrice;
    this.targetPriceChangeRatio = priceChangeRatio;
    // Same as userToggled || enabled: once the user has turned the switch on, a reload cannot show
    // it off.
    enabled = userToggled ? userToggled : enabled;
    mSwitchStockPriceReminder.setChecked(enabled);
    // On the first load the watcher is not yet attached, so filling the inputs does not turn the
    // switch on.
    mInputStockTargetRisePrice.setText(riseTargetPrice);
    mInputStockTargetFallPrice.setText(fallTargetPrice);
    mInputStockTargetPriceChangeRatio.setText(priceChangeRatio);
    mInputStockTargetRisePrice.addTextChangedListener(textWatcher);
    mInputStockTargetFallPrice.addTextChangedListener(textWatcher);
    mInputStockTargetPriceChangeRatio.addTextChangedListener(textWatcher);
    // Attached after the setChecked call, so the switch state set on the first load is not taken
    // for a user toggle.
    mSwitchStockPriceReminder.setOnCheckedChangeListener(new StockPriceReminderActivity$2(this));
  }

  @Override public void showPushSwitchDialog(int errorNo, String errorMsg) {
    // Error number 0 shows nothing; any other number shows errorMsg with a button that opens push
    // settings and one that cancels.
    if (errorNo != 0) {
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
      dialogBuilder.setMessage(errorMsg);
      dialogBuilder.setCancelable(true);
      dialogBuilder.setPositiveButton("去设置", new StockPriceReminderActivity$3(this));
      dialogBuilder.setNegativeButton("取消", new StockPriceReminderActivity$4(this));
      dialogBuilder.show();
    }
  }
}
