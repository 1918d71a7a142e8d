/*
 * Binds a header holder to its inflated row. inject looks up the two sort-arrow ImageViews into
 * the holder's fields, then puts a debounced click listener on each of the name, price and
 * change-ratio header views, and each listener calls one holder handler. reset clears only the two
 * fields and leaves the listeners on the views. A missing or wrongly typed view makes the finder
 * fail, with the quoted text naming the member.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MyStockAdapter$HeaderViewHolder$$ViewInjector<T extends MyStockAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two finder calls with the same id and text: first on source, then on the
    // view that call returned.
    view = finder.findRequiredView(source, R.id.image_sort_by_stock_price_indicator, "field 'mImageSortByStockPriceIndicator'");
    target.mImageSortByStockPriceIndicator = finder.castView(view, R.id.image_sort_by_stock_price_indicator, "field 'mImageSortByStockPriceIndicator'");
    view = finder.findRequiredView(source, R.id.image_sort_by_stock_change_ratio_indicator, "field 'mImageSortByStockChangeRatioIndicator'");
    target.mImageSortByStockChangeRatioIndicator = finder.castView(view, R.id.image_sort_by_stock_change_ratio_indicator, "field 'mImageSortByStockChangeRatioIndicator'");
    // The three header views are not stored in fields; each is looked up only to attach its
    // listener, and the listener keeps the target.
    view = finder.findRequiredView(source, R.id.header_stock_name, "method 'onHeaderStockNameClicked'");
    view.setOnClickListener(new MyStockAdapter$HeaderViewHolder$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.header_stock_price, "method 'onHeaderStockPriceClicked'");
    view.setOnClickListener(new MyStockAdapter$HeaderViewHolder$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.header_stock_change_ratio, "method 'onHeaderStockChangeRatioClicked'");
    view.setOnClickListener(new MyStockAdapter$HeaderViewHolder$$ViewInjector$3(this, target));
  }

  @Override
  public void reset(T target) {
    target.mImageSortByStockPriceIndicator = null;
    target.mImageSortByStockChangeRatioIndicator = null;
  }
}
