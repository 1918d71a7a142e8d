/*
 * Saves and restores the upRank flag of StockPriceChangeRankActivity in a Bundle under the key
 * "mUpRank", chaining to the base class for inherited state. restore does nothing when the bundle
 * is null, which leaves the field as it was.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.base.BaseActivity$$Icepick;

public class StockPriceChangeRankActivity$$Icepick<T extends torritec.com.easestock.ui.activity.StockPriceChangeRankActivity> extends BaseActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper HELPER
      = new Injector.Helper("torritec.com.easestock.ui.activity.StockPriceChangeRankActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    // The field is set before super.restore runs, while save writes it after super.save.
    target.upRank = HELPER.b(state, "mUpRank");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putBoolean(state, "mUpRank", target.upRank);
  }
}
