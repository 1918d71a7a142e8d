package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomeFragmentAdapter$ExpertListView_ViewBinder
    implements ViewBinder<HomeFragmentAdapter.ExpertListView> {
  /**
   * Creates the binding that fills the holder's fields from source. The returned Unbinder clears
   * them.
   */
  @Override
  public Unbinder bind(Finder finder, HomeFragmentAdapter.ExpertListView target, Object source) {
    return new HomeFragmentAdapter$ExpertListView_ViewBinding<>(target, finder, source);
  }
}
