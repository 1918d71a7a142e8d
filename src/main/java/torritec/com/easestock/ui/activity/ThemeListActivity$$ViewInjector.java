/*
 * Binds ThemeListActivity's four view fields from the layout and routes taps on the back button to
 * its back method; reset clears the same four fields. Each lookup goes through findRequiredView,
 * so a layout missing any of these ids fails inside inject instead of leaving a field null.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ThemeListActivity$$ViewInjector<T extends ThemeListActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.back();
        }
      });
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  @Override
  public void reset(T target) {
    
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
  }
}
