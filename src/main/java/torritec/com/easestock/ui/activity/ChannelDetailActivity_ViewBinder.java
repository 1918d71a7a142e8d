/*
 * Butter Knife entry point for ChannelDetailActivity: bind passes the finder, target and view
 * source to ChannelDetailActivity_ViewBinding, and returns that object as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChannelDetailActivity_ViewBinder implements ViewBinder<ChannelDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ChannelDetailActivity target, Object source) {
    return new ChannelDetailActivity_ViewBinding<>(target, finder, source);
  }
}
