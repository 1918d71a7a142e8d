/*
 * Connects a channel header holder to its layout: the constructor looks up five views by id in
 * source through the Finder and stores each, cast to its widget type, in the holder's fields.
 * unbind nulls those fields and drops the target, so a second unbind finds target null and throws
 * IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelDetailAdapter$ChannelHead_ViewBinding<T extends ChannelDetailAdapter.ChannelHead> implements Unbinder {
  protected T target;

  public ChannelDetailAdapter$ChannelHead_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.iv_blurBg = finder.findRequiredViewAsType(source, R.id.blur_background, "field 'iv_blurBg'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'iv_avatar'", ImageView.class);
    target.btm_join = finder.findRequiredViewAsType(source, R.id.join, "field 'btm_join'", Button.class);
    target.tv_describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'tv_describe'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_blurBg = null;
    target.tv_name = null;
    target.iv_avatar = null;
    target.btm_join = null;
    target.tv_describe = null;

    this.target = null;
  }
}
