/*
 * Creates the binding for a SearchAdapter combination-result holder. bind hands the target, finder
 * and source to the binding's constructor, which does all the view lookup and click wiring.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAdapter$CombinationInfoViewHolder_ViewBinder implements ViewBinder<SearchAdapter.CombinationInfoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchAdapter.CombinationInfoViewHolder target,
      Object source) {
    return new SearchAdapter$CombinationInfoViewHolder_ViewBinding<SearchAdapter.CombinationInfoViewHolder>(target, finder, source);
  }
}
