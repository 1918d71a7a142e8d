/*
 * Click listener that the history ViewBinding sets on each row's detail button. Being a
 * DebouncingOnClickListener, it drops rapid repeat taps, and doClick forwards accepted ones to the
 * holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding binding;

  final MainFundsMonitorHistoryAdapter.MainFundsMonitorHistoryViewHolder target;

  MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding$1(MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding binding,
      MainFundsMonitorHistoryAdapter.MainFundsMonitorHistoryViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick();
  }
}
