/*
 * Wires the login stack: a UserSessionDao over the app context, cookie store and JSON cache, an
 * AuthService over the HTTP client, and an AuthDomain joining them with SystemState. Dagger
 * resolves the DAO and service first because AuthDomain takes them as arguments.
 */
package torritec.com.easestock.ioc.module.app;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.PreferencesCookieStore;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.network.AuthService;
import torritec.com.easestock.system.SystemState;

@dagger.Module
public class AuthModule {

    @Provides
    @Singleton
    public UserSessionDao provideUserSessionDao(MyAppContext appContext, PreferencesCookieStore cookieStore, JsonCacheDao jsonCacheDao) {
        // JsonCacheDao is bound in DaoModule, so a component using this module also needs
        // DaoModule or another JsonCacheDao binding.
        return new UserSessionDao(appContext, cookieStore, jsonCacheDao);
    }

    @Provides
    @Singleton
    public AuthService provideAuthService(HttpUtils httpUtils) {
        return new AuthService(httpUtils);
    }

    @Provides
    @Singleton
    public AuthDomain provideAuthDomain(MyAppContext appContext, AuthService authService, UserSessionDao userSessionDao, SystemState systemState) {
        return new AuthDomain(appContext, authService, userSessionDao, systemState);
    }
}
