/*
 * Butter Knife binder for RecommendListAdapter.NoContent, whose bind creates the ViewBinding that
 * fills and later clears the holder's two view fields.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendListAdapter$NoContent_ViewBinder implements ViewBinder<RecommendListAdapter.NoContent> {
  @Override
  public Unbinder bind(Finder finder, RecommendListAdapter.NoContent target, Object source) {
    return new RecommendListAdapter$NoContent_ViewBinding<>(target, finder, source);
  }
}
