/*
 * Binds the stock list screen's views into the activity's fields and wires its edit and search
 * buttons. inject looks up each view by id in source, casts it into the matching field on target,
 * and attaches debounced click listeners that forward to the target's handler methods. reset
 * clears the same fields so the activity no longer holds the views.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class StockListActivity$$ViewInjector<T extends StockListActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is "required", and its description string names the field (and handler method,
     * where there is one) for the finder's error reporting.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused so the same found view can be both stored in the field and
        // given a click listener.
        view = finder.findRequiredView(source, R.id.button_edit, "field 'mButtonEdit' and method 'onEditButtonClicked'");
        target.mButtonEdit = finder.castView(view, R.id.button_edit, "field 'mButtonEdit'");
        // The debouncing listener is used so that rapid repeated taps do not all reach the
        // handler.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onEditButtonClicked();
                    }
                });
        // Title and tab fields only need a lookup and cast. The tab click listeners are set by the
        // activity itself, not here.
        target.mTextTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
        view = finder.findRequiredView(source, R.id.button_search, "field 'mButtonSearch' and method 'onSearchButtonClicked'");
        target.mButtonSearch = finder.castView(view, R.id.button_search, "field 'mButtonSearch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onSearchButtonClicked();
                    }
                });
        target.mTabStock = finder.castView(finder.findRequiredView(source, R.id.tab_stock, "field 'mTabStock'"), R.id.tab_stock, "field 'mTabStock'");
        target.mTabPortfolio = finder.castView(finder.findRequiredView(source, R.id.tab_portfolio, "field 'mTabPortfolio'"), R.id.tab_portfolio, "field 'mTabPortfolio'");
        target.mTabInfo = finder.castView(finder.findRequiredView(source, R.id.tab_info, "field 'mTabInfo'"), R.id.tab_info, "field 'mTabInfo'");
        target.mAskLogin = finder.castView(finder.findRequiredView(source, R.id.ask_login, "field 'mAskLogin'"), R.id.ask_login, "field 'mAskLogin'");
    }

    /**
     * Nulls every field that inject assigned. Listeners already set on the views are left in
     * place.
     */
    @Override public void reset(T target) {
        target.mButtonEdit = null;
        target.mTextTitle = null;
        target.mButtonSearch = null;
        target.mTabStock = null;
        target.mTabPortfolio = null;
        target.mTabInfo = null;
        target.mAskLogin = null;
    }
}
