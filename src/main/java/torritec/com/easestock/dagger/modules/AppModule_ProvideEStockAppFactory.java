/*
 * Adapts AppModule.provideEStockApp() to a Factory. Every get() returns whatever app the module
 * holds, and a null app raises a NullPointerException with the shown message. Caching is left to
 * the ScopedProvider that DaggerComponents wraps around this factory.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import torritec.com.easestock.init.EStockApp;

public final class AppModule_ProvideEStockAppFactory implements Factory<EStockApp> {
  private final AppModule module;

  public AppModule_ProvideEStockAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EStockApp get() {
    return provideEStockApp();
  }

  public EStockApp provideEStockApp() {
    return Preconditions.checkNotNull(
        module.provideEStockApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EStockApp> create(AppModule module) {
    return new AppModule_ProvideEStockAppFactory(module);
  }
}
