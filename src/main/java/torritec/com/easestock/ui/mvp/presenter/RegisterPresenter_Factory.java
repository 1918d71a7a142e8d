/*
 * Creates a new RegisterPresenter on each get by reading one value from each of the three
 * providers. No members injector is involved, so the presenter's view stays unset until attachView
 * is called.
 */
package torritec.com.easestock.ui.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.system.AppSchedulers;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {

  private final Provider<AuthDomain> authDomainProvider;

  private final Provider<Domain> domainProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public RegisterPresenter_Factory(
      Provider<AuthDomain> authDomainProvider,
      Provider<Domain> domainProvider,
      Provider<AppSchedulers> schedulersProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider surfaces as
    // an exception in createInstance.
    assert authDomainProvider != null;
    this.authDomainProvider = authDomainProvider;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RegisterPresenter get() {
    return createInstance();
  }

  public RegisterPresenter createInstance() {
    return new RegisterPresenter(
        authDomainProvider.get(), domainProvider.get(), schedulersProvider.get());
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<RegisterPresenter> create(
      Provider<AuthDomain> authDomainProvider,
      Provider<Domain> domainProvider,
      Provider<AppSchedulers> schedulersProvider) {
    return new RegisterPresenter_Factory(authDomainProvider, domainProvider, schedulersProvider);
  }
}
