/*
 * Binds HomeFragment's list and swipe layout from an inflated view tree, and clears both fields
 * when the view is torn down.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is absent from the layout,
        // so inject stops there.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout)finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    @Override
    public void reset(T target)
    {
        // Nulling both fields keeps the fragment from holding views after they are destroyed.
        target.recyclerView = null;
        target.recyclerSwipe = null;
    }
}
