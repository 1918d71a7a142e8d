/*
 * Saves and restores UserActivity's pageType in a Bundle through Icepick, and chains to the base
 * activity's handler so that inherited state travels in the same bundle.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.base.BaseActivity$$Icepick;

public class UserActivity$$Icepick<T extends UserActivity> extends BaseActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("torritec.com.easestock.ui.activity.UserActivity$$Icepick.", bundlers);
  @Override
  public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so pageType keeps its initial value and the
    // base restore is skipped too.
    if (state == null) {
      return;
    }
    // This key must match the one written in save below.
    target.pageType = helper.getInt(state, "mPageType");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "mPageType", target.pageType);
  }
}
