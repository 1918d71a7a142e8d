/*
 * Binds the seven views of a reference row into a MyReferenceInfoListHolder and nulls them again
 * on unbind. The views are an avatar image, the name and time texts, two layouts, and the comment
 * and reference texts. The constructor does all seven lookups at once, and unbind may be called
 * only once.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class MyReferenceInfoListAdapter$MyReferenceInfoListHolder_ViewBinding<T extends MyReferenceInfoListAdapter.MyReferenceInfoListHolder>
  implements Unbinder
{
  protected T target;

  public MyReferenceInfoListAdapter$MyReferenceInfoListHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Every lookup is required: a missing id, or a view of another class, makes the Finder throw.
    // The row layout must therefore contain all seven ids with these types.
    target.idImageViewExpert = finder.findRequiredViewAsType(source, R.id.id_imageView_expert, "field 'idImageViewExpert'", CircleImageView.class);
    target.idTextViewExpert = finder.findRequiredViewAsType(source, R.id.id_textView_expert, "field 'idTextViewExpert'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.expertInfoLl = finder.findRequiredViewAsType(source, R.id.expert_info_ll, "field 'expertInfoLl'", LinearLayout.class);
    target.txtComment = finder.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtReference = finder.findRequiredViewAsType(source, R.id.txt_reference, "field 'txtReference'", TextView.class);
    target.llReference = finder.findRequiredViewAsType(source, R.id.ll_reference, "field 'llReference'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    T boundTarget = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (boundTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    boundTarget.idImageViewExpert = null;
    boundTarget.idTextViewExpert = null;
    boundTarget.time = null;
    boundTarget.expertInfoLl = null;
    boundTarget.txtComment = null;
    boundTarget.txtReference = null;
    boundTarget.llReference = null;
    // Dropping the target last, after its fields are nulled, leaves this binding holding nothing.
    this.target = null;
  }
}
