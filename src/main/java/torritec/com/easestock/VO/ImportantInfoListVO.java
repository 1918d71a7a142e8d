/*
 * Groups an int flag, hasWeeklyReportList, with a list of InfoListVO entries that starts empty
 * rather than null. Both are replaced only through their setters.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ImportantInfoListVO {
    /**
     * An int, not a boolean, and this class stores any value without checking it.
     */
    private int hasWeeklyReportList;
    private List<InfoListVO> informationList = new ArrayList<>() ;

    public int getHasWeeklyReportList() {
        return hasWeeklyReportList;
    }

    public void setHasWeeklyReportList(int hasWeeklyReportList) {
        this.hasWeeklyReportList = hasWeeklyReportList;
    }

    public List<InfoListVO> getInformationList() {
        return informationList;
    }

    public void setInformationList(List<InfoListVO> informationList) {
        this.informationList = informationList;
    }
}
