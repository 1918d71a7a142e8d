/*
 * Pauses the calling thread; an interruption ends the sleep early and is caught and discarded
 * without rethrowing.
 */
package torritec.com.easestock.mock;

public class Mocks {
    public static void sleepMillis(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // ignored
        }
    }
}
