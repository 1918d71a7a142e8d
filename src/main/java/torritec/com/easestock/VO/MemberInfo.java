/*
 * Holds a member's id, nickname and thumbnail in public fields, with value-based equals and
 * hashCode over all three, so instances work as map keys or in sets.
 */
package torritec.com.easestock.VO;

public class MemberInfo {

    public long memberId;
    public String nickname;
    public String avatarThumb;

    public MemberInfo() {}

    public MemberInfo(long memberId, String nickname, String avatarThumb) {
        this.memberId = memberId;
        this.nickname = nickname;
        this.avatarThumb = avatarThumb;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means that a subclass instance never
        // equals a MemberInfo.
        if (o == null || getClass() != o.getClass()) return false;

        MemberInfo that = (MemberInfo) o;

        if (memberId != that.memberId) return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        return avatarThumb != null ? avatarThumb.equals(that.avatarThumb) : that.avatarThumb == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves; for example, memberId
        // 5 gives 5, and 1L<<32 gives 1.
        int result = (int) (memberId ^ (memberId >>> 32));
        // Null fields add 0, which keeps the hash consistent with equals, since equals also treats
        // two nulls as a match.
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (avatarThumb != null ? avatarThumb.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MemberInfo{" +
                "expertId=" + memberId +
                ", nickname='" + nickname + '\'' +
                ", avatarThumb='" + avatarThumb + '\'' +
                '}';
    }
}
