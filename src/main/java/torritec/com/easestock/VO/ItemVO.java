/*
 * Holds one list item that can show an article or a combination: titles, summary, links, vote
 * count, tags, investment targets, author and like ids, and payment info. Every field has a
 * non-null default, and each getter returns the stored object itself, not a copy. A caller that
 * edits a returned list therefore changes this item as well.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ItemVO {
    private String limitedTitle = ""; // 限时标签
    private String recommendTitle = ""; // 最优组合标题
    private String title = "";        // 标题
    private String brief = "";        // 摘要
    /**
     * Starts empty; setLinkList stores the list it receives, so later changes to that list show up
     * here.
     */
    private List<LinkVO> linkList = new ArrayList<>();// 链接列表
    private String recommendDesc = ""; //最优组合描述
    private int voteSum = 0;        //投票
    private long topicId = 0;       //文章id
    /**
     * Defaults to 0, next to topicId, which also defaults to 0.
     */
    private long combinationId = 0; // 组合id
    /**
     * Defaults to a marker string, not a number, so code reading it must check for this text
     * before treating it as a monthly rise.
     */
    private String rangePerMonth = "not_goto_combination_detail";// 每月涨幅
    private List<String> tagList = new ArrayList<>(); // 标签
    private List<InvestObjectVO> investStockList = new ArrayList<>(); // 投资标的
    /**
     * Defaults to -1 here, while InvestVO starts its expertId at 0, so tests for an unset author
     * differ between the two classes.
     */
    private long expertId = -1;            //专家id
    /**
     * Defaults to -1, the same default InvestVO uses for its supportMemberId.
     */
    private long supportMemberId = -1;            //点赞的用户id
    /**
     * Kept as formatted text, "0.00" by default, so it can be shown as it is without number
     * formatting.
     */
    private String highestRange = "0.00";   //最高涨幅
    private String createTime = "";         //发布时间
    private int visitFlag = 0;

    /**
     * Package-private, unlike the other fields, and created eagerly so getPayInfo never returns
     * null unless null is set.
     */
    PayVO payInfo = new PayVO();

    public String getLimitedTitle() {
        return limitedTitle;
    }

    public void setLimitedTitle(String limitedTitle) {
        this.limitedTitle = limitedTitle;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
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

    public List<LinkVO> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<LinkVO> linkList) {
        this.linkList = linkList;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public int getVoteSum() {
        return voteSum;
    }

    public void setVoteSum(int voteSum) {
        this.voteSum = voteSum;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getRangePerMonth() {
        return rangePerMonth;
    }

    public void setRangePerMonth(String rangePerMonth) {
        this.rangePerMonth = rangePerMonth;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public List<InvestObjectVO> getInvestStockList() {
        return investStockList;
    }

    public void setInvestStockList(List<InvestObjectVO> investStockList) {
        this.investStockList = investStockList;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public long getSupportMemberId() {
        return supportMemberId;
    }

    public void setSupportMemberId(long supportMemberId) {
        this.supportMemberId = supportMemberId;
    }

    public String getHighestRange() {
        return highestRange;
    }

    public void setHighestRange(String highestRange) {
        this.highestRange = highestRange;
    }

    public long getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(long combinationId) {
        this.combinationId = combinationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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
}
