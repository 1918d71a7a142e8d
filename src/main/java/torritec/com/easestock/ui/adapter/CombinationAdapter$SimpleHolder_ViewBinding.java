/*
 * Finds the name and range text views of a CombinationAdapter.SimpleHolder in the source view and
 * assigns them. unbind nulls both fields and the holder reference.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class CombinationAdapter$SimpleHolder_ViewBinding<T extends CombinationAdapter.SimpleHolder> implements Unbinder {
  protected T target;

  public CombinationAdapter$SimpleHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_range = null;

    this.target = null;
  }
}
