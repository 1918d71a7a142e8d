/*
 * Dagger members injector for RegisterActivity: injectMembers first runs the BaseActivity injector
 * on the instance, then sets its presenter field to the value returned by the presenter provider.
 * The static create method only builds an instance from these two collaborators.
 */
package torritec.com.easestock.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.mvp.presenter.RegisterPresenter;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<RegisterPresenter> presenterProvider) {
    // These asserts check the arguments only when Java assertions are enabled; otherwise a null is
    // accepted here and fails later inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then this class's own presenter field.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
