/*
 * Gives ButterKnife a factory for FocusContentFragment: bind returns a binding object that fills
 * the fragment's view fields from source.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FocusContentFragment_ViewBinder implements ViewBinder<FocusContentFragment> {
  @Override
  public Unbinder bind(Finder finder, FocusContentFragment target, Object source) {
    return new FocusContentFragment_ViewBinding<>(target, finder, source);
  }
}
