/*
 * Supplies Butter Knife's binder for IndustryListItemViewHolder. Each bind call returns a new
 * binding that wires the holder's views and click handler from the source.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndustryListAdapter$IndustryListItemViewHolder_ViewBinder
  implements ViewBinder<IndustryListAdapter.IndustryListItemViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, IndustryListAdapter.IndustryListItemViewHolder target, Object source)
  {
    return new IndustryListAdapter$IndustryListItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
