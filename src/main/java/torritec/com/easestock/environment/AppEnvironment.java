package torritec.com.easestock.environment;

import torritec.com.easestock.base.Logger;

/**
 * Keeps every AbstractEnvironment default except the log level, which rises from VERBOSE to
 * LEVEL_OFF.
 */
public class AppEnvironment extends AbstractEnvironment {


    @Override
    public int getLogMinLevel() {
        return Logger.LEVEL_OFF;
    }

    @Override
    public Server getAuthServer() {
        return new Server("https", "passport.service.example", 443);
    }

    @Override
    public Server getDataServer() {
        return new Server("https", "data.service.example", 443);
    }
}
