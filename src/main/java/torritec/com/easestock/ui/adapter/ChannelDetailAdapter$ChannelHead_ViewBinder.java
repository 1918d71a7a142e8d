/*
 * Creates the view binding for a channel header holder; bind only hands target, finder and source
 * to the binding's constructor, which does every lookup.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailAdapter$ChannelHead_ViewBinder implements ViewBinder<ChannelDetailAdapter.ChannelHead> {
  @Override
  public Unbinder bind(Finder finder, ChannelDetailAdapter.ChannelHead target, Object source) {
    return new ChannelDetailAdapter$ChannelHead_ViewBinding<>(target, finder, source);
  }
}
