/*
 * Adapts MessageReadCacheModule.provideMessageReadCacheDao to a Factory. It stores the module and
 * the context provider, and each get() resolves the context and has the module build a new store.
 * DaggerComponents wraps this factory in a ScopedProvider, so callers of getMessageReadCacheDao()
 * share one store.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.cache.MessageReadCacheDao;

public final class MessageReadCacheModule_ProvideMessageReadCacheDaoFactory
    implements Factory<MessageReadCacheDao> {
  private final MessageReadCacheModule module;
  private final Provider<Context> contextProvider;

  public MessageReadCacheModule_ProvideMessageReadCacheDaoFactory(
      MessageReadCacheModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageReadCacheDao get() {
    return provideMessageReadCacheDao();
  }

  /**
   * A null store from the module becomes a NullPointerException carrying the message shown.
   */
  public MessageReadCacheDao provideMessageReadCacheDao() {
    return Preconditions.checkNotNull(
        module.provideMessageReadCacheDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageReadCacheDao> create(
      MessageReadCacheModule module, Provider<Context> contextProvider) {
    return new MessageReadCacheModule_ProvideMessageReadCacheDaoFactory(
        module, contextProvider);
  }
}
