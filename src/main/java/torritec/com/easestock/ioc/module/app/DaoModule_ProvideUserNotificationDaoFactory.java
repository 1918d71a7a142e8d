/*
 * Produces a UserNotificationDao from an Android Context by resolving the Context from its
 * provider and calling DaoModule.provideUserNotificationDao each time get() runs.
 */
package torritec.com.easestock.ioc.module.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.impl.UserNotificationDao;

public final class DaoModule_ProvideUserNotificationDaoFactory implements Factory<UserNotificationDao> {
  private final DaoModule module;
  private final Provider<Context> contextProvider;

  public DaoModule_ProvideUserNotificationDaoFactory(DaoModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserNotificationDao get() {
    UserNotificationDao provided = module.provideUserNotificationDao(contextProvider.get());
    // A null result from the module method becomes a NullPointerException here instead of being
    // injected downstream.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserNotificationDao> create(DaoModule module, Provider<Context> contextProvider) {
    return new DaoModule_ProvideUserNotificationDaoFactory(module, contextProvider);
  }
}
