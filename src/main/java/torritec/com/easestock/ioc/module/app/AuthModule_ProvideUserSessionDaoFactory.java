/*
 * Creates UserSessionDao for Dagger from providers of MyAppContext, PreferencesCookieStore and
 * JsonCacheDao, handed to AuthModule.provideUserSessionDao. The constructor stores the module and
 * the three providers. get() reads them in that order and the module builds a new DAO each call,
 * so any sharing must come from whatever wraps this factory. A null DAO is rejected with
 * NullPointerException.
 */
package torritec.com.easestock.ioc.module.app;

import com.lidroid.xutils.util.PreferencesCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.dao.UserSessionDao;

public final class AuthModule_ProvideUserSessionDaoFactory implements Factory<UserSessionDao> {
  private final AuthModule module;
  private final Provider<MyAppContext> appContextProvider;
  private final Provider<PreferencesCookieStore> cookieStoreProvider;
  private final Provider<JsonCacheDao> jsonCacheDaoProvider;

  public AuthModule_ProvideUserSessionDaoFactory(AuthModule module, Provider<MyAppContext> appContextProvider, Provider<PreferencesCookieStore> cookieStoreProvider, Provider<JsonCacheDao> jsonCacheDaoProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert cookieStoreProvider != null;
    this.cookieStoreProvider = cookieStoreProvider;
    assert jsonCacheDaoProvider != null;
    this.jsonCacheDaoProvider = jsonCacheDaoProvider;
  }

  @Override
  public UserSessionDao get() {
    // The DAO holds whatever store the cookie-store provider supplies; with AppModule's binding
    // that is ApiHelper's.
    UserSessionDao provided = module.provideUserSessionDao(appContextProvider.get(), cookieStoreProvider.get(), jsonCacheDaoProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserSessionDao> create(AuthModule module, Provider<MyAppContext> appContextProvider, Provider<PreferencesCookieStore> cookieStoreProvider, Provider<JsonCacheDao> jsonCacheDaoProvider) {
    return new AuthModule_ProvideUserSessionDaoFactory(module, appContextProvider, cookieStoreProvider, jsonCacheDaoProvider);
  }
}
