/*
 * Holds one push message with its text, creation time, an int type and two string fields.
 * pusherItem and extra stay raw text here, so a caller must parse them itself.
 */
package torritec.com.easestock.VO;

/**
 * One push message of the user; pusherItem and extra are JSON text.
 */
public class MyPushVO {
    private String message = "";
    private String createTime = "";
    /**
     * type defaults to 0; this class gives no meaning to its values.
     */
    private int type = 0;
    private String pusherItem = "";
    private String extra = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPusherItem() {
        return pusherItem;
    }

    public void setPusherItem(String pusherItem) {
        this.pusherItem = pusherItem;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
