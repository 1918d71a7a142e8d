/*
 * Keeps a fixed scheme, host and port and joins them into a base URL.
 */
package torritec.com.easestock.environment;

import com.lidroid.xutils.util.LocalServer;

/**
 * One server of an Environment. toString() gives the base URL for Retrofit (it ends in "/").
 * The setting that points A's HTTP at another host (-Deasestock.server, see LocalServer) applies here too.
 */
public class Server {
    private final String scheme;
    private final String host;
    private final int port;

    public Server(String scheme, String host, int port) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        // The port is always written, and the slash is added after rewrite, so it ends the result
        // whatever rewrite returns.
        return LocalServer.rewrite(scheme + "://" + host + ":" + port) + "/";
    }
}
