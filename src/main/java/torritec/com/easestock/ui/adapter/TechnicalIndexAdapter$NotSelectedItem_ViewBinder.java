/*
 * Hands view binding for an unselected technical-index row to its binding class, which looks up
 * the row's name and description text views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TechnicalIndexAdapter$NotSelectedItem_ViewBinder
implements ViewBinder<TechnicalIndexAdapter.NotSelectedItem> {
  @Override
  public Unbinder bind(final Finder finder, final TechnicalIndexAdapter.NotSelectedItem target, Object source) {
    return new TechnicalIndexAdapter$NotSelectedItem_ViewBinding<>(target, finder, source);
  }
}
