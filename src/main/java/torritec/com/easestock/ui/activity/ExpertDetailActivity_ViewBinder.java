/*
 * Plugs ExpertDetailActivity into ButterKnife's ViewBinder contract: bind() forwards to
 * createBinding(), which constructs the binding that assigns the view fields and serves as the
 * returned Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpertDetailActivity_ViewBinder implements ViewBinder<ExpertDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ExpertDetailActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ExpertDetailActivity target, Object source) {
    return new ExpertDetailActivity_ViewBinding<>(target, finder, source);
  }
}
