/*
 * Supplies MemberInfoRemoteDataSource objects for dependency injection by resolving a Service and
 * a SystemState from their providers and handing both to
 * DaoModule.provideMemberInfoRemoteDataSource. Each get() call resolves the dependencies anew and
 * calls the module again, since this class keeps no result.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.impl.MemberInfoRemoteDataSource;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.system.SystemState;

public final class DaoModule_ProvideMemberInfoRemoteDataSourceFactory implements Factory<MemberInfoRemoteDataSource> {
  private final DaoModule module;
  private final Provider<Service> serviceProvider;
  private final Provider<SystemState> systemStateProvider;

  public DaoModule_ProvideMemberInfoRemoteDataSourceFactory(DaoModule module, Provider<Service> serviceProvider, Provider<SystemState> systemStateProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert systemStateProvider != null;
    this.systemStateProvider = systemStateProvider;
  }

  @Override
  public MemberInfoRemoteDataSource get() {
    MemberInfoRemoteDataSource provided = module.provideMemberInfoRemoteDataSource(serviceProvider.get(), systemStateProvider.get());
    // A null from the module is rejected at once, so the failure points at the provider method
    // rather than at a later consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemberInfoRemoteDataSource> create(DaoModule module, Provider<Service> serviceProvider, Provider<SystemState> systemStateProvider) {
    return new DaoModule_ProvideMemberInfoRemoteDataSourceFactory(module, serviceProvider, systemStateProvider);
  }
}
