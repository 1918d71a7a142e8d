/*
 * Supplies ButterKnife's binder for the add-stock row holder; bind only builds a ViewBinding,
 * which looks up and assigns the holder's views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddMyStockAdapter$ItemHolder_ViewBinder implements ViewBinder<AddMyStockAdapter.ItemHolder> {
   @Override
   public Unbinder bind(Finder finder, AddMyStockAdapter.ItemHolder target, Object source) {
      return new AddMyStockAdapter$ItemHolder_ViewBinding<>(target, finder, source);
   }
}
