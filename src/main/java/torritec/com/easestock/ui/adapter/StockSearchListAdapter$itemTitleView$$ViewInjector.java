/*
 * Binds the title TextView of a StockSearchListAdapter title row: inject looks up
 * id_stock_search_title in the source and stores it in the holder, and reset sets it back to null.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class StockSearchListAdapter$itemTitleView$$ViewInjector<T extends StockSearchListAdapter.itemTitleView>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.idStockSearchTitle = finder.castView(finder.findRequiredView(source, R.id.id_stock_search_title, "field 'idStockSearchTitle'"), R.id.id_stock_search_title, "field 'idStockSearchTitle'");
  }

  public void reset(T target)
  {
    target.idStockSearchTitle = null;
  }
}
