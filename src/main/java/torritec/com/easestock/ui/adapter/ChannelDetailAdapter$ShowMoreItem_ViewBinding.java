/*
 * Fills the show-more holder's arrow ImageView from source by id, so the adapter can swap its icon
 * and listen for clicks. unbind nulls it and the target, and throws IllegalStateException if
 * already cleared.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelDetailAdapter$ShowMoreItem_ViewBinding<T extends ChannelDetailAdapter.ShowMoreItem> implements Unbinder {
  protected T target;

  public ChannelDetailAdapter$ShowMoreItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_showMore = finder.findRequiredViewAsType(source, R.id.showMore, "field 'iv_showMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_showMore = null;

    this.target = null;
  }
}
