/*
 * Fills a MyInvestmentListAdapter.ItemHolder's status ImageView and its time and content TextViews
 * from the row view, and clears them on unbind. The holder is kept in target between the two
 * calls.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MyInvestmentListAdapter$ItemHolder_ViewBinding<T extends MyInvestmentListAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public MyInvestmentListAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent from the row or its view
    // has a different type.
    target.imgIcStatus = finder.findRequiredViewAsType(source, R.id.img_ic_status, "field 'imgIcStatus'", ImageView.class);
    target.txtIcTime = finder.findRequiredViewAsType(source, R.id.txt_ic_time, "field 'txtIcTime'", TextView.class);
    target.txtIcContent = finder.findRequiredViewAsType(source, R.id.txt_ic_content, "field 'txtIcContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcStatus = null;
    target.txtIcTime = null;
    target.txtIcContent = null;

    this.target = null;
  }
}
