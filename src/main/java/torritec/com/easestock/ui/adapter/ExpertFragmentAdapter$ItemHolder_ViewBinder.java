/*
 * Connects ButterKnife to ExpertFragmentAdapter.ItemHolder: bind hands off to bindItemHolder,
 * which builds the ItemHolder view binding that fills the holder's view fields from source and
 * returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpertFragmentAdapter$ItemHolder_ViewBinder implements ViewBinder<ExpertFragmentAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, ExpertFragmentAdapter.ItemHolder target, Object source) {
    return bindItemHolder(finder, target, source);
  }

  public Unbinder bindItemHolder(Finder finder, ExpertFragmentAdapter.ItemHolder target,
      Object source) {
    return new ExpertFragmentAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
