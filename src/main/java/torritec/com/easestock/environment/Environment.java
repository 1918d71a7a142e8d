package torritec.com.easestock.environment;

import torritec.com.easestock.network.HttpLoggingInterceptor;

/**
 * Configuration passed to each Initializer and read by screens. Implementations supply both
 * servers; the abstract base supplies the rest.
 */
public interface Environment {

    int getRetryCount();

    long getRetryInterval();

    int getThreadCount();

    long getConnectTimeout();

    HttpLoggingInterceptor.Level getLogLevel();

    int getCacheSize();

    int getBufferSize();

    long getReadTimeout();

    Server getAuthServer();

    Server getDataServer();
}
