/*
 * Holds a live room list together with a map of expert records keyed by String; both start empty
 * and non-null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveroomListAppVO
{
    /**
     * Keyed by String, not Long, so lookups must first turn a numeric id into its text form.
     */
    private Map<String, ExpertVO> expertMap = new HashMap<String, ExpertVO>();

    /**
     * Starts empty; the setter stores the list it is given directly.
     */
    private List<LiveroomVO> liveroomList = new ArrayList<LiveroomVO>();

    public Map<String, ExpertVO> getExpertMap() {
        return expertMap;
    }

    public void setExpertMap(Map<String, ExpertVO> expertMap) {
        this.expertMap = expertMap;
    }

    public List<LiveroomVO> getLiveroomList()
    {
        return liveroomList;
    }

    public void setLiveroomList(List<LiveroomVO> liveroomList)
    {
        this.liveroomList = liveroomList;
    }
}
