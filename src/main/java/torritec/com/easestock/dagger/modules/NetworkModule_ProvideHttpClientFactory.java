/*
 * Builds the shared OkHttpClient by resolving the app, CookieDB and Environment and calling
 * NetworkModule.provideHttpClient. Each get() builds a fresh client, including a new User-Agent
 * and new interceptors.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.network.cookie.CookieDB;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<EStockApp> appProvider;
    private final Provider<CookieDB> cookieDbProvider;
    private final Provider<Environment> environmentProvider;

    public NetworkModule_ProvideHttpClientFactory(NetworkModule module, Provider<EStockApp> appProvider, Provider<CookieDB> cookieDbProvider, Provider<Environment> environmentProvider) {
        assert module != null;
        this.module = module;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert cookieDbProvider != null;
        this.cookieDbProvider = cookieDbProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
    }

    @Override public OkHttpClient get() {
        // Resolving the CookieDB provider here is what ties the client's cookie jar to the cookie
        // database. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideHttpClient(appProvider.get(), cookieDbProvider.get(), environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule module, Provider<EStockApp> appProvider, Provider<CookieDB> cookieDbProvider, Provider<Environment> environmentProvider) {
        return new NetworkModule_ProvideHttpClientFactory(module, appProvider, cookieDbProvider, environmentProvider);
    }
}
