/*
 * Copies six required views from the source onto an InvestListActivity, each looked up by id and
 * cast to its field type. It also gives the back button a listener built from this injector and
 * the target. A missing id makes findRequiredView throw, so the full layout must be in place
 * first; reset clears only the six fields.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * Binds the view fields of InvestListActivity and wires the back button's click to onBackClicked.
 */
public class InvestListActivity$$ViewInjector<T extends InvestListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button view is kept in a local so one lookup serves both the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    // The listener keeps a reference to the target, so the activity stays reachable as long as the
    // view keeps this listener.
    view.setOnClickListener(new InvestListActivity$$ViewInjector$1(this, target));
    target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.mButtonTitleBarRightText = (TextView) finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mNoContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'"), R.id.no_content, "field 'mNoContent'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.mButtonTitleBarRightText = null;
    target.mNoContent = null;
  }
}
