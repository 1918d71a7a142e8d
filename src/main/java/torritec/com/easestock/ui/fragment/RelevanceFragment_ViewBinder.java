/*
 * Maps the generic bind call to a RelevanceFragment_ViewBinding for the given target; the returned
 * Unbinder later clears the bound views.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelevanceFragment_ViewBinder implements ViewBinder<RelevanceFragment> {
  @Override
  public Unbinder bind(Finder finder, RelevanceFragment target, Object source) {
    return new RelevanceFragment_ViewBinding<>(target, finder, source);
  }
}
