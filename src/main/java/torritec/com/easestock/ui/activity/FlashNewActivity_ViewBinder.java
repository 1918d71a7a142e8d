/*
 * Adapts FlashNewActivity to ButterKnife's ViewBinder contract: bind() forwards to
 * createBinding(), which returns a new binding that fills the view fields and later releases them
 * as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FlashNewActivity_ViewBinder implements ViewBinder<FlashNewActivity> {
  @Override
  public Unbinder bind(Finder finder, FlashNewActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, FlashNewActivity target, Object source) {
    return new FlashNewActivity_ViewBinding<>(target, finder, source);
  }
}
