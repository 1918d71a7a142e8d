/*
 * Butter Knife binding for the information tab host. The constructor assigns the two tab labels
 * and the content container to the fragment's fields, failing if a view is missing or of the wrong
 * type. unbind clears those fields and the stored fragment reference.
 */
package torritec.com.easestock.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

// Generated code from Butter Knife. Do not modify!
public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
  protected T target;

  public InformationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvInformation = finder.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.tvAnnouncement = finder.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInformation = null;
    target.tvAnnouncement = null;
    target.content = null;

    this.target = null;
  }
}
