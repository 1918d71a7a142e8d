/*
 * Supplies Domain objects by resolving seven dependencies from their providers and passing them,
 * in declaration order, to DomainModule.provideDomain. The constructor only stores the module and
 * the providers, so nothing is built until a caller asks for a Domain through get(). This factory
 * keeps no result, so any single-instance behaviour comes from whatever wraps it rather than from
 * this class.
 */
package torritec.com.easestock.ioc.module.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import torritec.com.easestock.dao.Dao;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.dao.impl.ExpertInfoRepository;
import torritec.com.easestock.dao.impl.MemberInfoRepository;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.system.SystemState;

public final class DomainModule_ProvideDomainFactory implements Factory<Domain> {
  private final DomainModule module;
  private final Provider<Dao> daoProvider;
  private final Provider<Service> serviceProvider;
  private final Provider<SystemState> systemStateProvider;
  private final Provider<JsonCacheDao> jsonCacheDaoProvider;
  private final Provider<UserSessionDao> userSessionDaoProvider;
  private final Provider<MemberInfoRepository> memberInfoRepositoryProvider;
  private final Provider<ExpertInfoRepository> expertInfoRepositoryProvider;

  /**
   * Each provider has a distinct type argument, so passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public DomainModule_ProvideDomainFactory(DomainModule module, Provider<Dao> daoProvider, Provider<Service> serviceProvider, Provider<SystemState> systemStateProvider, Provider<JsonCacheDao> jsonCacheDaoProvider, Provider<UserSessionDao> userSessionDaoProvider, Provider<MemberInfoRepository> memberInfoRepositoryProvider, Provider<ExpertInfoRepository> expertInfoRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert systemStateProvider != null;
    this.systemStateProvider = systemStateProvider;
    assert jsonCacheDaoProvider != null;
    this.jsonCacheDaoProvider = jsonCacheDaoProvider;
    assert userSessionDaoProvider != null;
    this.userSessionDaoProvider = userSessionDaoProvider;
    assert memberInfoRepositoryProvider != null;
    this.memberInfoRepositoryProvider = memberInfoRepositoryProvider;
    assert expertInfoRepositoryProvider != null;
    this.expertInfoRepositoryProvider = expertInfoRepositoryProvider;
  }

  @Override
  public Domain get() {
    // Lookups happen in argument order (Dao, Service, SystemState, JsonCacheDao, UserSessionDao,
    // MemberInfoRepository, ExpertInfoRepository), so if one throws, the later ones are never
    // resolved and no Domain is built.
    Domain provided = module.provideDomain(daoProvider.get(), serviceProvider.get(), systemStateProvider.get(), jsonCacheDaoProvider.get(), userSessionDaoProvider.get(), memberInfoRepositoryProvider.get(), expertInfoRepositoryProvider.get());
    // A null Domain is turned into an exception here rather than handed to consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns the factory typed as Factory<Domain>, so callers depend only on the interface.
   */
  public static Factory<Domain> create(DomainModule module, Provider<Dao> daoProvider, Provider<Service> serviceProvider, Provider<SystemState> systemStateProvider, Provider<JsonCacheDao> jsonCacheDaoProvider, Provider<UserSessionDao> userSessionDaoProvider, Provider<MemberInfoRepository> memberInfoRepositoryProvider, Provider<ExpertInfoRepository> expertInfoRepositoryProvider) {
    return new DomainModule_ProvideDomainFactory(module, daoProvider, serviceProvider, systemStateProvider, jsonCacheDaoProvider, userSessionDaoProvider, memberInfoRepositoryProvider, expertInfoRepositoryProvider);
  }
}
