/*
 * Creates the binding for the more-stock link row by passing target, finder and source straight to
 * its constructor.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailAdapter$CheckMoreStock_ViewBinder implements ViewBinder<ChannelDetailAdapter.CheckMoreStock> {
  @Override
  public Unbinder bind(Finder finder, ChannelDetailAdapter.CheckMoreStock target, Object source) {
    return new ChannelDetailAdapter$CheckMoreStock_ViewBinding<>(target, finder, source);
  }
}
