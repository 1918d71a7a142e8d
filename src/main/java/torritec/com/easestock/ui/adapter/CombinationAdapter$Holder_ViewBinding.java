/*
 * Looks up the four text views of a CombinationAdapter.Holder inside the source view and stores
 * them on the holder. unbind nulls them again and drops the holder reference, so each binding can
 * be cleared only once.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class CombinationAdapter$Holder_ViewBinding<T extends CombinationAdapter.Holder> implements Unbinder {
  protected T target;

  public CombinationAdapter$Holder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.tv_CombinationName = finder.findRequiredViewAsType(source, R.id.id_combination_name, "field 'tv_CombinationName'", TextView.class);
    target.tv_ExpertName = finder.findRequiredViewAsType(source, R.id.id_expert_name, "field 'tv_ExpertName'", TextView.class);
    target.tv_Percent = finder.findRequiredViewAsType(source, R.id.id_percent, "field 'tv_Percent'", TextView.class);
    target.tv_Amount = finder.findRequiredViewAsType(source, R.id.id_amount, "field 'tv_Amount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_CombinationName = null;
    target.tv_ExpertName = null;
    target.tv_Percent = null;
    target.tv_Amount = null;

    this.target = null;
  }
}
