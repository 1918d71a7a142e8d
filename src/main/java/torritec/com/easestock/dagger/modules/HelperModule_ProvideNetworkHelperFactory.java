/*
 * Adapts HelperModule.provideNetworkHelper to a Factory. It stores the module and the context
 * provider, and each get() resolves the context and asks the module for a new helper.
 * DaggerComponents wraps this factory so that a single helper is shared.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.helper.NetworkHelper;

public final class HelperModule_ProvideNetworkHelperFactory implements Factory<NetworkHelper> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;

  public HelperModule_ProvideNetworkHelperFactory(
      HelperModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkHelper get() {
    return provideNetworkHelper();
  }

  /**
   * A null helper from the module becomes a NullPointerException carrying the message shown.
   */
  public NetworkHelper provideNetworkHelper() {
    return Preconditions.checkNotNull(
        module.provideNetworkHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkHelper> create(
      HelperModule module, Provider<Context> contextProvider) {
    return new HelperModule_ProvideNetworkHelperFactory(module, contextProvider);
  }
}
