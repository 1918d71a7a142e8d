/*
 * Forwards taps on a summary row's detail button to the holder's onClick. It keeps both the
 * binding that created it and the target holder.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding$1
  extends DebouncingOnClickListener
{
  final IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding binding;
  final IndustryOverviewAdapter.ThemeOverviewViewHolder holder;

  IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding$1(IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding binding, IndustryOverviewAdapter.ThemeOverviewViewHolder holder)
  {
    this.binding = binding;
    this.holder = holder;
  }
  
  /**
   * Only taps that pass Butter Knife's debouncing base class arrive here, so rapid repeat taps are
   * filtered before onClick runs.
   */
  @Override
  public void doClick(View view)
  {
    holder.onClick();
  }
}
