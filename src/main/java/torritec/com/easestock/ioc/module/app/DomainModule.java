/*
 * Declares a Dagger module whose one provider method assembles the application Domain from
 * data-access, network, session and repository collaborators.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.dao.Dao;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.dao.impl.ExpertInfoRepository;
import torritec.com.easestock.dao.impl.MemberInfoRepository;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.system.SystemState;

@dagger.Module
public class DomainModule {

    @Provides
    @Singleton
    public Domain provideDomain(Dao dao, Service service, SystemState systemState,
                                               JsonCacheDao jsonCacheDao, UserSessionDao userSessionDao,
                                               MemberInfoRepository memberInfoRepository, ExpertInfoRepository expertRepository) {
        return new Domain(dao, service, systemState, jsonCacheDao, userSessionDao, memberInfoRepository,expertRepository);
    }
}
