/*
 * Lets Butter Knife bind a SimpleStockInfoWebViewActivity: bind hands target, finder and source to
 * a new SimpleStockInfoWebViewActivity_ViewBinding and returns that as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** <p>Generated code from Butter Knife. Do not modify!</p> */
public final class SimpleStockInfoWebViewActivity_ViewBinder
    implements ViewBinder<SimpleStockInfoWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, SimpleStockInfoWebViewActivity target, Object source) {
    return new SimpleStockInfoWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
