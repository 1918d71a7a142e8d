package torritec.com.easestock.localevent;

/**
 * 刷新chatroom list event
 */
public class RefreshChatroomListEvent {
    /**
     * Carries no data; sending this event type is itself the signal.
     */
    public RefreshChatroomListEvent() {
    }
}
