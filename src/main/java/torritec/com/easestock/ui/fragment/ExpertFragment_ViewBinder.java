/*
 * Gives ButterKnife a factory for ExpertFragment: bind creates the binding object that fills the
 * fragment's view fields from source.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpertFragment_ViewBinder implements ViewBinder<ExpertFragment> {
  @Override
  public Unbinder bind(Finder finder, ExpertFragment target, Object source) {
    return new ExpertFragment_ViewBinding<>(target, finder, source);
  }
}
