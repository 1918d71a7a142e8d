/*
 * Click listener for the title row's detail button. DebouncingOnClickListener filters out rapid
 * repeat taps, and each click it accepts is passed to the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding binding;

  final FundsMonitorOverviewAdapter.TitleViewHolder holder;

  FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding$1(
      FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding binding,
      FundsMonitorOverviewAdapter.TitleViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
