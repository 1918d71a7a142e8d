/*
 * Supplies Dagger with the app-wide objects. The Application, MyAppContext and application Context
 * all come from the one MyAppContext passed to the constructor. AppSchedulers and SystemState are
 * built new, and the cookie store and HttpUtils are ApiHelper's static ones. Every method is
 * @Singleton, so a component of that scope calls each at most once and shares the result.
 */
package torritec.com.easestock.ioc.module.app;

import android.app.Application;
import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.PreferencesCookieStore;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.system.SystemState;

/**
 * Objects with the Application's lifetime. The HTTP client and cookie store are ApiHelper's shared
 * ones, so the services, the session DAO and ApiHelper's own calls see the same cookies.
 */
@dagger.Module
public class AppModule {

    private final MyAppContext appContext;

    public AppModule(MyAppContext appContext) {
        this.appContext = appContext;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return appContext.getApplicationContext();
    }

    @Provides
    @Singleton
    public MyAppContext provideMyAppContext() {
        return appContext;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        // MyAppContext is returned as an Application, so it must extend Application; the same
        // object backs three bindings.
        return appContext;
    }

    @Provides
    @Singleton
    public AppSchedulers provideAppSchedulers() {
        return new AppSchedulers();
    }

    @Provides
    @Singleton
    public PreferencesCookieStore provideCookieStore() {
        return ApiHelper.getCookieStore();
    }

    @Provides
    @Singleton
    public HttpUtils provideHttpClient() {
        return ApiHelper.getHttpUtils();
    }

    @Provides
    @Singleton
    public SystemState provideSystemState(Application application) {
        // SystemState is built from the Application binding, which is the constructor's
        // appContext.
        return new SystemState(application);
    }
}
