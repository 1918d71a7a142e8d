/*
 * Butter Knife factory that builds the binding that fills and later clears the chart fragment's
 * view fields.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class KLineFragment_ViewBinder implements ViewBinder<KLineFragment> {
  @Override
  public Unbinder bind(Finder finder, KLineFragment target, Object source) {
    return new KLineFragment_ViewBinding<>(target, finder, source);
  }
}
