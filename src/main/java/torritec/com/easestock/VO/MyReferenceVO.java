/*
 * Holds one reference entry: int type codes, several long ids, a source title, text content, a
 * creation time, a list of LinkVO and a nested TopicCommentVO.ReferenceEntity. Every field has a
 * default, so the list and the nested entity are never null unless a setter stores null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * One mention or reply addressed to the user, with the comment it refers to.
 */
public class MyReferenceVO {
    private int type = 0;
    /**
     * referrerId, sourceId and referenceId are independent longs, each 0 when absent. Nothing here
     * checks that they point to existing records.
     */
    private long referrerId = 0;
    private long sourceId = 0;
    private String sourceTitle = "";
    private long referenceId = 0;
    private int referenceType = 0;
    private String content = "";
    private String createTime = "";
    /**
     * The getter returns this list itself, so changes made by a caller show up in this object.
     */
    private List<LinkVO> linkList = new ArrayList<LinkVO>();
    /**
     * ReferenceEntity is created without an outer TopicCommentVO, so it is a static nested class.
     * Each object gets its own separate empty instance as the default.
     */
    private TopicCommentVO.ReferenceEntity reference = new TopicCommentVO.ReferenceEntity();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getReferrerId() {
        return referrerId;
    }

    public void setReferrerId(long referrerId) {
        this.referrerId = referrerId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<LinkVO> getLinkList() {
        return linkList;
    }

    public void setLinkList(List<LinkVO> linkList) {
        this.linkList = linkList;
    }

    public TopicCommentVO.ReferenceEntity getReference() {
        return reference;
    }

    public void setReference(TopicCommentVO.ReferenceEntity reference) {
        this.reference = reference;
    }
}
