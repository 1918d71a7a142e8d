/*
 * Butter Knife binder for RelevanceModuleAdapter.ItemHolder, whose bind creates the ViewBinding
 * that fills and later clears the holder's five view fields.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelevanceModuleAdapter$ItemHolder_ViewBinder implements ViewBinder<RelevanceModuleAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, RelevanceModuleAdapter.ItemHolder target, Object source) {
    return new RelevanceModuleAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
