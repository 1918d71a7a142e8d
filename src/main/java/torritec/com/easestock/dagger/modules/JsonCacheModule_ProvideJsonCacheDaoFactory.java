/*
 * Adapts JsonCacheModule.provideJsonCacheDao to a Factory. It stores the module and the context
 * provider, and each get() resolves the context and builds a new store through the module.
 * DaggerComponents wraps this factory so that one store is kept per component.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.dao.JsonCacheDao;

public final class JsonCacheModule_ProvideJsonCacheDaoFactory implements Factory<JsonCacheDao> {
  private final JsonCacheModule module;
  private final Provider<Context> contextProvider;

  public JsonCacheModule_ProvideJsonCacheDaoFactory(
      JsonCacheModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JsonCacheDao get() {
    return provideJsonCacheDao();
  }

  /**
   * A null store from the module becomes a NullPointerException carrying the message shown.
   */
  public JsonCacheDao provideJsonCacheDao() {
    return Preconditions.checkNotNull(
        module.provideJsonCacheDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonCacheDao> create(
      JsonCacheModule module, Provider<Context> contextProvider) {
    return new JsonCacheModule_ProvideJsonCacheDaoFactory(module, contextProvider);
  }
}
