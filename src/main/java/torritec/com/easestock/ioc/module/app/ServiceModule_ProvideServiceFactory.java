/*
 * Produces Service instances by resolving HttpUtils, UserSessionDao and AuthDomain from providers
 * and passing them to ServiceModule.provideService. Each get() calls the module method again; this
 * class holds only the module and the providers and caches nothing.
 */
package torritec.com.easestock.ioc.module.app;

import com.lidroid.xutils.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.network.Service;

public final class ServiceModule_ProvideServiceFactory implements Factory<Service> {
  private final ServiceModule module;
  private final Provider<HttpUtils> httpUtilsProvider;
  private final Provider<UserSessionDao> userSessionDaoProvider;
  private final Provider<AuthDomain> authDomainProvider;

  /**
   * The asserts only act when assertions are enabled; without them a null provider fails later, on
   * get().
   */
  public ServiceModule_ProvideServiceFactory(ServiceModule module, Provider<HttpUtils> httpUtilsProvider, Provider<UserSessionDao> userSessionDaoProvider, Provider<AuthDomain> authDomainProvider) {
    assert module != null;
    this.module = module;
    assert httpUtilsProvider != null;
    this.httpUtilsProvider = httpUtilsProvider;
    assert userSessionDaoProvider != null;
    this.userSessionDaoProvider = userSessionDaoProvider;
    assert authDomainProvider != null;
    this.authDomainProvider = authDomainProvider;
  }

  @Override
  public Service get() {
    // HttpUtils is resolved first, then the session DAO, then AuthDomain; an exception from any
    // provider propagates and no Service is created.
    Service provided = module.provideService(httpUtilsProvider.get(), userSessionDaoProvider.get(), authDomainProvider.get());
    // Rejects a null Service so consumers never receive one through this factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Service> create(ServiceModule module, Provider<HttpUtils> httpUtilsProvider, Provider<UserSessionDao> userSessionDaoProvider, Provider<AuthDomain> authDomainProvider) {
    return new ServiceModule_ProvideServiceFactory(module, httpUtilsProvider, userSessionDaoProvider, authDomainProvider);
  }
}
