/*
 * Supplies ExpertInfoLocalDataSource to Dagger by reading the Context provider and calling
 * DaoModule.provideExpertInfoLocalDataSource, which constructs a fresh source each time.
 */
package torritec.com.easestock.ioc.module.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.impl.ExpertInfoLocalDataSource;

public final class DaoModule_ProvideExpertInfoLocalDataSourceFactory implements Factory<ExpertInfoLocalDataSource> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideExpertInfoLocalDataSourceFactory(DaoModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpertInfoLocalDataSource get() {
    // The Context is read on each get(), so the scope of its binding decides whether sources share
    // one Context; no source is remembered here.
    ExpertInfoLocalDataSource provided = module.provideExpertInfoLocalDataSource(contextProvider.get());
    if (provided == null) {
      // A null source stops injection here instead of reaching the repository that depends on it.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExpertInfoLocalDataSource> create(DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvideExpertInfoLocalDataSourceFactory(module, contextProvider);
  }
}
