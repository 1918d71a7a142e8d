/*
 * Click listener for a title row's detail button: the debouncing base class calls doClick, which
 * forwards to the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding binding;

  final MainFundsMonitorOverviewAdapter.TitleViewHolder holder;

  MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding$1(
      MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding binding,
      MainFundsMonitorOverviewAdapter.TitleViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The holder takes the group type from its bound item, so the view argument is not used.
    holder.onClick();
  }
}
