/*
 * Binds a history row holder to its views: the constructor finds the two text views and the detail
 * button and wires the button to the holder's onClick, and unbind releases all of them.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class  FundsMonitorHistoryAdapter$FundsMonitorHistoryViewHolder_ViewBinding<T extends FundsMonitorHistoryAdapter.FundsMonitorHistoryViewHolder>
  implements Unbinder
{
  protected T target;
  private View detailButton;

  public FundsMonitorHistoryAdapter$FundsMonitorHistoryViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTextStockCount = finder.findRequiredViewAsType(source, R.id.text_stock_count, "field 'mTextStockCount'", TextView.class);
    target.mTextFundsMonitorHistoryDay = finder.findRequiredViewAsType(source, R.id.text_funds_monitor_history_day, "field 'mTextFundsMonitorHistoryDay'", TextView.class);
    View view = finder.findRequiredView(source, R.id.button_to_funds_monitor_detail2_activity, "method 'onClick'");
    this.detailButton = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeated clicks, then calls doClick,
    // which forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind()
  {
    if (this.target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target.mTextStockCount = null;
    this.target.mTextFundsMonitorHistoryDay = null;
    // Clearing the listener drops the anonymous listener's hold on target; a second unbind throws
    // before reaching here, because target is then null.
    this.detailButton.setOnClickListener(null);
    this.detailButton = null;
    this.target = null;
  }
}
