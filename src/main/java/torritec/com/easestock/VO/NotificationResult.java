/*
 * Represents one notification item through public fields. Equality and hashing use only itemName,
 * rootId and memberId. Two results that differ only in itemId, type, itemTime, content or clicked
 * therefore count as the same entry in hash-based collections.
 */
package torritec.com.easestock.VO;

/**
 * Function:当天新的消息通知
 */
public class NotificationResult {
    public long itemId;//项目ID
    public String itemName;//项目名称
    public String rootId;//同一项目下所有通知消息都使用rootId
    public int type;//notificationType枚举类型
    public String itemTime;//通知项目的时间
    public long memberId;//用户ID。例如：某个用户的我的围观
    public Object content;//项目参数
    public boolean clicked;//是否点击过

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        NotificationResult that = (NotificationResult) obj;

        // equals compares the same three fields hashCode uses, which keeps the hashes of equal
        // objects equal; a null string matches only another null.
        if (memberId != that.memberId)
            return false;
        if (itemName != null ? !itemName.equals(that.itemName) : that.itemName != null)
            return false;
        return rootId != null ? rootId.equals(that.rootId) : that.rootId == null;

    }

    @Override
    public int hashCode() {
        int result = itemName != null ? itemName.hashCode() : 0;
        result = 31 * result + (rootId != null ? rootId.hashCode() : 0);
        // Folds the 64-bit memberId into 32 bits by XORing its high half into its low half, the
        // same mixing Long.hashCode uses.
        result = 31 * result + (int) (memberId ^ (memberId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "NotificationResult{" +
                "itemId=" + itemId +
                ", itemName='" + itemName + '\'' +
                ", rootId='" + rootId + '\'' +
                ", type=" + type +
                ", itemTime='" + itemTime + '\'' +
                ", memberId=" + memberId +
                ", content=" + content +
                ", clicked=" + clicked +
                '}';
    }
}
