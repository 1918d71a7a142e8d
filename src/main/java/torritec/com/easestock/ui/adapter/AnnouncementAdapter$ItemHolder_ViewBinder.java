/*
 * Supplies ButterKnife's binder for the announcement row holder; bind only constructs a
 * ViewBinding, which assigns the holder's four text views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnouncementAdapter$ItemHolder_ViewBinder implements ViewBinder<AnnouncementAdapter.ItemHolder> {
   @Override
   public Unbinder bind(Finder finder, AnnouncementAdapter.ItemHolder target, Object source) {
      return new AnnouncementAdapter$ItemHolder_ViewBinding<>(target, finder, source);
   }
}
