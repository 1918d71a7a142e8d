/*
 * Holds one comment's id, nickname, text, avatar thumbnail url and update time, and moves it by
 * Parcel. writeToParcel writes the five strings in order, and CREATOR rebuilds the object through
 * the protected constructor, which reads them in that same order.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment on a stock. Parcelable, as it travels in a Bundle list.
 */
public class StockCommentVO implements Parcelable {
    /**
     * All five start empty, so a fresh object writes no nulls. A setter given null sends null, and
     * readString then returns null.
     */
    private String id = "";
    private String nickname = "";
    private String comment = "";
    private String avatarThumb = "";
    private String updateTime = "";

    public StockCommentVO() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected StockCommentVO(Parcel in) {
        // Adding a field needs a read here and a write in writeToParcel at the same position;
        // otherwise each later string lands in the wrong field.
        id = in.readString();
        nickname = in.readString();
        comment = in.readString();
        avatarThumb = in.readString();
        updateTime = in.readString();
    }

    public static final Creator<StockCommentVO> CREATOR = new Creator<StockCommentVO>() {
        @Override
        public StockCommentVO createFromParcel(Parcel in) {
            return new StockCommentVO(in);
        }

        @Override
        public StockCommentVO[] newArray(int size) {
            // Only allocates the array; its slots stay null.
            return new StockCommentVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(comment);
        dest.writeString(avatarThumb);
        dest.writeString(updateTime);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
