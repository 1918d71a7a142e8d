/*
 * Binds the register screen's twelve views into RegisterActivity fields by resource id and
 * attaches five listeners. The back button, the login link, the send-code button and the register
 * button get debounced click listeners ($1 to $4). The show-password toggle gets a checked-change
 * listener ($5). The agreement checkbox and the terms-of-service text are bound only as fields,
 * with no listener. Because ButterKnife.inject runs this from onCreate, every field is null until
 * then.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the given description if the id is missing from the layout,
   * so a renamed or removed view breaks onCreate rather than leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
    target.mButtonBack = finder.castView(view, R.id.button_back, "field 'mButtonBack'");
    view.setOnClickListener(new RegisterActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText' and method 'onToLoginButtonClicked'");
    target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view.setOnClickListener(new RegisterActivity$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.input_mobile, "field 'mInputMobile'");
    target.mInputMobile = finder.castView(view, R.id.input_mobile, "field 'mInputMobile'");
    view = finder.findRequiredView(source, R.id.input_validate, "field 'mInputValidate'");
    target.mInputValidate = finder.castView(view, R.id.input_validate, "field 'mInputValidate'");
    view = finder.findRequiredView(source, R.id.button_send_validate, "field 'mButtonSendValidate' and method 'onSendValidateButtonClicked'");
    target.mButtonSendValidate = finder.castView(view, R.id.button_send_validate, "field 'mButtonSendValidate'");
    view.setOnClickListener(new RegisterActivity$$ViewInjector$3(this, target));
    view = finder.findRequiredView(source, R.id.input_password, "field 'mInputPassword'");
    target.mInputPassword = finder.castView(view, R.id.input_password, "field 'mInputPassword'");
    view = finder.findRequiredView(source, R.id.input_invite_code, "field 'mInputInviteCode'");
    target.mInputInviteCode = finder.castView(view, R.id.input_invite_code, "field 'mInputInviteCode'");
    view = finder.findRequiredView(source, R.id.checkbox_agree_terms_of_service, "field 'mCheckboxAgreeTermsOfService'");
    target.mCheckboxAgreeTermsOfService = finder.castView(view, R.id.checkbox_agree_terms_of_service, "field 'mCheckboxAgreeTermsOfService'");
    view = finder.findRequiredView(source, R.id.button_terms_of_service, "field 'mButtonTermsOfService'");
    target.mButtonTermsOfService = finder.castView(view, R.id.button_terms_of_service, "field 'mButtonTermsOfService'");
    view = finder.findRequiredView(source, R.id.button_register, "field 'mButtonRegister' and method 'onRegisterButtonClicked'");
    target.mButtonRegister = finder.castView(view, R.id.button_register, "field 'mButtonRegister'");
    view.setOnClickListener(new RegisterActivity$$ViewInjector$4(this, target));
    // This view is cast to CompoundButton so it can take a checked-change listener instead of a
    // click listener; the cast fails if the layout puts a non-checkable view under this id.
    view = finder.findRequiredView(source, R.id.button_show_password, "field 'mButtonShowPassword' and method 'onShowPasswordChecked'");
    target.mButtonShowPassword = finder.castView(view, R.id.button_show_password, "field 'mButtonShowPassword'");
    ((CompoundButton) view).setOnCheckedChangeListener(new RegisterActivity$$ViewInjector$5(this, target));
  }

  /**
   * Nulls all twelve bound fields but leaves the listeners attached to the views.
   */
  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mButtonBack = null;
    target.mButtonTitleBarRightText = null;
    target.mInputMobile = null;
    target.mInputValidate = null;
    target.mButtonSendValidate = null;
    target.mInputPassword = null;
    target.mInputInviteCode = null;
    target.mCheckboxAgreeTermsOfService = null;
    target.mButtonTermsOfService = null;
    target.mButtonRegister = null;
    target.mButtonShowPassword = null;
  }
}
