package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomeFragmentAdapter$ChatRoomHolder_ViewBinder
    implements ViewBinder<HomeFragmentAdapter.ChatRoomHolder> {
  /**
   * Creates the binding that fills the holder's fields from source. The returned Unbinder clears
   * them.
   */
  @Override
  public Unbinder bind(Finder finder, HomeFragmentAdapter.ChatRoomHolder target, Object source) {
    return new HomeFragmentAdapter$ChatRoomHolder_ViewBinding<>(target, finder, source);
  }
}
