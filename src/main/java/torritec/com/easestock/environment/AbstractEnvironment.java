/*
 * Supplies defaults for every Environment getter except the two servers, so a subclass supplies
 * only getAuthServer and getDataServer and overrides what differs. The splash minimum is 2000 ms,
 * which SplashActivity.navigateWhenReady compares with elapsed milliseconds.
 */
package torritec.com.easestock.environment;

import android.util.Log;

import torritec.com.easestock.network.HttpLoggingInterceptor;

public abstract class AbstractEnvironment implements Environment {

    @Override
    public int getLogMinLevel() {
        return Log.VERBOSE;
    }

    @Override
    public long getMinSplashDuration() {
        return 2 * 1000;
    }

    @Override
    public int getMaxLoginRetryCount() {
        return 3;
    }

    @Override
    public long getConnectTimeout() {
        return 30 * 1000;
    }

    @Override
    public HttpLoggingInterceptor.Level getLogLevel() {
        return HttpLoggingInterceptor.Level.BODY;
    }

    @Override
    public int getCacheSize() {
        return 100000;
    }

    @Override
    public int getBufferSize() {
        return 1000;
    }

    @Override
    public long getReadTimeout() {
        return 30 * 1000;
    }

}
