/*
 * Supplies Butter Knife's binder for ThemeOverviewViewHolder. Each bind call returns a new binding
 * that wires the holder's five text views and click handler from the source.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinder
  implements ViewBinder<IndustryOverviewAdapter.ThemeOverviewViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, IndustryOverviewAdapter.ThemeOverviewViewHolder target, Object source)
  {
    return new IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding<>(target, finder, source);
  }
}
