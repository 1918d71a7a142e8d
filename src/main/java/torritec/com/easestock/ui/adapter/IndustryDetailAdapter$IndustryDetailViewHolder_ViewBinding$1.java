/*
 * Forwards taps on a row's stock-detail button to the holder's onClick. It holds both the binding
 * that created it and the target holder.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding$1
  extends DebouncingOnClickListener
{
  final IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding binding;
  final IndustryDetailAdapter.IndustryDetailViewHolder holder;

  IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding$1(IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding binding, IndustryDetailAdapter.IndustryDetailViewHolder holder)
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
