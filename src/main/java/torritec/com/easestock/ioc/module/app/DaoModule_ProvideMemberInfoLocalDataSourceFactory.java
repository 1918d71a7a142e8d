/*
 * Supplies MemberInfoLocalDataSource to Dagger: get() reads the Context provider and calls
 * DaoModule.provideMemberInfoLocalDataSource, which constructs a new source each time. This class
 * holds only the module and the provider.
 */
package torritec.com.easestock.ioc.module.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.impl.MemberInfoLocalDataSource;

public final class DaoModule_ProvideMemberInfoLocalDataSourceFactory implements Factory<MemberInfoLocalDataSource> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideMemberInfoLocalDataSourceFactory(DaoModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberInfoLocalDataSource get() {
    // The source feeds MemberInfoRepository alongside the remote source and UserSessionDao, so a
    // null here is stopped with NullPointerException before it can reach the repository.
    MemberInfoLocalDataSource provided = module.provideMemberInfoLocalDataSource(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MemberInfoLocalDataSource> create(DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvideMemberInfoLocalDataSourceFactory(module, contextProvider);
  }
}
