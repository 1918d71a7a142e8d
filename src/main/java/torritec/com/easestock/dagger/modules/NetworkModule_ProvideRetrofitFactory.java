/*
 * Produces the Retrofit instance from a resolved OkHttpClient and Environment via
 * NetworkModule.provideRetrofit. The client provider is resolved first, so building Retrofit first
 * builds the client.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import torritec.com.easestock.environment.Environment;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Environment> environmentProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
    }

    @Override public Retrofit get() {
        // Any IllegalArgumentException from an invalid base URL propagates out of get(). A null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get(), environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, clientProvider, environmentProvider);
    }
}
