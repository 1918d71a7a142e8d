/*
 * Forwards a debounced click on the header's price view to its header holder, which moves the
 * price sort one step along its cycle.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyStockAdapter$HeaderViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
  final MyStockAdapter$HeaderViewHolder$$ViewInjector injector;
  final MyStockAdapter.HeaderViewHolder holder;

  MyStockAdapter$HeaderViewHolder$$ViewInjector$2(MyStockAdapter$HeaderViewHolder$$ViewInjector injector, MyStockAdapter.HeaderViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The view argument is not used; the holder captured at construction handles the click.
    holder.onHeaderStockPriceClicked();
  }
}
