/*
 * Looks up the image, countdown text and skip container of AdvertisementActivity by id and assigns
 * them to its fields. unbind nulls those fields and, once called, cannot be called again.
 */
package torritec.com.easestock.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class AdvertisementActivity_ViewBinding<T extends AdvertisementActivity> implements Unbinder {
  protected T target;

  public AdvertisementActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_image = finder.findRequiredViewAsType(source, R.id.image, "field 'iv_image'", ImageView.class);
    target.tv_countdown = finder.findRequiredViewAsType(source, R.id.countdown, "field 'tv_countdown'", TextView.class);
    target.ll_skip = finder.findRequiredViewAsType(source, R.id.skip_ll, "field 'll_skip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows unbind already ran, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.tv_countdown = null;
    target.ll_skip = null;

    this.target = null;
  }
}
