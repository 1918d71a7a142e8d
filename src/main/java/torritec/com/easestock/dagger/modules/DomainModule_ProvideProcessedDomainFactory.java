/*
 * Adapts DomainModule.provideProcessedDomain to a Factory. It holds the module and three
 * dependency providers, and each get() resolves the session store, the EStock API and the cache
 * repository, then asks the module for a new ProcessedDomain. DaggerComponents wraps this factory
 * in a ScopedProvider, so in practice get() runs once per component.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.cache.CacheRepository;
import torritec.com.easestock.domain.ProcessedDomain;
import torritec.com.easestock.session.UserSessionDao;

public final class DomainModule_ProvideProcessedDomainFactory implements Factory<ProcessedDomain> {
  private final DomainModule module;
  private final Provider<UserSessionDao> userSessionDaoProvider;
  private final Provider<ProcessedEStockApi> processedEStockApiProvider;
  private final Provider<CacheRepository> cacheRepositoryProvider;

  /**
   * Each assert guards against a null dependency only when Java assertions are enabled. A skipped
   * check leaves the null in place until the first get().
   */
  public DomainModule_ProvideProcessedDomainFactory(
      DomainModule module,
      Provider<UserSessionDao> userSessionDaoProvider,
      Provider<ProcessedEStockApi> processedEStockApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert userSessionDaoProvider != null;
    this.userSessionDaoProvider = userSessionDaoProvider;
    assert processedEStockApiProvider != null;
    this.processedEStockApiProvider = processedEStockApiProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public ProcessedDomain get() {
    return provideProcessedDomain();
  }

  /**
   * Resolves the session store, then the EStock API, then the cache repository. With the scoped
   * providers from DaggerComponents, the first call may build the whole chain behind the EStock
   * API (HTTP client, cookie store, auth domain), and later calls reuse those cached objects.
   */
  public ProcessedDomain provideProcessedDomain() {
    return Preconditions.checkNotNull(
        module.provideProcessedDomain(
            userSessionDaoProvider.get(),
            processedEStockApiProvider.get(),
            cacheRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProcessedDomain> create(
      DomainModule module,
      Provider<UserSessionDao> userSessionDaoProvider,
      Provider<ProcessedEStockApi> processedEStockApiProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new DomainModule_ProvideProcessedDomainFactory(
        module, userSessionDaoProvider, processedEStockApiProvider, cacheRepositoryProvider);
  }
}
