/*
 * Butter Knife binding for the chart fragment. The constructor assigns the charts view, the index
 * label and the lower layout by id, failing if any view is missing or of the wrong type. unbind
 * nulls those three fields and drops the fragment reference.
 */
package torritec.com.easestock.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.KChartsView;

// Generated code from Butter Knife. Do not modify!
public class KLineFragment_ViewBinding<T extends KLineFragment> implements Unbinder {
  protected T target;

  public KLineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMyChartsView = finder.findRequiredViewAsType(source, R.id.my_charts_view, "field 'mMyChartsView'", KChartsView.class);
    target.tv_index = finder.findRequiredViewAsType(source, R.id.index, "field 'tv_index'", TextView.class);
    target.ll_lower_rect = finder.findRequiredViewAsType(source, R.id.lower_rect, "field 'll_lower_rect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyChartsView = null;
    target.tv_index = null;
    target.ll_lower_rect = null;

    this.target = null;
  }
}
