/*
 * Gives Dagger the MyAppContext held by AppModule: get() returns the module's field through
 * provideMyAppContext, the same object the Application binding returns. A null field fails here
 * with NullPointerException rather than at first use.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import torritec.com.easestock.MyAppContext;

public final class AppModule_ProvideMyAppContextFactory implements Factory<MyAppContext> {
  private final AppModule module;

  public AppModule_ProvideMyAppContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyAppContext get() {
    MyAppContext provided = module.provideMyAppContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyAppContext> create(AppModule module) {
    return new AppModule_ProvideMyAppContextFactory(module);
  }
}
