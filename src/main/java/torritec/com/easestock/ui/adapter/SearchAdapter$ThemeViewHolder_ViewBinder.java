/*
 * Creates the binding for a SearchAdapter theme-result holder by passing the target, finder and
 * source to its constructor.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAdapter$ThemeViewHolder_ViewBinder implements ViewBinder<SearchAdapter.ThemeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchAdapter.ThemeViewHolder target, Object source) {
    return new SearchAdapter$ThemeViewHolder_ViewBinding<SearchAdapter.ThemeViewHolder>(target, finder, source);
  }
}
