/*
 * Gives Butter Knife a factory for CombinationAdapter.SimpleHolder, where bind returns a new
 * binding that fills the holder's two text views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CombinationAdapter$SimpleHolder_ViewBinder implements ViewBinder<CombinationAdapter.SimpleHolder> {
  @Override
  public Unbinder bind(Finder finder, CombinationAdapter.SimpleHolder target, Object source) {
    return new CombinationAdapter$SimpleHolder_ViewBinding<>(target, finder, source);
  }
}
