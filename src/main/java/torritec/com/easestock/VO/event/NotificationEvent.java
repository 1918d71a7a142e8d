/*
 * Event carrying a NotificationResult as its data, passed unchanged to the Event constructor.
 */
package torritec.com.easestock.VO.event;

import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.base.base3.Event;

public class NotificationEvent extends Event<NotificationResult>{
    public NotificationEvent(NotificationResult data) {
        super(data);
    }
}
