/*
 * Wraps AppModule.provideAppSchedulers as a Dagger Factory; get() calls it anew each time, so this
 * class holds no instance, and it throws on null.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import torritec.com.easestock.system.AppSchedulers;

public final class AppModule_ProvideAppSchedulersFactory implements Factory<AppSchedulers> {
  private final AppModule module;

  public AppModule_ProvideAppSchedulersFactory(AppModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AppSchedulers get() {
    AppSchedulers provided = module.provideAppSchedulers();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppSchedulers> create(AppModule module) {
    return new AppModule_ProvideAppSchedulersFactory(module);
  }
}
