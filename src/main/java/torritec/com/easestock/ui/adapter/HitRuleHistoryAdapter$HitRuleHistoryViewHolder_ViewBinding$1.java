/*
 * Click listener for the history row's detail button. It extends ButterKnife's
 * DebouncingOnClickListener, which drops clicks that follow too closely on an accepted one, and
 * forwards each accepted click to the holder's onClick. The clicked view is ignored.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding binding;
  final HitRuleHistoryAdapter.HitRuleHistoryViewHolder holder;

  HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding$1(HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding binding, HitRuleHistoryAdapter.HitRuleHistoryViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick();
  }
}
