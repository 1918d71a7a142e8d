/*
 * Creates the binding for the show-more row, handing target, finder and source to its constructor.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailAdapter$ShowMoreItem_ViewBinder implements ViewBinder<ChannelDetailAdapter.ShowMoreItem> {
  @Override
  public Unbinder bind(Finder finder, ChannelDetailAdapter.ShowMoreItem target, Object source) {
    return new ChannelDetailAdapter$ShowMoreItem_ViewBinding<>(target, finder, source);
  }
}
