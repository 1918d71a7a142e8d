/*
 * Holds every field of one news topic item, mostly ints and strings plus a string link list, a
 * PayInfo and an ExpressNewsTopicExtraInfo, and serializes it field by field through a Parcel.
 * writeToParcel and the Parcel constructor list all fields in the same sequence, from expires
 * through extra. Because ints and strings are interleaved, reordering or omitting a field in one
 * method misreads every later field. No field has an initializer, so a no-arg instance holds null
 * strings, a null list, null nested objects and zero ints.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpressNewsTopicItemInfo implements Parcelable {
    public String expires;
    public int isPush;
    public int expertId;
    public int liveroomId;
    public int uploadId;
    public String recommendTitle;   //点评标题
    public int referenceType;
    public int recommend;
    public String recommendDesc;
    public String title;
    public int type;
    public String content;
    public int visitFlag;
    public int partake;
    public String topicDateTime;
    public int price;
    public int limit;
    public int investId;
    public int memberId;
    public String brief;
    public int combinationId;
    public int authorType;
    public String updateTime;
    /**
     * textStyle and textColor also exist on ExpressNewsTopicExtraInfo. These copies are separate
     * fields and are parceled independently of extra.
     */
    public int textColor;
    public int topicId;
    public String createTime;
    public int investmentId;
    public String limitedTitle;
    public int supportMemberId;
    public int visit;
    public int textStyle;
    public int projectId;
    public int status;
    public List<String> linkList;
    public PayInfo payInfo;
    public ExpressNewsTopicExtraInfo extra;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expires);
        dest.writeInt(isPush);
        dest.writeInt(expertId);
        dest.writeInt(liveroomId);
        dest.writeInt(uploadId);
        dest.writeString(recommendTitle);
        dest.writeInt(referenceType);
        dest.writeInt(recommend);
        dest.writeString(recommendDesc);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeInt(visitFlag);
        dest.writeInt(partake);
        dest.writeString(topicDateTime);
        dest.writeInt(price);
        dest.writeInt(limit);
        dest.writeInt(investId);
        dest.writeInt(memberId);
        dest.writeString(brief);
        dest.writeInt(combinationId);
        dest.writeInt(authorType);
        dest.writeString(updateTime);
        dest.writeInt(textColor);
        dest.writeInt(topicId);
        dest.writeString(createTime);
        dest.writeInt(investmentId);
        dest.writeString(limitedTitle);
        dest.writeInt(supportMemberId);
        dest.writeInt(visit);
        dest.writeInt(textStyle);
        dest.writeInt(projectId);
        dest.writeInt(status);
        // linkList here is a list of plain strings, unlike the LinkInfo list in
        // CommentReferenceReferenceInfo. A null list is written as null and read back as null by
        // createStringArrayList.
        dest.writeStringList(linkList);
        // writeParcelable records the runtime class name before the object's data, so the
        // constructor's readParcelable with the matching class loader can rebuild it. A null
        // payInfo or extra is written as null and comes back as null.
        dest.writeParcelable(payInfo, flags);
        dest.writeParcelable(extra, flags);
    }

    public ExpressNewsTopicItemInfo() {

    }

    /**
     * Reads in writeToParcel's order. For example, the sixth value is recommendTitle, a string
     * that follows the expires string and four ints, so inserting a field between uploadId and
     * recommendTitle in only one method would misalign every read from that point on.
     */
    protected ExpressNewsTopicItemInfo(Parcel in) {
        expires = in.readString();
        isPush = in.readInt();
        expertId = in.readInt();
        liveroomId = in.readInt();
        uploadId = in.readInt();
        recommendTitle = in.readString();
        referenceType = in.readInt();
        recommend = in.readInt();
        recommendDesc = in.readString();
        title = in.readString();
        type = in.readInt();
        content = in.readString();
        visitFlag = in.readInt();
        partake = in.readInt();
        topicDateTime = in.readString();
        price = in.readInt();
        limit = in.readInt();
        investId = in.readInt();
        memberId = in.readInt();
        brief = in.readString();
        combinationId = in.readInt();
        authorType = in.readInt();
        updateTime = in.readString();
        textColor = in.readInt();
        topicId = in.readInt();
        createTime = in.readString();
        investmentId = in.readInt();
        limitedTitle = in.readString();
        supportMemberId = in.readInt();
        visit = in.readInt();
        textStyle = in.readInt();
        projectId = in.readInt();
        status = in.readInt();
        linkList = in.createStringArrayList();
        payInfo = in.readParcelable(PayInfo.class.getClassLoader());
        extra = in.readParcelable(ExpressNewsTopicExtraInfo.class.getClassLoader());
    }

    public static final Creator<ExpressNewsTopicItemInfo> CREATOR = new Creator<ExpressNewsTopicItemInfo>() {
        @Override
        public ExpressNewsTopicItemInfo createFromParcel(Parcel in) {
            return new ExpressNewsTopicItemInfo(in);
        }

        @Override
        public ExpressNewsTopicItemInfo[] newArray(int size) {
            return new ExpressNewsTopicItemInfo[size];
        }
    };
}
