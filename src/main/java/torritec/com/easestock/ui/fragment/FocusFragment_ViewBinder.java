/*
 * Connects FocusFragment to ButterKnife's ViewBinder interface: bind delegates to createBinding,
 * which builds a FocusFragment_ViewBinding over the given source.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FocusFragment_ViewBinder
  implements ViewBinder<FocusFragment>
{
  @Override
  public Unbinder bind(Finder finder, FocusFragment target, Object source)
  {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FocusFragment target, Object source)
  {
    return new FocusFragment_ViewBinding<>(target, finder, source);
  }
}
