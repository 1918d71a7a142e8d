package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomeFragmentAdapter$ExpertViewPointHolder_ViewBinder
    implements ViewBinder<HomeFragmentAdapter.ExpertViewPointHolder> {
  /**
   * Creates the binding that fills the holder's fields from source. The returned Unbinder clears
   * them.
   */
  @Override
  public Unbinder bind(Finder finder, HomeFragmentAdapter.ExpertViewPointHolder target,
      Object source) {
    return new HomeFragmentAdapter$ExpertViewPointHolder_ViewBinding<>(target, finder, source);
  }
}
