/*
 * Adapts AppModule.provideEnvironment() to a Factory. Each get() asks the app for its environment
 * afresh and throws a NullPointerException if that is null. The single shared instance comes from
 * the ScopedProvider that DaggerComponents wraps around this factory.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import torritec.com.easestock.environment.Environment;

public final class AppModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final AppModule module;

  public AppModule_ProvideEnvironmentFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Environment get() {
    return provideEnvironment();
  }

  public Environment provideEnvironment() {
    return Preconditions.checkNotNull(
        module.provideEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Environment> create(AppModule module) {
    return new AppModule_ProvideEnvironmentFactory(module);
  }
}
