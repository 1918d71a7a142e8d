/*
 * Holds a list of followed experts together with a separate count; total is set on its own and is
 * not derived from the list, so it can differ from the list's size.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class MyExpertListVO {
    private List<ExpertVO> followExpertList = new ArrayList<>();
    //我关注的专家人数
    private int total = 0;

    public List<ExpertVO> getFollowExpertList() {
        return followExpertList;
    }

    public void setFollowExpertList(List<ExpertVO> followExpertList) {
        this.followExpertList = followExpertList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
