/*
 * Binds LoginFragment's eight view fields from an inflated layout, attaches click handlers to five
 * of its buttons, and later clears those fields. inject runs when the fragment calls
 * ButterKnife.inject after inflating fragment_login. reset runs from ButterKnife.reset in
 * onDestroyView. So the fields are non-null only between those two calls.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field is filled in two steps. findRequiredView looks the id up in source and fails with
   * the quoted description if it is absent. castView then converts the view to the field's
   * declared type, such as EditText for mInputMobile. The local view variable is reused, so each
   * listener below goes on the view looked up just before it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_mobile, "field 'mInputMobile'");
    target.mInputMobile = finder.castView(view, R.id.input_mobile, "field 'mInputMobile'");
    view = finder.findRequiredView(source, R.id.text_password, "field 'mTextPassword'");
    target.mTextPassword = finder.castView(view, R.id.text_password, "field 'mTextPassword'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'mInputPassword'");
    target.mInputPassword = finder.castView(view, R.id.input_password, "field 'mInputPassword'");
    view = finder.findRequiredView(source, R.id.button_receive_verify_code, "field 'mButtonReceiveVerifyCode' and method 'onReceiveVerifyCodeButtonClicked'");
    target.mButtonReceiveVerifyCode = finder.castView(view, R.id.button_receive_verify_code, "field 'mButtonReceiveVerifyCode'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap on a button does not start the fragment's action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onReceiveVerifyCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_change_login_mode, "field 'mButtonChangeLoginMode' and method 'onChangeLoginModeButtonClicked'");
    target.mButtonChangeLoginMode = finder.castView(view, R.id.button_change_login_mode, "field 'mButtonChangeLoginMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onChangeLoginModeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onLoginButtonClicked'");
    target.mButtonLogin = finder.castView(view, R.id.button_login, "field 'mButtonLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_forget_password, "field 'mButtonForgetPassword' and method 'onForgetPasswordButtonClicked'");
    target.mButtonForgetPassword = finder.castView(view, R.id.button_forget_password, "field 'mButtonForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onForgetPasswordClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_register, "field 'mButtonRegister' and method 'onRegisterButtonClicked'");
    target.mButtonRegister = finder.castView(view, R.id.button_register, "field 'mButtonRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onRegisterClicked();
      }
    });
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no reference to the destroyed view
   * hierarchy. The click listeners are not removed here and stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.mInputMobile = null;
    target.mTextPassword = null;
    target.mInputPassword = null;
    target.mButtonReceiveVerifyCode = null;
    target.mButtonChangeLoginMode = null;
    target.mButtonLogin = null;
    target.mButtonForgetPassword = null;
    target.mButtonRegister = null;
  }
}
