/*
 * Implements the application component by wiring every module binding into cached providers and by
 * building the presenter subcomponent on demand. Callers get a builder from newBuilder(), supply
 * an AppModule, optionally replace the other four modules, and call build(). The constructor then
 * runs initialize() once to connect the providers in dependency order. Each provider is a
 * ScopedProvider, so a binding's object is created on its first get() and the same instance is
 * returned for the life of this component. The getters read these providers, and
 * PresenterInjectionComponentImpl feeds the same providers into presenter factories that inject
 * activities and fragments.
 */
package torritec.com.easestock.ioc.component;

import android.app.Application;
import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.PreferencesCookieStore;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.base.PresenterActivity;
import torritec.com.easestock.base.PresenterActivity_MembersInjector;
import torritec.com.easestock.base.PresenterFragment;
import torritec.com.easestock.base.PresenterFragment_MembersInjector;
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
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.ioc.module.app.AppModule;
import torritec.com.easestock.ioc.module.app.AppModule_ProvideAppSchedulersFactory;
import torritec.com.easestock.ioc.module.app.AppModule_ProvideApplicationContextFactory;
import torritec.com.easestock.ioc.module.app.AppModule_ProvideApplicationFactory;
import torritec.com.easestock.ioc.module.app.AppModule_ProvideCookieStoreFactory;
import torritec.com.easestock.ioc.module.app.AppModule_ProvideHttpClientFactory;
import torritec.com.easestock.ioc.module.app.AppModule_ProvideMyAppContextFactory;
import torritec.com.easestock.ioc.module.app.AppModule_ProvideSystemStateFactory;
import torritec.com.easestock.ioc.module.app.AuthModule;
import torritec.com.easestock.ioc.module.app.AuthModule_ProvideAuthDomainFactory;
import torritec.com.easestock.ioc.module.app.AuthModule_ProvideAuthServiceFactory;
import torritec.com.easestock.ioc.module.app.AuthModule_ProvideUserSessionDaoFactory;
import torritec.com.easestock.ioc.module.app.DaoModule;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideDaoFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideExpertInfoLocalDataSourceFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideExpertInfoRemoteDataSourceFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideExpertInfoRepositoryFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideJsonCacheDaoFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideMemberInfoLocalDataSourceFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideMemberInfoRemoteDataSourceFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideRepositoryFactory;
import torritec.com.easestock.ioc.module.app.DaoModule_ProvideUserNotificationDaoFactory;
import torritec.com.easestock.ioc.module.app.DomainModule;
import torritec.com.easestock.ioc.module.app.DomainModule_ProvideDomainFactory;
import torritec.com.easestock.ioc.module.app.ServiceModule;
import torritec.com.easestock.ioc.module.app.ServiceModule_ProvideServiceFactory;
import torritec.com.easestock.network.AuthService;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.system.SystemState;
import torritec.com.easestock.ui.activity.MyStockListActivity;
import torritec.com.easestock.ui.activity.PersonalActivity;
import torritec.com.easestock.ui.activity.RegisterActivity;
import torritec.com.easestock.ui.activity.RegisterActivity_MembersInjector;
import torritec.com.easestock.ui.activity.StockPriceReminderActivity;
import torritec.com.easestock.ui.activity.presenter.PersonalPresenter;
import torritec.com.easestock.ui.activity.presenter.PersonalPresenter_Factory;
import torritec.com.easestock.ui.activity.presenter.StockPriceReminderPresenter;
import torritec.com.easestock.ui.activity.presenter.StockPriceReminderPresenter_Factory;
import torritec.com.easestock.ui.fragment.MeFragment;
import torritec.com.easestock.ui.fragment.MyStockFragment;
import torritec.com.easestock.ui.fragment.UserProfileFragment;
import torritec.com.easestock.ui.fragment.presenter.MePresenter;
import torritec.com.easestock.ui.fragment.presenter.MePresenter_Factory;
import torritec.com.easestock.ui.fragment.presenter.MyStockPresenter;
import torritec.com.easestock.ui.fragment.presenter.MyStockPresenter_Factory;
import torritec.com.easestock.ui.fragment.presenter.UserProfilePresenter;
import torritec.com.easestock.ui.fragment.presenter.UserProfilePresenter_Factory;
import torritec.com.easestock.ui.mvp.presenter.RegisterPresenter;
import torritec.com.easestock.ui.mvp.presenter.RegisterPresenter_Factory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds the provider for one binding. After initialize() none of them is null, and
   * the getters and the subcomponent read these providers rather than holding the objects
   * themselves.
   */
  private Provider<AppSchedulers> appSchedulers;
  private Provider<HttpUtils> httpUtils;
  private Provider<PreferencesCookieStore> cookieStore;
  private Provider<Context> context;
  private Provider<MyAppContext> appContext;
  private Provider<JsonCacheDao> jsonCacheDao;
  private Provider<UserSessionDao> userSessionDao;
  private Provider<SystemState> systemState;
  private Provider<AuthService> authService;
  private Provider<AuthDomain> authDomain;
  /**
   * Dao and Service have no getters. They are reached only as dependencies of other bindings: Dao
   * feeds only Domain, and Service feeds both remote data sources and Domain.
   */
  private Provider<Dao> dao;
  private Provider<Service> service;
  private Provider<MemberInfoLocalDataSource> memberInfoLocalDataSource;
  private Provider<MemberInfoRemoteDataSource> memberInfoRemoteDataSource;
  private Provider<MemberInfoRepository> memberInfoRepository;
  private Provider<ExpertInfoLocalDataSource> expertInfoLocalDataSource;
  private Provider<ExpertInfoRemoteDataSource> expertInfoRemoteDataSource;
  private Provider<ExpertInfoRepository> expertInfoRepository;
  private Provider<Domain> domain;
  /**
   * Supplied by AppModule and read only inside initialize(), by the JsonCacheDao, SystemState and
   * Dao factories, and no getter exposes it.
   */
  private Provider<Application> application;
  private Provider<UserNotificationDao> userNotificationDao;

  /**
   * Private so that instances come only from Builder.build(), which has already filled in every
   * module that the factories read.
   */
  private DaggerAppComponent(Builder builder) {  
    // This check runs only when assertions are enabled; otherwise a null builder fails inside
    // initialize() at the first module field it reads.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty builder, and appModule must be set on it before build() or build() throws
   * IllegalStateException.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns every provider so that each dependency's field is written before the factory that
   * takes it is created. The factories receive the Provider objects themselves, so moving a line
   * above one of its dependencies would hand a null provider to that factory. ScopedProvider calls
   * through to the wrapped factory only on its first get(), so the objects themselves are built
   * lazily.
   */
  private void initialize(final Builder builder) {  
    // Context, MyAppContext, the cookie store and Application are inputs to later factories, so
    // they come straight from AppModule before anything that takes them.
    this.context =
        ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.appContext =
        ScopedProvider.create(AppModule_ProvideMyAppContextFactory.create(builder.appModule));
    this.appSchedulers =
        ScopedProvider.create(AppModule_ProvideAppSchedulersFactory.create(builder.appModule));
    this.cookieStore =
        ScopedProvider.create(AppModule_ProvideCookieStoreFactory.create(builder.appModule));
    this.application =
        ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // JsonCacheDao needs application, which is why application is assigned just above it.
    this.jsonCacheDao =
        ScopedProvider.create(
            DaoModule_ProvideJsonCacheDaoFactory.create(builder.daoModule, application));
    // UserSessionDao depends on three providers set above. It in turn feeds AuthDomain, Service,
    // MemberInfoRepository, Domain and most presenters, so it must precede all of them.
    this.userSessionDao =
        ScopedProvider.create(
            AuthModule_ProvideUserSessionDaoFactory.create(
                builder.authModule, appContext, cookieStore, jsonCacheDao));
    // Nothing above depends on HttpUtils, so it only has to precede AuthService and Service, which
    // both take it.
    this.httpUtils =
        ScopedProvider.create(AppModule_ProvideHttpClientFactory.create(builder.appModule));
    this.authService =
        ScopedProvider.create(
            AuthModule_ProvideAuthServiceFactory.create(builder.authModule, httpUtils));
    this.systemState =
        ScopedProvider.create(
            AppModule_ProvideSystemStateFactory.create(builder.appModule, application));
    // AuthDomain combines the auth service, the session DAO and SystemState. Service below takes
    // it as well, so both share the one cached AuthDomain instance.
    this.authDomain =
        ScopedProvider.create(
            AuthModule_ProvideAuthDomainFactory.create(
                builder.authModule,
                appContext,
                authService,
                userSessionDao,
                systemState));
    this.dao =
        ScopedProvider.create(DaoModule_ProvideDaoFactory.create(builder.daoModule, application));
    // Service comes after httpUtils, userSessionDao and authDomain because it takes all three.
    this.service =
        ScopedProvider.create(
            ServiceModule_ProvideServiceFactory.create(
                builder.serviceModule,
                httpUtils,
                userSessionDao,
                authDomain));
    // Each repository is built from a local source that needs only Context and a remote source
    // that needs Service and SystemState. The member repository also takes UserSessionDao, while
    // the expert one does not.
    this.memberInfoLocalDataSource =
        ScopedProvider.create(
            DaoModule_ProvideMemberInfoLocalDataSourceFactory.create(builder.daoModule, context));
    this.memberInfoRemoteDataSource =
        ScopedProvider.create(
            DaoModule_ProvideMemberInfoRemoteDataSourceFactory.create(
                builder.daoModule, service, systemState));
    this.memberInfoRepository =
        ScopedProvider.create(
            DaoModule_ProvideRepositoryFactory.create(
                builder.daoModule,
                userSessionDao,
                memberInfoLocalDataSource,
                memberInfoRemoteDataSource));
    this.expertInfoLocalDataSource =
        ScopedProvider.create(
            DaoModule_ProvideExpertInfoLocalDataSourceFactory.create(builder.daoModule, context));
    this.expertInfoRemoteDataSource =
        ScopedProvider.create(
            DaoModule_ProvideExpertInfoRemoteDataSourceFactory.create(
                builder.daoModule, service, systemState));
    this.expertInfoRepository =
        ScopedProvider.create(
            DaoModule_ProvideExpertInfoRepositoryFactory.create(
                builder.daoModule,
                expertInfoLocalDataSource,
                expertInfoRemoteDataSource));
    // Domain depends on seven providers, including both repositories, so it must follow all of
    // them. Where a getter exists, the cached instances it receives are the same ones that getter
    // returns.
    this.domain =
        ScopedProvider.create(
            DomainModule_ProvideDomainFactory.create(
                builder.domainModule,
                dao,
                service,
                systemState,
                jsonCacheDao,
                userSessionDao,
                memberInfoRepository,
                expertInfoRepository));
    // UserNotificationDao needs only Context and no other binding takes it, so its position only
    // has to follow context.
    this.userNotificationDao =
        ScopedProvider.create(
            DaoModule_ProvideUserNotificationDaoFactory.create(builder.daoModule, context));
  }

  /**
   * Each getter calls get() on its cached provider. The first call may therefore build that object
   * and its whole dependency chain, and later calls return the same instance.
   */
  @Override
  public Context getContext() {
    return context.get();
  }

  @Override
  public MyAppContext getAppContext() {
    return appContext.get();
  }

  @Override
  public AppSchedulers getSchedulers() {
    return appSchedulers.get();
  }

  @Override
  public UserSessionDao getUserSessionDao() {
    return userSessionDao.get();
  }

  @Override
  public AuthService getAuthService() {
    return authService.get();
  }

  @Override
  public HttpUtils getHttpUtils() {
    return httpUtils.get();
  }

  @Override
  public PreferencesCookieStore getCookieStore() {
    return cookieStore.get();
  }

  @Override
  public SystemState getSystemState() {
    return systemState.get();
  }

  @Override
  public AuthDomain getAuthDomain() {
    return authDomain.get();
  }

  @Override
  public Domain getDomain() {
    return domain.get();
  }

  @Override
  public JsonCacheDao getJsonCacheDao() {
    return jsonCacheDao.get();
  }

  @Override
  public MemberInfoRepository getMemberInfoRepository() {
    return memberInfoRepository.get();
  }

  @Override
  public ExpertInfoRepository getExpertInfoRepository() {
    return expertInfoRepository.get();
  }

  @Override
  public UserNotificationDao getUserNotificationDao() {
    return userNotificationDao.get();
  }

  /**
   * This result is not cached: each call constructs a new subcomponent and rebuilds its presenter
   * factories, which still draw on this component's shared providers.
   */
  @Override
  public PresenterInjectionComponent getPresenterInjectionComponent() {
    return new PresenterInjectionComponentImpl();
  }

  /**
   * An inner, non-static class, so its factories can read the outer component's provider fields
   * directly. Nothing here wraps the presenter providers in ScopedProvider, so presenters are not
   * cached by this class.
   */
  private final class PresenterInjectionComponentImpl implements PresenterInjectionComponent {
    /**
     * Each screen gets a presenter provider plus members injectors. For screens built on
     * PresenterFragment or PresenterActivity, the base-class injector does the work and the
     * screen's own injector forwards to it.
     */
    private Provider<RegisterPresenter> registerPresenter;
    private MembersInjector<RegisterActivity> registerActivityInjector;
    private Provider<MePresenter> mePresenter;
    private MembersInjector<PresenterFragment<MePresenter>>
        mePresenterFragmentInjector;
    private MembersInjector<MeFragment> meFragmentInjector;
    private Provider<UserProfilePresenter> userProfilePresenter;
    private MembersInjector<PresenterFragment<UserProfilePresenter>>
        userProfileFragmentPresenterInjector;
    private MembersInjector<UserProfileFragment> userProfileFragmentInjector;
    private Provider<PersonalPresenter> personalPresenter;
    private MembersInjector<PresenterActivity<PersonalPresenter>>
        personalActivityPresenterInjector;
    private MembersInjector<PersonalActivity> personalActivityInjector;
    private Provider<StockPriceReminderPresenter> stockPriceReminderPresenter;
    private MembersInjector<PresenterActivity<StockPriceReminderPresenter>>
        stockPriceReminderActivityPresenterInjector;
    private MembersInjector<StockPriceReminderActivity> stockPriceReminderActivityInjector;
    private Provider<MyStockPresenter> myStockPresenter;
    private MembersInjector<PresenterFragment<MyStockPresenter>>
        myStockFragmentPresenterInjector;
    private MembersInjector<MyStockFragment> myStockFragmentInjector;
    /**
     * MyStockPresenter serves two screens: this activity injector and the fragment injector above
     * share the one myStockPresenter provider. That provider is unscoped, so nothing here makes
     * the two screens share a single presenter instance.
     */
    private MembersInjector<PresenterActivity<MyStockPresenter>>
        myStockActivityPresenterInjector;
    private MembersInjector<MyStockListActivity> myStockListActivityInjector;

    private PresenterInjectionComponentImpl() {  
      initialize();
    }

    /**
     * Every presenter factory receives the outer component's authDomain, domain and appSchedulers
     * providers. Every factory except RegisterPresenter's also receives userSessionDao.
     */
    private void initialize() {  
      this.registerPresenter =
          RegisterPresenter_Factory.create(authDomain, domain, appSchedulers);
      // RegisterActivity has its own generated injector, which receives registerPresenter
      // directly. The noOp() first argument means no further supertype members are injected.
      this.registerActivityInjector =
          RegisterActivity_MembersInjector.create(
              MembersInjectors.noOp(), registerPresenter);
      // Unlike RegisterPresenter_Factory, this factory also takes a members injector. Passing
      // noOp() means nothing is injected into the presenter's fields after construction.
      this.mePresenter =
          MePresenter_Factory.create(
              MembersInjectors.noOp(),
              userSessionDao,
              authDomain,
              domain,
              appSchedulers);
      // Injects PresenterFragment's members using presenters obtained from mePresenter.
      this.mePresenterFragmentInjector =
          PresenterFragment_MembersInjector.create(
              MembersInjectors.noOp(), mePresenter);
      // MeFragment has no injectable members of its own, so its injector only forwards to the
      // base-class injector with the generic type narrowed; the same pattern repeats for the other
      // base-class screens below.
      this.meFragmentInjector =
          MembersInjectors.delegatingTo(mePresenterFragmentInjector);
      this.userProfilePresenter =
          UserProfilePresenter_Factory.create(
              MembersInjectors.noOp(),
              userSessionDao,
              authDomain,
              domain,
              appSchedulers);
      this.userProfileFragmentPresenterInjector =
          PresenterFragment_MembersInjector.create(
              MembersInjectors.noOp(), userProfilePresenter);
      this.userProfileFragmentInjector =
          MembersInjectors.delegatingTo(userProfileFragmentPresenterInjector);
      this.personalPresenter =
          PersonalPresenter_Factory.create(
              MembersInjectors.noOp(),
              userSessionDao,
              authDomain,
              domain,
              appSchedulers);
      this.personalActivityPresenterInjector =
          PresenterActivity_MembersInjector.create(
              MembersInjectors.noOp(), personalPresenter);
      this.personalActivityInjector =
          MembersInjectors.delegatingTo(personalActivityPresenterInjector);
      this.stockPriceReminderPresenter =
          StockPriceReminderPresenter_Factory.create(
              MembersInjectors.noOp(),
              userSessionDao,
              authDomain,
              domain,
              appSchedulers);
      this.stockPriceReminderActivityPresenterInjector =
          PresenterActivity_MembersInjector.create(
              MembersInjectors.noOp(),
              stockPriceReminderPresenter);
      this.stockPriceReminderActivityInjector =
          MembersInjectors.delegatingTo(stockPriceReminderActivityPresenterInjector);
      this.myStockPresenter =
          MyStockPresenter_Factory.create(
              MembersInjectors.noOp(),
              userSessionDao,
              authDomain,
              domain,
              appSchedulers);
      this.myStockFragmentPresenterInjector =
          PresenterFragment_MembersInjector.create(
              MembersInjectors.noOp(), myStockPresenter);
      this.myStockFragmentInjector =
          MembersInjectors.delegatingTo(myStockFragmentPresenterInjector);
      this.myStockActivityPresenterInjector =
          PresenterActivity_MembersInjector.create(
              MembersInjectors.noOp(), myStockPresenter);
      this.myStockListActivityInjector =
          MembersInjectors.delegatingTo(myStockActivityPresenterInjector);
    }

    /**
     * Each inject method hands the screen to its injector, which asks the presenter provider for a
     * presenter at that moment. Injecting the same screen twice therefore calls get() on the
     * presenter factory twice.
     */
    @Override
    public void inject(RegisterActivity activity) {  
      registerActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MeFragment fragment) {  
      meFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UserProfileFragment fragment) {  
      userProfileFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PersonalActivity activity) {  
      personalActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(StockPriceReminderActivity activity) {  
      stockPriceReminderActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyStockFragment fragment) {  
      myStockFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyStockListActivity activity) {  
      myStockListActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Collects module instances for one component. build() may be called more than once; each call
   * makes a new component with its own cached objects but reuses the same module instances.
   */
  public static final class Builder {
    private AppModule appModule;
    private AuthModule authModule;
    private DaoModule daoModule;
    private ServiceModule serviceModule;
    private DomainModule domainModule;

    private Builder() {  
    }

    /**
     * AppModule is the only module without a default here, so leaving it unset fails with
     * IllegalStateException. The other four are created with their no-argument constructors when
     * not set.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException naming the module, instead of
     * letting build() substitute a default. A later call replaces the earlier value.
     */
    public Builder setAppModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder setAuthModule(AuthModule authModule) {
      if (authModule == null) {
        throw new NullPointerException("authModule");
      }
      this.authModule = authModule;
      return this;
    }

    public Builder setDaoModule(DaoModule daoModule) {
      if (daoModule == null) {
        throw new NullPointerException("daoModule");
      }
      this.daoModule = daoModule;
      return this;
    }

    public Builder setServiceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }

    public Builder setDomainModule(DomainModule domainModule) {
      if (domainModule == null) {
        throw new NullPointerException("domainModule");
      }
      this.domainModule = domainModule;
      return this;
    }
  }
}
