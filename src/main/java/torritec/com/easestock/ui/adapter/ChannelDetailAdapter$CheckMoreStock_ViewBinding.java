/*
 * Looks up the more-stock TextView by id in source and stores it on the holder, where the adapter
 * attaches its click listener. unbind clears that field and the target, and throws if called
 * twice.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelDetailAdapter$CheckMoreStock_ViewBinding<T extends ChannelDetailAdapter.CheckMoreStock> implements Unbinder {
  protected T target;

  public ChannelDetailAdapter$CheckMoreStock_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_moreStock = finder.findRequiredViewAsType(source, R.id.more_stock, "field 'tv_moreStock'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_moreStock = null;

    this.target = null;
  }
}
