/*
 * Connects ButterKnife's ViewBinder contract to the explanation-row holder. bind just delegates to
 * createBinding, which builds a ViewBinding that fills the holder's text view from the given
 * source and returns it as the Unbinder that later releases it.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PorfolioHistoryItemAdapter$ItemExplain_ViewBinder implements ViewBinder<PorfolioHistoryItemAdapter.ItemExplain> {
    public PorfolioHistoryItemAdapter$ItemExplain_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, PorfolioHistoryItemAdapter.ItemExplain target, Object source) {
        return this.createBinding(finder, target, source);
    }

    public Unbinder createBinding(Finder finder, PorfolioHistoryItemAdapter.ItemExplain target, Object source) {
        return new PorfolioHistoryItemAdapter$ItemExplain_ViewBinding<>(target, finder, source);
    }
}
