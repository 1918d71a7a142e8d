/*
 * Forwards a debounced click on a stock row's info layout to the stock holder, which logs an
 * analytics event and opens that row's stock when it has an id.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyStockAdapter$StockViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final MyStockAdapter$StockViewHolder$$ViewInjector injector;
  final MyStockAdapter.StockViewHolder holder;

  MyStockAdapter$StockViewHolder$$ViewInjector$1(MyStockAdapter$StockViewHolder$$ViewInjector injector, MyStockAdapter.StockViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onStockClicked();
  }
}
