/*
 * Butter Knife entry point for CommonRulesViewHolder: bind wraps the holder, finder and source in
 * a new ViewBinding, which looks up the views and is later used to unbind them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitRulesOverviewAdapter$CommonRulesViewHolder_ViewBinder
  implements ViewBinder<HitRulesOverviewAdapter.CommonRulesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitRulesOverviewAdapter.CommonRulesViewHolder target,
      Object source) {
    return new HitRulesOverviewAdapter$CommonRulesViewHolder_ViewBinding<>(target, finder, source);
  }
}
