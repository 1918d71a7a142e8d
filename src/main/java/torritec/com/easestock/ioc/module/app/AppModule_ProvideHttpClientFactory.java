/*
 * Serves the HttpUtils client through AppModule.provideHttpClient, which returns
 * ApiHelper.getHttpUtils(). get() calls it on each request and throws NullPointerException if
 * ApiHelper hands back null, so a missing client surfaces at injection time.
 */
package torritec.com.easestock.ioc.module.app;

import com.lidroid.xutils.HttpUtils;

import dagger.internal.Factory;

public final class AppModule_ProvideHttpClientFactory implements Factory<HttpUtils> {
  private final AppModule module;

  public AppModule_ProvideHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUtils get() {
    HttpUtils provided = module.provideHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpUtils> create(AppModule module) {
    return new AppModule_ProvideHttpClientFactory(module);
  }
}
