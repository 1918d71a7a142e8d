/*
 * Looks up seven required views of ChannelDetailActivity by resource id and stores each in its
 * field, then clears the fields again on unbind. The constructor does every lookup at once, so it
 * must run after the layout exists. No listeners are attached, so unbind only has to null the
 * fields. A binding may be unbound once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChannelDetailActivity_ViewBinding<T extends ChannelDetailActivity> implements Unbinder {
  protected T target;

  public ChannelDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and quotes
    // the field text in the message. Fields found before a failing lookup stay assigned.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.tv_bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'tv_bar'", TextView.class);
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageButton.class);
    target.ib_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'ib_menu'", ImageButton.class);
    target.tv_barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'tv_barTitle'", TextView.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.tv_bar = null;
    target.btm_back = null;
    target.ib_menu = null;
    target.tv_barTitle = null;
    target.iv_stick = null;

    // Cleared last, so that a repeat call reaches the guard above.
    this.target = null;
  }
}
