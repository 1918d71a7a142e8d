/*
 * Holds one batch of weekly index points for a theme. The list starts empty so it can be looped
 * over before any data is set, while weeklyCount defaults to 40 and total to 0.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;

public class ThemeWeeklyIndexListVO {
private int weeklyCount = 40; // 周日K返回个数
	
	private ArrayList<ThemeWeeklyIndexVO> weeklyIndexList = new ArrayList<>();
	
	private int total;

	public int getWeeklyCount() {
		return weeklyCount;
	}

	public void setWeeklyCount(int weeklyCount) {
		this.weeklyCount = weeklyCount;
	}

	public ArrayList<ThemeWeeklyIndexVO> getWeeklyIndexList() {
		return weeklyIndexList;
	}

	public void setWeeklyIndexList(ArrayList<ThemeWeeklyIndexVO> weeklyIndexList) {
		this.weeklyIndexList = weeklyIndexList;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
