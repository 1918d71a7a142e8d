/*
 * Supplies the JSON cache store, constructing a new JsonCacheDao from the given context on each
 * call.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.dao.JsonCacheDao;

/**
 * Provides the JSON cache access object.
 */
@dagger.Module
public class JsonCacheModule {

    @Provides
    @Singleton
    public JsonCacheDao provideJsonCacheDao(Context context) {
        return new JsonCacheDao(context);
    }
}
