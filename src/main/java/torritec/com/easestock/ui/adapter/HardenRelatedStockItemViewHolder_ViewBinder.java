/*
 * The entry point ButterKnife uses to bind a HardenRelatedStockItemViewHolder: bind builds the
 * matching ViewBinding over source and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HardenRelatedStockItemViewHolder_ViewBinder
    implements ViewBinder<HardenRelatedStockItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final HardenRelatedStockItemViewHolder target, Object source) {
    return new HardenRelatedStockItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
