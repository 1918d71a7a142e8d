/*
 * Wraps a list of ExpressNewsTopicItemVO entries. The list is null until setTopicList is called,
 * so callers must check it before iterating.
 */
package torritec.com.easestock.VO;

import java.util.List;

/**
 * 快讯列表VO
 */
public class ExpressNewsTopicListVO {
    private List<ExpressNewsTopicItemVO> topicList;

    public List<ExpressNewsTopicItemVO> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<ExpressNewsTopicItemVO> topicList) {
        this.topicList = topicList;
    }
}
