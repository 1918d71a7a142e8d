/*
 * Implements ButterKnife's ViewBinder for HardenRelatedStockListTitleViewHolder; bind just returns
 * a new _ViewBinding, whose constructor does all the work.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HardenRelatedStockListTitleViewHolder_ViewBinder implements ViewBinder<HardenRelatedStockListTitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HardenRelatedStockListTitleViewHolder target, Object source) {
    return new HardenRelatedStockListTitleViewHolder_ViewBinding<>(target, finder, source);
  }
}
