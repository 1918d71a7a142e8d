/*
 * Saves SplashActivity's two @State timestamps into a Bundle and reads them back, through an
 * Injector.Helper that prefixes each key with this class's name. save writes after the superclass
 * has saved. restore ignores a null Bundle and reads before delegating to the superclass.
 */
package torritec.com.easestock.init;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity$$Icepick<T extends SplashActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> bundlers = new HashMap<>();
  private static final Injector.Helper helper = new Injector.Helper("torritec.com.easestock.init.SplashActivity$$Icepick.", bundlers);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;

    target.mInitStartTime = helper.getLong(state, "mInitStartTime");
    target.mExtraWaitingStartTime = helper.getLong(state, "mExtraWaitingStartTime");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);

    helper.putLong(state, "mInitStartTime", target.mInitStartTime);
    helper.putLong(state, "mExtraWaitingStartTime", target.mExtraWaitingStartTime);
  }
}
