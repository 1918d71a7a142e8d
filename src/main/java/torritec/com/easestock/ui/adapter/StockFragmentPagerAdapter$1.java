/*
 * Relays each MonitorFragment.OnGetStockName callback unchanged to the StockDetailActivity held by
 * a StockFragmentPagerAdapter, so the monitor page can push name, code, detail data and popup
 * flags up to the hosting screen. The activity is read from the adapter on every call rather than
 * captured when the listener is built.
 */
package torritec.com.easestock.ui.adapter;

import torritec.com.easestock.model.StockDetailInfo;
import torritec.com.easestock.ui.fragment.MonitorFragment;

class StockFragmentPagerAdapter$1 implements MonitorFragment.OnGetStockName {
  /**
   * Same package as the adapter, which lets it read the adapter's package-private activity field.
   */
  final StockFragmentPagerAdapter adapter;

  StockFragmentPagerAdapter$1(StockFragmentPagerAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Each setter passes its argument straight through to the same-named method on the activity.
   */
  @Override public void setStockName(String str) {
    this.adapter.activity.setStockName(str);
  }

  @Override public void setStockCode(String str) {
    this.adapter.activity.setStockCode(str);
  }

  @Override public void setStockDetail(StockDetailInfo info) {
    this.adapter.activity.setStockDetail(info);
  }

  @Override public void setPopupShown(boolean candleNum) {
    this.adapter.activity.setPopupShown(candleNum);
  }

  @Override public void setTechnicalPopupShown(boolean candleDetail) {
    this.adapter.activity.setTechnicalPopupShown(candleDetail);
  }

  @Override public void setCandleDetailShown(boolean candleDetail) {
    this.adapter.activity.setCandleDetailShown(candleDetail);
  }
}
