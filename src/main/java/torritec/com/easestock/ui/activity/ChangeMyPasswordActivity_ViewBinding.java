/*
 * Connects ChangeMyPasswordActivity to its layout. The constructor finds each of the nine views in
 * source by id, checks its type, and stores it in the matching activity field. unbind sets all
 * those fields back to null and drops the stored target, so a second unbind throws
 * IllegalStateException.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChangeMyPasswordActivity_ViewBinding<T extends ChangeMyPasswordActivity> implements Unbinder {
  protected T target;

  public ChangeMyPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from
    // source or the view has another type.
    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.edtOrgPsw = finder.findRequiredViewAsType(source, R.id.edt_org_psw, "field 'edtOrgPsw'", EditText.class);
    target.edtNewPsw = finder.findRequiredViewAsType(source, R.id.edt_new_psw, "field 'edtNewPsw'", EditText.class);
    target.edtNewPsw2 = finder.findRequiredViewAsType(source, R.id.edt_new_psw2, "field 'edtNewPsw2'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a repeat call is rejected here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.edtOrgPsw = null;
    target.edtNewPsw = null;
    target.edtNewPsw2 = null;

    // Clearing the reference releases the activity and marks this binding as used up for the check
    // above.
    this.target = null;
  }
}
