/*
 * Click listener for the stock row's detail button. It extends ButterKnife's
 * DebouncingOnClickListener, which drops clicks that follow too closely on an accepted one, and
 * forwards each accepted click to the holder's onClick. The clicked view itself is never read.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding binding;
  final HitRuleDetailAdapter.HitRulesStockViewHolder holder;

  HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding$1(HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding binding, HitRuleDetailAdapter.HitRulesStockViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick();
  }
}
