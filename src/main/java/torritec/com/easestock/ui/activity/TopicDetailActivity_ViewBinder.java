/*
 * Butter Knife entry point for TopicDetailActivity: bind() delegates to createBinding(), which
 * builds TopicDetailActivity_ViewBinding and returns it as the Unbinder for later cleanup.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopicDetailActivity_ViewBinder implements ViewBinder<TopicDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TopicDetailActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, TopicDetailActivity target, Object source) {
    return new TopicDetailActivity_ViewBinding<>(target, finder, source);
  }
}
