/*
 * Connects ButterKnife's ViewBinder contract to the stock-row holder. bind delegates to
 * createBinding, which constructs the ViewBinding that assigns the holder's views from the source
 * and returns it as the Unbinder used to release them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PorfolioHistoryItemAdapter$ItemNormal_ViewBinder implements ViewBinder<PorfolioHistoryItemAdapter.ItemNormal> {
    public PorfolioHistoryItemAdapter$ItemNormal_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, PorfolioHistoryItemAdapter.ItemNormal target, Object source) {
        return this.createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, PorfolioHistoryItemAdapter.ItemNormal target, Object source) {
        return new PorfolioHistoryItemAdapter$ItemNormal_ViewBinding<>(target, finder, source);
    }
}
