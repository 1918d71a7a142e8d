/*
 * Adapts AppModule.provideContext() to a Factory of Context. Every get() calls the module again
 * and turns a null result into a NullPointerException, so the single shared context comes only
 * from the ScopedProvider that wraps this factory in DaggerComponents.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext();
  }

  public Context provideApplicationContext() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
