/*
 * Builds SystemState for Dagger from an Application provider via AppModule.provideSystemState,
 * which makes a new SystemState each call; nothing is cached here and a null result throws.
 */
package torritec.com.easestock.ioc.module.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.system.SystemState;

public final class AppModule_ProvideSystemStateFactory implements Factory<SystemState> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSystemStateFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemState get() {
    // The provider is read on every get() before the module runs, so if it throws no SystemState
    // is built.
    SystemState provided = module.provideSystemState(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SystemState> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideSystemStateFactory(module, applicationProvider);
  }
}
