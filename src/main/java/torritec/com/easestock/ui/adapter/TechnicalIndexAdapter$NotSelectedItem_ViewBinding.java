/*
 * Sets an unselected index row's name and description text views from the given source when
 * constructed, and nulls them in unbind. Both lookups are required, so a layout without either id
 * fails at once. Unbinding twice throws, because target is cleared the first time.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class TechnicalIndexAdapter$NotSelectedItem_ViewBinding<T extends TechnicalIndexAdapter.NotSelectedItem>
    implements Unbinder {
  protected T target;

  public TechnicalIndexAdapter$NotSelectedItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_indexName = finder.findRequiredViewAsType(source, R.id.index_name, "field 'tv_indexName'", TextView.class);
    target.tv_indexDescription = finder.findRequiredViewAsType(source, R.id.index_description, "field 'tv_indexDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_indexName = null;
    target.tv_indexDescription = null;

    this.target = null;
  }
}
