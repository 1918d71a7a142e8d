/*
 * Pairs a string-keyed map of ExpertVO with a list of ExpertDynamicVO entries. Both start empty
 * rather than null, so callers can read them without null checks unless a setter stores null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyExpertTopicListAppVO {
    /**
     * Keys are plain strings, and nothing in this class ties the map's keys to entries in the
     * dynamic list.
     */
    private Map<String,ExpertVO> expertMap = new HashMap<>();
    private List<ExpertDynamicVO> expertDynamicList = new ArrayList<>();

    public Map<String, ExpertVO> getExpertMap() {
        return expertMap;
    }

    public void setExpertMap(Map<String, ExpertVO> expertMap) {
        this.expertMap = expertMap;
    }

    public List<ExpertDynamicVO> getExpertDynamicList() {
        return expertDynamicList;
    }

    public void setExpertDynamicList(List<ExpertDynamicVO> expertDynamicList) {
        this.expertDynamicList = expertDynamicList;
    }
}
