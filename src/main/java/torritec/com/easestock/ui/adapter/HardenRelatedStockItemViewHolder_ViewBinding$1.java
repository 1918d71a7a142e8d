/*
 * Debounced listener for the related stock's detail button: DebouncingOnClickListener drops rapid
 * repeat taps, and each click it accepts runs the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HardenRelatedStockItemViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final HardenRelatedStockItemViewHolder_ViewBinding binding;

  final HardenRelatedStockItemViewHolder holder;

  HardenRelatedStockItemViewHolder_ViewBinding$1(HardenRelatedStockItemViewHolder_ViewBinding binding,
      HardenRelatedStockItemViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
