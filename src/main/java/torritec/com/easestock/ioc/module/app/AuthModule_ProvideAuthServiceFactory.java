/*
 * Builds AuthService for Dagger: get() takes the HttpUtils from its provider and passes it to
 * AuthModule.provideAuthService, which returns a new AuthService each time. This class keeps no
 * instance and throws on a null result.
 */
package torritec.com.easestock.ioc.module.app;

import com.lidroid.xutils.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.network.AuthService;

public final class AuthModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final AuthModule module;
  private final Provider<HttpUtils> httpUtilsProvider;

  public AuthModule_ProvideAuthServiceFactory(AuthModule module, Provider<HttpUtils> httpUtilsProvider) {
    assert module != null;
    this.module = module;
    assert httpUtilsProvider != null;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  @Override
  public AuthService get() {
    // The provider is read on every call, so a scoped provider yields the same client while an
    // unscoped one may not.
    AuthService provided = module.provideAuthService(httpUtilsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthService> create(AuthModule module, Provider<HttpUtils> httpUtilsProvider) {
    return new AuthModule_ProvideAuthServiceFactory(module, httpUtilsProvider);
  }
}
