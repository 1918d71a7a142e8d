/*
 * Forwards a debounced click on the header's stock-name view to the header holder it was built
 * with, which resets the list sort.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyStockAdapter$HeaderViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final MyStockAdapter$HeaderViewHolder$$ViewInjector injector;
  final MyStockAdapter.HeaderViewHolder holder;

  MyStockAdapter$HeaderViewHolder$$ViewInjector$1(MyStockAdapter$HeaderViewHolder$$ViewInjector injector, MyStockAdapter.HeaderViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The view argument is not used; the holder captured in the constructor decides what happens.
    holder.onHeaderStockNameClicked();
  }
}
