/*
 * Supplies Butter Knife's binder for IndustryDetailViewHolder. Each bind call returns a new
 * binding that wires the holder's views and click handler from the given source.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinder
  implements ViewBinder<IndustryDetailAdapter.IndustryDetailViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, IndustryDetailAdapter.IndustryDetailViewHolder target, Object source)
  {
    return new IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding<>(target, finder, source);
  }
}
