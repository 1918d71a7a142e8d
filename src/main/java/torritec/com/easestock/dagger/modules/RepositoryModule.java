/*
 * Provides the app's two DAOs as singletons from a Context. The session DAO also receives the
 * CookieDB that NetworkModule supplies, so it works on the same cookie store as the HTTP client.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.domain.UserNotificationDao;
import torritec.com.easestock.network.cookie.CookieDB;
import torritec.com.easestock.session.UserSessionDao;

@Module
public class RepositoryModule {
    @Provides @Singleton
    public UserSessionDao provideUserSessionDao(
            Context context,
            CookieDB cookieDB
    ) {
        return new UserSessionDao(context, cookieDB);
    }

    @Provides @Singleton
    public UserNotificationDao provideUserNotificationDao(Context context) {
        return new UserNotificationDao(context);
    }
}
