/*
 * Fills and clears the three TextView fields of a MyWeeklyReportListHolder: the constructor looks
 * each up by id in source and keeps target, so unbind can null the same fields, once.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MyWeeklyReportListAdapter$MyWeeklyReportListHolder_ViewBinding<T extends MyWeeklyReportListAdapter.MyWeeklyReportListHolder> implements Unbinder {
  protected T target;

  public MyWeeklyReportListAdapter$MyWeeklyReportListHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted name only labels that
    // error.
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRelateStock = finder.findRequiredViewAsType(source, R.id.txt_relate_stock, "field 'txtRelateStock'", TextView.class);
    target.txtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.txtRelateStock = null;
    target.txtTime = null;

    this.target = null;
  }
}
