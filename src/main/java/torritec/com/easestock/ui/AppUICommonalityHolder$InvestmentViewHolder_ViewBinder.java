/*
 * Links InvestmentViewHolder to its ButterKnife binding: bind creates the ViewBinding, which looks
 * up each annotated view in source and returns the Unbinder that clears them.
 */
package torritec.com.easestock.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppUICommonalityHolder$InvestmentViewHolder_ViewBinder
    implements ViewBinder<AppUICommonalityHolder.InvestmentViewHolder> {
  @Override public Unbinder bind(Finder finder, AppUICommonalityHolder.InvestmentViewHolder target,
      Object source) {
    return new AppUICommonalityHolder$InvestmentViewHolder_ViewBinding<>(target, finder, source);
  }
}
