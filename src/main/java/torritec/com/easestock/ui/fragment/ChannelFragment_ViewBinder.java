/*
 * ButterKnife binder that casts the target to ChannelFragment and creates the binding object that
 * fills its view fields from the given source.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindView(finder, (ChannelFragment) target, source);
  }

  public Unbinder bindView(Finder finder, ChannelFragment target, Object source) {
    return new ChannelFragment_ViewBinding<>(target, finder, source);
  }
}
