/*
 * Holds a theme's info items and research items as two separate InfoListVO lists, both starting
 * empty; the setters keep the given list references rather than copying them.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ThemeInfoListVO {
    private List<InfoListVO> infoList = new ArrayList<InfoListVO>();
    private List<InfoListVO> researchList = new ArrayList<InfoListVO>();

    public List<InfoListVO> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListVO> infoList) {
        this.infoList = infoList;
    }

    public List<InfoListVO> getResearchList() {
        return researchList;
    }

    public void setResearchList(List<InfoListVO> researchList) {
        this.researchList = researchList;
    }
}
