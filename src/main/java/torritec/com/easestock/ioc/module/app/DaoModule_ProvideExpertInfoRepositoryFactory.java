/*
 * Assembles ExpertInfoRepository for Dagger from a local and a remote expert-info source provider,
 * joined by DaoModule.provideExpertInfoRepository. Each get() reads the local source first, then
 * the remote, and the module makes a new repository from them. This class caches nothing and
 * refuses a null repository with NullPointerException.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.impl.ExpertInfoLocalDataSource;
import torritec.com.easestock.dao.impl.ExpertInfoRemoteDataSource;
import torritec.com.easestock.dao.impl.ExpertInfoRepository;

public final class DaoModule_ProvideExpertInfoRepositoryFactory implements Factory<ExpertInfoRepository> {
  private final DaoModule module;
  private final Provider<ExpertInfoLocalDataSource> localDataSourceProvider;
  private final Provider<ExpertInfoRemoteDataSource> remoteDataSourceProvider;

  public DaoModule_ProvideExpertInfoRepositoryFactory(DaoModule module, Provider<ExpertInfoLocalDataSource> localDataSourceProvider, Provider<ExpertInfoRemoteDataSource> remoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ExpertInfoRepository get() {
    // When the providers are the DaoModule source factories, each read runs their chain first:
    // Context for the local source, Service and SystemState for the remote.
    ExpertInfoRepository provided = module.provideExpertInfoRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExpertInfoRepository> create(DaoModule module, Provider<ExpertInfoLocalDataSource> localDataSourceProvider, Provider<ExpertInfoRemoteDataSource> remoteDataSourceProvider) {
    return new DaoModule_ProvideExpertInfoRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider);
  }
}
