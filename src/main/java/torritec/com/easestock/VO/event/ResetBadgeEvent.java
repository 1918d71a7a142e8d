/*
 * Event with no data: a null Void goes to Event, so only its type matters.
 */
package torritec.com.easestock.VO.event;

import torritec.com.easestock.base.base3.Event;

public class ResetBadgeEvent extends Event<Void>{
    public ResetBadgeEvent() {
        super((Void) null);
    }
}
