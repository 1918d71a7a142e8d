/*
 * Supplies the message-read cache store, constructing a new MessageReadCacheDao from the given
 * context on each call.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.cache.MessageReadCacheDao;

/**
 * Provides the message read cache access object.
 */
@dagger.Module
public class MessageReadCacheModule {

    @Provides
    @Singleton
    public MessageReadCacheDao provideMessageReadCacheDao(Context context) {
        return new MessageReadCacheDao(context);
    }
}
