/*
 * Binds an AdvertisementActivity by building its view binding, which looks up the views straight
 * away and returns its Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdvertisementActivity_ViewBinder implements ViewBinder<AdvertisementActivity> {
  @Override
  public Unbinder bind(Finder finder, AdvertisementActivity target, Object source) {
    return new AdvertisementActivity_ViewBinding<>(target, finder, source);
  }
}
