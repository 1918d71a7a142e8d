/*
 * Produces the CookieDB by resolving a Context and calling NetworkModule.provideCookieDb. A new
 * instance is created on each get().
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.network.cookie.CookieDB;

public final class NetworkModule_ProvideCookieDBFactory implements Factory<CookieDB> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public NetworkModule_ProvideCookieDBFactory(NetworkModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override public CookieDB get() {
        // A null from the module method becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideCookieDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CookieDB> create(NetworkModule module, Provider<Context> contextProvider) {
        return new NetworkModule_ProvideCookieDBFactory(module, contextProvider);
    }
}
