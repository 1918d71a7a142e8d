/*
 * Click listener that the detail ViewBinding places on each row's stock-detail button. As a
 * ButterKnife DebouncingOnClickListener it drops rapid repeat taps before doClick, and doClick
 * simply calls the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding binding;

  /**
   * The holder whose onClick each accepted tap runs.
   */
  final MainFundsMonitorDetailAdapter.MainFundsMonitorDetailViewHolder target;

  MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding$1(MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding binding,
      MainFundsMonitorDetailAdapter.MainFundsMonitorDetailViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick();
  }
}
