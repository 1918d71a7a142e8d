/*
 * Lets ButterKnife bind a StockFragment by creating a StockFragment_ViewBinding for the given
 * finder and source.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockFragment_ViewBinder implements ViewBinder<StockFragment> {
    @Override
    public Unbinder bind(Finder finder, StockFragment target, Object source) {
        return new StockFragment_ViewBinding<>(target, finder, source);
    }
}
