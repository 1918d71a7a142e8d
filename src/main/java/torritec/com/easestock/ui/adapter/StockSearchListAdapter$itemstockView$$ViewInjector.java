/*
 * Binds the four views of a StockSearchListAdapter stock row. inject resolves each id in the
 * source, casts it and stores it in the matching holder field, and reset sets all four fields back
 * to null.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class StockSearchListAdapter$itemstockView$$ViewInjector<T extends StockSearchListAdapter.itemstockView>
  implements ButterKnife.Injector<T>
{
  /**
   * findRequiredView fails when an id is absent from the source, so the row layout has to contain
   * all four ids.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
      target.Tv_StockName = finder.castView(finder.findRequiredView(source, R.id.id_stock_name, "field 'Tv_StockName'"), R.id.id_stock_name, "field 'Tv_StockName'");
      target.Tv_Stockid = finder.castView(finder.findRequiredView(source, R.id.id_stockid, "field 'Tv_Stockid'"), R.id.id_stockid, "field 'Tv_Stockid'");
      target.Tv_StockStop = finder.castView(finder.findRequiredView(source, R.id.id_stock_stop, "field 'Tv_StockStop'"), R.id.id_stock_stop, "field 'Tv_StockStop'");
      target.ll_face = finder.castView(finder.findRequiredView(source, R.id.id_ll_face, "field 'll_face'"), R.id.id_ll_face, "field 'll_face'");

  }

  public void reset(T target)
  {
    target.Tv_StockName = null;
    target.Tv_Stockid = null;
    target.Tv_StockStop = null;
    target.ll_face = null;
  }
}
