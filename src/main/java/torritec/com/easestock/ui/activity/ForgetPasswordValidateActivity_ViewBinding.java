/*
 * Connects ForgetPasswordValidateActivity to its layout: the constructor fills each of the
 * activity's twelve annotated view fields from source, and unbind sets them back to null. The
 * stored target links the two steps, so each binding can be unbound only once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.LoginEditText;

public class ForgetPasswordValidateActivity_ViewBinding<T extends ForgetPasswordValidateActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType with the field name as its description. A view id
   * missing from the layout, or a view of the wrong type, makes binding fail here instead of
   * leaving a null field.
   */
  public ForgetPasswordValidateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.inputValidate = finder.findRequiredViewAsType(source, R.id.input_validate, "field 'inputValidate'", EditText.class);
    target.btnValidate = finder.findRequiredViewAsType(source, R.id.btn_validate, "field 'btnValidate'", TextView.class);
    target.llValidate = finder.findRequiredViewAsType(source, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    // inputPassword is cast to the app's own LoginEditText, so the layout must use that widget for
    // input_password.
    target.inputPassword = finder.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", LoginEditText.class);
    target.llPsw = finder.findRequiredViewAsType(source, R.id.ll_psw, "field 'llPsw'", LinearLayout.class);
    target.buttonLogin = finder.findRequiredViewAsType(source, R.id.button_login, "field 'buttonLogin'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's references to its views.
    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.inputValidate = null;
    target.btnValidate = null;
    target.llValidate = null;
    target.inputPassword = null;
    target.llPsw = null;
    target.buttonLogin = null;

    // Clearing target last marks this binding as used up, which is what the guard above checks.
    this.target = null;
  }
}
