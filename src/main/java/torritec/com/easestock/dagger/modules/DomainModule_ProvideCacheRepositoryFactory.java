/*
 * Adapts DomainModule.provideCacheRepository to a Factory. It keeps the module plus the context
 * and environment providers, and each get() resolves both and asks the module for a new
 * repository. Sharing one repository depends on the scoped wrapper that DaggerComponents adds.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.cache.CacheRepository;
import torritec.com.easestock.environment.Environment;

public final class DomainModule_ProvideCacheRepositoryFactory
    implements Factory<CacheRepository> {
  private final DomainModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Environment> environmentProvider;

  public DomainModule_ProvideCacheRepositoryFactory(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<Environment> environmentProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CacheRepository get() {
    return provideCacheRepository();
  }

  /**
   * The context is resolved before the environment. The module then reads both sizes from that
   * environment, and a null repository raises a NullPointerException with the message shown.
   */
  public CacheRepository provideCacheRepository() {
    return Preconditions.checkNotNull(
        module.provideCacheRepository(contextProvider.get(), environmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheRepository> create(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<Environment> environmentProvider) {
    return new DomainModule_ProvideCacheRepositoryFactory(
        module, contextProvider, environmentProvider);
  }
}
