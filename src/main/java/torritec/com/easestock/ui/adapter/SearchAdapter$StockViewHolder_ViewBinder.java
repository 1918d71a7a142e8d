/*
 * Creates the binding for a SearchAdapter stock-result holder by passing the target, finder and
 * source to its constructor.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAdapter$StockViewHolder_ViewBinder implements ViewBinder<SearchAdapter.StockViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchAdapter.StockViewHolder target, Object source) {
    return new SearchAdapter$StockViewHolder_ViewBinding<SearchAdapter.StockViewHolder>(target, finder, source);
  }
}
