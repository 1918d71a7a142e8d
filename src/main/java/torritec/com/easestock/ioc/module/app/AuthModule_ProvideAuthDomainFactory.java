/*
 * Produces AuthDomain for Dagger from four providers (MyAppContext, AuthService, UserSessionDao
 * and SystemState) passed through AuthModule.provideAuthDomain. The providers are set once in the
 * constructor. get() reads each in that order, then calls the module, which makes a new AuthDomain
 * per call. No instance is cached here, and a null result throws NullPointerException.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.network.AuthService;
import torritec.com.easestock.system.SystemState;

public final class AuthModule_ProvideAuthDomainFactory implements Factory<AuthDomain> {
  private final AuthModule module;
  private final Provider<MyAppContext> appContextProvider;
  private final Provider<AuthService> authServiceProvider;
  private final Provider<UserSessionDao> userSessionDaoProvider;
  private final Provider<SystemState> systemStateProvider;

  /**
   * Each assert runs only with assertions enabled; otherwise a null provider is stored and fails
   * later with NullPointerException inside get().
   */
  public AuthModule_ProvideAuthDomainFactory(AuthModule module, Provider<MyAppContext> appContextProvider, Provider<AuthService> authServiceProvider, Provider<UserSessionDao> userSessionDaoProvider, Provider<SystemState> systemStateProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert userSessionDaoProvider != null;
    this.userSessionDaoProvider = userSessionDaoProvider;
    assert systemStateProvider != null;
    this.systemStateProvider = systemStateProvider;
  }

  @Override
  public AuthDomain get() {
    // Arguments are evaluated left to right, so a provider that throws stops the rest and the
    // module method is never called.
    AuthDomain provided = module.provideAuthDomain(appContextProvider.get(), authServiceProvider.get(), userSessionDaoProvider.get(), systemStateProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthDomain> create(AuthModule module, Provider<MyAppContext> appContextProvider, Provider<AuthService> authServiceProvider, Provider<UserSessionDao> userSessionDaoProvider, Provider<SystemState> systemStateProvider) {
    return new AuthModule_ProvideAuthDomainFactory(module, appContextProvider, authServiceProvider, userSessionDaoProvider, systemStateProvider);
  }
}
