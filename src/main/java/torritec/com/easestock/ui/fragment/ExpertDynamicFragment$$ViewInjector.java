/*
 * Binds the fragment's no-content text, recycler list and swipe layout from the inflated view into
 * its package-private fields, and sets them back to null on reset.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ExpertDynamicFragment$$ViewInjector<T extends ExpertDynamicFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this field description when the id is missing, and castView
        // casts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.no_content, "field 'noContent'");
        target.noContent = finder.castView(view, R.id.no_content, "field 'noContent'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    @Override
    public void reset(T target) {
        // After reset these fields are null, so fragment code that runs after onDestroyView must
        // null-check them.
        target.noContent = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
    }
}
