/*
 * Butter Knife entry point for ImportantRulesViewHolder: bind returns a new ViewBinding that sets
 * the holder's RecyclerView field from the item view.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitRulesOverviewAdapter$ImportantRulesViewHolder_ViewBinder
  implements ViewBinder<HitRulesOverviewAdapter.ImportantRulesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitRulesOverviewAdapter.ImportantRulesViewHolder target,
      Object source) {
    return new HitRulesOverviewAdapter$ImportantRulesViewHolder_ViewBinding<>(target, finder, source);
  }
}
