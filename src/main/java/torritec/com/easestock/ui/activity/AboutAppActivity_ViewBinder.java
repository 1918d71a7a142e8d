/*
 * Binds an AboutAppActivity by building its view binding, which looks up the views straight away
 * and returns the Unbinder that clears them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutAppActivity_ViewBinder implements ViewBinder<AboutAppActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutAppActivity target, Object source) {
    return new AboutAppActivity_ViewBinding<>(target, finder, source);
  }
}
