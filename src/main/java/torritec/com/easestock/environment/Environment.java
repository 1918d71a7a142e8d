/*
 * Configuration contract returned by EStockApp's getEnvironment: log levels, splash and retry
 * limits, timeouts, cache and buffer sizes, and the auth and data servers.
 */
package torritec.com.easestock.environment;

import torritec.com.easestock.network.HttpLoggingInterceptor;

public interface Environment {

    int getLogMinLevel();

    long getMinSplashDuration();

    int getMaxLoginRetryCount();

    long getConnectTimeout();

    HttpLoggingInterceptor.Level getLogLevel();

    int getCacheSize();

    int getBufferSize();

    long getReadTimeout();

    Server getAuthServer();

    Server getDataServer();
}
