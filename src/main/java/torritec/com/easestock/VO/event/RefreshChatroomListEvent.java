/*
 * Event with no data: it passes a null Void, so only its type matters.
 */
package torritec.com.easestock.VO.event;

import torritec.com.easestock.base.base3.Event;

public class RefreshChatroomListEvent extends Event<Void> {
    public RefreshChatroomListEvent() {
        super((Void) null);
    }
}
