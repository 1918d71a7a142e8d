/*
 * Click listener for a content row's stock detail button: DebouncingOnClickListener calls doClick,
 * which forwards to the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding binding;

  final MainFundsMonitorOverviewAdapter.ContentViewHolder holder;

  MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding$1(
      MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding binding,
      MainFundsMonitorOverviewAdapter.ContentViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, because the holder reads its own bound item.
    holder.onClick();
  }
}
