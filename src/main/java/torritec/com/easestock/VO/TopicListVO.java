/*
 * Wraps a single list of topics that starts empty. The setter stores the caller's list without
 * copying it.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of topics.
 */
public class TopicListVO {
    private List<TopicVO> topicList = new ArrayList<TopicVO>();

    public List<TopicVO> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicVO> topicList) {
        this.topicList = topicList;
    }
}
