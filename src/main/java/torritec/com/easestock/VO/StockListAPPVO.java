/*
 * Bundles a stock list with one theme record and one report record. addExtraColumns copies those
 * records' fields onto each list entry, so it should run after all three are set. The theme setter
 * ignores null while the report setter does not, and addExtraColumns checks only the report for
 * null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.util.StringUtil;

public class StockListAPPVO {
	private List<StockListVO> stockList = new ArrayList<StockListVO>();
	private BestDailyRangeThemeVO bestDailyRangeTheme = new BestDailyRangeThemeVO();
	private ReportInfoVO reportInfo = new ReportInfoVO();

	public List<StockListVO> getStockList() {
		return stockList;
	}

	public void setStockList(List<StockListVO> stockList) {
		this.stockList = stockList;
	}

	public BestDailyRangeThemeVO getBestDailyRangeTheme() {
		return bestDailyRangeTheme;
	}

	public void setBestDailyRangeTheme(BestDailyRangeThemeVO bestDailyRangeTheme) {
		if (bestDailyRangeTheme != null)
			this.bestDailyRangeTheme = bestDailyRangeTheme;
	}

	public ReportInfoVO getReportInfo() {
		return reportInfo;
	}

	public void setReportInfo(ReportInfoVO reportInfo) {
		// Null is accepted here. addExtraColumns then copies no report info onto the entries.
		this.reportInfo = reportInfo;
	}
	
	// Copies theme and report info onto every stock entry when both of their fields are set
	public void addExtraColumns() {
		// A null list, possible through setStockList(null), leaves nothing to do.
		if(stockList != null) {
			for(int i = 0; i < stockList.size(); i ++) {
				StockListVO vo = stockList.get(i);
				// The test does not depend on the entry, so a blank range or title skips every
				// entry; with range "3.5" and title "" nothing is copied.
				if (!StringUtil.isBlank((CharSequence) bestDailyRangeTheme.getDailyIncomeRange()) && !StringUtil.isBlank((CharSequence) bestDailyRangeTheme.getThemeTitle())) {
					vo.setDailyIncomeRange(bestDailyRangeTheme.getDailyIncomeRange());
					vo.setThemeTitle(bestDailyRangeTheme.getThemeTitle());
				}
				// reportId is copied only alongside a non-blank title and url, so an id on its own
				// never reaches the entries.
				if (reportInfo != null && !StringUtil.isBlank((CharSequence) reportInfo.getTitle()) && !StringUtil.isBlank((CharSequence) reportInfo.getUrl())) {
					vo.setReportId(reportInfo.getReportId());
					vo.setTitle(reportInfo.getTitle());
					vo.setUrl(reportInfo.getUrl());
				}
			}
		}
		
	}

}
