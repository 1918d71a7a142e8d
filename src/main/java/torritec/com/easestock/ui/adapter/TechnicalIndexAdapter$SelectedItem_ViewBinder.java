/*
 * Hands view binding for the selected technical-index row to its binding class, which looks up
 * that row's name and description views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TechnicalIndexAdapter$SelectedItem_ViewBinder
implements ViewBinder<TechnicalIndexAdapter.SelectedItem> {
  @Override
  public Unbinder bind(final Finder finder, final TechnicalIndexAdapter.SelectedItem target, Object source) {
    return new TechnicalIndexAdapter$SelectedItem_ViewBinding<>(target, finder, source);
  }
}
