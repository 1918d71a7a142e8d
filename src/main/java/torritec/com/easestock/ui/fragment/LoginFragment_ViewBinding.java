/*
 * Butter Knife binding for the login fragment. The constructor assigns each input, label and
 * layout to its field by id and routes clicks on the login button to the fragment's onClick,
 * through a listener that ignores rapid repeat taps. A missing view or one of the wrong type makes
 * the lookup fail. unbind nulls every field, removes the button listener and drops the fragment
 * reference, and it can run only once.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.LoginEditText;

// Generated code from Butter Knife. Do not modify!
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View loginButtonView;

  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mInputUsername = finder.findRequiredViewAsType(source, R.id.input_username, "field 'mInputUsername'", EditText.class);
    target.mInputPassword = finder.findRequiredViewAsType(source, R.id.input_password, "field 'mInputPassword'", LoginEditText.class);
    // The view is found once and then cast, because the same view both fills a field and receives
    // the listener.
    View view = finder.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onClick'");
    target.mButtonLogin = finder.castView(view, R.id.button_login, "field 'mButtonLogin'", Button.class);
    loginButtonView = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables itself, so
    // several quick taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.llMobile = finder.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.inputValidate = finder.findRequiredViewAsType(source, R.id.input_validate, "field 'inputValidate'", EditText.class);
    target.btnValidate = finder.findRequiredViewAsType(source, R.id.btn_validate, "field 'btnValidate'", TextView.class);
    target.llValidate = finder.findRequiredViewAsType(source, R.id.ll_validate, "field 'llValidate'", LinearLayout.class);
    target.llPsw = finder.findRequiredViewAsType(source, R.id.ll_psw, "field 'llPsw'", LinearLayout.class);
    target.txtSwitchLogin = finder.findRequiredViewAsType(source, R.id.txt_switch_login, "field 'txtSwitchLogin'", TextView.class);
    target.txtForgetPsw = finder.findRequiredViewAsType(source, R.id.txt_forget_psw, "field 'txtForgetPsw'", TextView.class);
    target.rlLoginSwitch = finder.findRequiredViewAsType(source, R.id.rl_login_switch, "field 'rlLoginSwitch'", RelativeLayout.class);
    target.txtAskhave = finder.findRequiredViewAsType(source, R.id.txt_askhave, "field 'txtAskhave'", TextView.class);
    target.txtTakeaction = finder.findRequiredViewAsType(source, R.id.txt_takeaction, "field 'txtTakeaction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInputUsername = null;
    target.mInputPassword = null;
    target.mButtonLogin = null;
    target.llMobile = null;
    target.inputValidate = null;
    target.btnValidate = null;
    target.llValidate = null;
    target.llPsw = null;
    target.txtSwitchLogin = null;
    target.txtForgetPsw = null;
    target.rlLoginSwitch = null;
    target.txtAskhave = null;
    target.txtTakeaction = null;

    // The anonymous listener holds a reference to target, so removing it keeps the button from
    // reaching the fragment after unbinding.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    this.target = null;
  }
}
