/*
 * Connects ButterKnife's ViewBinder contract to the remaining-position row holder. bind delegates
 * to createBinding, which constructs the ViewBinding that fills the holder's views and returns it
 * as the Unbinder for later release.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PorfolioHistoryItemAdapter$ItemRest_ViewBinder implements ViewBinder<PorfolioHistoryItemAdapter.ItemRest> {
    public PorfolioHistoryItemAdapter$ItemRest_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, PorfolioHistoryItemAdapter.ItemRest target, Object source) {
        return this.createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, PorfolioHistoryItemAdapter.ItemRest target, Object source) {
        return new PorfolioHistoryItemAdapter$ItemRest_ViewBinding<>(target, finder, source);
    }
}
