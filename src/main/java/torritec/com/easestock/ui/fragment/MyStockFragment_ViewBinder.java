/*
 * Entry point for MyStockFragment bindings: bind() casts the untyped target to MyStockFragment and
 * returns a new MyStockFragment_ViewBinding, which performs the view lookups.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyStockFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (MyStockFragment) target, source);
  }

  public Unbinder createBinding(Finder finder, MyStockFragment target, Object source) {
    return new MyStockFragment_ViewBinding<>(target, finder, source);
  }
}
