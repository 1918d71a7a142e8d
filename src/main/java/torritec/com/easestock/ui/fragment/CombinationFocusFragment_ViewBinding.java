/*
 * Butter Knife binding that assigns each @BindView field of CombinationFocusFragment in its
 * constructor and nulls them again in unbind. The fragment calls ButterKnife.bind in onCreateView
 * before initRecyclerView and initListeners, so those fields are set before any listener reads
 * them.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CustomSwipeToRefresh;

// Generated code from Butter Knife. Do not modify!
public class CombinationFocusFragment_ViewBinding<T extends CombinationFocusFragment> implements Unbinder {
  protected T target;

  public CombinationFocusFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup takes the view id, a field description used in the error message and the
    // expected class, so a missing id or wrong view type in the layout fails here rather than
    // later in the fragment.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", CustomSwipeToRefresh.class);
    target.textListLoadingMessage = finder.findRequiredViewAsType(source, R.id.text_list_loading_message, "field 'textListLoadingMessage'", TextView.class);
    target.rl_regionLoadingData = finder.findRequiredViewAsType(source, R.id.region_loading_data, "field 'rl_regionLoadingData'", RelativeLayout.class);
    target.iv_incomeDirection = finder.findRequiredViewAsType(source, R.id.income_direction, "field 'iv_incomeDirection'", ImageView.class);
    target.ll_income = finder.findRequiredViewAsType(source, R.id.all_income, "field 'll_income'", LinearLayout.class);
    target.iv_rangeDirection = finder.findRequiredViewAsType(source, R.id.range_direction, "field 'iv_rangeDirection'", ImageView.class);
    target.ll_range = finder.findRequiredViewAsType(source, R.id.daily_income_range, "field 'll_range'", LinearLayout.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.textListLoadingMessage = null;
    target.rl_regionLoadingData = null;
    target.iv_incomeDirection = null;
    target.ll_income = null;
    target.iv_rangeDirection = null;
    target.ll_range = null;
    target.iv_stick = null;

    // Clearing target is what makes a repeat call reach the check above.
    this.target = null;
  }
}
