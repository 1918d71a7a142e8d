/*
 * Entry point that ButterKnife uses to bind ListActivity: bind casts the target and creates a
 * ListActivity_ViewBinding, which fills the view fields.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListActivity_ViewBinder implements ViewBinder {
    @Override 
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindActivity(finder, (ListActivity) target, source);
    }

    public Unbinder bindActivity(final Finder finder, final ListActivity target,
            Object source) {
        return new ListActivity_ViewBinding<>(target, finder, source);
    }
}
