/*
 * Creates the binding for a stock row by passing target, finder and source to its constructor.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailAdapter$StockItem_ViewBinder implements ViewBinder<ChannelDetailAdapter.StockItem> {
  @Override
  public Unbinder bind(Finder finder, ChannelDetailAdapter.StockItem target, Object source) {
    return new ChannelDetailAdapter$StockItem_ViewBinding<>(target, finder, source);
  }
}
