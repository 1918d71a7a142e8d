/*
 * Finds StockFragment's tab bar, edit button and search button in the source, stores them in the
 * fragment's fields, and sends clicks on both buttons to the fragment's onClick through debouncing
 * listeners. The button views are kept so unbind can detach those listeners; unbind clears every
 * reference it set and can succeed only once.
 */
package torritec.com.easestock.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockFragment_ViewBinding<T extends StockFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View editButtonView;
    private View searchButtonView;

    public StockFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Required lookups fail with the quoted description when the id is absent from the layout,
        // rather than leaving a null field.
        target.mTabsTitleBar = finder.findRequiredViewAsType(source, R.id.tabs_title_bar, "field 'mTabsTitleBar'", TabLayout.class);
        View view = finder.findRequiredView(source, R.id.button_to_edit_my_stock_activity, "field 'mButtonToEditMyStockActivity' and method 'onClick'");
        target.mButtonToEditMyStockActivity = finder.castView(view, R.id.button_to_edit_my_stock_activity, "field 'mButtonToEditMyStockActivity'", Button.class);
        this.editButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.button_to_global_search_activity, "field 'iv_Search' and method 'onClick'");
        target.iv_Search = finder.castView(view, R.id.button_to_global_search_activity, "field 'iv_Search'", ImageButton.class);
        this.searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mTabsTitleBar = null;
            target.mButtonToEditMyStockActivity = null;
            target.iv_Search = null;
            this.editButtonView.setOnClickListener(null);
            this.editButtonView = null;
            this.searchButtonView.setOnClickListener(null);
            this.searchButtonView = null;
            this.target = null;
        }
    }
}
