/*
 * Connects ButterKnife's ViewBinder contract to the history-entry holder. bind delegates to
 * createBinding, which constructs the ViewBinding that fills the holder's views and returns it as
 * the Unbinder used to release them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PortfolioHistoryAdapter$ItemHolder_ViewBinder implements ViewBinder<PortfolioHistoryAdapter.ItemHolder> {
    public PortfolioHistoryAdapter$ItemHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, PortfolioHistoryAdapter.ItemHolder target, Object source) {
        return this.createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, PortfolioHistoryAdapter.ItemHolder target, Object source) {
        return new PortfolioHistoryAdapter$ItemHolder_ViewBinding<>(target, finder, source);
    }
}
