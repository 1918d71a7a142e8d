/*
 * Click listener set on each list row's detail button. Being a DebouncingOnClickListener, it drops
 * rapid repeat taps, and doClick passes the rest to the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainFundsMonitorListAdapter$ListViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final MainFundsMonitorListAdapter$ListViewHolder_ViewBinding binding;

  final MainFundsMonitorListAdapter.ListViewHolder target;

  MainFundsMonitorListAdapter$ListViewHolder_ViewBinding$1(MainFundsMonitorListAdapter$ListViewHolder_ViewBinding binding,
      MainFundsMonitorListAdapter.ListViewHolder target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick();
  }
}
