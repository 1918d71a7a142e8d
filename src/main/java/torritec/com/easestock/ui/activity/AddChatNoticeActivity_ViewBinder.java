/*
 * Binds an AddChatNoticeActivity by building its view binding, which does all lookups and click
 * wiring straight away and returns the Unbinder that undoes them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddChatNoticeActivity_ViewBinder implements ViewBinder<AddChatNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, AddChatNoticeActivity target, Object source) {
    return new AddChatNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
