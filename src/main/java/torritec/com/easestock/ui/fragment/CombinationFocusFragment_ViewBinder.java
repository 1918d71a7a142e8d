/*
 * Butter Knife binder for CombinationFocusFragment: bind hands the target, finder and source to a
 * new CombinationFocusFragment_ViewBinding, which does the field lookups.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CombinationFocusFragment_ViewBinder implements ViewBinder<CombinationFocusFragment> {
  @Override public Unbinder bind(Finder finder, CombinationFocusFragment target, Object source) {
    return new CombinationFocusFragment_ViewBinding<>(target, finder, source);
  }
}
