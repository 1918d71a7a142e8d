/*
 * Binds the registration screen: inject looks up each required view by id in the source, casts it
 * to the type of the target field and stores it. For the five interactive views it also attaches a
 * listener that routes events to the matching activity handler. A view that is both a field and an
 * event source is looked up once into the local view variable, which then serves both steps. reset
 * clears all eleven stored view references.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that includes the description string when the layout
    // lacks the id, so every view looked up here must exist in the bound layout.
    target.mTextTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    View view;
    // view is reassigned for each view that needs both a field and a listener, so each listener
    // must be set before the next lookup overwrites the variable.
    view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
    target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'");
    view.setOnClickListener(
      new RegisterActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText' and method 'onToLoginButtonClicked'");
    target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view.setOnClickListener(
      new RegisterActivity$$ViewInjector$2(this, target));
    target.mInputMobile = finder.castView(finder.findRequiredView(source, R.id.input_mobile, "field 'mInputMobile'"), R.id.input_mobile, "field 'mInputMobile'");
    target.mInputValidate = finder.castView(finder.findRequiredView(source, R.id.input_validate, "field 'mInputValidate'"), R.id.input_validate, "field 'mInputValidate'");
    view = finder.findRequiredView(source, R.id.button_send_validate, "field 'mButtonSendValidate' and method 'onSendValidateButtonClicked'");
    target.mButtonSendValidate = finder.castView(view, R.id.button_send_validate, "field 'mButtonSendValidate'");
    view.setOnClickListener(
      new RegisterActivity$$ViewInjector$3(this, target));
    target.mInputPassword = finder.castView(finder.findRequiredView(source, R.id.input_password, "field 'mInputPassword'"), R.id.input_password, "field 'mInputPassword'");
    target.mCheckboxAgreeTermsOfService = finder.castView(finder.findRequiredView(source, R.id.checkbox_agree_terms_of_service, "field 'mCheckboxAgreeTermsOfService'"), R.id.checkbox_agree_terms_of_service, "field 'mCheckboxAgreeTermsOfService'");
    // The terms-of-service text only gets a field; no listener is attached to it here.
    target.mButtonTermsOfService = finder.castView(finder.findRequiredView(source, R.id.button_terms_of_service, "field 'mButtonTermsOfService'"), R.id.button_terms_of_service, "field 'mButtonTermsOfService'");
    view = finder.findRequiredView(source, R.id.button_register, "field 'mButtonRegister' and method 'onRegisterButtonClicked'");
    target.mButtonRegister = finder.castView(view, R.id.button_register, "field 'mButtonRegister'");
    view.setOnClickListener(
      new RegisterActivity$$ViewInjector$4(this, target));
    view = finder.findRequiredView(source, R.id.button_show_password, "field 'mButtonShowPassword' and method 'onShowPasswordChecked'");
    // For the checked-change listener the view is cast to CompoundButton, so this id must refer to
    // a checkable widget, which matches the CheckBox field type.
    target.mButtonShowPassword = finder.castView(view, R.id.button_show_password, "field 'mButtonShowPassword'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new RegisterActivity$$ViewInjector$5(this, target));
  }

  @Override
  public void reset(T target) {
    target.mTextTitle = null;
    target.mButtonBack = null;
    target.mButtonTitleBarRightText = null;
    target.mInputMobile = null;
    target.mInputValidate = null;
    target.mButtonSendValidate = null;
    target.mInputPassword = null;
    target.mCheckboxAgreeTermsOfService = null;
    target.mButtonTermsOfService = null;
    target.mButtonRegister = null;
    target.mButtonShowPassword = null;
  }
}
