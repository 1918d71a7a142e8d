/*
 * Looks up the search screen's views in a source through ButterKnife's Finder and stores them in
 * the target activity's fields. unbind later nulls those same fields and drops the target, so each
 * binding is built once and unbound at most once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class GlobalSearchActivity_ViewBinding<T extends GlobalSearchActivity> implements Unbinder {
  protected T target;

  public GlobalSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has another class; the quoted
    // label names the field in that error.
    target.mSearchEt = finder.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchCancel = finder.findRequiredViewAsType(source, R.id.search_cancel, "field 'mSearchCancel'", TextView.class);
    target.noSearchContent = finder.findRequiredViewAsType(source, R.id.no_search_content, "field 'noSearchContent'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.guide_ll = finder.findRequiredViewAsType(source, R.id.guide, "field 'guide_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the target reference was nulled at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchEt = null;
    target.mSearchCancel = null;
    target.noSearchContent = null;
    target.mRecyclerView = null;
    target.guide_ll = null;

    this.target = null;
  }
}
