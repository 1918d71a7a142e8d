/*
 * Binds the investment list screen's views to its fields by resource id and wires the back button
 * to onBackClicked; reset nulls the same seven fields. inject has to run after the layout is set,
 * because each lookup goes through findRequiredView, which Butter Knife makes fail when the id is
 * absent.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

// Generated code from Butter Knife. Do not modify!
public class MyInvestListActivity$$ViewInjector<T extends torritec.com.easestock.ui.activity.MyInvestListActivity> implements ButterKnife.Injector<T> {

  /**
   * Each pair finds the view in source by id and then casts it to the field's declared type; the
   * quoted string only names the field in the error message if a lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.button_back, "field 'back'");
    // Debounced so rapid double taps on back call onBackClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = finder.castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view = finder.findRequiredView(source, R.id.add_invest, "field 'mAddInvest'");
    target.mAddInvest = finder.castView(view, R.id.add_invest, "field 'mAddInvest'");
    view = finder.findRequiredView(source, R.id.no_content_ll, "field 'mNoContentLl'");
    target.mNoContentLl = finder.castView(view, R.id.no_content_ll, "field 'mNoContentLl'");
  }

  /**
   * Once reset has run, recyclerSwipe is null, which is why stopRefreshing and the load-more
   * callbacks check it before use.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.mButtonTitleBarRightText = null;
    target.mAddInvest = null;
    target.mNoContentLl = null;
  }
}
