/*
 * Copies StockFragment's mPageType into and out of a Bundle through Icepick's helper, under a key
 * made from this class's name plus the field name. Restore sets the field before the superclass
 * injector runs, while save lets the superclass write first.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class StockFragment$$Icepick<T extends StockFragment>
        extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers =
      new HashMap<String, Bundler<?>>();
  private static final Injector.Helper helper =
      new Injector.Helper("torritec.com.easestock.ui.fragment.StockFragment$$Icepick.",
          bundlers);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mPageType = helper.getInt(state, "mPageType");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "mPageType", target.mPageType);
  }
}
