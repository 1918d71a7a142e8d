/*
 * Finds every view the price reminder screen uses in source and stores each one in a field of the
 * target activity, then nulls them all in unbind(). No listeners are attached, so the target
 * reference is the only other state the binding holds. source must already contain the inflated
 * layout, because every lookup is required and fails when its id is absent.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockPriceReminderActivity_ViewBinding<T extends StockPriceReminderActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call finds the view by id and checks it against the given class;
   * the quoted string names the field in the error raised when the view is missing or has the
   * wrong type.
   */
  public StockPriceReminderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockRatio = finder.findRequiredViewAsType(source, R.id.text_stock_ratio, "field 'mTextStockRatio'", TextView.class);
    target.mRegionStockInfo = finder.findRequiredViewAsType(source, R.id.region_stock_info, "field 'mRegionStockInfo'", LinearLayout.class);
    target.mSwitchStockPriceReminder = finder.findRequiredViewAsType(source, R.id.switch_stock_price_reminder, "field 'mSwitchStockPriceReminder'", Switch.class);
    target.mInputStockTargetRisePrice = finder.findRequiredViewAsType(source, R.id.input_stock_target_rise_price, "field 'mInputStockTargetRisePrice'", EditText.class);
    target.mInputStockTargetFallPrice = finder.findRequiredViewAsType(source, R.id.input_stock_target_fall_price, "field 'mInputStockTargetFallPrice'", EditText.class);
    target.mInputStockTargetPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.input_stock_target_price_change_ratio, "field 'mInputStockTargetPriceChangeRatio'", EditText.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind() already ran, so a repeated call throws instead of passing
    // silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here so the activity holds no views after
    // unbinding; a field added to the constructor needs a matching line here.
    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.mTextStockSymbol = null;
    target.mTextStockName = null;
    target.mTextStockPrice = null;
    target.mTextStockRatio = null;
    target.mRegionStockInfo = null;
    target.mSwitchStockPriceReminder = null;
    target.mInputStockTargetRisePrice = null;
    target.mInputStockTargetFallPrice = null;
    target.mInputStockTargetPriceChangeRatio = null;

    // Clearing the target last marks this binding as spent for the check above.
    this.target = null;
  }
}
