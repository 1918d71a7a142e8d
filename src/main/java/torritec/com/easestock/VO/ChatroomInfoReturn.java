/*
 * Two public ints with no accessors; both read 0 until a caller sets them.
 */
package torritec.com.easestock.VO;

/**
 * What a chat room poll setup reports back: the polling interval in seconds and the chat id to
 * poll from.
 */
public class ChatroomInfoReturn {
    public int pollingIntervalInt;
    public int chatIdInt;
}
