/*
 * Holds one notification entry: an item name, a chat room id as a long and a time kept as a
 * string, all defaulting to empty or 0.
 */
package torritec.com.easestock.VO;

/**
 * The latest time of one kind of notification; for chat rooms itemName is "chatId".
 */
public class MyNotificationVO {
    private String itemName = "";
    /**
     * Stays 0 when the entry carries no chat room id.
     */
    private long chatroomId = 0;
    private String time = "";

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(long chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
