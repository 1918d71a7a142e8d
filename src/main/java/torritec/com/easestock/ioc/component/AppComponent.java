/*
 * Declares the application-wide Dagger 2 component: the five listed modules supply its bindings,
 * and each getter exposes one of them to code that holds the component. In the generated
 * implementation every binding is cached, so for one component instance each getter returns the
 * same object on every call. Any object built from these bindings is built from those same shared
 * instances. Besides the shared services, the component hands out a presenter subcomponent that
 * injects screens from these same bindings.
 */
package torritec.com.easestock.ioc.component;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.PreferencesCookieStore;

import dagger.Component;

import javax.inject.Singleton;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.dao.impl.ExpertInfoRepository;
import torritec.com.easestock.dao.impl.MemberInfoRepository;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.ioc.module.app.AppModule;
import torritec.com.easestock.ioc.module.app.AuthModule;
import torritec.com.easestock.ioc.module.app.DaoModule;
import torritec.com.easestock.ioc.module.app.DomainModule;
import torritec.com.easestock.ioc.module.app.ServiceModule;
import torritec.com.easestock.network.AuthService;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.system.SystemState;

/**
 * The Singleton scope here must match the scope on the module bindings, because Dagger rejects a
 * scoped binding whose scope differs from its component's.
 */
@Singleton
@Component(
        modules = {
                AppModule.class,
                AuthModule.class,
                DaoModule.class,
                ServiceModule.class,
                DomainModule.class
        }
)
public interface AppComponent {

    public abstract Context getContext();

    public abstract MyAppContext getAppContext();

    public abstract AppSchedulers getSchedulers();

    public abstract UserSessionDao getUserSessionDao();

    public abstract AuthService getAuthService();

    public abstract HttpUtils getHttpUtils();

    public abstract PreferencesCookieStore getCookieStore();

    public abstract SystemState getSystemState();

    public abstract AuthDomain getAuthDomain();

    public abstract Domain getDomain();

    public abstract JsonCacheDao getJsonCacheDao();

    // Unlike the other getters this returns a subcomponent, which can reach every binding of this
    // component, and the generated code builds a fresh one on each call.
    public abstract PresenterInjectionComponent getPresenterInjectionComponent();

    public abstract MemberInfoRepository getMemberInfoRepository();

    public abstract ExpertInfoRepository getExpertInfoRepository();

    public abstract UserNotificationDao getUserNotificationDao();
}
