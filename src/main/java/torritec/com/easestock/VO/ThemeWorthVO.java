/*
 * Pairs a theme's brief text with a list of InfoListVO entries. Both start non-null, and
 * getWorthList returns the stored list itself, so edits to it show in this object.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ThemeWorthVO {
	
	private String themeBrief = "";
	private List<InfoListVO> worthList = new ArrayList<>();

	public String getThemeBrief() {
		return themeBrief;
	}

	public void setThemeBrief(String themeBrief) {
		this.themeBrief = themeBrief;
	}

	public List<InfoListVO> getWorthList() {
		return worthList;
	}

	public void setWorthList(List<InfoListVO> worthList) {
		this.worthList = worthList;
	}
	
}
