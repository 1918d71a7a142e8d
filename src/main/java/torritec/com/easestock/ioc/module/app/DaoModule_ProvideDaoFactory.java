/*
 * Gives Dagger the Dao: get() reads the Application from its provider and passes it to
 * DaoModule.provideDao, which builds a new Dao per call. Nothing is cached here. A null result
 * throws NullPointerException, and a null provider slips past the assert when assertions are off
 * and fails inside get().
 */
package torritec.com.easestock.ioc.module.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.Dao;

public final class DaoModule_ProvideDaoFactory implements Factory<Dao> {
  private final DaoModule module;
  private final Provider<Application> applicationProvider;

  public DaoModule_ProvideDaoFactory(DaoModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Dao get() {
    Dao provided = module.provideDao(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Dao> create(DaoModule module, Provider<Application> applicationProvider) {
    return new DaoModule_ProvideDaoFactory(module, applicationProvider);
  }
}
