/*
 * Fills the history-entry holder's time text, expand icon, nested RecyclerView and collapsible
 * container from a source by id, each cast to the type the holder declares. unbind nulls them
 * again, so the binding no longer holds the views or the holder.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class PortfolioHistoryAdapter$ItemHolder_ViewBinding<T extends PortfolioHistoryAdapter.ItemHolder> implements Unbinder {
    protected T target;

    public PortfolioHistoryAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tv_time = finder.findRequiredViewAsType(source, R.id.time, "field 'tv_time'", TextView.class);
        target.iv_expand = finder.findRequiredViewAsType(source, R.id.expand, "field 'iv_expand'", ImageView.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.stockListLl = finder.findRequiredViewAsType(source, R.id.stock_list_ll, "field 'stockListLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind sees a null target and throws IllegalStateException instead of clearing
        // twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tv_time = null;
            target.iv_expand = null;
            target.recyclerView = null;
            target.stockListLl = null;
            this.target = null;
        }
    }
}
