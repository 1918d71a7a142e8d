/*
 * Connects a TitleViewHolder to its layout. The constructor fills mTextTradeName and puts a
 * debounced listener on the detail button. unbind undoes both and clears the target, so a second
 * unbind fails.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding<T extends FundsMonitorOverviewAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextTradeName = finder.findRequiredViewAsType(source, R.id.text_trade_name, "field 'mTextTradeName'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_funds_monitor_detail_activity, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call throws rather than touching
    // views that were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTextTradeName = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
