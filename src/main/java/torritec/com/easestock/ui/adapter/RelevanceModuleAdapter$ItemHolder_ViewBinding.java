/*
 * Looks up the ItemHolder's picture, name, rise count, range and drop count views in the source
 * when constructed, and nulls all five and its own target on unbind. The holder gets its views
 * only through this binding, so its layout must contain all five ids.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class RelevanceModuleAdapter$ItemHolder_ViewBinding<T extends RelevanceModuleAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public RelevanceModuleAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at construction,
    // naming the quoted field in the error.
    target.iv_picture = finder.findRequiredViewAsType(source, R.id.picture, "field 'iv_picture'", ImageView.class);
    target.tv_moduleName = finder.findRequiredViewAsType(source, R.id.moduleName, "field 'tv_moduleName'", TextView.class);
    target.tv_riseNumber = finder.findRequiredViewAsType(source, R.id.riseNumber, "field 'tv_riseNumber'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
    target.tv_fallNumber = finder.findRequiredViewAsType(source, R.id.fallNumber, "field 'tv_fallNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so calling unbind again throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_picture = null;
    target.tv_moduleName = null;
    target.tv_riseNumber = null;
    target.tv_range = null;
    target.tv_fallNumber = null;

    this.target = null;
  }
}
