/*
 * Butter Knife entry point for HitRulesTagViewHolder; bind returns a new ViewBinding for the
 * holder's views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitRulesTagViewHolder_ViewBinder implements ViewBinder<HitRulesTagViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitRulesTagViewHolder target, Object source) {
    return new HitRulesTagViewHolder_ViewBinding<>(target, finder, source);
  }
}
