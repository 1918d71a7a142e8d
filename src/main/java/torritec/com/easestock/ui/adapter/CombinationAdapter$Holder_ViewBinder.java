/*
 * Gives Butter Knife a factory for CombinationAdapter.Holder, where bind returns a new binding
 * that fills the holder's views and later clears them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CombinationAdapter$Holder_ViewBinder implements ViewBinder<CombinationAdapter.Holder> {
  @Override
  public Unbinder bind(Finder finder, CombinationAdapter.Holder target, Object source) {
    return new CombinationAdapter$Holder_ViewBinding<>(target, finder, source);
  }
}
