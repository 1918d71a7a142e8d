/*
 * Declares the entry points of the dependency graph built from the seven listed modules. Each
 * method hands out one object. Because the component is @Singleton, repeated calls on one
 * component return the same instance, and every getter that shares a dependency shares that one
 * instance too.
 */
package torritec.com.easestock.dagger;

import dagger.Component;

import javax.inject.Singleton;

import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.cache.MessageReadCacheDao;
import torritec.com.easestock.dagger.modules.AppModule;
import torritec.com.easestock.dagger.modules.DomainModule;
import torritec.com.easestock.dagger.modules.HelperModule;
import torritec.com.easestock.dagger.modules.JsonCacheModule;
import torritec.com.easestock.dagger.modules.MessageReadCacheModule;
import torritec.com.easestock.dagger.modules.NetworkModule;
import torritec.com.easestock.dagger.modules.RepositoryModule;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.domain.ProcessedDomain;
import torritec.com.easestock.domain.UserNotificationDao;
import torritec.com.easestock.helper.NetworkHelper;
import torritec.com.easestock.network.cookie.CookieDB;
import torritec.com.easestock.session.UserSessionDao;

/**
 * Application components
 */
@Singleton
@Component(modules = {
        AppModule.class,
        HelperModule.class,
        NetworkModule.class,
        DomainModule.class,
        RepositoryModule.class,
        JsonCacheModule.class,
        MessageReadCacheModule.class
})
public interface Components {

    NetworkHelper getNetworkHelper();

    AuthDomain getAuthDomain();

    ProcessedDomain getProcessedDomain();

    UserSessionDao getUserSessionDao();

    // The cookie store returned here is the same instance that the HTTP client and the user
    // session store were given.
    CookieDB getCookieDB();

    UserNotificationDao getUserNotificationDao();

    JsonCacheDao getJsonCacheDao();

    MessageReadCacheDao getMessageReadCacheDao();
}
