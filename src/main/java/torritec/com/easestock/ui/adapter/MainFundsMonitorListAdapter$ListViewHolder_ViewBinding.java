/*
 * Connects a ListViewHolder to its views. The constructor looks up three TextViews and the button
 * in source, writes them into the holder, and sets the debounced listener. unbind nulls those
 * fields, removes the listener and clears target, so a second call throws.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MainFundsMonitorListAdapter$ListViewHolder_ViewBinding<T extends MainFundsMonitorListAdapter.ListViewHolder> implements Unbinder {
  protected T target;

  private View viewButtonToMonitorDetailActivity;

  public MainFundsMonitorListAdapter$ListViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.mTextLine1 = finder.findRequiredViewAsType(source, R.id.text_line1, "field 'mTextLine1'", TextView.class);
    target.mTextLine2 = finder.findRequiredViewAsType(source, R.id.text_line2, "field 'mTextLine2'", TextView.class);
    target.mTextCount = finder.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_monitor_detail_activity, "method 'onClick'");
    // Kept so unbind can remove the listener from this view.
    viewButtonToMonitorDetailActivity = view;
    view.setOnClickListener(new MainFundsMonitorListAdapter$ListViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextLine1 = null;
    target.mTextLine2 = null;
    target.mTextCount = null;

    viewButtonToMonitorDetailActivity.setOnClickListener(null);
    viewButtonToMonitorDetailActivity = null;

    this.target = null;
  }
}
