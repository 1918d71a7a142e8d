/*
 * Fills a push-message holder's three text views from a row view when constructed, and nulls them
 * again on unbind. unbind is meant to run once.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MyPushMessageListAdapter$MyPushMessageListHolder_ViewBinding<T extends MyPushMessageListAdapter.MyPushMessageListHolder>
  implements Unbinder
{
  protected T target;

  public MyPushMessageListAdapter$MyPushMessageListHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Every lookup is required: a missing id, or a view that is not a TextView, makes the Finder
    // throw.
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtBrief = finder.findRequiredViewAsType(source, R.id.txt_brief, "field 'txtBrief'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T boundTarget = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (boundTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    boundTarget.txtTitle = null;
    boundTarget.txtTime = null;
    boundTarget.txtBrief = null;
    this.target = null;
  }
}
