/*
 * Binds an AddStockActivity by building its view binding, which looks up the views straight away
 * and returns its Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddStockActivity_ViewBinder implements ViewBinder<AddStockActivity> {
  @Override
  public Unbinder bind(Finder finder, AddStockActivity target, Object source) {
    return new AddStockActivity_ViewBinding<>(target, finder, source);
  }
}
