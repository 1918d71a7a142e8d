/*
 * Gives Dagger a JsonCacheDao: get() reads the Application from its provider and hands it to
 * DaoModule.provideJsonCacheDao, which creates a new cache DAO per call.
 */
package torritec.com.easestock.ioc.module.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.JsonCacheDao;

public final class DaoModule_ProvideJsonCacheDaoFactory implements Factory<JsonCacheDao> {
  private final DaoModule module;
  private final Provider<Application> applicationProvider;

  public DaoModule_ProvideJsonCacheDaoFactory(DaoModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JsonCacheDao get() {
    // The session DAO factory reads this binding as well, so without a scope around this factory
    // it would get its own JsonCacheDao.
    JsonCacheDao provided = module.provideJsonCacheDao(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<JsonCacheDao> create(DaoModule module, Provider<Application> applicationProvider) {
    return new DaoModule_ProvideJsonCacheDaoFactory(module, applicationProvider);
  }
}
