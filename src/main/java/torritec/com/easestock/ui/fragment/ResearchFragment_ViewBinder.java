/*
 * Creates a ResearchFragment_ViewBinding for the target and source and returns it, so the caller
 * can later unbind the views.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResearchFragment_ViewBinder implements ViewBinder<ResearchFragment> {
  @Override
  public Unbinder bind(Finder finder, ResearchFragment target, Object source) {
    return new ResearchFragment_ViewBinding<>(target, finder, source);
  }
}
