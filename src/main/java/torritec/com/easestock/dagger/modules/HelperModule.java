/*
 * Supplies the network helper, building a new NetworkHelper from the given context on each call.
 * Reuse comes from the scoped provider.
 */
package torritec.com.easestock.dagger.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import torritec.com.easestock.helper.NetworkHelper;

/**
 * Provides helper object.
 */
@dagger.Module
public class HelperModule {

    @Provides
    @Singleton
    public NetworkHelper provideNetworkHelper(Context context) {
        return new NetworkHelper(context);
    }
}
