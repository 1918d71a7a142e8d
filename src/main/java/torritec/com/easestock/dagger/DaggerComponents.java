/*
 * Implements Components by wrapping every module factory in a ScopedProvider and handing out the
 * cached results. Callers get a Builder, must set an AppModule, may override the other six
 * modules, and then call build(), which runs initialize() once to link the providers. Nothing is
 * constructed during initialize(). Each object is built on its first get() and pulls its
 * dependencies through the same shared providers. Within one component, for example, the session
 * store given to the auth domain and the one given to the processed domain are the same instance.
 */
package torritec.com.easestock.dagger;

import android.content.Context;

import dagger.internal.ScopedProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import torritec.com.easestock.api.ProcessedAuthApi;
import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.cache.CacheRepository;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.cache.MessageReadCacheDao;
import torritec.com.easestock.dagger.modules.AppModule;
import torritec.com.easestock.dagger.modules.AppModule_ProvideApplicationContextFactory;
import torritec.com.easestock.dagger.modules.AppModule_ProvideEStockAppFactory;
import torritec.com.easestock.dagger.modules.AppModule_ProvideEnvironmentFactory;
import torritec.com.easestock.dagger.modules.DomainModule;
import torritec.com.easestock.dagger.modules.DomainModule_ProvideAuthDomainFactory;
import torritec.com.easestock.dagger.modules.DomainModule_ProvideCacheRepositoryFactory;
import torritec.com.easestock.dagger.modules.DomainModule_ProvideProcessedDomainFactory;
import torritec.com.easestock.dagger.modules.HelperModule;
import torritec.com.easestock.dagger.modules.HelperModule_ProvideNetworkHelperFactory;
import torritec.com.easestock.dagger.modules.JsonCacheModule;
import torritec.com.easestock.dagger.modules.JsonCacheModule_ProvideJsonCacheDaoFactory;
import torritec.com.easestock.dagger.modules.MessageReadCacheModule;
import torritec.com.easestock.dagger.modules.MessageReadCacheModule_ProvideMessageReadCacheDaoFactory;
import torritec.com.easestock.dagger.modules.NetworkModule;
import torritec.com.easestock.dagger.modules.NetworkModule_ProvideAuthApiFactory;
import torritec.com.easestock.dagger.modules.NetworkModule_ProvideCookieDBFactory;
import torritec.com.easestock.dagger.modules.NetworkModule_ProvideEStockApiFactory;
import torritec.com.easestock.dagger.modules.NetworkModule_ProvideHttpClientFactory;
import torritec.com.easestock.dagger.modules.RepositoryModule;
import torritec.com.easestock.dagger.modules.RepositoryModule_ProvideUserNotificationDaoFactory;
import torritec.com.easestock.dagger.modules.RepositoryModule_ProvideUserSessionDaoFactory;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.domain.ProcessedDomain;
import torritec.com.easestock.domain.UserNotificationDao;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.helper.NetworkHelper;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.network.cookie.CookieDB;
import torritec.com.easestock.session.UserSessionDao;

public final class DaggerComponents implements Components {
  /**
   * Each field wraps a factory in ScopedProvider. The first get() builds the object, and later calls
   * return that same instance, also under concurrent access.
   */
  private Provider<Context> context;
  private Provider<NetworkHelper> networkHelper;
  private Provider<Environment> environment;
  private Provider<EStockApp> eStockApp;
  private Provider<CookieDB> cookieDB;
  private Provider<OkHttpClient> httpClient;
  private Provider<UserSessionDao> userSessionDao;
  private Provider<ProcessedAuthApi> processedAuthApi;
  private Provider<AuthDomain> authDomain;
  private Provider<ProcessedEStockApi> processedEStockApi;
  private Provider<CacheRepository> cacheRepository;
  private Provider<ProcessedDomain> processedDomain;
  private Provider<UserNotificationDao> userNotificationDao;
  private Provider<JsonCacheDao> jsonCacheDao;
  private Provider<MessageReadCacheDao> messageReadCacheDao;

  /**
   * Reached only through Builder.build(), which has already filled every module field. The assert
   * runs only when Java assertions are enabled.
   */
  private DaggerComponents(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory receives, at creation, the provider fields it depends
   * on, and a field not yet assigned is still null. Moving a line above one of its dependencies
   * would hand that factory null, and it would fail once used.
   */
  private void initialize(final Builder builder) {
    // Assigned first because seven other providers take the context provider: the network helper,
    // the cookie store, the session store, the cache repository and the three notification and
    // cache stores.
    this.context = ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.networkHelper = ScopedProvider.create(HelperModule_ProvideNetworkHelperFactory.create(builder.helperModule, context));
    this.environment = ScopedProvider.create(AppModule_ProvideEnvironmentFactory.create(builder.appModule));
    this.eStockApp = ScopedProvider.create(AppModule_ProvideEStockAppFactory.create(builder.appModule));
    // The cookie store is wired before the HTTP client and the user session store, which both take
    // it, so those two share one cookie store instance.
    this.cookieDB = ScopedProvider.create(NetworkModule_ProvideCookieDBFactory.create(builder.networkModule, context));
    this.httpClient = ScopedProvider.create(NetworkModule_ProvideHttpClientFactory.create(builder.networkModule, eStockApp, cookieDB, environment));
    this.userSessionDao = ScopedProvider.create(RepositoryModule_ProvideUserSessionDaoFactory.create(builder.repositoryModule, context, cookieDB));
    // The auth API sits between the HTTP client and the auth domain, and the auth domain in turn
    // feeds the EStock API two lines below. These lines must keep this order.
    this.processedAuthApi = ScopedProvider.create(NetworkModule_ProvideAuthApiFactory.create(builder.networkModule, environment, httpClient, userSessionDao, networkHelper));
    this.authDomain = ScopedProvider.create(DomainModule_ProvideAuthDomainFactory.create(builder.domainModule, processedAuthApi, userSessionDao));
    this.processedEStockApi = ScopedProvider.create(NetworkModule_ProvideEStockApiFactory.create(builder.networkModule, environment, httpClient, authDomain, userSessionDao, networkHelper));
    this.cacheRepository = ScopedProvider.create(DomainModule_ProvideCacheRepositoryFactory.create(builder.domainModule, context, environment));
    // Example: the first getProcessedDomain() call resolves the session store (context, then
    // cookie store), then the EStock API with its own chain (HTTP client, auth domain and its auth
    // API, the same session store, the network helper), then the cache repository. A second call
    // returns the cached domain without rebuilding anything.
    this.processedDomain = ScopedProvider.create(DomainModule_ProvideProcessedDomainFactory.create(builder.domainModule, userSessionDao, processedEStockApi, cacheRepository));
    this.userNotificationDao = ScopedProvider.create(RepositoryModule_ProvideUserNotificationDaoFactory.create(builder.repositoryModule, context));
    this.jsonCacheDao = ScopedProvider.create(JsonCacheModule_ProvideJsonCacheDaoFactory.create(builder.jsonCacheModule, context));
    this.messageReadCacheDao = ScopedProvider.create(MessageReadCacheModule_ProvideMessageReadCacheDaoFactory.create(builder.messageReadCacheModule, context));
  }

  /**
   * Every getter below delegates to its ScopedProvider, so repeated calls return one
   * instance per component.
   */
  @Override
  public NetworkHelper getNetworkHelper() {
    return networkHelper.get();
  }

  @Override
  public AuthDomain getAuthDomain() {
    return authDomain.get();
  }

  @Override
  public ProcessedDomain getProcessedDomain() {
    return processedDomain.get();
  }

  @Override
  public UserSessionDao getUserSessionDao() {
    return userSessionDao.get();
  }

  @Override
  public CookieDB getCookieDB() {
    return cookieDB.get();
  }

  @Override
  public UserNotificationDao getUserNotificationDao() {
    return userNotificationDao.get();
  }

  @Override
  public JsonCacheDao getJsonCacheDao() {
    return jsonCacheDao.get();
  }

  @Override
  public MessageReadCacheDao getMessageReadCacheDao() {
    return messageReadCacheDao.get();
  }

  /**
   * Collects the module instances for one component. Its fields stay null until a setter or
   * build() fills them.
   */
  public static final class Builder {
    private AppModule appModule;
    private HelperModule helperModule;
    private NetworkModule networkModule;
    private RepositoryModule repositoryModule;
    private DomainModule domainModule;
    private JsonCacheModule jsonCacheModule;
    private MessageReadCacheModule messageReadCacheModule;

    private Builder() {
    }

    /**
     * Only appModule is mandatory, because its constructor needs the app object. The other six
     * modules have no-argument constructors and get default instances when unset.
     */
    public Components build() {
      // A missing appModule fails with IllegalStateException naming the class, before any provider
      // is wired.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder, so a second build() on the same builder reuses
      // these module objects.
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (jsonCacheModule == null) {
        this.jsonCacheModule = new JsonCacheModule();
      }
      if (messageReadCacheModule == null) {
        this.messageReadCacheModule = new MessageReadCacheModule();
      }
      // Each build() returns a fresh component with its own scoped providers. A second component
      // therefore builds its own cached objects instead of reusing the first one's, though
      // AppModule still hands both the same app object.
      return new DaggerComponents(this);
    }

    /**
     * Each setter rejects null with a NullPointerException from checkNotNull and returns this for
     * chaining. Calling a setter again replaces the earlier module.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setHelperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setDomainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder setRepositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder setJsonCacheModule(JsonCacheModule jsonCacheModule) {
      this.jsonCacheModule = Preconditions.checkNotNull(jsonCacheModule);
      return this;
    }

    public Builder setMessageReadCacheModule(MessageReadCacheModule messageReadCacheModule) {
      this.messageReadCacheModule = Preconditions.checkNotNull(messageReadCacheModule);
      return this;
    }
  }
}
