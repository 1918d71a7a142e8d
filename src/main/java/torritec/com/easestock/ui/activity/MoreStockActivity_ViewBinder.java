/*
 * ButterKnife's entry point for MoreStockActivity: bind hands straight to createBinding, which
 * builds a MoreStockActivity_ViewBinding that looks up the views in source.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreStockActivity_ViewBinder implements ViewBinder<MoreStockActivity> {
  @Override public Unbinder bind(Finder finder, MoreStockActivity target, Object source) {
    return createBinding(finder, target, source);
  }
  
  public Unbinder createBinding(Finder finder, MoreStockActivity target, Object source) {
    return new MoreStockActivity_ViewBinding<>(target, finder, source);
  }
}
