/*
 * Builds the ProcessedAuthApi for Dagger by resolving the environment, HTTP client, session DAO
 * and network helper from their providers and passing them to NetworkModule.provideAuthApi. The
 * constructor only stores the providers. get() does all the work, caches nothing and calls the
 * module method again on each invocation.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import torritec.com.easestock.api.ProcessedAuthApi;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.helper.NetworkHelper;
import torritec.com.easestock.session.UserSessionDao;

public final class NetworkModule_ProvideAuthApiFactory implements Factory<ProcessedAuthApi> {
    private final NetworkModule module;
    private final Provider<Environment> environmentProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<UserSessionDao> sessionDaoProvider;
    private final Provider<NetworkHelper> helperProvider;

    /**
     * These asserts reject null arguments only when the JVM runs with assertions enabled.
     */
    public NetworkModule_ProvideAuthApiFactory(NetworkModule module, Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider, Provider<UserSessionDao> sessionDaoProvider, Provider<NetworkHelper> helperProvider) {
        assert module != null;
        this.module = module;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert sessionDaoProvider != null;
        this.sessionDaoProvider = sessionDaoProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override public ProcessedAuthApi get() {
        // Providers are resolved in the module method's parameter order. A null result throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideAuthApi(environmentProvider.get(), clientProvider.get(), sessionDaoProvider.get(), helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, returning the instance typed as
     * Factory<ProcessedAuthApi>.
     */
    public static Factory<ProcessedAuthApi> create(NetworkModule module, Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider, Provider<UserSessionDao> sessionDaoProvider, Provider<NetworkHelper> helperProvider) {
        return new NetworkModule_ProvideAuthApiFactory(module, environmentProvider, clientProvider, sessionDaoProvider, helperProvider);
    }
}
