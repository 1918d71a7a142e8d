/*
 * Adds a topic list, an int login flag and a topic count to the inherited member and expert maps,
 * with public fields and no defaults.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class LiveroomTopicListResult extends MemberMapAndExpertMapResult {
    public List<TopicVO> topicList;
    public int     isLogined;
    public int     topicCount;
}
