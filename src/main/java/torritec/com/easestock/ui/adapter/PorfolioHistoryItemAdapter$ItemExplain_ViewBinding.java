/*
 * Looks up the explanation text view in a source by id, casts it to TextView and stores it on the
 * holder. The binding keeps the holder reference until unbind clears both the view field and that
 * reference.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class PorfolioHistoryItemAdapter$ItemExplain_ViewBinding<T extends PorfolioHistoryItemAdapter.ItemExplain> implements Unbinder {
    protected T target;

    public PorfolioHistoryItemAdapter$ItemExplain_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tv_explain = finder.findRequiredViewAsType(source, R.id.explain, "field 'tv_explain'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tv_explain = null;
            this.target = null;
        }
    }
}
