/*
 * Debounced click listener for the stock row's detail button; each click it accepts calls the
 * holder's onClick, which opens the stock detail screen.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FundsMonitorRowViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final FundsMonitorRowViewHolder_ViewBinding binding;

  final FundsMonitorRowViewHolder holder;

  FundsMonitorRowViewHolder_ViewBinding$1(FundsMonitorRowViewHolder_ViewBinding binding,
      FundsMonitorRowViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
