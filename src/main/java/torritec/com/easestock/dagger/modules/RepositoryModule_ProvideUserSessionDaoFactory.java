/*
 * Produces the UserSessionDao by resolving a Context and the CookieDB and calling
 * RepositoryModule.provideUserSessionDao. Because this factory depends on the CookieDB provider,
 * the cookie database is created whenever a session DAO is built.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.network.cookie.CookieDB;
import torritec.com.easestock.session.UserSessionDao;

public final class RepositoryModule_ProvideUserSessionDaoFactory implements Factory<UserSessionDao> {
    private final RepositoryModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CookieDB> cookieDbProvider;

    public RepositoryModule_ProvideUserSessionDaoFactory(RepositoryModule module, Provider<Context> contextProvider, Provider<CookieDB> cookieDbProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert cookieDbProvider != null;
        this.cookieDbProvider = cookieDbProvider;
    }

    @Override public UserSessionDao get() {
        // The Context is resolved before the CookieDB, matching the module method's parameters. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideUserSessionDao(contextProvider.get(), cookieDbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserSessionDao> create(RepositoryModule module, Provider<Context> contextProvider, Provider<CookieDB> cookieDbProvider) {
        return new RepositoryModule_ProvideUserSessionDaoFactory(module, contextProvider, cookieDbProvider);
    }
}
