/*
 * Holds one reply of experts together with a tag list and one tag. Each field starts as an empty
 * list or a blank TagVO, so a reply that omits a key still gives non-null values.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of experts with the tag list and the tag to highlight.
 */
public class ExpertListWithTagVO {
    private List<TagVO> tagList = new ArrayList<TagVO>();
    private TagVO highlightTag = new TagVO();
    private List<ExpertVO> expertList = new ArrayList<ExpertVO>();

    /**
     * Returns the stored list itself, not a copy, so changes by a caller show in this object.
     */
    public List<TagVO> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagVO> tagList) {
        this.tagList = tagList;
    }

    public TagVO getHighlightTag() {
        return highlightTag;
    }

    public void setHighlightTag(TagVO highlightTag) {
        this.highlightTag = highlightTag;
    }

    public List<ExpertVO> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertVO> expertList) {
        this.expertList = expertList;
    }
}
