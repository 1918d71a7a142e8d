/*
 * bind() casts the target to RankListFragment, throwing ClassCastException for any other type, and
 * returns a RankListFragment_ViewBinding as its Unbinder.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankListFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (RankListFragment) target, source);
  }

  public Unbinder createBinding(Finder finder, RankListFragment target, Object source) {
    return new RankListFragment_ViewBinding<>(target, finder, source);
  }
}
