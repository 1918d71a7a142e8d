/*
 * Holds one batch of monthly index points for a theme. The list starts empty so callers can
 * iterate it before any data arrives, while monthlyCount defaults to 40 and total to 0 until set.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;

public class ThemeMonthlyIndexListVO {
private int monthlyCount = 40; // 月日K返回个数
	
	private ArrayList<ThemeMonthlyIndexVO> monthlyIndexList = new ArrayList<>();
	
	private int total;

	public int getMonthlyCount() {
		return monthlyCount;
	}

	public void setMonthlyCount(int monthlyCount) {
		this.monthlyCount = monthlyCount;
	}

	public ArrayList<ThemeMonthlyIndexVO> getMonthlyIndexList() {
		return monthlyIndexList;
	}

	public void setMonthlyIndexList(ArrayList<ThemeMonthlyIndexVO> monthlyIndexList) {
		this.monthlyIndexList = monthlyIndexList;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
