/*
 * Wraps the app object given at construction and exposes three bindings: the app itself, its
 * application context and its environment. The context and environment are read from that app on
 * each call.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.init.EStockApp;

/**
 * Provides objects that has the Application's lifecycle.
 */
@dagger.Module
public class AppModule {

    protected EStockApp eStockApp;

    /**
     * A null app is not rejected here. It fails later, when a provide method is first called.
     */
    public AppModule(EStockApp eStockApp) {
        this.eStockApp = eStockApp;
    }

    @Provides
    @Singleton
    public EStockApp provideEStockApp() {
        return eStockApp;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return eStockApp.getApplicationContext();
    }

    @Provides
    @Singleton
    public Environment provideEnvironment() {
        return eStockApp.getEnvironment();
    }
}
