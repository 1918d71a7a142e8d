/*
 * Holds one topic record as plain fields with getters and setters, and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel writes the fields in a fixed sequence. The
 * Parcel constructor, reached through the CREATOR in TopicVOCreator, reads them back in that same
 * sequence. A Parcel carries no field names, so the two methods must change together: a mismatch
 * shifts every later value. Fields start with non-null defaults, so a new object hands out no null
 * strings, list or nested objects until a setter puts one there.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TopicVO implements Parcelable {

	private String limitedTitle="";//未登录标题
    private long topicId=0;
    private long investId=0;
    private long expertId = 0;
    /**
     * Starts at -1 rather than 0, so an object whose type was never set can be told apart from one
     * set to 0.
     */
    private int type=-1;
    private String title="";
    private String brief="";
    private String content = "";
    /**
     * Starts as an empty Reference, so getReference() returns an object before any data is set; it
     * is written and read as a nested Parcelable.
     */
    private Reference reference=new Reference();
    private int referenceType=0;
    private int commentTotal=0;
    private int commentSum=0;
    private int voteSum=0;
    private int haveVote=0;
    /**
     * Created eagerly because the Parcel constructor fills this same list with readList() instead
     * of assigning a new one.
     */
    private List<InvestObjectVO> investStockList = new ArrayList<InvestObjectVO>();
    private String topicDateTime="";
    private String recommendTitle="";
    private String createTime="";
    private int visitFlag=0;
	/**
	 * Kept as text with a default of "0.00"; nothing in this class parses it.
	 */
	private String highestRange="0.00";
    /**
     * Package-private unlike the other fields, so classes in this package can reach it directly as
     * well as through getPayInfo().
     */
    PayVO payInfo=new PayVO();

    //选择的时间
    private String objectDateTime="";
    
    public TopicVO(){
    	
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, which differs from the
     * declaration order. For example, the three longs come out as topicId, then expertId, and only
     * much later investId, matching where each was written.
     */
    protected TopicVO(Parcel in) {
        limitedTitle = in.readString();
        topicId = in.readLong();
        expertId = in.readLong();
        type = in.readInt();
        title = in.readString();
        brief = in.readString();
        content = in.readString();
        // If a null Reference was written, null is read back here and replaces the default
        // instance.
        reference = in.readParcelable(Reference.class.getClassLoader());
        referenceType = in.readInt();
        commentTotal = in.readInt();
        commentSum = in.readInt();
        voteSum = in.readInt();
        haveVote = in.readInt();
        topicDateTime = in.readString();
        recommendTitle = in.readString();
        createTime = in.readString();
        visitFlag = in.readInt();
        payInfo = (PayVO)in.readParcelable(PayVO.class.getClassLoader());
        objectDateTime = in.readString();
        investId = in.readLong();
        // readList() appends to the list the field initializer already created, so the default
        // empty ArrayList ends up holding the unparcelled items.
        in.readList(investStockList, InvestObjectVO.class.getClassLoader());
        highestRange = in.readString();
    }

    public String getLimitedTitle() {
        return limitedTitle;
    }

    public void setLimitedTitle(String limitedTitle) {
        this.limitedTitle = limitedTitle;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getInvestId() {
        return investId;
    }

    public void setInvestId(long investId) {
        this.investId = investId;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public Reference getReference() {
        return reference;
    }

    public void setReference(Reference reference) {
        this.reference = reference;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getVoteSum() {
        return voteSum;
    }

    public void setVoteSum(int voteSum) {
        this.voteSum = voteSum;
    }

    public int getHaveVote() {
        return haveVote;
    }

    public void setHaveVote(int haveVote) {
        this.haveVote = haveVote;
    }

    public String getTopicDateTime() {
        return topicDateTime;
    }

    public void setTopicDateTime(String topicDateTime) {
        this.topicDateTime = topicDateTime;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObjectDateTime() {
        return objectDateTime;
    }

    public void setObjectDateTime(String objectDateTime) {
        this.objectDateTime = objectDateTime;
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

    /**
     * Returns the stored list itself, so a caller's changes show up in this object and in any
     * later writeToParcel().
     */
    public List<InvestObjectVO> getInvestStockList() {
        return investStockList;
    }

    public void setInvestStockList(List<InvestObjectVO> investStockList) {
        this.investStockList = investStockList;
    }

	public String getHighestRange() {
		return highestRange;
	}

	public void setHighestRange(String highestRange) {
		this.highestRange = highestRange;
	}
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(limitedTitle);
        dest.writeLong(topicId);
        dest.writeLong(expertId);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(brief);
        dest.writeString(content);
        dest.writeParcelable(reference, 0);
        dest.writeInt(referenceType);
        dest.writeInt(commentTotal);
        dest.writeInt(commentSum);
        dest.writeInt(voteSum);
        dest.writeInt(haveVote);
        dest.writeString(topicDateTime);
        dest.writeString(recommendTitle);
        dest.writeString(createTime);
        dest.writeInt(visitFlag);
        dest.writeParcelable(payInfo, 0);
        dest.writeString(objectDateTime);
        dest.writeLong(investId);
        dest.writeList(investStockList);
        dest.writeString(highestRange);
    }

    /**
     * Android finds this static field by name to rebuild TopicVO objects; the work is done in
     * TopicVOCreator.
     */
    public static final Parcelable.Creator<TopicVO> CREATOR = new TopicVOCreator();
}
