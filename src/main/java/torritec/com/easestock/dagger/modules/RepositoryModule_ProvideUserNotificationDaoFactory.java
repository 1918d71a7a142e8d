/*
 * Produces the UserNotificationDao by resolving a Context and calling
 * RepositoryModule.provideUserNotificationDao. Nothing is cached here, so repeated get() calls
 * each create a new DAO.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import torritec.com.easestock.domain.UserNotificationDao;

public final class RepositoryModule_ProvideUserNotificationDaoFactory implements Factory<UserNotificationDao> {
    private final RepositoryModule module;
    private final Provider<Context> contextProvider;

    public RepositoryModule_ProvideUserNotificationDaoFactory(RepositoryModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override public UserNotificationDao get() {
        // The Context is resolved on each call before the module method runs. A null DAO throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideUserNotificationDao(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserNotificationDao> create(RepositoryModule module, Provider<Context> contextProvider) {
        return new RepositoryModule_ProvideUserNotificationDaoFactory(module, contextProvider);
    }
}
