/*
 * Forwards taps on a row's industry-detail button to the holder's onClick. It keeps both the
 * binding that created it and the target holder.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndustryListAdapter$IndustryListItemViewHolder_ViewBinding$1
  extends DebouncingOnClickListener
{
  final IndustryListAdapter$IndustryListItemViewHolder_ViewBinding binding;
  final IndustryListAdapter.IndustryListItemViewHolder holder;

  IndustryListAdapter$IndustryListItemViewHolder_ViewBinding$1(IndustryListAdapter$IndustryListItemViewHolder_ViewBinding binding, IndustryListAdapter.IndustryListItemViewHolder holder)
  {
    this.binding = binding;
    this.holder = holder;
  }
  
  /**
   * Only taps that pass Butter Knife's debouncing base class reach here, so rapid repeat taps are
   * filtered before onClick runs.
   */
  @Override
  public void doClick(View view)
  {
    holder.onClick();
  }
}
