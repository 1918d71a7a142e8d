/*
 * Adapts DomainModule.provideAuthDomain to a Factory. It keeps the module and two dependency
 * providers, and each get() pulls the auth API and the session store from those providers, then
 * asks the module for a new AuthDomain.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.api.ProcessedAuthApi;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.session.UserSessionDao;

public final class DomainModule_ProvideAuthDomainFactory implements Factory<AuthDomain> {
  private final DomainModule module;
  private final Provider<ProcessedAuthApi> processedAuthApiProvider;
  private final Provider<UserSessionDao> userSessionDaoProvider;

  /**
   * These asserts reject null only when Java assertions are enabled. Otherwise a null provider is
   * stored and fails at the first get().
   */
  public DomainModule_ProvideAuthDomainFactory(
      DomainModule module,
      Provider<ProcessedAuthApi> processedAuthApiProvider,
      Provider<UserSessionDao> userSessionDaoProvider) {
    assert module != null;
    this.module = module;
    assert processedAuthApiProvider != null;
    this.processedAuthApiProvider = processedAuthApiProvider;
    assert userSessionDaoProvider != null;
    this.userSessionDaoProvider = userSessionDaoProvider;
  }

  @Override
  public AuthDomain get() {
    return provideAuthDomain();
  }

  /**
   * Java evaluates arguments left to right, so the auth API is resolved before the session store.
   * A null result becomes a NullPointerException with the message shown.
   */
  public AuthDomain provideAuthDomain() {
    return Preconditions.checkNotNull(
        module.provideAuthDomain(
            processedAuthApiProvider.get(), userSessionDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthDomain> create(
      DomainModule module,
      Provider<ProcessedAuthApi> processedAuthApiProvider,
      Provider<UserSessionDao> userSessionDaoProvider) {
    return new DomainModule_ProvideAuthDomainFactory(
        module, processedAuthApiProvider, userSessionDaoProvider);
  }
}
