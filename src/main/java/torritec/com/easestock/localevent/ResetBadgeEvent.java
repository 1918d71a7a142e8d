/*
 * Event type with no fields; it carries meaning only through its class.
 */
package torritec.com.easestock.localevent;

/**
 * 全局数字提示event
 *
 */
public class ResetBadgeEvent {
    public ResetBadgeEvent() {
    }
}
