/*
 * Forwards a click on a StockAdapter row to the owning ItemHolder, whose onItemClick opens the
 * stock detail screen, passing along the clicked view.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

final class StockAdapter$ItemHolder$$Lambda$1 implements View.OnClickListener {
  private final StockAdapter.ItemHolder holder;

  private StockAdapter$ItemHolder$$Lambda$1(StockAdapter.ItemHolder holder) {
    this.holder = holder;
  }

  /**
   * Builds a listener bound to the given holder; each call returns a new instance.
   */
  public static View.OnClickListener lambdaFactory$(StockAdapter.ItemHolder holder) {
    return new StockAdapter$ItemHolder$$Lambda$1(holder);
  }

  /**
   * Private twin of lambdaFactory$ that builds an identical forwarding listener.
   */
  private static View.OnClickListener get$Lambda(StockAdapter.ItemHolder holder) {
    return new StockAdapter$ItemHolder$$Lambda$1(holder);
  }

  @Override public void onClick(View view) {
    this.holder.onItemClick(view);
  }
}
