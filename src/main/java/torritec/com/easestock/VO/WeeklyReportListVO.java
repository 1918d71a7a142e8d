/*
 * Holds a list of InfoListVO entries for weekly reports. The list starts empty, so the getter
 * returns a non-null list until a setter stores null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class WeeklyReportListVO {

	private List<InfoListVO> weeklyReportList = new ArrayList<InfoListVO>();

	public List<InfoListVO> getWeeklyReportList() {
		return weeklyReportList;
	}

	public void setWeeklyReportList(List<InfoListVO> weeklyReportList) {
		this.weeklyReportList = weeklyReportList;
	}



}
