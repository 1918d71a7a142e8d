/*
 * Binds PKroomDetailActivity's views. The constructor finds each required view by id in source,
 * checks its type and stores it in the activity's matching field, and unbind sets those same
 * fields back to null. The ten fields match the activity's @BindView fields one for one, which is
 * why they are not private there. A missing or mistyped view makes findRequiredViewAsType fail
 * with a message naming the field.
 */
package torritec.com.easestock.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class PKroomDetailActivity_ViewBinding<T extends PKroomDetailActivity> implements Unbinder {
  protected T target;

  public PKroomDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    // Kept so that unbind can clear the same activity's fields.
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'recyclerSwipe'", SwipeRefreshLayout.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.stockName = finder.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
    target.stockSymbol = finder.findRequiredViewAsType(source, R.id.stock_symbol, "field 'stockSymbol'", TextView.class);
    target.stockNameLl = finder.findRequiredViewAsType(source, R.id.stock_name_ll, "field 'stockNameLl'", LinearLayout.class);
    target.share = finder.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.txtAddselect = finder.findRequiredViewAsType(source, R.id.txt_addselect, "field 'txtAddselect'", TextView.class);
    target.headerLl = finder.findRequiredViewAsType(source, R.id.header_ll, "field 'headerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.buttonBack = null;
    target.back = null;
    target.stockName = null;
    target.stockSymbol = null;
    target.stockNameLl = null;
    target.share = null;
    target.txtAddselect = null;
    target.headerLl = null;

    // Dropping the reference releases the activity and marks these bindings as cleared.
    this.target = null;
  }
}
