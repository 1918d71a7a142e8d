package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomeFragmentAdapter$CombinationHolder_ViewBinder
    implements ViewBinder<HomeFragmentAdapter.CombinationHolder> {
  /**
   * Creates the binding that fills the holder's fields from source. The returned Unbinder clears
   * them.
   */
  @Override
  public Unbinder bind(Finder finder, HomeFragmentAdapter.CombinationHolder target, Object source) {
    return new HomeFragmentAdapter$CombinationHolder_ViewBinding<>(target, finder, source);
  }
}
