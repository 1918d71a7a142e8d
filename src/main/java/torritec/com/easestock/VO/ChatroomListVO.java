/*
 * Holds a room's id, name, type, owner flag, portfolio id, creation time and latest chat. Each has
 * a getter and a setter and starts with a non-null value.
 */
package torritec.com.easestock.VO;

/**
 * One chat room in a room list, with its latest chat. latestChat starts empty, never null.
 */
public class ChatroomListVO {
    private long chatroomId = 0;
    private String name = "";
    private int type = 0;
    /**
     * Kept as an int, so callers compare numbers rather than test a boolean.
     */
    private int isOwner = 0;
    private long combinationId = 0;
    /**
     * Stored as the raw string; no parsing happens here.
     */
    private String createTime = "";
    /**
     * Nothing here keeps latestChatId in step with latestChat; each is set on its own.
     */
    private long latestChatId = 0;
    private ChatVO latestChat = new ChatVO();

    public long getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(long chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public long getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(long combinationId) {
        this.combinationId = combinationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getLatestChatId() {
        return latestChatId;
    }

    public void setLatestChatId(long latestChatId) {
        this.latestChatId = latestChatId;
    }

    public ChatVO getLatestChat() {
        return latestChat;
    }

    /**
     * Stores the value as given, so a null replaces the empty default.
     */
    public void setLatestChat(ChatVO latestChat) {
        this.latestChat = latestChat;
    }
}
