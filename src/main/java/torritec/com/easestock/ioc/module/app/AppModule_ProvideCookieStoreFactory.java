/*
 * Hands out ApiHelper's cookie store as a Dagger Factory by way of AppModule.provideCookieStore.
 * The module returns ApiHelper.getCookieStore() rather than building one, so repeated get() calls
 * yield whatever ApiHelper returns, and a null from it throws NullPointerException here.
 */
package torritec.com.easestock.ioc.module.app;

import com.lidroid.xutils.util.PreferencesCookieStore;

import dagger.internal.Factory;

public final class AppModule_ProvideCookieStoreFactory implements Factory<PreferencesCookieStore> {
  private final AppModule module;

  public AppModule_ProvideCookieStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PreferencesCookieStore get() {
    PreferencesCookieStore provided = module.provideCookieStore();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferencesCookieStore> create(AppModule module) {
    return new AppModule_ProvideCookieStoreFactory(module);
  }
}
