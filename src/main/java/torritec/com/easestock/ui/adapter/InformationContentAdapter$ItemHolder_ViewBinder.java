/*
 * Supplies ButterKnife with a factory that, for each item holder, creates the binding object that
 * looks up the holder's four text views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InformationContentAdapter$ItemHolder_ViewBinder implements ViewBinder<InformationContentAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, InformationContentAdapter.ItemHolder target, Object source) {
    return new InformationContentAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
