/*
 * Holds a live room's title, status, viewer count, type and picture plus a list of topics. Because
 * it extends MemberMapAndExpertMapResult, the same object also carries that class's member and
 * expert maps.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A live room and a page of its topics; expertInfoMap is filled by Domain.
 */
public class LiveroomDetailVO extends MemberMapAndExpertMapResult {
    private String title = "";
    private int status = 0;
    private int liveUserNum = 0;
    private int type = 0;
    private String pic = "";
    /**
     * Starts empty, so a reply with no topics yields an empty list. The getter returns this list
     * itself, not a copy.
     */
    private List<TopicVO> topicList = new ArrayList<TopicVO>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLiveUserNum() {
        return liveUserNum;
    }

    public void setLiveUserNum(int liveUserNum) {
        this.liveUserNum = liveUserNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<TopicVO> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicVO> topicList) {
        this.topicList = topicList;
    }
}
