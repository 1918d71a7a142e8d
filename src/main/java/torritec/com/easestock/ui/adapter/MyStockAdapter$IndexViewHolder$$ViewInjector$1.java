/*
 * Forwards a debounced click on the Shanghai index region to the index holder, which logs an
 * analytics event and opens the first stock of the row's index item.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyStockAdapter$IndexViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final MyStockAdapter$IndexViewHolder$$ViewInjector injector;
  final MyStockAdapter.IndexViewHolder holder;

  MyStockAdapter$IndexViewHolder$$ViewInjector$1(MyStockAdapter$IndexViewHolder$$ViewInjector injector, MyStockAdapter.IndexViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onShanghaiIndexClicked();
  }
}
