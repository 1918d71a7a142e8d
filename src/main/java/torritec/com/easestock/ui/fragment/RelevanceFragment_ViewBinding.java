/*
 * Attaches the two lists and the stick button of a RelevanceFragment to views found by id in a
 * source object, and detaches them on unbind.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class RelevanceFragment_ViewBinding<T extends RelevanceFragment> implements Unbinder {
  protected T target;

  /**
   * Each field is assigned from a lookup by resource id, typed to the class passed in.
   */
  public RelevanceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerViewStock = finder.findRequiredViewAsType(source, R.id.recycler_view_stock, "field 'mRecyclerViewStock'", RecyclerView.class);
    target.mRecyclerViewModule = finder.findRequiredViewAsType(source, R.id.recycler_view_module, "field 'mRecyclerViewModule'", RecyclerView.class);
    target.stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'stick'", ImageView.class);
  }

  /**
   * Nulls the three view fields and then the target; once target is null, a repeat call throws
   * IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewStock = null;
    target.mRecyclerViewModule = null;
    target.stick = null;

    this.target = null;
  }
}
