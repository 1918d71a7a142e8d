/*
 * Binds a stock holder to its inflated row. inject fills six fields: the name, symbol, price and
 * change-ratio TextViews, the reminder ImageView and the info LinearLayout. It then puts a
 * debounced click listener and a long-click listener on that layout. reset nulls all six fields
 * and leaves both listeners on the layout. A missing or wrongly typed view makes the finder fail,
 * with the quoted text naming the member.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MyStockAdapter$StockViewHolder$$ViewInjector<T extends MyStockAdapter.StockViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_stock_name, "field 'mTextStockName'");
    target.mTextStockName = finder.castView(view, R.id.text_stock_name, "field 'mTextStockName'");
    view = finder.findRequiredView(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'");
    target.mTextStockSymbol = finder.castView(view, R.id.text_stock_symbol, "field 'mTextStockSymbol'");
    view = finder.findRequiredView(source, R.id.image_stock_reminder, "field 'mImageStockReminder'");
    target.mImageStockReminder = finder.castView(view, R.id.image_stock_reminder, "field 'mImageStockReminder'");
    view = finder.findRequiredView(source, R.id.text_stock_price, "field 'mTextStockPrice'");
    target.mTextStockPrice = finder.castView(view, R.id.text_stock_price, "field 'mTextStockPrice'");
    view = finder.findRequiredView(source, R.id.text_stock_change_ratio, "field 'mTextStockChangeRatio'");
    target.mTextStockChangeRatio = finder.castView(view, R.id.text_stock_change_ratio, "field 'mTextStockChangeRatio'");
    // The info layout is looked up once and used three times: it is cast into its field, then
    // given the click listener and the long-click listener, so both gestures act on the same view.
    view = finder.findRequiredView(source, R.id.layout_stock_info, "field 'mLayoutStockInfo', method 'onClicked', and method 'onLongClicked'");
    target.mLayoutStockInfo = finder.castView(view, R.id.layout_stock_info, "field 'mLayoutStockInfo'");
    view.setOnClickListener(new MyStockAdapter$StockViewHolder$$ViewInjector$1(this, target));
    view.setOnLongClickListener(new MyStockAdapter$StockViewHolder$$ViewInjector$2(this, target));
  }

  @Override
  public void reset(T target) {
    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mImageStockReminder = null;
    target.mTextStockPrice = null;
    target.mTextStockChangeRatio = null;
    target.mLayoutStockInfo = null;
  }
}
