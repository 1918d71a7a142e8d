/*
 * Binds the fragment's three view fields to the views with the matching ids in the given source,
 * and sets them back to null on reset. inject has to run after the layout exists. reset drops the
 * view references once the fragment's view is destroyed. If an id is missing, findRequiredView
 * throws, and the exception message names the field.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ExpertListFragment$$ViewInjector<T extends ExpertListFragment> implements ButterKnife.Injector<T>
{

		@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
				target.noContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.no_content, "field 'noContent'"), R.id.no_content, "field 'noContent'");
				target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
				target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
		}

		@Override public void reset(T target) {
				target.noContent = null;
				target.recyclerView = null;
				target.recyclerSwipe = null;
		}
}
