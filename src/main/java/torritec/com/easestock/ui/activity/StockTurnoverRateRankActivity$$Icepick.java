/*
 * Saves the descending flag of StockTurnoverRateRankActivity into a Bundle under the key "mDesc"
 * and restores it from there, letting BaseActivity$$Icepick handle the fields it covers.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.base.BaseActivity$$Icepick;

public class StockTurnoverRateRankActivity$$Icepick<T extends StockTurnoverRateRankActivity> extends BaseActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER =
      new Injector.Helper("torritec.com.easestock.ui.activity.StockTurnoverRateRankActivity$$Icepick.",
          BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, restore leaves the flag alone and skips the parent restore as well.
    if (state != null) {
      target.descending = HELPER.getBoolean(state, "mDesc");
      super.restore(target, state);
    }
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putBoolean(state, "mDesc", target.descending);
  }
}
