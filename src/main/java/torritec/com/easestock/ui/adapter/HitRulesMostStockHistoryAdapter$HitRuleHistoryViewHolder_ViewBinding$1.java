/*
 * Click listener for the detail button of a row in the most-hit stock history list. It extends
 * ButterKnife's DebouncingOnClickListener, which drops clicks that follow too closely on an
 * accepted one, and calls the holder's onClick for each accepted click.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding binding;
  final HitRulesMostStockHistoryAdapter.HitRuleHistoryViewHolder holder;

  HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding$1(HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding binding, HitRulesMostStockHistoryAdapter.HitRuleHistoryViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick();
  }
}
