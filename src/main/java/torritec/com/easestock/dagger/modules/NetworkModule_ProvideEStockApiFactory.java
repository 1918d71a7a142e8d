/*
 * Builds the ProcessedEStockApi by resolving the environment, HTTP client, AuthDomain, session DAO
 * and network helper and passing them to NetworkModule.provideEStockApi. It differs from the auth
 * API factory only by the extra AuthDomain provider, which fills the slot the auth API leaves
 * null. get() caches nothing, so each call creates a new API object.
 */
package torritec.com.easestock.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.helper.NetworkHelper;
import torritec.com.easestock.session.UserSessionDao;

public final class NetworkModule_ProvideEStockApiFactory implements Factory<ProcessedEStockApi> {
    private final NetworkModule module;
    private final Provider<Environment> environmentProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<AuthDomain> authDomainProvider;
    private final Provider<UserSessionDao> sessionDaoProvider;
    private final Provider<NetworkHelper> helperProvider;

    /**
     * The assert checks run only with assertions enabled; the fields are stored once and never
     * reassigned.
     */
    public NetworkModule_ProvideEStockApiFactory(NetworkModule module, Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider, Provider<AuthDomain> authDomainProvider, Provider<UserSessionDao> sessionDaoProvider, Provider<NetworkHelper> helperProvider) {
        assert module != null;
        this.module = module;
        assert environmentProvider != null;
        this.environmentProvider = environmentProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert authDomainProvider != null;
        this.authDomainProvider = authDomainProvider;
        assert sessionDaoProvider != null;
        this.sessionDaoProvider = sessionDaoProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override public ProcessedEStockApi get() {
        // All five providers are resolved in this order on every call, before the module method
        // runs. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideEStockApi(environmentProvider.get(), clientProvider.get(), authDomainProvider.get(), sessionDaoProvider.get(), helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProcessedEStockApi> create(NetworkModule module, Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider, Provider<AuthDomain> authDomainProvider, Provider<UserSessionDao> sessionDaoProvider, Provider<NetworkHelper> helperProvider) {
        return new NetworkModule_ProvideEStockApiFactory(module, environmentProvider, clientProvider, authDomainProvider, sessionDaoProvider, helperProvider);
    }
}
