/*
 * Carries one investment article between Android components as a Parcelable: the fields hold its
 * titles, tags, listed targets, author and article ids, like or dislike state and a nested PayVO.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order. Both lists and payInfo start non-null, so a freshly
 * built instance can be read without null checks. Any field added to one side must be added at the
 * same position on the other.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InvestVO implements Parcelable {
    private String limitedTitle = ""; // 限时标签
    private List<String> tagList = new ArrayList<>(); // 标签
    private String highestRange = "0.00"; // 最高涨幅
    private String title = "";        // 标题
    private String recommendTitle = ""; // 最优组合标题
    private List<InvestObjectVO> investStockList = new ArrayList<>(); // 投资标的
    /**
     * Kept as text with no parsing; it travels near the end of the parcel, after supportMemberId,
     * not beside createTime.
     */
    private String objectDateTime = "";
    private String createTime = "";   // 发布时间
    private int authorType = 0;      // 作者类型
    private long expertId = 0;        // 作者id
    private long memberId = 0;        // 用户
    private long topicId = 0;         // 文章id
    private int status = 0;          // 赞成或反对,点赞或吐槽
    /**
     * Starts at -1, not 0 like the other ids, so an unset value stays distinguishable from a real
     * id of 0.
     */
    private long supportMemberId = -1;  // 点赞和吐槽的id
    private int visitFlag = 0;

    public InvestVO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a single swapped or missing read shifts
     * every later value and corrupts the rest of the object.
     */
    protected InvestVO(Parcel in) {
        limitedTitle = in.readString();
        tagList = in.createStringArrayList();
        highestRange = in.readString();
        title = in.readString();
        recommendTitle = in.readString();
        // Each stock entry is rebuilt through InvestObjectVO.CREATOR, so that class must itself be
        // Parcelable and keep its own read and write order matched.
        investStockList = in.createTypedArrayList(InvestObjectVO.CREATOR);
        createTime = in.readString();
        authorType = in.readInt();
        expertId = in.readLong();
        memberId = in.readLong();
        topicId = in.readLong();
        status = in.readInt();
        supportMemberId = in.readLong();
        // Read after supportMemberId because writeToParcel writes it there, even though it is
        // declared next to the titles.
        objectDateTime = in.readString();
        visitFlag = in.readInt();
        // Needs PayVO's class loader to rebuild the nested object; it is read last because
        // writeParcelable writes it last.
        payInfo = in.readParcelable(PayVO.class.getClassLoader());
    }

    /**
     * Field initializers run before the constructor body, so the Parcel constructor replaces this
     * default PayVO with the one read from the parcel.
     */
    PayVO payInfo = new PayVO();

    /**
     * Android uses this static CREATOR to rebuild InvestVO objects and arrays from a Parcel, for
     * example when one is passed in an Intent extra.
     */
    public static final Creator<InvestVO> CREATOR = new Creator<InvestVO>() {
        @Override
        public InvestVO createFromParcel(Parcel in) {
            return new InvestVO(in);
        }

        @Override
        public InvestVO[] newArray(int size) {
            return new InvestVO[size];
        }
    };

    public String getLimitedTitle() {
        return limitedTitle;
    }

    public void setLimitedTitle(String limitedTitle) {
        this.limitedTitle = limitedTitle;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getHighestRange() {
        return highestRange;
    }

    public void setHighestRange(String highestRange) {
        this.highestRange = highestRange;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InvestObjectVO> getInvestStockList() {
        return investStockList;
    }

    public void setInvestStockList(List<InvestObjectVO> investStockList) {
        this.investStockList = investStockList;
    }

    public String getObjectDateTime() {
        return objectDateTime;
    }

    public void setObjectDateTime(String objectDateTime) {
        this.objectDateTime = objectDateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSupportMemberId() {
        return supportMemberId;
    }

    public void setSupportMemberId(long supportMemberId) {
        this.supportMemberId = supportMemberId;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public int getVisitFlag() {
        return visitFlag;
    }

    public void setVisitFlag(int visitFlag) {
        this.visitFlag = visitFlag;
    }

    public PayVO getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayVO payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields hold file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(limitedTitle);
        dest.writeStringList(tagList);
        dest.writeString(highestRange);
        dest.writeString(title);
        dest.writeString(recommendTitle);
        dest.writeTypedList(investStockList);
        dest.writeString(createTime);
        dest.writeInt(authorType);
        dest.writeLong(expertId);
        dest.writeLong(memberId);
        dest.writeLong(topicId);
        dest.writeInt(status);
        dest.writeLong(supportMemberId);
        dest.writeString(objectDateTime);
        dest.writeInt(visitFlag);
        // Flag 0 writes payInfo as a plain value, not as a return value.
        dest.writeParcelable(payInfo, 0);
    }

}
