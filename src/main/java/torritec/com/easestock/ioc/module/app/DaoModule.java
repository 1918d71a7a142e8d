/*
 * Binds the data layer. JsonCacheDao and Dao sit over the Application. Member and expert info each
 * split into a Context-backed local source, a remote source over Service and SystemState, and a
 * repository over both. The member repository also takes UserSessionDao, while the expert one does
 * not, and UserNotificationDao needs only the Context. Every method is @Singleton, so a scoped
 * component shares one of each, and a repository sees the same sources that are injected
 * elsewhere.
 */
package torritec.com.easestock.ioc.module.app;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.dao.Dao;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.dao.impl.ExpertInfoLocalDataSource;
import torritec.com.easestock.dao.impl.ExpertInfoRemoteDataSource;
import torritec.com.easestock.dao.impl.ExpertInfoRepository;
import torritec.com.easestock.dao.impl.MemberInfoLocalDataSource;
import torritec.com.easestock.dao.impl.MemberInfoRemoteDataSource;
import torritec.com.easestock.dao.impl.MemberInfoRepository;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.system.SystemState;

@dagger.Module
public class DaoModule {

    @Provides
    @Singleton
    public JsonCacheDao provideJsonCacheDao(Application application) {
        return new JsonCacheDao(application);
    }

    @Provides
    @Singleton
    public Dao provideDao(Application application) {
        return new Dao(application);
    }

    @Provides
    @Singleton
    public MemberInfoLocalDataSource provideMemberInfoLocalDataSource(Context context) {
        // When AppModule is in the component, this Context is the application context, so the
        // source does not hold an Activity.
        return new MemberInfoLocalDataSource(context);
    }

    @Provides
    @Singleton
    public MemberInfoRemoteDataSource provideMemberInfoRemoteDataSource(Service service, SystemState systemState) {
        return new MemberInfoRemoteDataSource(service, systemState);
    }

    @Provides
    @Singleton
    public MemberInfoRepository provideRepository(UserSessionDao userSessionDao, MemberInfoLocalDataSource localDataSource, MemberInfoRemoteDataSource remoteDataSource) {
        // UserSessionDao is bound in AuthModule, so this method needs that module, or another
        // UserSessionDao binding, in the same component.
        return new MemberInfoRepository(userSessionDao, localDataSource, remoteDataSource);
    }

    @Provides
    @Singleton
    public ExpertInfoLocalDataSource provideExpertInfoLocalDataSource(Context context) {
        return new ExpertInfoLocalDataSource(context);
    }

    @Provides
    @Singleton
    public ExpertInfoRemoteDataSource provideExpertInfoRemoteDataSource(Service service, SystemState systemState) {
        return new ExpertInfoRemoteDataSource(service, systemState);
    }

    @Provides
    @Singleton
    public ExpertInfoRepository provideExpertInfoRepository(ExpertInfoLocalDataSource localDataSource, ExpertInfoRemoteDataSource remoteDataSource) {
        return new ExpertInfoRepository(localDataSource, remoteDataSource);
    }

    @Provides
    @Singleton
    public UserNotificationDao provideUserNotificationDao(Context context) {
        return new UserNotificationDao(context);
    }
}
