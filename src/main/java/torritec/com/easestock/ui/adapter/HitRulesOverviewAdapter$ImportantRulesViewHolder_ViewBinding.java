/*
 * Sets mListImportantRules on an ImportantRulesViewHolder when constructed, failing if the view is
 * absent. Unbind nulls it and the target, so calling unbind twice throws IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HitRulesOverviewAdapter$ImportantRulesViewHolder_ViewBinding<T extends HitRulesOverviewAdapter.ImportantRulesViewHolder> implements Unbinder {
  protected T target;

  public HitRulesOverviewAdapter$ImportantRulesViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListImportantRules = finder.findRequiredViewAsType(source, R.id.list_important_rules, "field 'mListImportantRules'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListImportantRules = null;

    this.target = null;
  }
}
