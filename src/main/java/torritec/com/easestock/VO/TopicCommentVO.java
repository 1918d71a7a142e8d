/*
 * Models one comment with its author ids, text, creation time, links, vote state and an optional
 * referenced item, all filled through setters. Lists and the reference start non-null, as an empty
 * list and an empty ReferenceEntity, so readers need no null check unless a setter was given null.
 * A ReferenceEntity can chain through commentReference, one nested reference per level, and the
 * chain ends where that field is null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment under a topic or investment chance, by a member or an expert (authorType).
 */
public class TopicCommentVO {
    private long commentId = 0;
    /**
     * authorType, memberId and expertId all default to 0. Which id names the author depends on
     * authorType, and nothing here clears the other id.
     */
    private int authorType = 0;
    private long memberId = 0;
    private long expertId = 0;
    private String content = "";
    private String createTime = "";
    /**
     * Starts as an empty ArrayList. setLinkList replaces it with the caller's own list rather than
     * a copy.
     */
    private List<LinkVO> linkList = new ArrayList<LinkVO>();
    /**
     * referenceType is a plain code stored beside reference. Nothing here ties the two together,
     * so reference stays the empty ReferenceEntity default unless it is set, whatever
     * referenceType holds.
     */
    private int referenceType = 0;
    private ReferenceEntity reference = new ReferenceEntity();
    /**
     * haveVote and voteSum are stored as given. Nothing here keeps voteSum in step with haveVote,
     * so a caller that changes one must update the other itself.
     */
    private int haveVote = 0;
    private int voteSum = 0;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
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

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public ReferenceEntity getReference() {
        return reference;
    }

    public void setReference(ReferenceEntity reference) {
        this.reference = reference;
    }

    public int getHaveVote() {
        return haveVote;
    }

    public void setHaveVote(int haveVote) {
        this.haveVote = haveVote;
    }

    public int getVoteSum() {
        return voteSum;
    }

    public void setVoteSum(int voteSum) {
        this.voteSum = voteSum;
    }

    /**
     * The comment a comment replies to, or the sticker it shows. commentReference is the comment
     * that one replies to, null when there is none.
     */
    public static class ReferenceEntity {
        /**
         * All text fields start as empty strings and linkList as an empty list, so a fresh
         * ReferenceEntity reads as blank rather than null.
         */
        private String content = "";
        private String nickname = "";
        private String filePath = "";
        private String notSupport = "";
        private List<LinkVO> linkList = new ArrayList<LinkVO>();
        /**
         * Unlike the other fields, this one has no default and is null until set. Code walking the
         * reply chain stops there.
         */
        private ReferenceEntity commentReference;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getNotSupport() {
            return notSupport;
        }

        public void setNotSupport(String notSupport) {
            this.notSupport = notSupport;
        }

        public List<LinkVO> getLinkList() {
            return linkList;
        }

        public void setLinkList(List<LinkVO> linkList) {
            this.linkList = linkList;
        }

        public ReferenceEntity getCommentReference() {
            return commentReference;
        }

        public void setCommentReference(ReferenceEntity commentReference) {
            this.commentReference = commentReference;
        }
    }

}
