/*
 * Produces ExpertInfoRemoteDataSource for Dagger: get() reads Service, then SystemState, from
 * their providers and passes both to DaoModule.provideExpertInfoRemoteDataSource, which creates a
 * new source each call. The module and providers are fixed at construction. No instance is kept
 * here, so reuse depends on the scoping around this factory.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.impl.ExpertInfoRemoteDataSource;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.system.SystemState;

public final class DaoModule_ProvideExpertInfoRemoteDataSourceFactory implements Factory<ExpertInfoRemoteDataSource> {
  private final DaoModule module;
  private final Provider<Service> serviceProvider;
  private final Provider<SystemState> systemStateProvider;

  public DaoModule_ProvideExpertInfoRemoteDataSourceFactory(DaoModule module, Provider<Service> serviceProvider, Provider<SystemState> systemStateProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert systemStateProvider != null;
    this.systemStateProvider = systemStateProvider;
  }

  @Override
  public ExpertInfoRemoteDataSource get() {
    // If the Service provider throws, SystemState is never read and no source is built; a null
    // source throws NullPointerException below.
    ExpertInfoRemoteDataSource provided = module.provideExpertInfoRemoteDataSource(serviceProvider.get(), systemStateProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExpertInfoRemoteDataSource> create(DaoModule module, Provider<Service> serviceProvider, Provider<SystemState> systemStateProvider) {
    return new DaoModule_ProvideExpertInfoRemoteDataSourceFactory(module, serviceProvider, systemStateProvider);
  }
}
