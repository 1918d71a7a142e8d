/*
 * Wires the views of a CombinationListNormal activity into its fields: inject finds each view by
 * id in the given source and casts it to the field's type, and reset clears those fields again.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CombinationListNormal$$ViewInjector<T extends CombinationListNormal> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field description goes into the error that ButterKnife raises when the id is not
    // found or the view cannot be cast, so a layout without any of these four ids fails here.
    view = finder.findRequiredView(source, R.id.button_back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.button_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.<MySwipeRefreshLoadLayout>castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  @Override public void reset(T target) {
    // Clearing the references after the views are gone keeps the target from holding on to them.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
  }
}
