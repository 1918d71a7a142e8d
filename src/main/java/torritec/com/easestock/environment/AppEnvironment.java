package torritec.com.easestock.environment;

/**
 * Keeps every AbstractEnvironment default except the retry count, which rises from 2 to
 * Integer.MAX_VALUE.
 */
public class AppEnvironment extends AbstractEnvironment {


    @Override
    public int getRetryCount() {
        return Integer.MAX_VALUE;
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
