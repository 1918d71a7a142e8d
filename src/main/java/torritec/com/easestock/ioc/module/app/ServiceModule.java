/*
 * Declares a Dagger module that builds the network Service from an HttpUtils client, the user
 * session DAO and the auth domain.
 */
package torritec.com.easestock.ioc.module.app;

import com.lidroid.xutils.HttpUtils;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.network.Service;

@dagger.Module
public class ServiceModule {

    @Provides
    @Singleton
    public Service provideService(HttpUtils httpUtils, UserSessionDao userSessionDao, AuthDomain authDomain) {
        return new Service(httpUtils,userSessionDao,authDomain);
    }

}
