/*
 * Wraps a list of ExpertVO that starts empty, so it can be iterated before any setter runs. The
 * getter returns the list itself.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of experts.
 */
public class ExpertListVO {
    private List<ExpertVO> expertList = new ArrayList<ExpertVO>();

    public List<ExpertVO> getExpertList() {
        return expertList;
    }

    public void setExpertList(List<ExpertVO> expertList) {
        this.expertList = expertList;
    }
}
