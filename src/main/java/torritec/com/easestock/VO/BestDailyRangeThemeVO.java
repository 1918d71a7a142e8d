/*
 * Holds a theme title with its daily income range text. The setters ignore null, so both getters
 * keep returning at least "".
 */
package torritec.com.easestock.VO;

public class BestDailyRangeThemeVO {
	
	private String dailyIncomeRange = "";
	private String themeTitle = "";
	
	
	public String getDailyIncomeRange() {
		return dailyIncomeRange;
	}
	public void setDailyIncomeRange(String dailyIncomeRange) {
		// Skipping null means an explicit JSON null, e.g. "dailyIncomeRange": null, leaves the
		// previous value, initially "".
		if( null != dailyIncomeRange )
		{
			this.dailyIncomeRange = dailyIncomeRange;
		}
	}
	public String getThemeTitle() {
		return themeTitle;
	}
	public void setThemeTitle(String themeTitle) {
		if( null != themeTitle )
		{
			this.themeTitle = themeTitle;
		}
	}
	
	

}
