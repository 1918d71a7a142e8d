/*
 * Describes one express-news topic with the same fields and accessors as ExpressNewsTopicItemVO:
 * numeric ids and flags, text and time strings, a wildcard link list and two nested objects, extra
 * and payInfo. Each getter returns the field as stored and each setter overwrites it, with no
 * validation, copying or derived values. Nothing is initialized, so ints start at 0 while strings,
 * the list and the nested objects start as null. ExpressNewsTopicListVO collects
 * ExpressNewsTopicItemVO entries, not this class.
 */
package torritec.com.easestock.VO;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * through its setters.
 */
public class ExpressNewsTopicVO {

    /**
     * topicId, expertId and the other ids are int, so a value above Integer.MAX_VALUE cannot be
     * held. ExpertVO stores expertId as a long.
     */
    private int topicId;
    private int type;
    private int liveroomId;
    private String title;
    /**
     * expires and the three time fields below are raw strings; no parsing, time zone or format
     * rule is applied here.
     */
    private String expires;
    private int authorType;
    private int expertId;
    /**
     * Its element type is unknown at compile time, so reads yield Object and only null can be
     * added through this reference.
     */
    private List<?> linkList;
    private int status;
    private String createTime;
    private String updateTime;
    /**
     * content, brief and title are stored as given, and empty or null text passes through
     * unchanged.
     */
    private String content;
    private int memberId;
    private int recommend;
    /**
     * isPush, visitFlag and partake are int flags; any int is accepted and stored unchanged.
     */
    private int isPush;
    private int visitFlag;
    private int partake;
    private String topicDateTime;
    private int projectId;
    private int investId;
    private String brief;
    private int supportMemberId;
    /**
     * No range is enforced on price or limit, so zero and negative numbers are kept as set.
     */
    private int price;
    private int limit;
    private String limitedTitle;
    private int textColor;
    private int textStyle;
    private int visit;
    private int combinationId;
    private int investmentId;
    /**
     * uploadId, referenceType and the other int codes below carry no meaning inside this class,
     * which only stores them.
     */
    private int uploadId;
    private int referenceType;
    private String recommendTitle;
    private String recommendDesc;
    /**
     * Null until setExtra is called, so code reading getExtra() must handle null.
     */
    private ExpressNewsTopicExtraVO extra;
    /**
     * Held on the topic itself beside extra, and null by default.
     */
    private ExpressNewsTopicExtraPayInfoVO payInfo;

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public int getLiveroomId() {
        return liveroomId;
    }

    public void setLiveroomId(int liveroomId) {
        this.liveroomId = liveroomId;
    }

    public int getUploadId() {
        return uploadId;
    }

    public void setUploadId(int uploadId) {
        this.uploadId = uploadId;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * Overwrites type without checking it against any set of known values.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVisitFlag() {
        return visitFlag;
    }

    public void setVisitFlag(int visitFlag) {
        this.visitFlag = visitFlag;
    }

    public int getPartake() {
        return partake;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    public String getTopicDateTime() {
        return topicDateTime;
    }

    public void setTopicDateTime(String topicDateTime) {
        this.topicDateTime = topicDateTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getInvestId() {
        return investId;
    }

    public void setInvestId(int investId) {
        this.investId = investId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(int combinationId) {
        this.combinationId = combinationId;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getInvestmentId() {
        return investmentId;
    }

    public void setInvestmentId(int investmentId) {
        this.investmentId = investmentId;
    }

    public String getLimitedTitle() {
        return limitedTitle;
    }

    public void setLimitedTitle(String limitedTitle) {
        this.limitedTitle = limitedTitle;
    }

    public int getSupportMemberId() {
        return supportMemberId;
    }

    public void setSupportMemberId(int supportMemberId) {
        this.supportMemberId = supportMemberId;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the same list object that was set, so callers share it with this topic.
     */
    public List<?> getLinkList() {
        return linkList;
    }

    /**
     * Any list, or null, is accepted and kept by reference.
     */
    public void setLinkList(List<?> linkList) {
        this.linkList = linkList;
    }

    public ExpressNewsTopicExtraVO getExtra() {
        return extra;
    }

    public void setExtra(ExpressNewsTopicExtraVO extra) {
        this.extra = extra;
    }

    /**
     * Returns the nested pay object itself, so mutating it changes this topic's data.
     */
    public ExpressNewsTopicExtraPayInfoVO getPayInfo() {
        return payInfo;
    }

    /**
     * Stores the reference without copying; passing null clears the pay details.
     */
    public void setPayInfo(ExpressNewsTopicExtraPayInfoVO payInfo) {
        this.payInfo = payInfo;
    }

}
