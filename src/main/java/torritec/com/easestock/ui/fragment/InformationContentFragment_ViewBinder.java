/*
 * Butter Knife factory that, given a finder, the fragment and its root view, creates the binding
 * that fills and later clears the fragment's view fields.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class InformationContentFragment_ViewBinder implements ViewBinder<InformationContentFragment> {
  @Override
  public Unbinder bind(Finder finder, InformationContentFragment target, Object source) {
    return new InformationContentFragment_ViewBinding<>(target, finder, source);
  }
}
