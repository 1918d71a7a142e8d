/*
 * Builds the domain-layer objects: an AuthDomain from the auth API and the session store, a
 * ProcessedDomain from the session store, the EStock API and the cache repository, and a
 * CacheRepository sized from the environment. Each method creates a new object per call, and reuse
 * comes from the component's scoped providers.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.api.ProcessedAuthApi;
import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.cache.CacheRepository;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.domain.ProcessedDomain;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.session.UserSessionDao;

/**
 * Provides object of any logical layer.
 */
@dagger.Module
public class DomainModule {

    @Provides
    @Singleton
    public AuthDomain provideAuthDomain(ProcessedAuthApi api, UserSessionDao userSessionDao) {
        return new AuthDomain(api, userSessionDao);
    }

    @Provides
    @Singleton
    public ProcessedDomain provideProcessedDomain(UserSessionDao userSessionDao, ProcessedEStockApi api, CacheRepository cacheRepository) {
        return new ProcessedDomain(userSessionDao, api, cacheRepository);
    }

    @Provides
    @Singleton
    public CacheRepository provideCacheRepository(Context context, Environment environment) {
        // Argument order matters here: the cache size comes first, the context second and the
        // buffer size third. Both sizes are read from the environment when the repository is
        // built.
        return new CacheRepository(environment.getCacheSize(), context, environment.getBufferSize());
    }
}
