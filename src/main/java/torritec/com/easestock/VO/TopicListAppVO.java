/*
 * Extends MemberMapAndExpertMapResult with a total count and two topic lists, one for topics and
 * one for favourites. Both lists start empty, and their setters store the caller's list as is.
 * total is a separate field and is not derived from either list's size.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of topics or favourites with the total; expertInfoMap is filled by Domain.
 */
public class TopicListAppVO extends MemberMapAndExpertMapResult {
    private int total = 0;
    private List<TopicVO> topicList = new ArrayList<TopicVO>();
    private List<TopicVO> myFavoritesList = new ArrayList<TopicVO>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TopicVO> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicVO> topicList) {
        this.topicList = topicList;
    }

    public List<TopicVO> getMyFavoritesList() {
        return myFavoritesList;
    }

    public void setMyFavoritesList(List<TopicVO> myFavoritesList) {
        this.myFavoritesList = myFavoritesList;
    }
}
