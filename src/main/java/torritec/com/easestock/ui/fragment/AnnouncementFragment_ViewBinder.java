/*
 * ButterKnife binder that casts the target to AnnouncementFragment and creates the binding object
 * that fills its view fields from the given source.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnnouncementFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindView(finder, (AnnouncementFragment) target, source);
  }

  public Unbinder bindView(Finder finder, AnnouncementFragment target, Object source) {
    return new AnnouncementFragment_ViewBinding<>(target, finder, source);
  }
}
