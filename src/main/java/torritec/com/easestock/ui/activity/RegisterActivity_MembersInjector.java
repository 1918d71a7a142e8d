/*
 * Fills a RegisterActivity's injected members: first everything BaseActivity declares, through
 * baseInjector, then presenter from presenterProvider. RegisterActivity reaches this through its
 * injection component in injectDependencies.
 */
package torritec.com.easestock.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ui.mvp.presenter.RegisterPresenter;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<RegisterPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled, so a null argument may otherwise go
    // unnoticed until injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null instance is rejected up front instead of failing partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // This asks the provider on each injection; whether each activity gets a new presenter depends
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
