/*
 * Builds the binding for a CommentListActivity: bind() calls newBinding(), which creates a
 * CommentListActivity_ViewBinding that assigns the activity's views and is returned as its
 * Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentListActivity_ViewBinder implements ViewBinder<CommentListActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentListActivity target, Object source) {
    return newBinding(finder, target, source);
  }

  public Unbinder newBinding(Finder finder, CommentListActivity target, Object source) {
    return new CommentListActivity_ViewBinding<>(target, finder, source);
  }
}
