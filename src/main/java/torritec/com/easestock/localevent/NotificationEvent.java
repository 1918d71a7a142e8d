/*
 * Wraps a NotificationResult for delivery as an event; the field is public, so holders can also
 * read or replace it directly.
 */
package torritec.com.easestock.localevent;

import torritec.com.easestock.model.NotificationResult;

public class NotificationEvent  {
    public NotificationResult result;

    public NotificationEvent(NotificationResult result) {
        this.result = result;
    }

    public NotificationResult getResult() {
        return result;
    }
}
