/*
 * Callback for PollingAPIHelper that receives a polling interval in milliseconds.
 */
package torritec.com.easestock.service;

public interface PollingInterface {
    void onPollingInterval(long pollingInterval);
}
