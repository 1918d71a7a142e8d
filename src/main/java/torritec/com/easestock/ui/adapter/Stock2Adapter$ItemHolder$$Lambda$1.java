/*
 * Forwards a click on a Stock2Adapter row to the owning ItemHolder, whose onItemClick opens the
 * stock detail screen, passing along the clicked view.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

final class Stock2Adapter$ItemHolder$$Lambda$1 implements View.OnClickListener {
  private final Stock2Adapter.ItemHolder holder;

  private Stock2Adapter$ItemHolder$$Lambda$1(Stock2Adapter.ItemHolder holder) {
    this.holder = holder;
  }

  /**
   * Builds a listener bound to the given holder; each call returns a new instance.
   */
  public static View.OnClickListener lambdaFactory$(Stock2Adapter.ItemHolder holder) {
    return new Stock2Adapter$ItemHolder$$Lambda$1(holder);
  }

  /**
   * Private twin of lambdaFactory$ that builds an identical forwarding listener.
   */
  private static View.OnClickListener get$Lambda(Stock2Adapter.ItemHolder holder) {
    return new Stock2Adapter$ItemHolder$$Lambda$1(holder);
  }

  @Override public void onClick(View view) {
    this.holder.onItemClick(view);
  }
}
