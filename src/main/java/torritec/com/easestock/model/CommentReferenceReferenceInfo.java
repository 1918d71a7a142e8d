/*
 * Holds a referenced comment's text, nickname, id and attached links, and copies them to and from
 * a Parcel. writeToParcel writes content, nickname, commentId and linkList in that order, and the
 * Parcel constructor reads them in the same order. Adding a field to only one of the two methods
 * shifts every later read.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommentReferenceReferenceInfo implements Parcelable {
    public String content="";
    public String nickname="";
    public long commentId=0;
    public List<LinkInfo> linkList = new ArrayList<>();

    protected CommentReferenceReferenceInfo(Parcel in) {
        content = in.readString();
        nickname = in.readString();
        // commentId is written as a long, so it has to be read back with readLong to keep the
        // following list aligned.
        commentId = in.readLong();
        linkList = in.createTypedArrayList(LinkInfo.CREATOR);
    }

    public static final Creator<CommentReferenceReferenceInfo> CREATOR = new Creator<CommentReferenceReferenceInfo>() {
        @Override
        public CommentReferenceReferenceInfo createFromParcel(Parcel in) {
            return new CommentReferenceReferenceInfo(in);
        }

        @Override
        public CommentReferenceReferenceInfo[] newArray(int size) {
            return new CommentReferenceReferenceInfo[size];
        }
    };

    public CommentReferenceReferenceInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(nickname);
        dest.writeLong(commentId);
        dest.writeTypedList(linkList);
    }
}
