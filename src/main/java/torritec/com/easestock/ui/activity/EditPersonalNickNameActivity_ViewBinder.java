/*
 * Connects EditPersonalNickNameActivity to ButterKnife's ViewBinder contract: bind() delegates to
 * createBinding(), which builds the binding that fills the activity's view fields and returns it
 * as the Unbinder the caller keeps.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPersonalNickNameActivity_ViewBinder implements ViewBinder<EditPersonalNickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, EditPersonalNickNameActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, EditPersonalNickNameActivity target, Object source) {
    return new EditPersonalNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
