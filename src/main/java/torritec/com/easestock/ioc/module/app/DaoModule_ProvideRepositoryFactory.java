/*
 * Builds MemberInfoRepository instances by pulling a UserSessionDao, a MemberInfoLocalDataSource
 * and a MemberInfoRemoteDataSource from three providers and passing them to
 * DaoModule.provideRepository. Each get() resolves all three dependencies and calls the module
 * again, and this class keeps no instance, so any reuse depends on the providers and on whatever
 * wraps this factory.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.dao.impl.MemberInfoLocalDataSource;
import torritec.com.easestock.dao.impl.MemberInfoRemoteDataSource;
import torritec.com.easestock.dao.impl.MemberInfoRepository;

public final class DaoModule_ProvideRepositoryFactory implements Factory<MemberInfoRepository> {
  private final DaoModule module;
  private final Provider<UserSessionDao> userSessionDaoProvider;
  private final Provider<MemberInfoLocalDataSource> localDataSourceProvider;
  private final Provider<MemberInfoRemoteDataSource> remoteDataSourceProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null argument is stored
   * and surfaces as a NullPointerException on the first get().
   */
  public DaoModule_ProvideRepositoryFactory(DaoModule module, Provider<UserSessionDao> userSessionDaoProvider, Provider<MemberInfoLocalDataSource> localDataSourceProvider, Provider<MemberInfoRemoteDataSource> remoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert userSessionDaoProvider != null;
    this.userSessionDaoProvider = userSessionDaoProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MemberInfoRepository get() {
    // Arguments are resolved left to right, session DAO first, and the module receives them in
    // that order; an exception from any provider stops the build.
    MemberInfoRepository provided = module.provideRepository(userSessionDaoProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
    // A null result becomes an exception here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemberInfoRepository> create(DaoModule module, Provider<UserSessionDao> userSessionDaoProvider, Provider<MemberInfoLocalDataSource> localDataSourceProvider, Provider<MemberInfoRemoteDataSource> remoteDataSourceProvider) {
    return new DaoModule_ProvideRepositoryFactory(module, userSessionDaoProvider, localDataSourceProvider, remoteDataSourceProvider);
  }
}
