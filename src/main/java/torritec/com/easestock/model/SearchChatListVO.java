package torritec.com.easestock.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups search results into three lists: stocks, themes and combinations.
 */
public class SearchChatListVO {

	private List<StockListVO> stockList;
	
	private List<ThemeListVO> themeList;
	
	private List<CombinationListVO> combinationList;
	
	
	/**
	 * All three lists start empty, so getters return a list rather than null until a setter passes
	 * null.
	 */
	public SearchChatListVO()
	{
		stockList = new ArrayList<StockListVO>();
		themeList = new ArrayList<ThemeListVO>();
		combinationList = new ArrayList<CombinationListVO>();
	}


	/**
	 * Returns the stored list itself, so any change a caller makes to it changes this object. The
	 * setters likewise keep the caller's list without copying it.
	 */
	public List<StockListVO> getStockList() {
		return stockList;
	}


	public void setStockList(List<StockListVO> stockList) {
		this.stockList = stockList;
	}


	public List<ThemeListVO> getThemeList() {
		return themeList;
	}


	public void setThemeList(List<ThemeListVO> themeList) {
		this.themeList = themeList;
	}


	public List<CombinationListVO> getCombinationList() {
		return combinationList;
	}


	public void setCombinationList(List<CombinationListVO> combinationList) {
		this.combinationList = combinationList;
	}
}
