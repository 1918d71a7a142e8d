/*
 * Fills the four text-view fields of an information item holder through required lookups on the
 * source view, and clears them all again on unbind.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class InformationContentAdapter$ItemHolder_ViewBinding<T extends InformationContentAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public InformationContentAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.source = finder.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.source = null;
    target.time = null;
    target.tag = null;

    this.target = null;
  }
}
