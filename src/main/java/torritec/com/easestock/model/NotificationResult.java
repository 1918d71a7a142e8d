/*
 * Holds one notification entry with a free-form content object and a clicked flag. Equality and
 * hashing look only at memberId, itemName and rootId. So two entries that differ only in itemId,
 * type, itemTime, content or clicked count as the same in sets and maps.
 */
package torritec.com.easestock.model;

public class NotificationResult {
    public String itemId;
    public String itemName;
    public String rootId;
    public int type;
    public String itemTime;
    public long memberId;
    public Object content;
    public boolean clicked;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NotificationResult that = (NotificationResult) o;
        return memberId == that.memberId
                && (itemName != null ? itemName.equals(that.itemName) : that.itemName == null)
                && (rootId != null ? rootId.equals(that.rootId) : that.rootId == null);

    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, with a null string counting as 0. The
        // long memberId is folded into an int by XOR of its high and low halves; for example,
        // memberId 5 gives 5 ^ 0 = 5.
        int result = itemName != null ? itemName.hashCode() : 0;
        result = 31 * result + (rootId != null ? rootId.hashCode() : 0);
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
