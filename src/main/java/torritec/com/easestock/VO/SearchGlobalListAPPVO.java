/*
 * Holds three result lists (stocks, topics and experts) plus the maps inherited from
 * MemberMapAndExpertMapResult, so one parsed reply serves all three sections.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * Global search results; expertInfoMap is filled by Domain.
 */
public class SearchGlobalListAPPVO extends MemberMapAndExpertMapResult {
    /**
     * Each list starts empty, so a reply with no hits for a section gives an empty list. The
     * getters return the stored lists, not copies.
     */
    private List<SearchStockListVO> stockList = new ArrayList<SearchStockListVO>();
    private List<TopicVO> topicList = new ArrayList<TopicVO>();
    private List<ExpertVO> expertList = new ArrayList<ExpertVO>();

    public List<SearchStockListVO> getStockList() {
        return stockList;
    }

    public void setStockList(List<SearchStockListVO> stockList) {
        this.stockList = stockList;
    }

    public List<TopicVO> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicVO> topicList) {
        this.topicList = topicList;
    }

    public List<ExpertVO> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertVO> expertList) {
        this.expertList = expertList;
    }
}
