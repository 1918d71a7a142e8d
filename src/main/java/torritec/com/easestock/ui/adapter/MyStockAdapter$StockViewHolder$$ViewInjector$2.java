/*
 * Forwards a long press on a stock row's info layout to the stock holder's long-click handler.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class MyStockAdapter$StockViewHolder$$ViewInjector$2 implements View.OnLongClickListener {
  final MyStockAdapter$StockViewHolder$$ViewInjector injector;
  final MyStockAdapter.StockViewHolder holder;

  MyStockAdapter$StockViewHolder$$ViewInjector$2(MyStockAdapter$StockViewHolder$$ViewInjector injector, MyStockAdapter.StockViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    // The handler always returns true, so the long press is consumed and no click follows it.
    return holder.onStockLongClicked()
      ;
  }
}
