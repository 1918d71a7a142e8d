/*
 * Lets Butter Knife bind an IncomeFragment by creating an IncomeFragment_ViewBinding. That binding
 * looks up the fragment's views and is returned as the Unbinder that clears them.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeFragment_ViewBinder implements ViewBinder<IncomeFragment> {
  @Override public Unbinder bind(Finder finder, IncomeFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, final IncomeFragment target, Object source) {
    return new IncomeFragment_ViewBinding<>(target, finder, source);
  }
}
